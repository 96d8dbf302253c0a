package co.tallato.domain.repository;

import java.util.Map;

import rx.Observable;

/**
 * Authentication calls of the back end.
 */
public interface AuthenticationRepository {
    /** Emits the OAuth token the back end issues for these login parameters. */
    Observable<String> getOauthToken(Map<String, String> loginParams);
}
