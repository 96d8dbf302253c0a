/*
 * Builds GetAgenciesUseCase objects for Dagger from a GTFSRepository provider, two Scheduler
 * providers and an Application provider. Construction only stores the providers and resolves
 * nothing until get(), which fetches one value from each and calls the use case constructor with
 * them in declaration order.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import co.tallato.domain.repository.GTFSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetAgenciesUseCase_Factory implements Factory<GetAgenciesUseCase> {
  private final Provider<GTFSRepository> repositoryProvider;

  /**
   * Same type as the next field, so the first/second pairing is kept purely by argument order.
   */
  private final Provider<Scheduler> firstSchedulerProvider;

  private final Provider<Scheduler> secondSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetAgenciesUseCase_Factory(Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firstSchedulerProvider = firstSchedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetAgenciesUseCase get() {
    // A new GetAgenciesUseCase is constructed on every call; the factory itself caches nothing.
    return new GetAgenciesUseCase(repositoryProvider.get(), firstSchedulerProvider.get(), secondSchedulerProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static GetAgenciesUseCase_Factory create(Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetAgenciesUseCase_Factory(repositoryProvider, firstSchedulerProvider, secondSchedulerProvider, applicationProvider);
  }
}
