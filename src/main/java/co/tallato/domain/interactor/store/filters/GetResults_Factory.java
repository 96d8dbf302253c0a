/*
 * Supplies GetResults use cases that work against a FiltersRepository rather than a
 * GTFSRepository. Four providers are stored on construction. Each get() resolves every one of them
 * once and passes the values by position to the GetResults constructor, producing a new instance
 * per call.
 */
package co.tallato.domain.interactor.store.filters;

import android.app.Application;

import co.tallato.domain.repository.FiltersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetResults_Factory implements Factory<GetResults> {
  private final Provider<FiltersRepository> repositoryProvider;

  /**
   * Only position separates this from secondSchedulerProvider, since both provide Scheduler.
   */
  private final Provider<Scheduler> firstSchedulerProvider;

  private final Provider<Scheduler> secondSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetResults_Factory(Provider<FiltersRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firstSchedulerProvider = firstSchedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetResults get() {
    return new GetResults(repositoryProvider.get(), firstSchedulerProvider.get(), secondSchedulerProvider.get(), applicationProvider.get());
  }

  public static GetResults_Factory create(Provider<FiltersRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    // Forwards its arguments unchanged to the constructor.
    return new GetResults_Factory(repositoryProvider, firstSchedulerProvider, secondSchedulerProvider, applicationProvider);
  }
}
