/*
 * Passes notification calls straight to TallatoSDK. getNotifications lists the notifications for
 * an auth token. markNotificationRead sends the token with one notification's uuid and returns the
 * Notification the SDK emits.
 */
package co.tallato.data.notification;

import java.util.List;

import javax.inject.Inject;

import co.tallato.domain.repository.NotificationRepository;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.notification.Notification;
import rx.Observable;

public class NotificationRepositoryImpl implements NotificationRepository {

    @Inject
    public NotificationRepositoryImpl() {
    }

    @Override
    public Observable<List<Notification>> getNotifications(String authToken) {
        return TallatoSDK.getNotifications(authToken);
    }

    @Override
    public Observable<Notification> markNotificationRead(String authToken, String notificationUuid) {
        return TallatoSDK.markNotificationRead(authToken, notificationUuid);
    }
}
