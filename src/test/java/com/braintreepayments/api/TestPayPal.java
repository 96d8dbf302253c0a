package com.braintreepayments.api;

import com.braintreepayments.api.models.PaymentMethodNonce;

/** Test access to the Braintree stand-in: makes the next PayPal authorization deliver a nonce. */
public final class TestPayPal {

    private TestPayPal() {
    }

    public static void authorizeNextWith(String nonce) {
        PayPal.nextNonceForTests = new PaymentMethodNonce() {
            {
                mNonce = nonce;
            }
        };
    }

    public static boolean nonceWaiting() {
        return PayPal.nextNonceForTests != null;
    }

    public static void reset() {
        PayPal.nextNonceForTests = null;
    }
}
