/*
 * Base of the MVVM screens. It injects in onCreate before Fragment.onCreate and offers the
 * connectivity, keyboard and dialog helpers that subclasses call. handleError sends a BMError to
 * either the app-update dialog or a titled message dialog.
 */
package co.tallato.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.common.BMError;
import co.tallato.southshore.R;
import co.tallato.widgets.util.UtilKt;

/**
 * Base of the MVVM screens: injection, connectivity, keyboard and the error dialogs.
 */
public abstract class BaseMvvmFragment extends Fragment {

    /**
     * This error code sends handleError to the app-update dialog instead of a message.
     */
    private static final int APP_UPDATE_REQUIRED = 10000;

    @Inject
    protected ConfHelper confHelper;

    protected abstract void onInject();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        onInject();
        super.onCreate(savedInstanceState);
    }

    public ConfHelper getConfHelper() {
        return confHelper;
    }

    public boolean isOnline() {
        return UtilKt.isOnline(requireContext());
    }

    public void hideKeyboard() {
        if (getActivity() != null) UtilKt.hideKeyboard(getActivity());
    }

    /** Shows the error of a failed result: the app-update dialog for its code, else its message. */
    public void handleError(BMError error) {
        if (error.getCode() == APP_UPDATE_REQUIRED) {
            showAppUpdateDialog();
        } else {
            // Passing false keeps the host activity open after OK.
            showDefaultErrorDialog(getString(R.string.error_title), error.getMessage(), false);
        }
    }

    public void showDefaultErrorDialog(String title, String message, boolean finishActivity) {
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The activity is finished only when asked to and when the fragment still has
                    // one.
                    if (finishActivity && getActivity() != null) getActivity().finish();
                })
                .show();
    }

    public void showAppUpdateDialog() {
        UtilKt.appUpdateDialog(requireContext());
    }
}
