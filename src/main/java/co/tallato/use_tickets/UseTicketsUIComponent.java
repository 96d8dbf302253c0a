package co.tallato.use_tickets;

import java.util.List;

import javax.inject.Inject;

import co.tallato.CustomerMobileApp;
import co.tallato.domain.interactor.notification.GetNotifications;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.notification.Notification;
import rx.SingleSubscriber;

/**
 * The tickets screen's unread-notifications count: asks GetNotifications for the signed-in user's
 * notifications and tells its listener how many are unread (0 when signed out).
 */
public class UseTicketsUIComponent {

    public interface NotificationsListener {
        void onUnreadNotificationsCountChanged(int unreadCount);
    }

    @Inject
    GetNotifications getNotifications;

    private final NotificationsListener notificationsListener;

    public UseTicketsUIComponent(NotificationsListener notificationsListener) {
        this.notificationsListener = notificationsListener;
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /** On a load error the listener is not called, so the count last shown stays. */
    public void loadUnreadNotificationsCount() {
        if (!TallatoSDK.isLoggedIn()) {
            notificationsListener.onUnreadNotificationsCountChanged(0);
            return;
        }
        getNotifications.singleExecute(new GetNotifications.Values(TallatoSDK.SDKUtility.getAuthToken()),
                new SingleSubscriber<List<Notification>>() {
                    @Override
                    public void onSuccess(List<Notification> notifications) {
                        int unread = 0;
                        for (Notification notification : notifications) {
                            if (!notification.isRead()) unread++;
                        }
                        notificationsListener.onUnreadNotificationsCountChanged(unread);
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                });
    }

    /** Drops a load still under way (call when the screen that created it goes away). */
    public void unsubscribe() {
        getNotifications.unsubscribe();
    }
}
