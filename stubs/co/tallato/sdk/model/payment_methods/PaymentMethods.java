// Stand-in for the SDK's V2 payment-methods answer: the user's stored payment methods (here their PayPal accounts).
package co.tallato.sdk.model.payment_methods;

import java.util.List;

public class PaymentMethods {
    private final List<BraintreePaypalPaymentMethod> braintreePaypalPaymentMethods;

    public PaymentMethods(List<BraintreePaypalPaymentMethod> braintreePaypalPaymentMethods) {
        this.braintreePaypalPaymentMethods = braintreePaypalPaymentMethods;
    }
}
