/*
 * Produces GetTransactionsUseCase instances on demand. It resolves four stored providers, the
 * manage repository, two schedulers and the Application, and passes them in that order to the use
 * case's constructor. It has no static method that takes values that are already resolved, so
 * callers must go through providers.
 */
package co.tallato.domain.interactor.manage;

import android.app.Application;

import co.tallato.domain.repository.ManageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetTransactionsUseCase_Factory implements Factory<GetTransactionsUseCase> {
  private final Provider<ManageRepository> repositoryProvider;

  /**
   * This field and postExecutionSchedulerProvider are both Provider<Scheduler>, so the compiler
   * cannot catch them being passed in the wrong order, and constructor argument position is the
   * only guard.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetTransactionsUseCase_Factory(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetTransactionsUseCase get() {
    // No instance is cached. Every get() call asks each provider again and constructs a new use
    // case.
    return new GetTransactionsUseCase(
        repositoryProvider.get(),
        schedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static GetTransactionsUseCase_Factory create(Provider<ManageRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetTransactionsUseCase_Factory(repositoryProvider, schedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
