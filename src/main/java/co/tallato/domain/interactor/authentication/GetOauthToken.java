/*
 * Turns LoginRequestValues into an Observable of the token string by passing its map to
 * AuthenticationRepository.getOauthToken. The UseCase base runs this on the io scheduler, delivers
 * on the main thread and turns SDK errors into TallatoException.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.AuthenticationRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Asks the back end for an OAuth token for the login parameters.
 */
public class GetOauthToken extends UseCase<LoginRequestValues, String, AuthenticationRepository> {

	/**
	 * The constructor is package-private, so code outside this package gets the use case only
	 * through Dagger.
	 */
	@Inject
	GetOauthToken(AuthenticationRepository authenticationRepository, @Named("Thread") Scheduler threadScheduler,
			@Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
		super(authenticationRepository, threadScheduler, postExecutionScheduler, application);
	}

	@Override
	protected Observable<String> buildObservable(LoginRequestValues loginRequestValues) {
		// A null loginRequestValues throws here, inside the deferred build, so the failure reaches
		// the subscriber as an error instead of the caller.
		return repository.getOauthToken(loginRequestValues.loginParams);
	}
}
