/*
 * Loads the signed-in user's notifications by handing the session's auth token to
 * NotificationRepository and returning its observable with no operators added. Dagger builds the
 * use case through the injected constructor, and the repository, both named schedulers and the
 * Application go to UseCase unchanged.
 */
package co.tallato.domain.interactor.notification;

import android.app.Application;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.NotificationRepository;
import co.tallato.sdk.model.notification.Notification;
import rx.Observable;
import rx.Scheduler;

/** The signed-in user's notifications, newest first. */
public class GetNotifications extends UseCase<GetNotifications.Values, List<Notification>, NotificationRepository> {

    public static class Values implements UseCase.RequestValues {
        /**
         * Stored without checks, so a null or expired token reaches the repository as is.
         */
        private final String authToken;

        public Values(String authToken) {
            this.authToken = authToken;
        }
    }

    @Inject
    GetNotifications(NotificationRepository repository, @Named("Thread") Scheduler threadScheduler,
                     @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<Notification>> buildObservable(Values values) {
        return repository.getNotifications(values.authToken);
    }
}
