/*
 * Builds LinkExistingCardUseCase objects from a manage repository, a worker scheduler, a
 * post-execution scheduler and the Application. The injector path goes through create() and get()
 * and resolves the providers only when an instance is requested. The static
 * newLinkExistingCardUseCase path takes values already in hand. Both paths end in the same
 * constructor call with the same argument order.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class LinkExistingCardUseCase_Factory implements Factory<LinkExistingCardUseCase> {
  private final Provider<ManageRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public LinkExistingCardUseCase_Factory(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LinkExistingCardUseCase get() {
    // Provider lookups happen here, once per argument on every call, and a new use case is
    // returned each time.
    return new LinkExistingCardUseCase(
        repositoryProvider.get(),
        schedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static LinkExistingCardUseCase_Factory create(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new LinkExistingCardUseCase_Factory(repositoryProvider, schedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  /**
   * Each argument is handed straight to the use case constructor, and this factory does no null
   * checking.
   */
  public static LinkExistingCardUseCase newLinkExistingCardUseCase(ManageRepository repository,
      Scheduler threadScheduler,
      Scheduler postExecutionScheduler,
      Application mApplication) {
    return new LinkExistingCardUseCase(repository, threadScheduler, postExecutionScheduler, mApplication);
  }
}
