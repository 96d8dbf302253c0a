/*
 * Creates GetNotifications objects for dependency injection from a notification repository, a
 * worker scheduler, a post-execution scheduler and the Application. get() resolves the stored
 * providers when it is called, and newGetNotifications builds from values the caller has already
 * resolved.
 */
package co.tallato.domain.interactor.notification;

import android.app.Application;

import co.tallato.domain.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetNotifications_Factory implements Factory<GetNotifications> {
  private final Provider<NotificationRepository> repositoryProvider;

  /**
   * Provides the worker scheduler. It shares its type with the post-execution provider below, so
   * their order in the constructor is all that keeps them apart.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> postExecutionSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetNotifications_Factory(Provider<NotificationRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.postExecutionSchedulerProvider = postExecutionSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetNotifications get() {
    // Each call resolves all four providers again and constructs a new GetNotifications, so this
    // factory shares nothing between calls.
    return new GetNotifications(
        repositoryProvider.get(),
        schedulerProvider.get(),
        postExecutionSchedulerProvider.get(),
        applicationProvider.get());
  }

  public static GetNotifications_Factory create(Provider<NotificationRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> postExecutionSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetNotifications_Factory(repositoryProvider, schedulerProvider, postExecutionSchedulerProvider, applicationProvider);
  }

  public static GetNotifications newGetNotifications(NotificationRepository repository,
      Scheduler threadScheduler, Scheduler postExecutionScheduler, Application mApplication) {
    return new GetNotifications(repository, threadScheduler, postExecutionScheduler, mApplication);
  }
}
