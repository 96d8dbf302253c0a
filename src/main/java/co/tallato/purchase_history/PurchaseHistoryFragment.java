/*
 * Shows paged purchase history in a list and opens a receipt when a row is tapped. Going online
 * resets to page 1, clears the rows and asks the presenter for that page. The presenter answers
 * through the view methods: setData appends the page to the adapter, refreshes the outer animation
 * adapter and stores the page number the data reports. The load-more button requests the following
 * page, and the data's totals decide whether the button shows and which dialog appears. The
 * loading dialog and the adapter are created in onViewCreated, and the view callbacks depend on
 * that.
 */
package co.tallato.purchase_history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.helpers.ConfHelper;
import co.tallato.receipt.ReceiptActivity;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.common.Order;
import co.tallato.widgets.LinearDividerRecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

@Deprecated
public class PurchaseHistoryFragment extends BaseMvpFragment<PurchaseHistoryView, PurchaseHistoryPresenter> implements PurchaseHistoryView, PurchaseHistoryAdapter.ReceiptItemClickListener {


    @Inject
    ConfHelper confHelper;
    
    @BindView(R.id.purchaseHistoryRecView)
    LinearDividerRecyclerView purchaseHistoryRecView;

    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;

    @BindView(R.id.btnLoadMoreTransactions)
    Button btnLoadMoreTransactions;

    @BindView(R.id.ll_device_time_error_view)
    LinearLayout linearLayoutDeviceTimeError;

    @BindView(R.id.ll_device_lost_or_stolen_view)
    LinearLayout linearLayoutDeviceLostOrStolen;

    @BindView(R.id.llParentPurchaseHistory)
    LinearLayout linearLayoutParentPurchaseHistory;

    /**
     * Page size sent with every load request and compared with totalCount to decide whether the
     * load-more button shows.
     */
    private final int receiptsPerPage = 10;

    private PurchaseHistoryAdapter purchaseHistoryAdapter;
    private MaterialDialog getReceiptsDialog;

    /**
     * Page number last reported by setData; loadMoreTransactions requests currentPage + 1.
     */
    private int currentPage;

    /**
     * Outermost adapter on the list: a scale-in wrapper around a slide-in-from-bottom wrapper
     * around purchaseHistoryAdapter. setData refreshes the list through this one.
     */
    private ScaleInAnimationAdapter scaleInAnimationAdapter;

    @NonNull
    @Override
    public PurchaseHistoryPresenter createPresenter() {
        return new PurchaseHistoryPresenter();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_purchase_history;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected void setDataThemeColors() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initOrdersLoadingDialog();
        setUpRecyclerView();
    }

    @OnClick(R.id.btnLoadMoreTransactions)
    public void loadMoreTransactions() {
        // When offline, no request is sent and currentPage is unchanged, so the next tap asks for
        // the same page again.
        if (isOnline()) {
            presenter.loadReceipts(currentPage + 1, receiptsPerPage);
        } else {
            showConnectionRequiredDialog();
        }
    }


    private void setUpRecyclerView() {
        // Gets the application context, which the adapter uses only to inflate rows and read
        // strings.
        purchaseHistoryAdapter = new PurchaseHistoryAdapter(getActivity().getApplicationContext());
        purchaseHistoryAdapter.setReceiptItemClickListener(this);

        SlideInBottomAnimationAdapter slideInAdapter = new SlideInBottomAnimationAdapter(purchaseHistoryAdapter);

        scaleInAnimationAdapter = new ScaleInAnimationAdapter(slideInAdapter);

        purchaseHistoryRecView.setAdapter(scaleInAnimationAdapter);

    }


    @Override
    protected void onOnline() {
        currentPage = 1;

        // The adapter exists only after setUpRecyclerView has run, so this null check lets the
        // reset happen before that.
        if (purchaseHistoryAdapter != null) purchaseHistoryAdapter.clear();
        presenter.loadReceipts(currentPage, receiptsPerPage);
    }


    @Override
    protected void onOffline() {
        hideOrdersLoading();
        showConnectionRequiredDialog();
    }


    @Override
    protected void setAccentThemeColors() {


        tvOrderTitle.setTextColor(confHelper.getCollectionThemePrimaryTextColor());
        tvOrderTitle.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());

        btnLoadMoreTransactions.setTextColor(confHelper.getCollectionThemeSecondaryTextColor());
        btnLoadMoreTransactions.setBackgroundColor(confHelper.getCollectionThemeAccentColor());
    }

    @Override
    protected void setBackgroundThemeColors() {


        linearLayoutParentPurchaseHistory.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
        purchaseHistoryRecView.setBackgroundColor(confHelper.getCollectionThemeBackgroundColor());
    }

    @Override
    public void setData(Data data) {

        // With receiptsPerPage 10, a totalCount of 7 hides the load-more button and one of 25
        // shows it; the checks below can still hide it again.
        if (data.getTotalCount() < receiptsPerPage) {
            btnLoadMoreTransactions.setVisibility(View.GONE);
        } else {
            btnLoadMoreTransactions.setVisibility(View.VISIBLE);
        }

        // A totalCount of zero hides the button and shows the no-receipts dialog. A pageCount of
        // zero while orders exist is treated as the end of the list, with the button hidden and
        // the all-loaded dialog shown.
        if (data.getTotalCount() == 0) {
            btnLoadMoreTransactions.setVisibility(View.GONE);
            showNoReceiptsAvailableDialog();

        } else if (data.getPageCount() == 0 && data.getTotalCount() > 0) {
            btnLoadMoreTransactions.setVisibility(View.GONE);
            showAlltransactionLoadDialog();
        }

        // Rows are appended even when one of those dialogs appears. The outer wrapper is notified
        // because setReceipts does not notify.
        purchaseHistoryAdapter.setReceipts(data.getOrders());
        scaleInAnimationAdapter.notifyDataSetChanged();

        // Takes the page number from the response instead of adding one locally, so the next
        // load-more request follows the data actually received.
        currentPage = data.getPagination().getPage();
    }

    private void showNoReceiptsAvailableDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.purchase_history_popup_no_receipt)
                .setMessage(R.string.purchase_history_no_purchases_have_been_made_yet)
                .setPositiveButton(R.string.ok, (di, i) -> {
                    di.dismiss();
                })
                .show();
    }

    private void showAlltransactionLoadDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.purchase_history_popup_all_transactions)
                .setMessage(R.string.purchase_history_popup_no_more_transactions)
                .setPositiveButton(R.string.ok, (di, i) -> {
                    di.dismiss();
                })
                .show();

    }


    /**
     * getReceiptsDialog is created in onViewCreated; this callback and the error callbacks below
     * assume that has already happened.
     */
    @Override
    public void showOrdersLoading() {
        getReceiptsDialog.show();
    }

    @Override
    public void hideOrdersLoading() {
        getReceiptsDialog.dismiss();
    }

    @Override
    public void showDeviceLostOrStolenError() {
        // The lost-or-stolen panel stays visible after this; nothing in this class hides it again.
        getReceiptsDialog.dismiss();
        linearLayoutDeviceLostOrStolen.setVisibility(View.VISIBLE);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showDeviceTimeError() {
        getReceiptsDialog.dismiss();
        linearLayoutDeviceTimeError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDefaultError(String errorMessage) {
        showDefaultErrorDialog(errorMessage);
    }

    private void initOrdersLoadingDialog() {
        // Shows indeterminate progress that the user cannot cancel. In this class only
        // hideOrdersLoading, the two device-error callbacks and showAppUpdateDialog dismiss it.
        getReceiptsDialog = new MaterialDialog.Builder(getContext()).content(R.string.purchase_history_popup_getting_history)
                .progress(true, 0).cancelable(false).build();
    }

    private void showConnectionRequiredDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.connection_required)
                .content(R.string.connection_required_message)
                .positiveText(R.string.popup_dismiss)
                .onPositive((dialog, action) -> dialog.dismiss())
                .show();
    }

    @Override
    public void receiptItemClick(Order order) {

        // Passes the whole tapped Order under the extra key "Receipt", so the receipt screen has
        // to read that same key.
        startActivity(new Intent(getActivity(), ReceiptActivity.class).putExtra("Receipt", order));

    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void showSessionExpiredError(String errorMessage) {

        // The dialog cannot be cancelled, so the only way out is OK, which dismisses it and
        // finishes the hosting activity.
        new MaterialDialog.Builder(getContext())
                .title(R.string.popup_error)
                .content(errorMessage)
                .cancelable(false)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, action) -> {
                    dialog.dismiss();
                    getActivity().finish();
                })
                .show();
    }

    @Override
    public void closeSession() {
        getActivity().onBackPressed();
    }

    @Override
    public void showAppUpdateDialog() {
        // Dismisses the loading dialog first so it does not stay on top of the update dialog that
        // the base class shows.
        getReceiptsDialog.dismiss();
        super.showAppUpdateDialog();
    }
}
