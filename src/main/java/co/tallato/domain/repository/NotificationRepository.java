package co.tallato.domain.repository;

import java.util.List;

import co.tallato.sdk.model.notification.Notification;
import rx.Observable;

/** The signed-in user's notifications on the back end. */
public interface NotificationRepository {

    /** The user's notifications, newest first. */
    Observable<List<Notification>> getNotifications(String authToken);

    /** Marks one of the user's notifications read; emits it as it now is. */
    Observable<Notification> markNotificationRead(String authToken, String notificationUuid);
}
