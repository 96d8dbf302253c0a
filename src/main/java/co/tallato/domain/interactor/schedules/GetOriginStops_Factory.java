/*
 * Provides GetOriginStops use cases, wired from a GTFSRepository, two Schedulers and the
 * Application. Providers are stored at construction and resolved only inside get(). That method
 * reads each provider once per call and passes the values to the GetOriginStops constructor in the
 * order they are declared.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import co.tallato.domain.repository.GTFSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetOriginStops_Factory implements Factory<GetOriginStops> {
  private final Provider<GTFSRepository> repositoryProvider;

  /**
   * Shares its type with secondSchedulerProvider; mixing up the two would compile and silently
   * exchange the schedulers given to GetOriginStops.
   */
  private final Provider<Scheduler> firstSchedulerProvider;

  private final Provider<Scheduler> secondSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetOriginStops_Factory(Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firstSchedulerProvider = firstSchedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetOriginStops get() {
    return new GetOriginStops(repositoryProvider.get(), firstSchedulerProvider.get(), secondSchedulerProvider.get(), applicationProvider.get());
  }

  public static GetOriginStops_Factory create(Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    // Pure forwarder to the constructor.
    return new GetOriginStops_Factory(repositoryProvider, firstSchedulerProvider, secondSchedulerProvider, applicationProvider);
  }
}
