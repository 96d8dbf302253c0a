/*
 * Drives the notifications screen under Robolectric against the in-process back end reached
 * through Backend.get(). It checks ordering, unread markers, tap-to-read, refresh, the empty and
 * signed-out states, and the unread count that UseTicketsUIComponent reports. Each test opens the
 * screen with open() and calls list() before reading rows, because row() looks up bound view
 * holders and those exist only after a layout pass. The unread count arrives through a callback
 * that writes into the shared reported array, which unreadCount() primes and then reads back.
 */
package co.tallato.appnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import co.tallato.R;
import co.tallato.TestSession;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.backend.Backend;
import co.tallato.use_tickets.UseTicketsUIComponent;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * A one-element array so the callback lambda in setUp can store the count; -1 marks that no
     * count has arrived.
     */
    private final int[] reported = {-1};
    private UseTicketsUIComponent component;

    @Before
    public void setUp() {
        TestSession.reset();
        // Each test gets a fresh component whose every report lands in reported[0].
        component = new UseTicketsUIComponent(count -> reported[0] = count);
    }


    /**
     * setup() takes the activity through create, start and resume; idling the main looper then
     * runs posted work such as list loading before the caller asserts.
     */
    private static NotificationsActivity open() {
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(NotificationsActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_notification);
        // Measuring and laying out at a fixed 480 by 2000 makes the RecyclerView bind holders for
        // the rows; without it findViewHolderForAdapterPosition returns null and row() throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException when no holder is bound at that position, so callers re-run
        // list() after anything that changes the adapter.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.notification_title)).getText().toString();
    }

    private static boolean unreadMarked(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.notification_unread_marker).getVisibility() == View.VISIBLE;
    }

    private int unreadCount() {
        // Priming with -1 means a call that never reports yields -1, so a stale earlier count
        // cannot pass; the count must be delivered before loadUnreadNotificationsCount returns.
        reported[0] = -1;
        component.loadUnreadNotificationsCount();
        return reported[0];
    }

    @Test
    public void listsNewestFirstWithUnreadMarked_tapMarksRead_pullReloads() {
        TestSession.signIn("rider@example.com", "Secret123");
        NotificationsActivity activity = open();
        assertEquals("Notifications", activity.getTitle().toString());
        RecyclerView list = list(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Track work this weekend", title(list, 0));
        assertEquals("Your monthly pass renews soon", title(list, 1));
        assertEquals("Welcome aboard", title(list, 2));
        // Rows 0 and 2 are unread and row 1 is read, which matches the two unread items counted in
        // unreadCountFollowsTheBackEnd.
        assertTrue(unreadMarked(list, 0) && !unreadMarked(list, 1) && unreadMarked(list, 2));
        assertEquals(View.GONE, activity.findViewById(R.id.noNotificationsText).getVisibility());

        // Tapping a row marks it read both on screen and in the back end's notifications array, as
        // the next asserts check.
        row(list, 2).performClick();
        // Lays the list out again so the holder at position 2 reflects the rebound row.
        list = list(activity);
        assertTrue(!unreadMarked(list, 2));
        assertTrue(Backend.get().find("notifications", "title", "Welcome aboard").get("read").getAsBoolean());

        // deepCopy leaves the stored Welcome aboard entry unchanged while the copy gets its own
        // uuid, title and a newer created_at; the copy is appended last, so finding it at position
        // 0 after the refresh shows the list is ordered by date rather than by back-end order.
        JsonObject added = Backend.get().find("notifications", "title", "Welcome aboard").deepCopy();
        added.addProperty("uuid", "n-new");
        added.addProperty("title", "Fares change in April");
        added.addProperty("created_at", "2026-03-09T09:00:00Z");
        Backend.get().array("notifications").add(added);
        NotificationFragment fragment = (NotificationFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.notifications_container);
        // onRefresh is called directly rather than through a swipe gesture.
        fragment.onRefresh();
        list = list(activity);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Fares change in April", title(list, 0));
    }

    @Test
    public void unreadCountFollowsTheBackEnd() {
        // Before any sign-in the count is 0.
        assertEquals(0, unreadCount());
        TestSession.signIn("rider@example.com", "Secret123");
        assertEquals(2, unreadCount());

        RecyclerView list = list(open());
        row(list, 1).performClick(); // already read: stays as it is
        assertEquals(2, unreadCount());
        // Tapping unread row 0 drops the count from 2 to 1.
        row(list, 0).performClick();
        assertEquals(1, unreadCount());

        // After logging out and signing in as another user, the count is that user's (0 here) and
        // not the previous user's.
        TallatoSDK.logout(RuntimeEnvironment.getApplication());
        TestSession.signIn("commuter@example.com", "Train456");
        assertEquals(0, unreadCount());
    }

    @Test
    public void noneShowsTheText_signedOutOffersSignIn() {
        TestSession.signIn("commuter@example.com", "Train456");
        NotificationsActivity activity = open();
        // The commuter has no notifications, so the empty text shows and the adapter holds no
        // rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noNotificationsText).getVisibility());
        assertEquals(0, list(activity).getAdapter().getItemCount());

        TallatoSDK.logout(RuntimeEnvironment.getApplication());
        // A fresh activity after logout shows the signed-out layout in place of the subscribed
        // one.
        activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_not_logged_in).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.subscribedlayout).getVisibility());
        activity.findViewById(R.id.btn_notification_sign_in).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debouncing re-enables clicks app-wide
        // getNextStartedActivity returns the intent Robolectric recorded for the sign-in tap,
        // which must target AuthenticationActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), started.getComponent().getClassName());
    }
}
