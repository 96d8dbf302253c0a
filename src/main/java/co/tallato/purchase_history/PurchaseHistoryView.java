/*
 * Contract the presenter drives: showing and hiding the loading state, delivering a receipts Data
 * page, a generic error message, and dedicated screens for session, app update, lost device and
 * device clock errors.
 */
package co.tallato.purchase_history;

import android.content.Context;

import co.tallato.sdk.model.common.Data;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface PurchaseHistoryView extends MvpView {

    void showOrdersLoading();

    void setData(Data data);

    void hideOrdersLoading();

    void showDefaultError(String message);

    void closeSession();

    void showAppUpdateDialog();

    void showDeviceLostOrStolenError();

    void showSessionExpiredError(String errMsg);

    void showDeviceTimeError();

    Context getActivityContext();
}
