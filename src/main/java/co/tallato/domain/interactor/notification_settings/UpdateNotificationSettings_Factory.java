/*
 * Supplies UpdateNotificationSettings instances. The four providers captured at construction are
 * each queried once per get() call, and their values go by position into the
 * UpdateNotificationSettings constructor. The static create method is a plain wrapper around the
 * constructor; no static method here builds the use case from values that are already resolved.
 */
package co.tallato.domain.interactor.notification_settings;

import android.app.Application;

import co.tallato.domain.repository.NotificationSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdateNotificationSettings_Factory implements Factory<UpdateNotificationSettings> {
  private final Provider<NotificationSettingsRepository> repositoryProvider;

  /**
   * The two Scheduler providers differ only by position, so the assignment order and the argument
   * order in get() must keep the first one first.
   */
  private final Provider<Scheduler> firstSchedulerProvider;

  private final Provider<Scheduler> secondSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public UpdateNotificationSettings_Factory(
      Provider<NotificationSettingsRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.firstSchedulerProvider = firstSchedulerProvider;
    this.secondSchedulerProvider = secondSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UpdateNotificationSettings get() {
    return new UpdateNotificationSettings(repositoryProvider.get(), firstSchedulerProvider.get(), secondSchedulerProvider.get(), applicationProvider.get());
  }

  public static UpdateNotificationSettings_Factory create(
      Provider<NotificationSettingsRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new UpdateNotificationSettings_Factory(repositoryProvider, firstSchedulerProvider, secondSchedulerProvider, applicationProvider);
  }
}
