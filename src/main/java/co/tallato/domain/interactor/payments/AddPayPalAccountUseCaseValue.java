package co.tallato.domain.interactor.payments;

import co.tallato.domain.interactor.UseCase;

import com.google.gson.JsonObject;

/**
 * The request body of the PayPal-account call (oauth_token, braintree_payment_method_nonce).
 */
public class AddPayPalAccountUseCaseValue implements UseCase.RequestValues {
    final JsonObject body;

    public AddPayPalAccountUseCaseValue(JsonObject body) {
        this.body = body;
    }
}
