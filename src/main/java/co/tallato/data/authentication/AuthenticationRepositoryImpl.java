/*
 * Implements AuthenticationRepository by handing the login parameters straight to
 * TallatoSDK.getOauthToken and returning its Observable of the token unchanged, with no caching
 * and no state.
 */
package co.tallato.data.authentication;

import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.sdk.TallatoSDK;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class AuthenticationRepositoryImpl implements AuthenticationRepository {

    @Inject
    public AuthenticationRepositoryImpl() {
    }

    @Override
    public Observable<String> getOauthToken(Map<String, String> loginParams) {
        return TallatoSDK.getOauthToken(loginParams);
    }
}
