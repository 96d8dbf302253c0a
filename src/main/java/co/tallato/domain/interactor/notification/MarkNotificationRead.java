/*
 * Marks one notification read by passing the session's auth token and the notification's uuid to
 * NotificationRepository, in that order, and returning the repository's observable unchanged. The
 * injected constructor hands the repository, the "Thread" and "PostExecution" schedulers and the
 * Application straight to UseCase.
 */
package co.tallato.domain.interactor.notification;

import android.app.Application;

import javax.inject.Inject;
import javax.inject.Named;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.NotificationRepository;
import co.tallato.sdk.model.notification.Notification;
import rx.Observable;
import rx.Scheduler;

/** Marks one of the signed-in user's notifications read; emits the notification as it now is. */
public class MarkNotificationRead extends UseCase<MarkNotificationRead.Values, Notification, NotificationRepository> {

    /**
     * Both strings are stored without checks, so a null uuid or token is passed on to the
     * repository as is.
     */
    public static class Values implements UseCase.RequestValues {
        private final String authToken;
        private final String notificationUuid;

        public Values(String authToken, String notificationUuid) {
            this.authToken = authToken;
            this.notificationUuid = notificationUuid;
        }
    }

    @Inject
    MarkNotificationRead(NotificationRepository repository, @Named("Thread") Scheduler threadScheduler,
                         @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<Notification> buildObservable(Values values) {
        return repository.markNotificationRead(values.authToken, values.notificationUuid);
    }
}
