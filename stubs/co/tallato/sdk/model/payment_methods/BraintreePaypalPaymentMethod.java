// Stand-in for the SDK's Braintree PayPal payment method: in a request, the nonce PayPal authorized; in an answer
// of the back-end stand-in, a stored PayPal account (its token and e-mail).
package co.tallato.sdk.model.payment_methods;

public class BraintreePaypalPaymentMethod {
    private String nonce;
    private String token;
    private String email;

    public BraintreePaypalPaymentMethod(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
