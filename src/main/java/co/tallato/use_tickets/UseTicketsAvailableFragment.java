package co.tallato.use_tickets;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.CustomerMobileApp;
import co.tallato.sdk.Pass;
import co.tallato.southshore.R;
import co.tallato.use_tickets.adapter.PassesAdapter;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The Available page: loads the user's passes, lists the usable ones for selection and activation, and
 * hands the passes in use to UseTicketsActivity, which routes them to the Active page. It also keeps the
 * notifications badge of the screen up to date (UseTicketsUIComponent, the activity as listener).
 */
public class UseTicketsAvailableFragment extends UseTicketsPageFragment<UseTicketsAvailable.View, UseTicketsAvailable.Presenter>
        implements UseTicketsAvailable.View {

    /** Implemented by the screen hosting the pages; tab names the page shown ("available", "active", "history"). */
    public interface NavigateAwayReason {
        void setNavigateAwayReason(int reason, String tab);
    }

    static final String ARG_INCOMM_COUPON_PASS = "isInCommCouponPass";

    @Inject
    UseTicketsAvailable.Presenter availablePresenter;

    private EmptyStateLayout stateLayout;
    private TextView noPassesText;
    private Button activateButton;
    private PassesAdapter adapter;
    private UseTicketsUIComponent uiComponent;
    private String cloudPassesErrorMessage;
    /** Set by an activation or a refresh of the Active page: the next load moves the pager to suit. */
    private boolean moveToActiveAfterLoad;

    public static UseTicketsAvailableFragment newInstance(boolean isInCommCouponPass) {
        UseTicketsAvailableFragment fragment = new UseTicketsAvailableFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(ARG_INCOMM_COUPON_PASS, isInCommCouponPass);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_use_tickets_available;
    }

    @NonNull
    @Override
    public UseTicketsAvailable.Presenter createPresenter() {
        return availablePresenter;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected String tabName() {
        return "available";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateLayout = view.findViewById(R.id.available_state_layout);
        noPassesText = view.findViewById(R.id.tv_no_available_passes);
        activateButton = view.findViewById(R.id.btn_activate);
        RecyclerView recyclerView = view.findViewById(R.id.rv_available_passes);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PassesAdapter(this::describe, selection -> activateButton.setEnabled(!selection.isEmpty()));
        recyclerView.setAdapter(adapter);
        if (getArguments() != null && getArguments().getBoolean(ARG_INCOMM_COUPON_PASS)) {
            view.findViewById(R.id.tv_incomm_pass_notice).setVisibility(View.VISIBLE);
        }
        activateButton.setOnClickListener(v -> {
            activateButton.setEnabled(false);
            activateButton.setText(R.string.use_tickets_activating);
            presenter.activate(adapter.getSelectedPassUuids());
        });
        if (getActivity() instanceof UseTicketsUIComponent.NotificationsListener) {
            uiComponent = new UseTicketsUIComponent((UseTicketsUIComponent.NotificationsListener) getActivity());
        }
    }

    private String describe(Pass pass) {
        return pass.getExpiresAt() != null
                ? getString(R.string.use_tickets_valid_until, formatTime(pass.getExpiresAt()))
                : getString(R.string.use_tickets_ready_to_use);
    }

    /** On every resume while online, except right after the Elerts report. */
    @Override
    protected void onOnline() {
        if (uiComponent != null) {
            uiComponent.loadUnreadNotificationsCount();
        }
        if (!returnedFromElerts()) {
            loadPasses();
        }
    }

    @Override
    protected void onOffline() {
        stateLayout.showError(R.drawable.ic_tickets_state, R.string.connection_error_title, R.string.connection_error_message);
        host().CloudPassesLoaded();
    }

    /** Asks the back end for the user's passes (not for a screen that is leaving, e.g. for sign-in). */
    void loadPasses() {
        if (requireActivity().isFinishing()) {
            return;
        }
        if (adapter.getItemCount() == 0) {
            stateLayout.showLoading(R.drawable.ic_tickets_state, R.string.use_tickets_loading);
        }
        host().notifyRefreshToActiveFragment();
        presenter.loadPasses(getActivity());
    }

    /** The Active page's pull-to-refresh: reload, then show Active, or Available when nothing is in use. */
    void reloadForActivePage() {
        moveToActiveAfterLoad = true;
        loadPasses();
    }

    private UseTicketsActivity host() {
        return (UseTicketsActivity) requireActivity();
    }

    @Override
    public void showUsablePasses(List<Pass> usablePasses) {
        cloudPassesErrorMessage = null;
        stateLayout.showContent();
        noPassesText.setVisibility(usablePasses.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setPasses(usablePasses);
    }

    @Override
    public void showPassesInUse(List<Pass> timedPasses, Set<Pass> unlimitedPasses) {
        UseTicketsActivity host = host();
        host.setActivePasses(timedPasses);
        host.setUnlimitedPasses(unlimitedPasses);
        if (moveToActiveAfterLoad) {
            moveToActiveAfterLoad = false;
            host.moveToActiveTabsIfActivePassesAreAvailable(!timedPasses.isEmpty() || !unlimitedPasses.isEmpty());
        }
        host.CloudPassesLoaded();
    }

    /** Shown on this page; when another page is in view, the activity asks for the dialog. */
    @Override
    public void showCloudPassesError(String message) {
        moveToActiveAfterLoad = false;
        cloudPassesErrorMessage = message;
        stateLayout.showError(R.drawable.ic_tickets_state, getString(R.string.use_tickets_cloud_error_title), message,
                getString(R.string.popup_retry), v -> loadPasses());
        host().CloudPassesLoaded();
        host().showCloudPassErrorDialog();
    }

    public void showCloudPassesErrorDialog() {
        if (cloudPassesErrorMessage != null) {
            showErrorDialog(getString(R.string.use_tickets_cloud_error_title), cloudPassesErrorMessage);
        }
    }

    /** The cloud-pass error dialog waits while the Elerts answer is on screen. */
    public void putHoldonCloudErrorDialog() {
        putErrorDialogOnHold();
    }

    @Override
    public void onPassesActivated() {
        host().clearEnablerAndSelectedTicketsList();
        moveToActiveAfterLoad = true;
        loadPasses();
    }

    @Override
    public void showActivationError(String message) {
        activateButton.setText(R.string.use_tickets_activate);
        activateButton.setEnabled(!adapter.getSelectedPassUuids().isEmpty());
        showErrorDialog(getString(R.string.error_title), message);
    }

    /** Clears the selection and turns the Activate button (the enabler) off. */
    public void clearEnablerAndSelectedTicketsList() {
        adapter.clearSelection();
        activateButton.setText(R.string.use_tickets_activate);
        activateButton.setEnabled(false);
    }

    @Override
    public void onDestroyView() {
        if (uiComponent != null) {
            uiComponent.unsubscribe();
        }
        super.onDestroyView();
    }

    /** The Available page among the pager's pages, or null. */
    static UseTicketsAvailableFragment findIn(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof UseTicketsAvailableFragment) {
                return (UseTicketsAvailableFragment) fragment;
            }
        }
        return null;
    }
}
