/*
 * Supplies MarkNotificationRead objects to the injector from a notification repository, two
 * schedulers and the Application, all held as providers. Nothing is resolved at construction.
 * get() reads every provider in argument order and builds a new instance, and create() is a static
 * alternative to the constructor.
 */
package co.tallato.domain.interactor.notification;

import android.app.Application;

import co.tallato.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MarkNotificationRead_Factory implements Factory<MarkNotificationRead> {
  private final Provider<NotificationRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * The providers are stored without checks, so a null provider only shows up as an exception when
   * get() runs.
   */
  public MarkNotificationRead_Factory(Provider<NotificationRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarkNotificationRead get() {
    // The repository comes first and the Application last, and the two Scheduler arguments must
    // stay in worker-then-post-execution order.
    return new MarkNotificationRead(
        repositoryProvider.get(),
        schedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static MarkNotificationRead_Factory create(Provider<NotificationRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new MarkNotificationRead_Factory(repositoryProvider, schedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }
}
