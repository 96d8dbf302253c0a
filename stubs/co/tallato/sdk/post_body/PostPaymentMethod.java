// Stand-in for the SDK's V2 add-payment-method request body: a Braintree PayPal method or a card.
package co.tallato.sdk.post_body;

import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;

public class PostPaymentMethod {
    private final boolean primary;
    private final boolean backup;
    private final boolean autoload;
    private final String nickname;
    private final BraintreePaypalPaymentMethod braintreePaypal;
    private final PostCard card;

    public PostPaymentMethod(boolean primary, boolean backup, boolean autoload, String nickname,
                             BraintreePaypalPaymentMethod braintreePaypal) {
        this(primary, backup, autoload, nickname, braintreePaypal, null);
    }

    public PostPaymentMethod(boolean primary, boolean backup, boolean autoload, String nickname, PostCard card) {
        this(primary, backup, autoload, nickname, null, card);
    }

    private PostPaymentMethod(boolean primary, boolean backup, boolean autoload, String nickname,
                              BraintreePaypalPaymentMethod braintreePaypal, PostCard card) {
        this.primary = primary;
        this.backup = backup;
        this.autoload = autoload;
        this.nickname = nickname;
        this.braintreePaypal = braintreePaypal;
        this.card = card;
    }

    public String getNickname() {
        return nickname;
    }

    public PostCard getCard() {
        return card;
    }

    public BraintreePaypalPaymentMethod getBraintreePaypal() {
        return braintreePaypal;
    }
}
