/*
 * Logs a user in as a chain of RxJava steps. First it obtains a token from the GetOauthToken use
 * case, then passes its string form to TallatoSDK.doLogin, then emits the SDK's current user info.
 * Repository, schedulers and application are passed up to UseCase.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.User;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class DoLogin extends UseCase<LoginRequestValues, User, AuthenticationRepository> {

	/**
	 * Reused for every login, with the same request values passed through unchanged.
	 */
	private final GetOauthToken getOauth;

	@Inject
	DoLogin(AuthenticationRepository authenticationRepository, @Named("Thread") Scheduler threadScheduler,
			@Named("PostExecution") Scheduler postExecutionScheduler, Application application, GetOauthToken getOauth) {
		super(authenticationRepository, threadScheduler, postExecutionScheduler, application);
		this.getOauth = getOauth;
	}

	@Override
	protected Observable<User> buildObservable(LoginRequestValues loginRequestValues) {
		// The login response itself is discarded. The emitted User is read from SDK state only
		// after the doLogin step emits, so it reflects that login.
		return getOauth.getObservable(loginRequestValues)
				.flatMap(token -> TallatoSDK.doLogin(String.valueOf(token)))
				.map(response -> TallatoSDK.SDKUtility.getUserInfo());
	}

}
