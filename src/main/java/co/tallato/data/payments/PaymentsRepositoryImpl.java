/*
 * Wraps three TallatoSDK payment calls without changing their inputs or results: fetching a PayPal
 * client token, adding a PayPal account from a ready JSON body, and adding a payment method. Two
 * of the calls take the auth token as an argument; addPayPalAccount takes only the body, so
 * nothing else reaches the SDK from that method.
 */
package co.tallato.data.payments;

import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.sdk.Pojo.PayPalAccount;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.post_body.PostPaymentMethod;

import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PaymentsRepositoryImpl implements PaymentsRepository {

    @Inject
    public PaymentsRepositoryImpl() {
    }

    @Override
    public Observable<String> getPayPalToken(String authToken) {
        return TallatoSDK.getPayPalClientToken(authToken);
    }

    @Override
    public Observable<List<PayPalAccount>> addPayPalAccount(JsonObject body) {
        return TallatoSDK.addPayPalAccount(body);
    }

    @Override
    public Observable<PaymentMethods> addPaymentMethod(String authToken, PostPaymentMethod postPaymentMethod) {
        return TallatoSDK.addPaymentMethod(authToken, postPaymentMethod);
    }
}
