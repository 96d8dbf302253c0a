/*
 * Checks that the navigation drawer's entries start the expected screens, both from the tickets
 * screen and from the store, with the rider signed in before each test. tap() opens the drawer
 * without animation and clicks the entry found by its text. It then lets the closing slide finish
 * and returns the intent the tap started, or null when it started none. Because
 * getNextStartedActivity takes the intent out of Robolectric's queue, each tap is checked on its
 * own.
 */
package co.tallato.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import co.tallato.TestSession;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.StoreFiltersFragment;
import co.tallato.schedules.SchedulesActivity;
import co.tallato.southshore.R;
import co.tallato.use_tickets.UseTicketsActivity;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest {

    @Before
    public void setUp() {
        TestSession.reset();
        TestSession.signIn("rider@example.com", "Secret123");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the drawer, taps the entry with that title and answers the screen it started, if any. */
    private static Intent tap(Activity activity, String title) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer at once, with no slide animation.
        drawer.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> entries = new ArrayList<>();
        // findViewsWithText collects views under nav_view whose text matches the title; the first
        // match is used, and get(0) throws if nothing matches.
        activity.findViewById(R.id.nav_view).findViewsWithText(entries, title, View.FIND_VIEWS_WITH_TEXT);
        View entry = entries.get(0);
        while (!entry.isClickable()) entry = (View) entry.getParent();
        entry.performClick();
        // A second of looper time lets the drawer's closing slide run before the final frame
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that ends the closing slide
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        UseTicketsActivity tickets = open(UseTicketsActivity.class, new Intent());
        // My Tickets from the tickets screen starts nothing.
        assertNull(tap(tickets, "My Tickets"));
        assertEquals(SchedulesActivity.class.getName(), tap(tickets, "Schedules").getComponent().getClassName());
        Intent store = tap(tickets, "Buy Tickets");
        assertEquals(BuyTicketsActivity.class.getName(), store.getComponent().getClassName());

        // The intent the drawer produced opens the store, which must show StoreFiltersFragment
        // first; My Tickets from there starts UseTicketsActivity.
        BuyTicketsActivity storeScreen = open(BuyTicketsActivity.class, store);
        assertTrue(storeScreen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof StoreFiltersFragment);
        assertEquals(UseTicketsActivity.class.getName(), tap(storeScreen, "My Tickets").getComponent().getClassName());
    }
}
