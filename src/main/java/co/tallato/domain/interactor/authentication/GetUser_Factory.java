/*
 * Creates GetUser use cases for Dagger from an AuthenticationRepository provider, two Scheduler
 * providers and an Application provider. Each get call resolves all four and builds a new GetUser.
 * create wraps the constructor, and newGetUser constructs the use case from values already at
 * hand.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUser_Factory implements Factory<GetUser> {
	private final Provider<AuthenticationRepository> repositoryProvider;
	private final Provider<Scheduler> threadSchedulerProvider;
	/**
	 * Typed identically to the thread scheduler provider, so only argument position keeps the two
	 * apart.
	 */
	private final Provider<Scheduler> postExecutionSchedulerProvider;
	private final Provider<Application> applicationProvider;

	public GetUser_Factory(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
		this.repositoryProvider = repositoryProvider;
		this.threadSchedulerProvider = threadSchedulerProvider;
		this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public GetUser get() {
		// One fresh GetUser per call. The order is repository, thread scheduler, post-execution
		// scheduler, application.
		return new GetUser(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
	}

	public static GetUser_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
		return new GetUser_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
	}

	/**
	 * Proxies a call to {@link GetUser#GetUser(AuthenticationRepository, Scheduler, Scheduler, Application)}.
	 */
	public static GetUser newGetUser(AuthenticationRepository repository, Scheduler threadScheduler, Scheduler postExecutionScheduler, Application application) {
		// No providers are involved, so the caller owns the scheduler order.
		return new GetUser(repository, threadScheduler, postExecutionScheduler, application);
	}
}
