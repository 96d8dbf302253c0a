/*
 * Creates GetOauthToken use cases for Dagger. Each get call resolves a repository, two RxJava
 * Schedulers and the Application from their providers and passes them to the constructor. Each
 * DoLogin_Factory.get call also requests one of these through its own provider. create builds the
 * factory, and newGetOauthToken builds the use case from ready values.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetOauthToken_Factory implements Factory<GetOauthToken> {
	private final Provider<AuthenticationRepository> repositoryProvider;
	private final Provider<Scheduler> threadSchedulerProvider;
	/**
	 * Same type as the thread scheduler provider above, so it is distinguished only by position in
	 * the constructor call.
	 */
	private final Provider<Scheduler> postExecutionSchedulerProvider;
	private final Provider<Application> applicationProvider;

	public GetOauthToken_Factory(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
		this.repositoryProvider = repositoryProvider;
		this.threadSchedulerProvider = threadSchedulerProvider;
		this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public GetOauthToken get() {
		// Arguments follow the constructor order: repository, thread scheduler, post-execution
		// scheduler, application.
		return new GetOauthToken(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
	}

	public static GetOauthToken_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
		return new GetOauthToken_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
	}

	/**
	 * Proxies a call to {@link GetOauthToken#GetOauthToken(AuthenticationRepository, Scheduler, Scheduler, Application)}.
	 */
	public static GetOauthToken newGetOauthToken(AuthenticationRepository repository, Scheduler threadScheduler, Scheduler postExecutionScheduler, Application application) {
		// The caller must supply the schedulers in the same order as get does.
		return new GetOauthToken(repository, threadScheduler, postExecutionScheduler, application);
	}
}
