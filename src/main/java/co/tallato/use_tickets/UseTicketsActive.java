package co.tallato.use_tickets;

import co.tallato.sdk.Pass;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * MVP contract of the Active page: the passes in use, the one ending latest first, unlimited ones last.
 */
public interface UseTicketsActive {

    interface View extends MvpView {
        void showActivePasses(List<Pass> passes);

        void showNoActivePasses();
    }

    class Presenter extends MvpBasePresenter<View> {

        /** Latest end first; a pass without an end time sorts to the back. */
        static final Comparator<Pass> LATEST_END_FIRST = (lhs, rhs) -> {
            Calendar lhsDate = lhs.getEarliestPassUseEnd();
            Calendar rhsDate = rhs.getEarliestPassUseEnd();
            if (lhsDate == null || rhsDate == null) {
                return lhsDate == null ? (rhsDate == null ? 0 : 1) : -1;
            }
            return rhsDate.compareTo(lhsDate);
        };

        @Inject
        Presenter() {
        }

        /**
         * unlimitedKnown: the unlimited passes of the latest load have arrived. Until then an empty list is not
         * reported as "no active passes".
         */
        void setPasses(List<Pass> timedPasses, Collection<Pass> unlimitedPasses, boolean unlimitedKnown) {
            List<Pass> passes = new ArrayList<>(timedPasses);
            Collections.sort(passes, LATEST_END_FIRST);
            passes.addAll(unlimitedPasses);
            if (!isViewAttached()) {
                return;
            }
            if (passes.isEmpty() && unlimitedKnown) {
                getView().showNoActivePasses();
            } else {
                getView().showActivePasses(passes);
            }
        }
    }
}
