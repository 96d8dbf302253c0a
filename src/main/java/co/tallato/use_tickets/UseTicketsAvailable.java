package co.tallato.use_tickets;

import android.app.Activity;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.passes.ActivatePasses;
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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.SingleSubscriber;

/**
 * MVP contract of the Available page: it loads the user's passes, lists the usable ones, hands the ones in
 * use on, and activates the selected ones.
 */
public interface UseTicketsAvailable {

    /** The back end's code for "this app version is no longer served". */
    int APP_UPDATE_REQUIRED = 10000;

    interface View extends MvpView {
        void showUsablePasses(List<Pass> usablePasses);

        /** The passes in use: those with an end time, and the unlimited ones (no end time). */
        void showPassesInUse(List<Pass> timedPasses, Set<Pass> unlimitedPasses);

        void showCloudPassesError(String message);

        void showAppUpdateDialog();

        void onPassesActivated();

        void showActivationError(String message);
    }

    class Presenter extends MvpBasePresenter<View> implements GetPasses.GetPassesCallback {

        /** Usable passes: the one expiring soonest first; passes that never expire last. */
        static final Comparator<Pass> BY_EXPIRY = (lhs, rhs) -> {
            Calendar lhsDate = lhs.getExpiresAt();
            Calendar rhsDate = rhs.getExpiresAt();
            if (lhsDate == null || rhsDate == null) {
                return lhsDate == null ? (rhsDate == null ? 0 : 1) : -1;
            }
            return lhsDate.compareTo(rhsDate);
        };

        private final BMNetwork bmNetwork;
        private final ActivatePasses activatePasses;

        @Inject
        Presenter(BMNetwork bmNetwork, ActivatePasses activatePasses) {
            this.bmNetwork = bmNetwork;
            this.activatePasses = activatePasses;
        }

        void loadPasses(Activity activity) {
            bmNetwork.cancelGetPasses();
            bmNetwork.getPasses(activity, this);
        }

        @Override
        public void onCloudPasses(Passes cloudPasses) {
            List<Pass> usable = new ArrayList<>();
            List<Pass> timed = new ArrayList<>();
            Set<Pass> unlimited = new LinkedHashSet<>();
            for (Pass pass : cloudPasses.getPasses()) {
                if (Pass.USABLE.equals(pass.getStatus())) {
                    usable.add(pass);
                } else if (Pass.USING.equals(pass.getStatus())) {
                    if (pass.getEarliestPassUseEnd() != null) {
                        timed.add(pass);
                    } else {
                        unlimited.add(pass);
                    }
                }
            }
            Collections.sort(usable, BY_EXPIRY);
            if (isViewAttached()) {
                getView().showUsablePasses(usable);
                getView().showPassesInUse(timed, unlimited);
            }
        }

        @Override
        public void onError(BMErrors errors) {
            if (!isViewAttached()) {
                return;
            }
            if (errors.getErrors().get(0).getCode() == APP_UPDATE_REQUIRED) {
                getView().showAppUpdateDialog();
            } else {
                getView().showCloudPassesError(errors.getErrors().get(0).getMessage());
            }
        }

        void activate(List<String> passUuids) {
            activatePasses.singleExecute(new ActivatePasses.Values(passUuids), new SingleSubscriber<List<Pass>>() {
                @Override
                public void onSuccess(List<Pass> activated) {
                    if (isViewAttached()) {
                        getView().onPassesActivated();
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (!isViewAttached()) {
                        return;
                    }
                    if (error instanceof TallatoException
                            && ((TallatoException) error).getStatusCode() == APP_UPDATE_REQUIRED) {
                        getView().showAppUpdateDialog();
                    } else {
                        getView().showActivationError(error instanceof TallatoException
                                ? ((TallatoException) error).getUserFacingMessage() : error.getMessage());
                    }
                }
            });
        }

        @Override
        public void detachView(boolean retainInstance) {
            super.detachView(retainInstance);
            bmNetwork.cancelGetPasses();
            activatePasses.unsubscribe();
        }
    }
}
