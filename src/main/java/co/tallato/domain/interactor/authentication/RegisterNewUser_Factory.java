/*
 * Creates RegisterNewUser use cases for Dagger from four providers: an AuthenticationRepository,
 * two RxJava Schedulers and the Application. Every get call asks each provider for a value and
 * passes the four to the constructor in a fixed order. create builds the factory from providers,
 * and newRegisterNewUser builds the use case from plain values.
 */
package co.tallato.domain.interactor.authentication;

import android.app.Application;

import co.tallato.domain.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class RegisterNewUser_Factory implements Factory<RegisterNewUser> {
	private final Provider<AuthenticationRepository> repositoryProvider;
	private final Provider<Scheduler> threadSchedulerProvider;
	/**
	 * Both scheduler providers are of type Scheduler. Exchanging them compiles but swaps the
	 * thread and post-execution schedulers.
	 */
	private final Provider<Scheduler> postExecutionSchedulerProvider;
	private final Provider<Application> applicationProvider;

	public RegisterNewUser_Factory(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
		this.repositoryProvider = repositoryProvider;
		this.threadSchedulerProvider = threadSchedulerProvider;
		this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
		this.applicationProvider = applicationProvider;
	}

	@Override
	public RegisterNewUser get() {
		// Argument order must track RegisterNewUser's constructor: repository, thread scheduler,
		// post-execution scheduler, application.
		return new RegisterNewUser(repositoryProvider.get(), threadSchedulerProvider.get(), postExecutionSchedulerProvider.get(), applicationProvider.get());
	}

	public static RegisterNewUser_Factory create(Provider<AuthenticationRepository> repositoryProvider, Provider<Scheduler> threadSchedulerProvider, Provider<Scheduler> postExecutionSchedulerProvider, Provider<Application> applicationProvider) {
		return new RegisterNewUser_Factory(repositoryProvider, threadSchedulerProvider, postExecutionSchedulerProvider, applicationProvider);
	}

	/**
	 * Proxies a call to {@link RegisterNewUser#RegisterNewUser(AuthenticationRepository, Scheduler, Scheduler, Application)}.
	 */
	public static RegisterNewUser newRegisterNewUser(AuthenticationRepository repository, Scheduler threadScheduler, Scheduler postExecutionScheduler, Application application) {
		// With no providers, the caller must respect the same scheduler order.
		return new RegisterNewUser(repository, threadScheduler, postExecutionScheduler, application);
	}
}
