package co.tallato.use_tickets;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.elerts.sdk.ElertsReportActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import co.tallato.base.BaseMvpFragment;
import co.tallato.southshore.R;

/**
 * What the three pages of the tickets screen share: the Elerts report (started for request 120; its answer
 * comes back through UseTicketsActivity to showElertsDialog), the navigate-away reason, and error dialogs
 * that wait while the Elerts answer is on screen.
 */
public abstract class UseTicketsPageFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseMvpFragment<V, P> {

    public static final int ELERTS_REQUEST_CODE = 120;
    public static final int NAVIGATE_AWAY_NONE = 0;
    /** The user left for the Elerts report; the passes did not change meanwhile. */
    public static final int NAVIGATE_AWAY_ELERTS = 1;

    protected int navigateAwayReason = NAVIGATE_AWAY_NONE;
    private boolean errorDialogOnHold;
    private String heldErrorTitle;
    private String heldErrorMessage;

    /** The page's name for UseTicketsActivity.setNavigateAwayReason: "active", "available" or "history". */
    protected abstract String tabName();

    /** The pages load again each time they are shown again (e.g. back from another screen), not only when
     * the connectivity changes. */
    @Override
    public void onPause() {
        super.onPause();
        lastSeenOnline = null;
    }

    public void setNavigateAwayReason(int reason) {
        navigateAwayReason = reason;
    }

    /** True once, on the first resume after returning from the Elerts report. */
    protected boolean returnedFromElerts() {
        boolean returned = navigateAwayReason == NAVIGATE_AWAY_ELERTS;
        navigateAwayReason = NAVIGATE_AWAY_NONE;
        return returned;
    }

    public void showElertsBottomSheet() {
        setNavigateAwayReason(NAVIGATE_AWAY_ELERTS);
        if (getActivity() instanceof UseTicketsAvailableFragment.NavigateAwayReason) {
            ((UseTicketsAvailableFragment.NavigateAwayReason) getActivity()).setNavigateAwayReason(NAVIGATE_AWAY_ELERTS, tabName());
        }
        requireActivity().startActivityForResult(new Intent(requireContext(), ElertsReportActivity.class), ELERTS_REQUEST_CODE);
    }

    /** The Elerts answer; closing it lets the pages show the error dialogs held meanwhile. */
    public void showElertsDialog(boolean success, String message, int code) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (success) {
            builder.setTitle(R.string.elerts_report_sent_title).setMessage(R.string.elerts_report_sent_message);
        } else {
            builder.setTitle(R.string.elerts_report_failed_title)
                    .setMessage(getString(R.string.elerts_report_failed_message, message, code));
        }
        builder.setPositiveButton(R.string.ok, null)
                .setOnDismissListener(dialog -> releaseHeldErrorDialogs())
                .show();
    }

    /** Error dialogs of this page wait until the Elerts answer is closed. */
    public void putErrorDialogOnHold() {
        errorDialogOnHold = true;
    }

    protected void showErrorDialog(String title, String message) {
        if (errorDialogOnHold) {
            heldErrorTitle = title;
            heldErrorMessage = message;
            return;
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private void releaseHeldErrorDialogs() {
        if (!isAdded()) {
            return;
        }
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof UseTicketsPageFragment) {
                ((UseTicketsPageFragment<?, ?>) fragment).releaseErrorDialog();
            }
        }
    }

    private void releaseErrorDialog() {
        errorDialogOnHold = false;
        if (heldErrorMessage != null && isAdded()) {
            String title = heldErrorTitle;
            String message = heldErrorMessage;
            heldErrorTitle = null;
            heldErrorMessage = null;
            showErrorDialog(title, message);
        }
    }

    /** A pass time for the rows, e.g. "Mar 5, 2026 6:30 PM". */
    protected static String formatTime(Calendar time) {
        return new SimpleDateFormat("MMM d, yyyy h:mm a", Locale.US).format(time.getTime());
    }
}
