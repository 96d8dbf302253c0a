/*
 * Defines the notifications view and a presenter that fetches the signed-in user's notifications
 * and marks single ones read on the back end. The sign-in state is checked before any request, and
 * each use case's reply reaches the view only while it is attached. Errors become user-facing text
 * through messageOf. Detaching the view unsubscribes both use cases.
 */
package co.tallato.appnotification;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import javax.inject.Inject;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.notification.GetNotifications;
import co.tallato.domain.interactor.notification.MarkNotificationRead;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.notification.Notification;
import rx.SingleSubscriber;

/**
 * MVP contract for the notifications screen: the signed-in user's notifications, and marking one read.
 */
public interface Notifications {
    interface View extends MvpView {
        void showNotifications(List<Notification> notifications);
        void showNoNotifications();
        void showSignedOut();
        void showLoadError(String message);
        void showNotificationRead(Notification notification);
        void showDefaultErrorDialog(String message);
    }

    class Presenter extends MvpBasePresenter<View> {

        private final GetNotifications getNotifications;
        private final MarkNotificationRead markNotificationRead;

        @Inject
        Presenter(GetNotifications getNotifications, MarkNotificationRead markNotificationRead) {
            this.getNotifications = getNotifications;
            this.markNotificationRead = markNotificationRead;
        }

        /** Signed out: the sign-in offer; otherwise the user's notifications, or the no-notifications text. */
        public void loadNotifications() {
            // Signed out, no request is made at all.
            if (!TallatoSDK.isLoggedIn()) {
                if (isViewAttached()) getView().showSignedOut();
                return;
            }
            getNotifications.singleExecute(new GetNotifications.Values(TallatoSDK.SDKUtility.getAuthToken()),
                    new SingleSubscriber<List<Notification>>() {
                        @Override
                        public void onSuccess(List<Notification> notifications) {
                            if (!isViewAttached()) return;
                            // An empty list gets its own view call rather than an empty
                            // showNotifications.
                            if (notifications.isEmpty()) getView().showNoNotifications();
                            else getView().showNotifications(notifications);
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Load failures go to the inline error state, while mark-read failures
                            // use a dialog.
                            if (isViewAttached()) getView().showLoadError(messageOf(error));
                        }
                    });
        }

        /** An unread notification is marked read on the back end; a read one is left as it is. */
        public void markRead(Notification notification) {
            if (notification.isRead()) return;
            markNotificationRead.singleExecute(
                    new MarkNotificationRead.Values(TallatoSDK.SDKUtility.getAuthToken(), notification.getUuid()),
                    new SingleSubscriber<Notification>() {
                        @Override
                        public void onSuccess(Notification updated) {
                            // The notification the back end returns, not the tapped one, replaces
                            // the row, so its read state is whatever the server reports.
                            if (isViewAttached()) getView().showNotificationRead(updated);
                        }

                        @Override
                        public void onError(Throwable error) {
                            if (isViewAttached()) getView().showDefaultErrorDialog(messageOf(error));
                        }
                    });
        }

        @Override
        public void detachView(boolean retainInstance) {
            super.detachView(retainInstance);
            // Unsubscribing after detaching drops requests still in flight, so a late reply cannot
            // reach a view that has gone.
            getNotifications.unsubscribe();
            markNotificationRead.unsubscribe();
        }

        private static String messageOf(Throwable error) {
            // Example: a TallatoException gives its user-facing message, while any other throwable
            // gives its own getMessage, which may be null.
            return error instanceof TallatoException
                    ? ((TallatoException) error).getUserFacingMessage() : error.getMessage();
        }
    }
}
