/*
 * Shows one of three states for the notifications screen: the sign-in offer, the list, or an
 * empty-state loading or error view. Loading starts from onOnline and from pull to refresh. The
 * presenter then calls back one of the show methods, each of which stops the refresh spinner.
 * Tapping a row goes to the presenter's markRead, and its result replaces that row through the
 * adapter.
 */
package co.tallato.appnotification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import butterknife.BindView;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.sdk.model.notification.Notification;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

/**
 * The signed-in user's notifications, newest first, unread ones marked; pull to refresh reloads, tapping an
 * unread one marks it read. Signed out, it offers sign-in.
 */
public class NotificationFragment extends BaseMvpFragment<Notifications.View, Notifications.Presenter>
        implements Notifications.View, NotificationAdapter.OnNotificationClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /** A fresh presenter for each view (MarkNotificationRead_Factory offers only the provider path). */
    @Inject
    Provider<Notifications.Presenter> presenterProvider;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_notification)
    LinearDividerRecyclerView recyclerView;
    @BindView(R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;
    @BindView(R.id.subscribed_text)
    TextView subscribed_text;
    @BindView(R.id.subscribedlayout)
    LinearLayout subscribedlayout;
    @BindView(R.id.ll_not_logged_in)
    LinearLayout ll_not_logged_in;
    @BindView(R.id.subscribed_text_tv)
    TextView subscribed_text_tv;
    @BindView(R.id.noNotificationsText)
    TextView noNotificationsText;
    @BindView(R.id.ll_not_logged_in_texts)
    LinearLayout linearLayoutNoLoggedInText;
    @BindView(R.id.btn_notification_sign_in)
    Button btn_notification_sign_in;

    /**
     * Created in onViewCreated; the show methods use it, so they depend on the view having been
     * created.
     */
    private NotificationAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_notification;
    }

    @NonNull
    @Override
    public Notifications.Presenter createPresenter() {
        // Each call takes a presenter from the injected provider instead of holding one in a
        // field.
        return presenterProvider.get();
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new NotificationAdapter(this);
        recyclerView.setAdapter(adapter);
        // The fragment itself handles pull to refresh through onRefresh.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /** Runs on every resume while online, so coming back from sign-in loads the list. */
    @Override
    protected void onOnline() {
        emptyStateLayout.showLoading(R.drawable.ic_notification_state, R.string.notifications_loading);
        presenter.loadNotifications();
    }

    @Override
    protected void onOffline() {
        // Stops any spinner started by pull to refresh before covering the list with the
        // connection error.
        swipeRefreshLayout.setRefreshing(false);
        emptyStateLayout.showError(R.drawable.ic_notification_state, R.string.connection_error_title,
                R.string.connection_error_message);
    }

    @Override
    public void onRefresh() {
        // Offline, a pull shows the connection error instead of calling the presenter.
        if (isOnline()) presenter.loadNotifications();
        else onOffline();
    }

    /** Bound to btn_notification_sign_in by NotificationFragment_ViewBinding. */
    void signClick() {
        Intent intent = new Intent(getActivity(), AuthenticationActivity.class);
        // The origin tells AuthenticationActivity which screen asked for sign-in; "notifications"
        // has no special case there, so that activity only sets RESULT_OK and finishes.
        intent.putExtra("origin", "notifications");
        startActivity(intent);
    }

    @Override
    public void onNotificationClick(Notification notification) {
        presenter.markRead(notification);
    }

    @Override
    public void showNotifications(List<Notification> notifications) {
        showSignedIn();
        // The no-notifications text is hidden each time a non-empty list arrives, which undoes an
        // earlier empty result.
        noNotificationsText.setVisibility(View.GONE);
        adapter.setNotifications(notifications);
    }

    @Override
    public void showNoNotifications() {
        showSignedIn();
        noNotificationsText.setVisibility(View.VISIBLE);
        // An empty list clears any rows left from an earlier load.
        adapter.setNotifications(Collections.emptyList());
    }

    @Override
    public void showSignedOut() {
        swipeRefreshLayout.setRefreshing(false);
        // Only the two layouts swap here; emptyStateLayout is left as it is.
        subscribedlayout.setVisibility(View.GONE);
        ll_not_logged_in.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadError(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // The error replaces the content inline, showing the message exactly as the presenter
        // gives it.
        emptyStateLayout.showError(R.drawable.ic_notification_state, R.string.error_title, message);
    }

    @Override
    public void showNotificationRead(Notification notification) {
        adapter.update(notification);
    }

    /**
     * Shared by both list outcomes: it stops the spinner, hides the sign-in offer, shows the list
     * area and drops any loading or error state.
     */
    private void showSignedIn() {
        swipeRefreshLayout.setRefreshing(false);
        ll_not_logged_in.setVisibility(View.GONE);
        subscribedlayout.setVisibility(View.VISIBLE);
        emptyStateLayout.showContent();
    }
}
