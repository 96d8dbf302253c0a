package co.tallato.domain.repository;

import co.tallato.sdk.Pojo.PayPalAccount;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.post_body.PostPaymentMethod;

import com.google.gson.JsonObject;

import java.util.List;

import rx.Observable;

/**
 * Payment-method calls of the back end.
 */
public interface PaymentsRepository {
    /** Emits the Braintree client token the back end issues for the session. */
    Observable<String> getPayPalToken(String authToken);

    /** Adds a PayPal account (body: oauth_token, braintree_payment_method_nonce); emits the user's accounts. */
    Observable<List<PayPalAccount>> addPayPalAccount(JsonObject body);

    /** Adds a payment method through the V2 call; emits the user's payment methods. */
    Observable<PaymentMethods> addPaymentMethod(String authToken, PostPaymentMethod postPaymentMethod);
}
