/*
 * Exercises the purchase history screen, which loads orders ten at a time behind a load-more
 * button and opens a receipt when a row is tapped. It also covers the screen's reactions to no
 * orders, no network and each kind of backend refusal. The sign-in, layout and dialog helpers here
 * are public static because OrderHistoryActivityTest reuses them. Each test starts with immediate
 * schedulers, a reloaded backend and no session, and then changes the rider's user record to
 * provoke each refusal in turn.
 */
package co.tallato.purchase_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import co.tallato.R;
import co.tallato.TestSchedulers;
import co.tallato.receipt.ReceiptActivity;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.backend.Backend;
import co.tallato.sdk.model.common.Order;

@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryActivityTest {

    @Before
    public void setUp() {
        TestSchedulers.immediate();
        Backend.reload();
        TallatoSDK.logout(RuntimeEnvironment.getApplication());
    }

    /** The rider has 12 orders, the commuter none. */
    public static void signIn(boolean rider) {
        // Password-grant parameters for one of the two seeded accounts, in the form the backend's
        // token issuer takes.
        Map<String, String> params = Map.of("client_id", "southshore-android",
                "email", rider ? "rider@example.com" : "commuter@example.com", "password", rider ? "Secret123" : "Train456");
        // Takes a token straight from the in-memory backend and blocks until the SDK login
        // completes, so the session exists before any activity starts.
        TallatoSDK.doLogin(Backend.get().issueToken(params)).toBlocking().first();
    }

    public static void layout(View view) {
        // Idles first so pending adapter updates are applied before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // Measures 1080 px wide with up to 20000 px of height so every row of these short lists is
        // laid out; RecyclerView only creates view holders for laid-out rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    public static String dialogMessage() {
        // Asserts the newest dialog is still showing, then reads MaterialDialog content or, for
        // any other dialog, the android.R.id.message view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        if (dialog instanceof MaterialDialog) return ((MaterialDialog) dialog).getContentView().getText().toString();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void clickOk() {
        // Presses the positive button of the newest dialog, treating a non-Material dialog as an
        // androidx AlertDialog, then idles so the click handler runs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof MaterialDialog) ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        else ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<PurchaseHistoryActivity> start() {
        // setup() takes the activity through create, start and resume, so the first load happens
        // during this call; tests close the controller with try-with-resources.
        return Robolectric.buildActivity(PurchaseHistoryActivity.class).setup();
    }

    @Test
    public void pagesTenAtATimeUntilAllAreLoadedAndOpensAReceipt() {
        signIn(true);
        try (ActivityController<PurchaseHistoryActivity> controller = start()) {
            PurchaseHistoryActivity activity = controller.get();
            RecyclerView list = activity.findViewById(R.id.purchaseHistoryRecView);
            View loadMore = activity.findViewById(R.id.btnLoadMoreTransactions);
            // The first page holds ten of the rider's twelve orders.
            assertEquals(10, list.getAdapter().getItemCount());
            layout(list);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("SS-1012", ((TextView) row.findViewById(R.id.refNumber)).getText().toString());
            assertEquals("03/12/2024", ((TextView) row.findViewById(R.id.tv_date_purchased)).getText().toString());
            assertEquals("$52.50", ((TextView) row.findViewById(R.id.receiptTotal)).getText().toString());

            // The second load brings the remaining two orders.
            loadMore.performClick();
            assertEquals(12, list.getAdapter().getItemCount());
            shadowOf(Looper.getMainLooper()).idle();
            // A third request finds nothing: the screen shows a dialog saying so and hides the
            // button.
            loadMore.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("There are no more transactions to show.", dialogMessage());
            assertEquals(View.GONE, loadMore.getVisibility());

            // Clicking the first row, captured earlier, starts ReceiptActivity with that Order in
            // the Receipt extra.
            row.performClick();
            Intent receipt = shadowOf(activity).getNextStartedActivity();
            assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
            assertEquals("SS-1012", ((Order) receipt.getSerializableExtra("Receipt")).getReferenceNumber());
        }
    }

    @Test
    public void noOrdersOrNoConnectionAreToldSo() {
        signIn(false);
        try (ActivityController<PurchaseHistoryActivity> controller = start()) {
            assertEquals("No purchases have been made yet.", dialogMessage());
        }
        // With no active network the screen shows the connection message instead of a list.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        try (ActivityController<PurchaseHistoryActivity> controller = start()) {
            assertEquals("An internet connection is required to see your purchases.", dialogMessage());
        }
    }

    @Test
    public void backEndRefusalsShowTheirOwnReaction() {
        try (ActivityController<PurchaseHistoryActivity> controller = start()) {
            assertTrue(controller.get().isFinishing()); // no session: 401
        }
        signIn(true);
        JsonObject rider = Backend.get().find("users", "email", "rider@example.com");
        // A lost_or_stolen device status makes the screen show the device view instead of a
        // dialog.
        rider.addProperty("device_status", "lost_or_stolen");
        try (ActivityController<PurchaseHistoryActivity> controller = start()) {
            assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ll_device_lost_or_stolen_view).getVisibility());
        }
        rider.remove("device_status");
        // With session_expired set, the screen shows a dialog, and its OK closes the screen.
        rider.addProperty("session_expired", true);
        try (ActivityController<PurchaseHistoryActivity> controller = start()) {
            assertEquals("Your session has expired. Please sign in again.", dialogMessage());
            clickOk();
            assertTrue(controller.get().isFinishing());
        }
        rider.remove("session_expired");
        // Setting server_time on the backend root makes the screen show the device time error
        // view.
        Backend.get().root().addProperty("server_time", "2001-01-01T00:00:00Z");
        try (ActivityController<PurchaseHistoryActivity> controller = start()) {
            assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ll_device_time_error_view).getVisibility());
        }
    }
}
