/*
 * Base of the MVP screens. It inflates the subclass layout, binds the views, and creates and
 * attaches the presenter in onViewCreated; it detaches the presenter and unbinds in onDestroyView.
 * onInject runs before Fragment.onCreate, so injected fields exist for every later lifecycle step.
 * While resumed, it turns connectivity broadcasts into onOnline or onOffline, comparing with
 * lastSeenOnline so each state is reported once per change. The receiver is registered in onResume
 * and unregistered in onPause, and the two calls must stay paired. The dialog helpers need an
 * attached context.
 */
package co.tallato.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.southshore.R;
import co.tallato.widgets.util.UtilKt;

/**
 * A mosby-style MVP fragment: it inflates getLayoutRes(), binds its views, and attaches the presenter
 * of createPresenter() while its view exists.
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment implements MvpView {

    @Inject
    protected RxUtils rxUtils;
    @Inject
    protected ConfHelper confHelper;

    protected P presenter;
    private Unbinder unbinder;
    /** The connectivity this view last saw: null until it is first resumed. */
    protected Boolean lastSeenOnline;
    /**
     * Broadcasts are ignored while the fragment is hidden, so a change made then is seen at the
     * next resume or at the next broadcast received while shown.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isHidden()) onConnectivityChanged();
        }
    };

    protected abstract int getLayoutRes();

    public abstract P createPresenter();

    protected abstract void onInject();

    /**
     * These theme hooks are empty here; onViewCreated calls background, accent, then data after
     * the views are bound and the presenter is attached.
     */
    protected void setBackgroundThemeColors() {
    }

    protected void setAccentThemeColors() {
    }

    protected void setDataThemeColors() {
    }

    /** Called when the view is first shown online, and when the device comes online while it is shown. */
    protected void onOnline() {
    }

    /** Called when the view is first shown offline, and when the device goes offline while it is shown. */
    protected void onOffline() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        onInject();
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is not attached to, because the fragment manager adds the returned view
        // itself.
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter is attached, so view calls the presenter makes from
        // then on find the bound fields.
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        // The cast is unchecked, so the subclass must implement its own V; a mismatch only
        // surfaces later, when the presenter calls the view.
        presenter.attachView((V) this);
        setBackgroundThemeColors();
        setAccentThemeColors();
        setDataThemeColors();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs before registering, so the current state is reported at once; a broadcast
        // for an unchanged state then causes no call.
        onConnectivityChanged();
        requireContext().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onPause() {
        // Every onResume registers the receiver, so every onPause must unregister it;
        // unregistering a receiver that is not registered throws.
        requireContext().unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    /** Tells onOnline or onOffline when the connectivity differs from what this view last saw. */
    private void onConnectivityChanged() {
        boolean online = isOnline();
        // With null, true, true, false in turn, this calls onOnline once, then nothing, then
        // onOffline.
        if (lastSeenOnline == null || lastSeenOnline != online) {
            lastSeenOnline = online;
            if (online) onOnline();
            else onOffline();
        }
    }

    @Override
    public void onDestroyView() {
        // The reset makes the next view report its state afresh on its first resume.
        lastSeenOnline = null;
        // The detach happens before unbind, while the bound views still exist; getRetainInstance
        // tells the presenter whether this instance lives on.
        presenter.detachView(getRetainInstance());
        unbinder.unbind();
        super.onDestroyView();
    }

    public boolean isOnline() {
        return UtilKt.isOnline(requireContext());
    }

    public void hideKeyboard() {
        if (getActivity() != null) UtilKt.hideKeyboard(getActivity());
    }

    public void connectionErrorDialog() {
        UtilKt.connectionErrorDialog(requireContext());
    }

    public void showDefaultErrorDialog(String message) {
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public void showAppUpdateDialog() {
        UtilKt.appUpdateDialog(requireContext());
    }
}
