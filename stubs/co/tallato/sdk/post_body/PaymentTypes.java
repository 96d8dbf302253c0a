// Stand-in for the maker's SDK: the payment types whose payments carry no card number.
package co.tallato.sdk.post_body;

public enum PaymentTypes {
    PAYPAL, IDEAL, GOOGLE_PAY, PAY_NEAR_ME
}
