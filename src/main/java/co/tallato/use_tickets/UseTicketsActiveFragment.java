package co.tallato.use_tickets;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.tallato.CustomerMobileApp;
import co.tallato.sdk.Pass;
import co.tallato.southshore.R;
import co.tallato.use_tickets.adapter.PassesAdapter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * The Active page: the passes in use with their end time, as the Available page's loads hand them over
 * (through UseTicketsActivity). Pull-to-refresh asks the Available page to reload; the activity stops the
 * spinner through setSwipeRefreshingToFalse when the passes have arrived.
 */
public class UseTicketsActiveFragment extends UseTicketsPageFragment<UseTicketsActive.View, UseTicketsActive.Presenter>
        implements UseTicketsActive.View, SwipeRefreshLayout.OnRefreshListener {

    /** Implemented by the screen hosting the pages; tab names the page shown ("available", "active", "history"). */
    public interface NavigateAwayReason {
        void setNavigateAwayReason(int reason, String tab);
    }

    @Inject
    UseTicketsActive.Presenter activePresenter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView noPassesText;
    private PassesAdapter adapter;
    private List<Pass> activePasses = new ArrayList<>();
    private Set<Pass> unlimitedPasses = new LinkedHashSet<>();
    /** Whether the unlimited passes of the latest load have arrived. */
    private boolean unlimitedCallbackCalled;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_use_tickets_active;
    }

    @NonNull
    @Override
    public UseTicketsActive.Presenter createPresenter() {
        return activePresenter;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected String tabName() {
        return "active";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = view.findViewById(R.id.active_swipe_refresh);
        noPassesText = view.findViewById(R.id.tv_no_active_passes);
        RecyclerView recyclerView = view.findViewById(R.id.rv_active_passes);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PassesAdapter(this::describe, null);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        showPasses();
    }

    private String describe(Pass pass) {
        return pass.getEarliestPassUseEnd() != null
                ? getString(R.string.use_tickets_ends_at, formatTime(pass.getEarliestPassUseEnd()))
                : getString(R.string.use_tickets_no_end_time);
    }

    @Override
    protected void onOnline() {
        returnedFromElerts();
    }

    @Override
    public void onRefresh() {
        UseTicketsAvailableFragment available = isAdded()
                ? UseTicketsAvailableFragment.findIn(getParentFragmentManager().getFragments()) : null;
        if (available != null && available.isAdded()) {
            available.reloadForActivePage();
        } else {
            setSwipeRefreshingToFalse();
        }
    }

    public void setActivePasses(List<Pass> activePasses) {
        this.activePasses = new ArrayList<>(activePasses);
        showPasses();
    }

    public void setUnlimitedPasses(Set<Pass> unlimitedPasses) {
        this.unlimitedPasses = new LinkedHashSet<>(unlimitedPasses);
        unlimitedCallbackCalled = true;
        showPasses();
    }

    /** false: a load has started, so the unlimited passes shown may be out of date until they arrive again. */
    public void setUnlimitedCallbackCalled(boolean unlimitedCallbackCalled) {
        this.unlimitedCallbackCalled = unlimitedCallbackCalled;
    }

    public void setSwipeRefreshingToFalse() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /** Passes handed over before the page has its view are shown once it has. */
    private void showPasses() {
        if (adapter != null && presenter != null) {
            presenter.setPasses(activePasses, unlimitedPasses, unlimitedCallbackCalled);
        }
    }

    @Override
    public void showActivePasses(List<Pass> passes) {
        noPassesText.setVisibility(View.GONE);
        adapter.setPasses(passes);
    }

    @Override
    public void showNoActivePasses() {
        noPassesText.setVisibility(View.VISIBLE);
        adapter.setPasses(new ArrayList<>());
    }

    @Override
    public void onDestroyView() {
        adapter = null;
        swipeRefreshLayout = null;
        super.onDestroyView();
    }
}
