/*
 * Fills the History page from the TicketHistory presenter each time the page comes online. It
 * switches its state layout between loading, content, an empty-history message and errors. Rows
 * come from a PassesAdapter that labels each pass with when it was used or when it expired. Going
 * offline shows a connection error, and a load error offers a retry that goes back through
 * onOnline.
 */
package co.tallato.use_tickets;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.CustomerMobileApp;
import co.tallato.sdk.Pass;
import co.tallato.southshore.R;
import co.tallato.use_tickets.adapter.PassesAdapter;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The History page: the user's used and expired passes, the most recent first.
 */
public class TicketHistoryFragment extends UseTicketsPageFragment<TicketHistory.View, TicketHistory.Presenter>
        implements TicketHistory.View {

    @Inject
    TicketHistory.Presenter historyPresenter;

    private EmptyStateLayout stateLayout;
    private TextView noHistoryText;
    private PassesAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_ticket_history;
    }

    @NonNull
    @Override
    public TicketHistory.Presenter createPresenter() {
        // Returns the injected field, so it holds a presenter only after onInject has run.
        return historyPresenter;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected String tabName() {
        return "history";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateLayout = view.findViewById(R.id.history_state_layout);
        noHistoryText = view.findViewById(R.id.tv_no_ticket_history);
        RecyclerView recyclerView = view.findViewById(R.id.rv_ticket_history);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row's label comes from describe, which finds the end time the same way the
        // presenter sorts by it.
        adapter = new PassesAdapter(this::describe, null);
        recyclerView.setAdapter(adapter);
    }

    private String describe(Pass pass) {
        java.util.Calendar endedAt = TicketHistory.Presenter.endedAt(pass);
        // A pass with no end time gets an empty label rather than a template with no date.
        if (endedAt == null) {
            return "";
        }
        return getString(Pass.USED.equals(pass.getStatus()) ? R.string.use_tickets_used_at : R.string.use_tickets_expired_at,
                formatTime(endedAt));
    }

    /** On every resume while online, except right after the Elerts report; not for a screen that is leaving. */
    @Override
    protected void onOnline() {
        if (returnedFromElerts() || requireActivity().isFinishing()) {
            return;
        }
        // The loading state is shown only for an empty list, so a reload after resume keeps the
        // passes already shown in place.
        if (adapter.getItemCount() == 0) {
            stateLayout.showLoading(R.drawable.ic_tickets_state, R.string.use_tickets_loading);
        }
        presenter.loadHistory(getActivity());
    }

    @Override
    protected void onOffline() {
        stateLayout.showError(R.drawable.ic_tickets_state, R.string.connection_error_title, R.string.connection_error_message);
    }

    @Override
    public void showHistory(List<Pass> passes) {
        stateLayout.showContent();
        noHistoryText.setVisibility(View.GONE);
        adapter.setPasses(passes);
    }

    @Override
    public void showNoHistory() {
        stateLayout.showContent();
        noHistoryText.setVisibility(View.VISIBLE);
        // An empty list is set so passes from an earlier load do not stay under the no-history
        // text.
        adapter.setPasses(new ArrayList<>());
    }

    /** Shown on the page (the load error's dialog is the Available page's, which the activity routes). */
    @Override
    public void showHistoryError(String message) {
        stateLayout.showError(R.drawable.ic_tickets_state, getString(R.string.error_title), message,
                getString(R.string.popup_retry), v -> onOnline());
    }
}
