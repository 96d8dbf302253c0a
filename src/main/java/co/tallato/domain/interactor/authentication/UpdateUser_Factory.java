/*
 * Creates UpdateUser use cases for Dagger. Each get call resolves an AuthenticationRepository, two
 * RxJava Schedulers and the Application from their providers and builds a new UpdateUser from
 * them. create constructs the factory from providers, and newUpdateUser constructs the use case
 * from plain values.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdateUser_Factory implements Factory<UpdateUser> {
	private final Provider<AuthenticationRepository> repositoryProvider;
	private final Provider<Scheduler> threadSchedulerProvider;
	/**
	 * Typed the same as the thread scheduler provider above. Swapping the two would compile but
	 * exchange their roles.
	 */
	private final Provider<Scheduler> postExecutionSchedulerProvider;
	private final Provider<Application> applicationProvider;

	public UpdateUser_Factory(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
		this.repositoryProvider = repositoryProvider;
		this.threadSchedulerProvider = threadSchedulerProvider;
		this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public UpdateUser get() {
		// One new UpdateUser per call. The order is repository, thread scheduler, post-execution
		// scheduler, application.
		return new UpdateUser(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
	}

	public static UpdateUser_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
		return new UpdateUser_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
	}

	/**
	 * Proxies a call to {@link UpdateUser#UpdateUser(AuthenticationRepository, Scheduler, Scheduler, Application)}.
	 */
	public static UpdateUser newUpdateUser(AuthenticationRepository repository, Scheduler threadScheduler, Scheduler postExecutionScheduler, Application application) {
		// No providers are read here, so the scheduler order rests with the caller.
		return new UpdateUser(repository, threadScheduler, postExecutionScheduler, application);
	}
}
