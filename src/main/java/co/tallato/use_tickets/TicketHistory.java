/*
 * Builds a history list from the user's passes. The presenter is itself the callback for the
 * passes request, keeps only used and expired passes, and orders them by when each stopped being
 * usable. The view gets the sorted list, an empty-history state, an error message or an app-update
 * prompt. A new load cancels any pending request before starting, and detaching cancels it too.
 */
package co.tallato.use_tickets;

import android.app.Activity;

import co.tallato.sdk.BMErrors;
import co.tallato.sdk.GetPasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.Passes;
import co.tallato.sdk.network_impl.BMNetwork;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * MVP contract of the History page: the user's used and expired passes, the most recent first.
 */
public interface TicketHistory {

    interface View extends MvpView {
        void showHistory(List<Pass> passes);

        void showNoHistory();

        void showHistoryError(String message);

        void showAppUpdateDialog();
    }

    class Presenter extends MvpBasePresenter<View> implements GetPasses.GetPassesCallback {

        /** When a past pass stopped being usable: a used pass when its use ended, an expired one at its expiry. */
        static Calendar endedAt(Pass pass) {
            return Pass.USED.equals(pass.getStatus()) ? pass.getEarliestPassUseEnd() : pass.getExpiresAt();
        }

        /** Most recently ended first; a pass without a time sorts to the back. */
        static final Comparator<Pass> MOST_RECENT_FIRST = (lhs, rhs) -> {
            Calendar lhsDate = endedAt(lhs);
            Calendar rhsDate = endedAt(rhs);
            if (lhsDate == null || rhsDate == null) {
                // With lhs null and rhs set the result is 1, so lhs goes after; the reverse case
                // gives -1, and two nulls tie.
                return lhsDate == null ? (rhsDate == null ? 0 : 1) : -1;
            }
            // The arguments are swapped to give a descending order: a pass that ended at 10:00
            // comes before one that ended at 9:00.
            return rhsDate.compareTo(lhsDate);
        };

        private final BMNetwork bmNetwork;

        @Inject
        Presenter(BMNetwork bmNetwork) {
            this.bmNetwork = bmNetwork;
        }

        void loadHistory(Activity activity) {
            // Any pending request is cancelled first, since this runs again on each online resume
            // and on retry.
            bmNetwork.cancelGetPasses();
            bmNetwork.getPasses(activity, this);
        }

        @Override
        public void onCloudPasses(Passes cloudPasses) {
            List<Pass> history = new ArrayList<>();
            for (Pass pass : cloudPasses.getPasses()) {
                if (Pass.USED.equals(pass.getStatus()) || Pass.EXPIRED.equals(pass.getStatus())) {
                    history.add(pass);
                }
            }
            // Sorted before the attach check, so the work is done even when no view is left to
            // show it.
            Collections.sort(history, MOST_RECENT_FIRST);
            if (!isViewAttached()) {
                return;
            }
            if (history.isEmpty()) {
                getView().showNoHistory();
            } else {
                getView().showHistory(history);
            }
        }

        @Override
        public void onError(BMErrors errors) {
            if (!isViewAttached()) {
                return;
            }
            // Only the first error is read; its code decides between the update prompt and showing
            // its message.
            if (errors.getErrors().get(0).getCode() == UseTicketsAvailable.APP_UPDATE_REQUIRED) {
                getView().showAppUpdateDialog();
            } else {
                getView().showHistoryError(errors.getErrors().get(0).getMessage());
            }
        }

        @Override
        public void detachView(boolean retainInstance) {
            super.detachView(retainInstance);
            bmNetwork.cancelGetPasses();
        }
    }
}
