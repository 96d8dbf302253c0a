/*
 * Provides GetDestinationStops use cases backed by a GTFSRepository. The factory holds four
 * providers and defers lookup to get(). There each provider is read once, and the results fill the
 * GetDestinationStops constructor by position, with the two schedulers in first-then-second order.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import co.tallato.domain.repository.GTFSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetDestinationStops_Factory implements Factory<GetDestinationStops> {
  private final Provider<GTFSRepository> repositoryProvider;

  private final Provider<Scheduler> firstSchedulerProvider;

  private final Provider<Scheduler> secondSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetDestinationStops_Factory(Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firstSchedulerProvider = firstSchedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetDestinationStops get() {
    // No instance is kept between calls, so two get() calls yield two distinct objects even if the
    // providers return shared dependencies.
    return new GetDestinationStops(repositoryProvider.get(), firstSchedulerProvider.get(), secondSchedulerProvider.get(), applicationProvider.get());
  }

  public static GetDestinationStops_Factory create(Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    // Equivalent to calling the constructor with the same four providers.
    return new GetDestinationStops_Factory(repositoryProvider, firstSchedulerProvider, secondSchedulerProvider, applicationProvider);
  }
}
