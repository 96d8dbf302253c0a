/*
 * Builds GetFareCappings instances for the injector from a manage repository, two schedulers and
 * the Application, each held as a provider. The constructor only stores the providers, and nothing
 * is resolved until get() runs, so the factory can exist before its dependencies are ready.
 */
package co.tallato.domain.interactor.fare_capping;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFareCappings_Factory implements Factory<GetFareCappings> {
  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetFareCappings_Factory(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetFareCappings get() {
    // Nothing is cached. Each call asks every provider again and constructs a new GetFareCappings,
    // passing the repository, the worker scheduler, the post-execution scheduler and then the
    // Application.
    return new GetFareCappings(
        repositoryProvider.get(),
        schedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static GetFareCappings_Factory create(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetFareCappings_Factory(repositoryProvider, schedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
