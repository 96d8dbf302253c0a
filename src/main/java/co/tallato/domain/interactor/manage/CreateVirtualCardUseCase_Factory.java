/*
 * Supplies CreateVirtualCardUseCase objects in two ways. get() resolves the four stored providers
 * when it is called, and a static builder takes dependencies that are already resolved. Both paths
 * pass the same four values, in the same order, to the use case's constructor.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CreateVirtualCardUseCase_Factory implements Factory<CreateVirtualCardUseCase> {
  private final Provider<ManageRepository> repositoryProvider;

  /**
   * Holds the worker scheduler. The post-execution provider below has the same type, so only its
   * parameter position in the constructor keeps the two apart, and swapping them would still
   * compile.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public CreateVirtualCardUseCase_Factory(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CreateVirtualCardUseCase get() {
    // Every call returns a new use case built from fresh provider lookups.
    return new CreateVirtualCardUseCase(
        repositoryProvider.get(),
        schedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static CreateVirtualCardUseCase_Factory create(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new CreateVirtualCardUseCase_Factory(repositoryProvider, schedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the repository, the schedulers and
   * the Application.
   */
  public static CreateVirtualCardUseCase newCreateVirtualCardUseCase(ManageRepository repository,
      Scheduler threadScheduler,
      Scheduler postExecutionScheduler,
      Application mApplication) {
    return new CreateVirtualCardUseCase(repository, threadScheduler, postExecutionScheduler, mApplication);
  }
}
