/*
 * Sets out the filters screen's view contract and a presenter that fetches filter entities through
 * BMNetwork. loadResults sends the applied filters; the callback hands the entity list to
 * setFilterResult and hides loading on completion. Errors go to the update dialog, the unexpected
 * error view or the device time error view. Each callback that touches the view first checks that
 * a view is still attached, so answers arriving after detach are dropped.
 */
package co.tallato.buy_tickets;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.post_body.AppliedFilter;

/**
 * MVP contract of the store filters screen: the presenter asks the back end which filter entities still
 * apply given the filters chosen so far.
 */
public interface StoreFilter {

    /**
     * The screen's side of the contract; the presenter calls these only after checking that the
     * view is attached.
     */
    interface View extends MvpView {
        void showNetworkConnectionErrorView();

        void hideNetworkConnectionErrorView();

        void setFilterResult(List<EntityResult> results);

        void showLoading();

        void hideLoading();

        void showUnexpectedErrorView();

        void showDeviceTimeErrorView();

        void hideDeviceTimeErrorView();

        void showAppUpdateDialog();
    }

    /**
     * Keeps only BMNetwork as state; attaching and detaching views comes from MvpBasePresenter.
     */
    class Presenter extends MvpBasePresenter<View> {

        /** Error code of a back-end answer that asks for a newer app. */
        private static final int APP_UPDATE_REQUIRED = 10000;

        private final BMNetwork bmNetwork;

        @Inject
        Presenter(BMNetwork bmNetwork) {
            this.bmNetwork = bmNetwork;
        }

        /** Loads the filter entities for the filters applied so far (fareMediaId may be null). */
        public void loadResults(List<AppliedFilter> appliedFilters, String fareMediaId) {
            // The filters and fare medium id pass to BMNetwork unchanged; the answer arrives later
            // through the callback below.
            bmNetwork.getStoreFilters(appliedFilters, fareMediaId, new BaseNetworkRequestCallback() {
                // The single-object form of success does nothing here; results are read only from
                // the list form below.
                @Override
                public void onNetworkRequestSuccessWithResponse(Object object) {
                }

                // The list is cast unchecked to EntityResult, so an element of another type would
                // fail only where the view reads it, not here.
                @SuppressWarnings("unchecked")
                @Override
                public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> objectArrayList) {
                    if (isViewAttached()) {
                        getView().setFilterResult((List<EntityResult>) objectArrayList);
                    }
                }

                @Override
                public void onNetworkRequestSuccessfullyCompleted() {
                    // hideLoading runs from this completion callback; the error callbacks below do
                    // not call it.
                    if (isViewAttached()) getView().hideLoading();
                }

                @Override
                public void onNetworkRequestSuccessWithUnexpectedError() {
                    if (isViewAttached()) getView().showUnexpectedErrorView();
                }

                @Override
                public void onNetworkRequestSuccessWithError(BMError error) {
                    if (!isViewAttached()) return;
                    // Example: code 10000 opens the update dialog; any other code, such as 500,
                    // shows the generic unexpected error view.
                    if (error.getCode() == APP_UPDATE_REQUIRED) {
                        getView().showAppUpdateDialog();
                    } else {
                        getView().showUnexpectedErrorView();
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithDeviceTimeError() {
                    if (isViewAttached()) getView().showDeviceTimeErrorView();
                }
            });
        }

        /**
         * Delegates to BMNetwork.unSubscribe; the presenter holds no subscription of its own to
         * release.
         */
        public void cleanUp() {
            bmNetwork.unSubscribe();
        }
    }
}
