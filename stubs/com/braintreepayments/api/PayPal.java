// Stand-in for Braintree's PayPal (billing): no PayPal authorization happens here, so every request ends unpaid, as
// a cancel under PayPal's request code. Only test code (in this package) can queue a nonce to be delivered instead,
// for the next request.
package com.braintreepayments.api;

import com.braintreepayments.api.models.PaymentMethodNonce;

public class PayPal {

    static final int PAYPAL_REQUEST_CODE = 13591;

    static PaymentMethodNonce nextNonceForTests;

    public static void authorizeAccount(BraintreeFragment fragment) {
        PaymentMethodNonce nonce = nextNonceForTests;
        nextNonceForTests = null;
        if (nonce != null) {
            fragment.postCallback(nonce);
        } else {
            fragment.postCancelCallback(PAYPAL_REQUEST_CODE);
        }
    }
}
