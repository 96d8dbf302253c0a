// Stand-in for Braintree's BraintreeFragment (billing, not used here): it takes a client token and sends results to
// the host activity's Braintree listeners. It reaches no payment service.
package com.braintreepayments.api;

import android.app.Activity;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

import java.util.ArrayList;
import java.util.List;

public class BraintreeFragment {

    private final List<BraintreeListener> listeners = new ArrayList<>();

    private BraintreeFragment(Activity activity) {
        if (activity instanceof BraintreeListener) {
            listeners.add((BraintreeListener) activity);
        }
    }

    public static BraintreeFragment newInstance(Activity activity, String authorization)
            throws InvalidArgumentException {
        if (activity == null) {
            throw new InvalidArgumentException("Activity is null");
        }
        // Only a null or empty authorization is refused here; Braintree's newInstance also refuses
        // a string that is not a well-formed tokenization key or client token.
        if (authorization == null || authorization.isEmpty()) {
            throw new InvalidArgumentException("Tokenization Key or client token was invalid.");
        }
        return new BraintreeFragment(activity);
    }

    protected void postCancelCallback(int requestCode) {
        for (BraintreeListener listener : listeners) {
            if (listener instanceof BraintreeCancelListener) {
                ((BraintreeCancelListener) listener).onCancel(requestCode);
            }
        }
    }

    protected void postCallback(PaymentMethodNonce paymentMethodNonce) {
        for (BraintreeListener listener : listeners) {
            if (listener instanceof PaymentMethodNonceCreatedListener) {
                ((PaymentMethodNonceCreatedListener) listener).onPaymentMethodNonceCreated(paymentMethodNonce);
            }
        }
    }
}
