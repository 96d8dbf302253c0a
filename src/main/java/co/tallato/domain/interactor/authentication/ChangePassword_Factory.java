/*
 * Creates ChangePassword use cases for Dagger from four providers: an AuthenticationRepository,
 * two RxJava Schedulers and the Application. Each get call pulls one value from every provider and
 * hands them to the constructor in a fixed order. create builds the factory from providers, and
 * newChangePassword builds the use case from plain values.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ChangePassword_Factory implements Factory<ChangePassword> {
	private final Provider<AuthenticationRepository> repositoryProvider;
	/**
	 * This provider and the next share the Scheduler type, so only their position separates them.
	 * Swapping them would still compile but would exchange the thread and post-execution
	 * schedulers.
	 */
	private final Provider<Scheduler> threadSchedulerProvider;
	private final Provider<Scheduler> postExecutionSchedulerProvider;
	private final Provider<Application> applicationProvider;

	public ChangePassword_Factory(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
		this.repositoryProvider = repositoryProvider;
		this.threadSchedulerProvider = threadSchedulerProvider;
		this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public ChangePassword get() {
		// The order is repository, thread scheduler, post-execution scheduler, then application.
		// It must stay aligned with the constructor.
		return new ChangePassword(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
	}

	public static ChangePassword_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
		return new ChangePassword_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
	}

	/**
	 * Proxies a call to {@link ChangePassword#ChangePassword(AuthenticationRepository, Scheduler, Scheduler, Application)}.
	 */
	public static ChangePassword newChangePassword(AuthenticationRepository repository, Scheduler threadScheduler, Scheduler postExecutionScheduler, Application application) {
		// Skips the providers entirely, so the caller is responsible for passing the two
		// schedulers in the right order.
		return new ChangePassword(repository, threadScheduler, postExecutionScheduler, application);
	}
}
