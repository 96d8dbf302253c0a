// Stand-in for the SDK's V2 add-payment-method request body.
package co.tallato.sdk.post_body;

import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;

public class PostPaymentMethod {
    private final boolean primary;
    private final boolean backup;
    private final boolean autoload;
    private final String nickname;
    private final BraintreePaypalPaymentMethod braintreePaypal;

    public PostPaymentMethod(boolean primary, boolean backup, boolean autoload, String nickname,
                             BraintreePaypalPaymentMethod braintreePaypal) {
        this.primary = primary;
        this.backup = backup;
        this.autoload = autoload;
        this.nickname = nickname;
        this.braintreePaypal = braintreePaypal;
    }

    public BraintreePaypalPaymentMethod getBraintreePaypal() {
        return braintreePaypal;
    }
}
