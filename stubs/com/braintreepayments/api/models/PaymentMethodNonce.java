// Stand-in for Braintree's PaymentMethodNonce (billing): the one-time reference to an authorized payment method.
// Nothing in the app creates one; only test code does.
package com.braintreepayments.api.models;

public abstract class PaymentMethodNonce {
    protected String mNonce;

    public String getNonce() {
        return mNonce;
    }
}
