/*
 * Creates GetSchedules use cases for Dagger injection. The constructor records a GTFSRepository
 * provider, two Scheduler providers and an Application provider. Later, get() resolves all four in
 * one pass and hands them to GetSchedules in declaration order, so every call yields a freshly
 * constructed use case.
 */
package co.tallato.domain.interactor.schedules;

import android.app.Application;

import co.tallato.domain.repository.GTFSRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetSchedules_Factory implements Factory<GetSchedules> {
  private final Provider<GTFSRepository> repositoryProvider;

  private final Provider<Scheduler> firstSchedulerProvider;

  private final Provider<Scheduler> secondSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetSchedules_Factory(Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firstSchedulerProvider = firstSchedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetSchedules get() {
    // Java evaluates arguments left to right, so any side effects of resolving the repository
    // occur before the schedulers and the Application are fetched.
    return new GetSchedules(repositoryProvider.get(), firstSchedulerProvider.get(), secondSchedulerProvider.get(), applicationProvider.get());
  }

  public static GetSchedules_Factory create(Provider<GTFSRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    // Just delegates to the constructor.
    return new GetSchedules_Factory(repositoryProvider, firstSchedulerProvider, secondSchedulerProvider, applicationProvider);
  }
}
