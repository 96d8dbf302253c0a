package co.tallato.domain.interactor.product;

import co.tallato.domain.interactor.UseCase;

/**
 * The session whose Braintree client token is asked for.
 */
public class GetPayPalTokenRequestValue implements UseCase.RequestValues {
    private final String authToken;

    public GetPayPalTokenRequestValue(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthToken() {
        return authToken;
    }
}
