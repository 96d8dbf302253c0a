/*
 * Supplies GetNotificationSettings instances to Dagger's object graph. The constructor keeps four
 * providers, and each get() call pulls one value from each and passes them, in order, to the
 * GetNotificationSettings constructor. create builds the factory from providers.
 * newGetNotificationSettings takes dependencies that are already resolved and skips the providers
 * entirely.
 */
package co.tallato.domain.interactor.notification_settings;

import android.app.Application;

import co.tallato.domain.repository.NotificationSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetNotificationSettings_Factory implements Factory<GetNotificationSettings> {
  private final Provider<NotificationSettingsRepository> repositoryProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells them apart; swapping
   * them still compiles but hands each scheduler to the other constructor slot.
   */
  private final Provider<Scheduler> firstSchedulerProvider;

  private final Provider<Scheduler> secondSchedulerProvider;

  private final Provider<Application> applicationProvider;

  public GetNotificationSettings_Factory(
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
  public GetNotificationSettings get() {
    // Each call asks every provider again, so whether repeated calls share dependencies depends on
    // how those providers are bound, not on this factory.
    return new GetNotificationSettings(repositoryProvider.get(), firstSchedulerProvider.get(), secondSchedulerProvider.get(), applicationProvider.get());
  }

  public static GetNotificationSettings_Factory create(
      Provider<NotificationSettingsRepository> repositoryProvider,
      Provider<Scheduler> firstSchedulerProvider,
      Provider<Scheduler> secondSchedulerProvider,
      Provider<Application> applicationProvider) {
    return new GetNotificationSettings_Factory(repositoryProvider, firstSchedulerProvider, secondSchedulerProvider, applicationProvider);
  }

  public static GetNotificationSettings newGetNotificationSettings(
      NotificationSettingsRepository repository,
      Scheduler firstScheduler,
      Scheduler secondScheduler,
      Application application) {
    return new GetNotificationSettings(repository, firstScheduler, secondScheduler, application);
  }
}
