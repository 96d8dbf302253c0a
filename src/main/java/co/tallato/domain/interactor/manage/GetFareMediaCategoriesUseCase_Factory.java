/*
 * Creates GetFareMediaCategoriesUseCase objects for dependency injection from a manage repository,
 * a worker scheduler, a post-execution scheduler and the Application. The providers are stored at
 * construction and read only inside get(), while the static builder accepts ready values and calls
 * the constructor directly.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetFareMediaCategoriesUseCase_Factory implements Factory<GetFareMediaCategoriesUseCase> {
  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them, so building the factory does not require the
   * repository or the schedulers to exist yet. No argument is checked for null here, so a null
   * provider fails later, when get() dereferences it.
   */
  public GetFareMediaCategoriesUseCase_Factory(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetFareMediaCategoriesUseCase get() {
    return new GetFareMediaCategoriesUseCase(
        repositoryProvider.get(),
        schedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  /**
   * Works the same as the constructor, exposed as a static entry point.
   */
  public static GetFareMediaCategoriesUseCase_Factory create(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetFareMediaCategoriesUseCase_Factory(repositoryProvider, schedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  public static GetFareMediaCategoriesUseCase newGetFareMediaCategoriesUseCase(
      ManageRepository repository, Scheduler threadScheduler, Scheduler postExecutionScheduler,
      Application mApplication) {
    return new GetFareMediaCategoriesUseCase(repository, threadScheduler, postExecutionScheduler, mApplication);
  }
}
