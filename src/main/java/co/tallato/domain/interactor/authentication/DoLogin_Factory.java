/*
 * Creates DoLogin use cases for Dagger from five providers: an AuthenticationRepository, two
 * RxJava Schedulers, the Application and a GetOauthToken use case. Each get resolves all five
 * providers and constructs a new DoLogin. The token step therefore comes from whatever
 * GetOauthToken the provider yields. create and newDoLogin let callers build the factory or the
 * use case without the component.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DoLogin_Factory implements Factory<DoLogin> {
	private final Provider<AuthenticationRepository> repositoryProvider;
	private final Provider<Scheduler> threadSchedulerProvider;
	/**
	 * Shares the Scheduler type with the previous field, so an argument swap between them would
	 * compile unnoticed.
	 */
	private final Provider<Scheduler> postExecutionSchedulerProvider;
	private final Provider<Application> applicationProvider;
	/**
	 * The extra dependency beyond the four shared by the other authentication factories. DoLogin
	 * uses it to obtain the token it logs in with.
	 */
	private final Provider<GetOauthToken> getOauthProvider;

	public DoLogin_Factory(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider, Provider<GetOauthToken> getOauthProvider) {
		this.repositoryProvider = repositoryProvider;
		this.threadSchedulerProvider = threadSchedulerProvider;
		this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
		this.applicationProvider = applicationProvider;
		this.getOauthProvider = getOauthProvider;
	}

	@Override
	public DoLogin get() {
		// Provider order must mirror DoLogin's constructor: repository, thread scheduler,
		// post-execution scheduler, application, token use case.
		return new DoLogin(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get(), getOauthProvider.get());
	}

	public static DoLogin_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider, Provider<GetOauthToken> getOauthProvider) {
		return new DoLogin_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider, getOauthProvider);
	}

	/**
	 * Proxies a call to {@link DoLogin#DoLogin(AuthenticationRepository, Scheduler, Scheduler, Application, GetOauthToken)}.
	 */
	public static DoLogin newDoLogin(AuthenticationRepository repository, Scheduler threadScheduler, Scheduler postExecutionScheduler, Application application, GetOauthToken getOauth) {
		// Bypasses providers. The GetOauthToken passed here is the one every login of the returned
		// instance will use.
		return new DoLogin(repository, threadScheduler, postExecutionScheduler, application, getOauth);
	}
}
