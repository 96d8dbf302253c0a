/*
 * Fetches one page of receipts through the injected network client and passes the outcome to the
 * attached view. A request first shows the loading state; on success the view hides it and
 * receives the Data page; errors are routed by code to specific view actions. Every view call is
 * guarded by isViewAttached(), so a callback that arrives after the view has detached skips the
 * view updates. The constructor injects bmNetwork from the application component, which must
 * happen before loadReceipts runs, and unSubscribe forwards to that same client.
 */
package co.tallato.purchase_history;

import co.tallato.CustomerMobileApp;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class PurchaseHistoryPresenter extends MvpBasePresenter<PurchaseHistoryView> {

    @Inject
    BMNetwork bmNetwork;

    /**
     * Injection fills bmNetwork here; if it were skipped, loadReceipts and unSubscribe would throw
     * a NullPointerException on the null field.
     */
    PurchaseHistoryPresenter() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    /**
     * Requests one page of receipts. page is the page number and perPage the page size, and both
     * are passed through unchanged.
     */
    void loadReceipts(int page, int perPage) {
        if (isViewAttached()) getView().showOrdersLoading();

        bmNetwork.getReceipt(page, perPage, new BaseNetworkRequestCallback() {
            @Override
            public void onNetworkRequestSuccessWithResponse(Object object) {
                if (isViewAttached()) {
                    getView().hideOrdersLoading();
                    // The single-object response is cast to Data, so a response of any other type
                    // would throw ClassCastException here.
                    getView().setData((Data) object);
                }
            }

            @Override
            public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> objectArrayList) {

            }

            @Override
            public void onNetworkRequestSuccessfullyCompleted() {

            }

            @Override
            public void onNetworkRequestSuccessWithUnexpectedError() {
                if (isViewAttached()) getView().hideOrdersLoading();
            }

            @Override
            public void onNetworkRequestSuccessWithError(BMError error) {
                // Codes 401, 10000, 50011 and 50020 go to dedicated view actions without calling
                // hideOrdersLoading; only the default branch hides the loader first. For example,
                // code 500 leads to hideOrdersLoading and then showDefaultError(message).
                switch (error.getCode()) {
                    case 401:
                        if (isViewAttached()) getView().closeSession();
                        break;
                    case 10000:
                        if (isViewAttached()) getView().showAppUpdateDialog();
                        break;
                    case 50011:
                        if (isViewAttached()) getView().showDeviceLostOrStolenError();
                        break;
                    case 50020:
                        if (isViewAttached()) getView().showSessionExpiredError(error.getMessage());
                        break;
                    default:
                        if (isViewAttached()) {
                            getView().hideOrdersLoading();
                            getView().showDefaultError(error.getMessage());
                        }
                        break;
                }
            }

            @Override
            public void onNetworkRequestSuccessWithDeviceTimeError() {
                if (isViewAttached()) {
                    getView().hideOrdersLoading();
                    getView().showDeviceTimeError();
                }
            }
        });
    }


    /**
     * Forwards to the shared bmNetwork client and does not touch the view.
     */
    public void unSubscribe() {
        bmNetwork.unSubscribe();
    }
}
