// Stand-in for Braintree's BraintreeCancelListener (billing): told when an authorization ends unpaid.
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener extends BraintreeListener {
    void onCancel(int requestCode);
}
