/*
 * Shows the user's fare media through the injected presenter, using an empty-state layout that
 * switches between loading, content and error. The view is set up before the first load starts, so
 * the presenter's answers find the adapter and layout ready. When the host activity listens for
 * notifications, a helper refreshes the unread count on each resume and is unsubscribed when the
 * view is destroyed. Back presses report whether the activity should handle them.
 */
package co.tallato.use_tickets;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * The tickets screen when the organization uses fare media: the user's fare media, each with its
 * nickname, printed number, fares and stored value.
 */
public class FareMediumFragment extends BaseMvpFragment<FareMedia.View, FareMedia.Presenter>
        implements FareMedia.View, BackHandler {

    @Inject
    FareMedia.Presenter injectedPresenter;

    private EmptyStateLayout emptyStateLayout;
    private FareMediaAdapter fareMediaAdapter;
    /** The unread-notifications count of the tickets screen's badge, in this mode of the screen. */
    private UseTicketsUIComponent uiComponent;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_fare_medium;
    }

    @NonNull
    @Override
    public FareMedia.Presenter createPresenter() {
        // Returns the injected field, so it holds a presenter only once onInject has run.
        return injectedPresenter;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyStateLayout = view.findViewById(R.id.emptyStateLayout);
        // The adapter and layout are assigned before loadFareMedia, since the presenter's answers
        // write straight into them.
        fareMediaAdapter = new FareMediaAdapter(confHelper);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewFareMedia);
        recyclerView.setAdapter(fareMediaAdapter);
        loadFareMedia();
        // The helper exists only when the activity implements the listener; otherwise it stays
        // null and the resume and destroy steps skip it.
        if (getActivity() instanceof UseTicketsUIComponent.NotificationsListener) {
            uiComponent = new UseTicketsUIComponent((UseTicketsUIComponent.NotificationsListener) getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (uiComponent != null) uiComponent.loadUnreadNotificationsCount();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribed before super.onDestroyView, while the view is still in place.
        if (uiComponent != null) uiComponent.unsubscribe();
        super.onDestroyView();
    }

    private void loadFareMedia() {
        // Each call, including the retry below, puts the layout back into its loading state before
        // asking the presenter.
        emptyStateLayout.showLoading(R.drawable.tickets_material, R.string.loading);
        presenter.loadFareMedia();
    }

    @Override
    public void setFareMedia(List<FareMedium> fareMedia) {
        emptyStateLayout.showContent();
        fareMediaAdapter.setFareMedia(fareMedia);
    }

    @Override
    public void updateFareMedium(FareMedium fareMedium) {
        fareMediaAdapter.updateFareMedium(fareMedium);
    }

    @Override
    public void showNoFareMediaView() {
        emptyStateLayout.showError(R.drawable.available_passes_empty_state, R.string.fare_medium_none,
                R.string.fare_medium_none_message);
    }

    @Override
    public void showError(String userFacingMessage) {
        emptyStateLayout.showError(R.drawable.error_material, R.string.popup_error, userFacingMessage);
    }

    @Override
    public void showLoadFareMediaNetworkError() {
        // The retry button runs loadFareMedia again, so a retry shows loading and fetches the
        // whole list anew.
        emptyStateLayout.showError(R.drawable.error_material, R.string.network_connectivity_error,
                R.string.network_connectivity_error_message, R.string.popup_retry, view -> loadFareMedia());
    }

    /** Back leaves the screen unless this fragment was added on the back stack over another. */
    @Override
    public boolean onBackPressed() {
        return getParentFragmentManager().getBackStackEntryCount() == 0;
    }
}
