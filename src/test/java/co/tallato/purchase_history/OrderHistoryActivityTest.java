/*
 * Checks the order list that shows four orders per page with a trailing load-more row, and the
 * analytics event recorded for each load. setUp makes background work run immediately, reloads the
 * backend data and logs out; tests then sign in through the helpers shared from
 * PurchaseHistoryActivityTest. start() keeps its controller in a field, so a test can close one
 * activity and start another. Results are read straight after setup() or a click, relying on the
 * immediate schedulers.
 */
package co.tallato.purchase_history;

import static co.tallato.purchase_history.PurchaseHistoryActivityTest.dialogMessage;
import static co.tallato.purchase_history.PurchaseHistoryActivityTest.layout;
import static co.tallato.purchase_history.PurchaseHistoryActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import co.tallato.R;
import co.tallato.TestSchedulers;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.backend.Backend;
import ly.count.android.sdk.Countly;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {

    /**
     * Kept so noOrdersAndErrorsAreReported can close the first activity before starting a second
     * one.
     */
    private ActivityController<OrderHistoryActivity> controller;

    @Before
    public void setUp() {
        // Makes the load requested during setup() complete before setup() returns, so counts can
        // be checked at once.
        TestSchedulers.immediate();
        // Restores the seeded backend data, which tests change, for example by removing orders.
        Backend.reload();
        TallatoSDK.logout(RuntimeEnvironment.getApplication());
    }

    private static List<String> analytics() {
        // Each "Purchase History Screen Displayed" event becomes "page status message"; for
        // example page 1, success and an empty message give "1 success ".
        return Countly.sharedInstance().getRecordedEvents().stream()
                .filter(e -> e.key.equals("Purchase History Screen Displayed"))
                .map(e -> e.segmentation.get("page") + " " + e.segmentation.get("status") + " " + e.segmentation.get("message"))
                .collect(Collectors.toList());
    }

    private String lastAnalytics() {
        // Fails with IndexOutOfBoundsException when no such event has been recorded.
        return analytics().get(analytics().size() - 1);
    }

    private RecyclerView start() {
        controller = Robolectric.buildActivity(OrderHistoryActivity.class).setup();
        return controller.get().findViewById(R.id.orderHistoryRecView);
    }

    private static void loadMore(RecyclerView list) {
        // Layout is needed so view holders exist; the last row is the load-more row while more
        // pages remain.
        layout(list);
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
    }

    @Test
    public void showsFourOrdersAPageNewestFirstUntilTheLastPage() {
        signIn(true);
        RecyclerView list = start();
        // Four orders plus the load-more row.
        assertEquals(4 + 1, list.getAdapter().getItemCount());
        layout(list);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.orderReferenceNumber);
        assertEquals("SS-1012", first.getText().toString());
        loadMore(list);
        assertEquals(8 + 1, list.getAdapter().getItemCount());
        loadMore(list);
        // All twelve orders are shown and no load-more row follows them.
        assertEquals(12, list.getAdapter().getItemCount());
        List<String> events = analytics();
        // Only the three newest events are compared, since earlier events can remain in the shared
        // analytics instance.
        assertEquals(List.of("1 success ", "2 success ", "2 success "), events.subList(events.size() - 3, events.size()));
    }

    @Test
    public void theListAlsoOpensInAContainerTheActivityGives() {
        signIn(true);
        start();
        // Added to the activity's content container to show the fragment loads its own list
        // wherever it is placed.
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.orderHistoryRecView);
        assertEquals(4 + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void ordersGoneBetweenPagesEndTheListWithoutAButton() {
        signIn(true);
        RecyclerView list = start();
        JsonArray orders = Backend.get().array("orders");
        while (orders.size() > 4) orders.remove(0);
        loadMore(list);
        // The four shown orders stay, the load-more row goes, and the event reports page 1 with
        // the no-more message.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("1 success There are no more transactions to show.", lastAnalytics());
    }

    @Test
    public void noOrdersAndErrorsAreReported() {
        signIn(false);
        start();
        assertEquals("No purchases have been made yet.", dialogMessage());
        assertEquals("0 success No purchases have been made yet.", lastAnalytics());
        // The commuter has no orders; closing the activity and clearing the session makes the
        // second start fail without a session.
        controller.close();
        TallatoSDK.logout(RuntimeEnvironment.getApplication());
        start();
        assertEquals("Your session has ended. Please sign in again.", dialogMessage());
        assertEquals("0 failure Your session has ended. Please sign in again.", lastAnalytics());
        PurchaseHistoryActivityTest.clickOk();
        assertTrue(controller.get().isFinishing()); // nothing loaded: the screen closes
    }
}
