// Stand-in for the SDK's plain answer models.
package co.tallato.sdk;

public class Pojo {

    /** A PayPal account stored for the user by the back-end stand-in. */
    public static class PayPalAccount {
        private String token;
        private String email;
    }
}
