/*
 * Robolectric tests for the ticket screen: the sign-in redirect and return, the three-page pager
 * and how passes are sorted onto it, activation and pull-to-refresh, load errors and report
 * results shown as dialogs, the notification badge, fare-media mode, and NFC reader mode. setUp
 * resets TestSession. tearDown pauses, stops and destroys any activity a test started. page()
 * finds a pager page by the "android:switcher:<pager id>:<position>" tag that FragmentPagerAdapter
 * gives its fragments: 0 is Active, 1 Available, 2 History. rows and rowsOfState collect text
 * depth-first, and dialogMessage reads the message of the latest dialog while it is still showing.
 */
package co.tallato.use_tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elerts.sdk.ElertsReportActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import co.tallato.CustomerMobileApp;
import co.tallato.TestConfig;
import co.tallato.TestSession;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.backend.Backend;
import co.tallato.southshore.R;
import co.tallato.use_tickets.adapter.PassesAdapter;
import ly.count.android.sdk.Countly;

@RunWith(RobolectricTestRunner.class)
public class UseTicketsActivityTest {

    private ActivityController<UseTicketsActivity> controller;

    @Before
    public void setUp() {
        TestSession.reset();
    }

    @After
    public void tearDown() {
        // controller stays null only when a test fails before starting an activity.
        if (controller != null) controller.pause().stop().destroy();
    }

    private UseTicketsActivity start(Intent intent) {
        // setup runs create, start, resume and visible. idle then runs the page loads those steps
        // posted.
        controller = Robolectric.buildActivity(UseTicketsActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Fragment page(UseTicketsActivity activity, int position) {
        // Returns null for a page the adapter has not created.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    /** The pass names a page lists, then each one's detail line. */
    static List<String> rows(Fragment page) {
        List<String> rows = new ArrayList<>();
        collect(page.requireView(), rows);
        return rows;
    }

    private static void collect(View view, List<String> rows) {
        // Only pass names and detail lines are collected, in tree order, so the list alternates
        // between a name and its detail line.
        if (view.getId() == R.id.tv_pass_name || view.getId() == R.id.tv_pass_detail) {
            rows.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), rows);
        }
    }

    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or it has been dismissed. android.R.id.message is
        // the message view of a standard AlertDialog.
        return dialog != null && dialog.isShowing() ? ((TextView) dialog.findViewById(android.R.id.message)).getText().toString() : null;
    }

    @Test
    public void signedOutGoesToSignInWithTheDeepLinkAndSigningInComesBack() {
        UseTicketsActivity activity = start(new Intent().putExtra("deepLinkUrl", "southshore://tickets"));
        // After the reset no user is signed in, so the activity finishes at once and opens
        // sign-in. The intent names "use_tickets" as its origin and passes the deep link on.
        assertTrue(activity.isFinishing());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("use_tickets", login.getStringExtra("origin"));
        assertEquals("southshore://tickets", login.getStringExtra("deepLinkUrl"));

        AuthenticationActivity authentication = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        TestSession.signIn("rider@example.com", "Secret123");
        // Once a user is signed in, openOrigin reopens the ticket screen with the same deep link
        // and finishes the sign-in screen.
        authentication.openOrigin();
        Intent back = shadowOf(authentication).getNextStartedActivity();
        assertEquals(UseTicketsActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("southshore://tickets", back.getStringExtra("deepLinkUrl"));
        assertTrue(authentication.isFinishing());
    }

    @Test
    public void signedInOpensOnAvailableWithThePassesSortedOnTheirPages() {
        CustomerMobileApp.Companion.setRatingPopUpRequired(true);
        // Countly's event list can still hold events from earlier tests, so the test counts them
        // first and then expects exactly one more.
        long shown = Countly.sharedInstance().getRecordedEvents().stream()
                .filter(e -> e.key.equals("Use Tickets Screen Displayed")).count();
        TestSession.signIn("rider@example.com", "Secret123");
        UseTicketsActivity activity = start(new Intent());

        assertEquals("My Tickets", activity.getTitle().toString());
        com.google.android.material.navigation.NavigationView navigation = activity.findViewById(R.id.nav_view);
        // The navigation menu item's id is the hash code of the string "use_tickets".
        assertTrue(navigation.getMenu().findItem("use_tickets".hashCode()).isChecked());
        // The screen opens on the Available page, index 1.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("Active", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Available", activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals("History", activity.tabLayout.getTabAt(2).getText().toString());
        assertEquals(shown + 1, Countly.sharedInstance().getRecordedEvents().stream()
                .filter(e -> e.key.equals("Use Tickets Screen Displayed")).count());
        // the rating pop-up was asked for once
        assertEquals("Please take a moment to rate us in the app store.", dialogMessage());
        // Showing the rating pop-up clears the flag, so it is not asked for again.
        assertFalse(CustomerMobileApp.Companion.getIsRatingPopUPRequired());

        // usable: soonest expiry first; in use: latest end first, unlimited last; history: most recent first,
        // a pass in use past its end is used, a usable one past its expiry expired
        assertEquals(List.of("Zone B Round Trip", "Valid until Dec 31, 2098 11:59 PM",
                "Zone A One-Way", "Valid until Jun 30, 2099 11:59 PM"), rows(page(activity, 1)));
        assertEquals(List.of("Weekly Pass", "Ends Feb 7, 2099 11:59 PM", "Monthly Pass", "Ends Jan 31, 2099 11:59 PM",
                "Event Unlimited Ride", "Unlimited rides"), rows(page(activity, 0)));
        // In History, the Ten-Ride Ticket counts as expired because it was usable but is past its
        // expiry. The Zone A One-Way shown here is a pass that was in use past its end, so it
        // counts as used.
        assertEquals(List.of("Ten-Ride Ticket", "Expired Dec 31, 2025 11:59 PM", "Zone A One-Way",
                "Used, ended Mar 10, 2025 2:00 PM", "Day Pass", "Used, ended Jan 5, 2025 8:00 AM"), rows(page(activity, 2)));
    }

    @Test
    public void aUserWithoutPassesSeesEachPageEmpty() {
        TestSession.signIn("commuter@example.com", "Train456");
        UseTicketsActivity activity = start(new Intent());
        assertEquals(View.VISIBLE, page(activity, 0).requireView().findViewById(R.id.tv_no_active_passes).getVisibility());
        assertEquals(View.VISIBLE, page(activity, 1).requireView().findViewById(R.id.tv_no_available_passes).getVisibility());
        assertEquals(View.VISIBLE, page(activity, 2).requireView().findViewById(R.id.tv_no_ticket_history).getVisibility());
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void activatingASelectedPassPutsItInUseAndShowsItOnActive() {
        TestSession.signIn("rider@example.com", "Secret123");
        UseTicketsActivity activity = start(new Intent());
        View available = page(activity, 1).requireView();
        View activate = available.findViewById(R.id.btn_activate);
        // Activate stays disabled until a pass is selected.
        assertFalse(activate.isEnabled());
        RecyclerView list = available.findViewById(R.id.rv_available_passes);
        // Position 1 is Zone A One-Way, because Available lists Zone B first, having the sooner
        // expiry (2098).
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // Zone A One-Way
        assertTrue(activate.isEnabled());
        activate.performClick();
        idle();

        // Activating writes USING to the pass's stored record and moves the pager to Active.
        // Available keeps only Zone B, and both the selection and the button are reset.
        assertEquals("USING", Backend.get().find("passes", "uuid", "a1f0c3d2-1111-4a6b-9c01-000000000001").get("status").getAsString());
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(rows(page(activity, 0)).contains("Zone A One-Way"));
        assertEquals(List.of("Zone B Round Trip", "Valid until Dec 31, 2098 11:59 PM"), rows(page(activity, 1)));
        assertFalse(activate.isEnabled());
        assertTrue(((PassesAdapter) list.getAdapter()).getSelectedPassUuids().isEmpty());

        // pull-to-refresh on Active reloads from the back end and stops
        JsonObject zoneB = Backend.get().find("passes", "uuid", "a1f0c3d2-1111-4a6b-9c01-000000000002");
        zoneB.addProperty("status", "USING");
        zoneB.addProperty("earliest_pass_use_end", "2099-03-01T00:00:00Z");
        UseTicketsActiveFragment active = (UseTicketsActiveFragment) page(activity, 0);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = active.requireView().findViewById(R.id.active_swipe_refresh);
        refresh.setRefreshing(true);
        active.onRefresh();
        idle();
        assertFalse(refresh.isRefreshing());
        // The in-use list puts the latest end first. Zone B, ending Mar 1, 2099, therefore comes
        // before the Weekly Pass, which ends Feb 7, 2099.
        assertEquals("Zone B Round Trip", rows(active).get(0));
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void eachRoutingMethodReachesThePageItNamesFromEveryPage() {
        TestSession.signIn("rider@example.com", "Secret123");
        UseTicketsActivity activity = start(new Intent());
        UseTicketsActiveFragment active = (UseTicketsActiveFragment) page(activity, 0);
        UseTicketsAvailableFragment available = (UseTicketsAvailableFragment) page(activity, 1);
        RecyclerView availableList = available.requireView().findViewById(R.id.rv_available_passes);
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = active.requireView().findViewById(R.id.active_swipe_refresh);
        String[] tabs = {"active", "available", "history"};
        // Every step repeats with each page in view in turn, so none of the routing methods
        // depends on which tab is current.
        for (int current = 0; current < 3; current++) {
            activity.viewPager.setCurrentItem(current);
            idle();
            View noActive = active.requireView().findViewById(R.id.tv_no_active_passes);
            activity.setUnlimitedPasses(java.util.Set.of());
            activity.notifyRefreshToActiveFragment(); // a load started: "none" waits for the unlimited passes
            activity.setActivePasses(List.of());
            idle();
            // With the load still waiting on unlimited passes, an empty active list neither shows
            // rows nor shows the empty message.
            assertEquals(List.of(), rows(active));
            assertEquals(View.GONE, noActive.getVisibility());
            // The unlimited passes arriving completes the load. Both lists are empty, so the empty
            // message appears.
            activity.setUnlimitedPasses(java.util.Set.of());
            assertEquals(View.VISIBLE, noActive.getVisibility());

            availableList.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Clearing empties the Available adapter's selection, which was made one line above.
            activity.clearEnablerAndSelectedTicketsList();
            assertTrue(((PassesAdapter) availableList.getAdapter()).getSelectedPassUuids().isEmpty());

            refresh.setRefreshing(true);
            // CloudPassesLoaded stops the Active page's refresh indicator whichever page is in
            // view.
            activity.CloudPassesLoaded();
            assertFalse(refresh.isRefreshing());

            // The reason reaches both the Active and the Available fragment, whatever tab name is
            // passed with it.
            activity.setNavigateAwayReason(current + 5, tabs[current]);
            assertEquals(current + 5, active.navigateAwayReason);
            assertEquals(current + 5, available.navigateAwayReason);
        }
    }

    @Test
    public void aLoadErrorIsShownOnAvailableAndAsADialogHeldBackWhileTheElertsAnswerIsUp() {
        TestSession.signIn("rider@example.com", "Secret123");
        // Only create runs here, so the token can be revoked before start triggers the page loads.
        controller = Robolectric.buildActivity(UseTicketsActivity.class).create();
        Backend.get().revokeToken(TallatoSDK.SDKUtility.getAuthToken()); // the session ends before the pages load
        // postCreate(null) stands in for the saved state that a fresh launch does not have.
        controller.start().postCreate(null).resume().visible();
        idle();
        UseTicketsActivity activity = controller.get();
        assertNull(dialogMessage()); // Available is in view: its page shows the error, no dialog
        // The Available page shows the session error in its own view.
        assertTrue(rowsOfState(page(activity, 1)).contains("Your session has ended. Please sign in again."));

        // Moving to Active takes Available out of view. A load error from then on would show as a
        // dialog.
        activity.viewPager.setCurrentItem(0);
        idle();
        activity.bottomSheetBtn.performClick();
        ShadowActivity.IntentForResult elerts = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ElertsReportActivity.class.getName(), elerts.intent.getComponent().getClassName());
        // The report screen is started for a result with request code 120.
        assertEquals(120, elerts.requestCode);
        ElertsReportActivity report = Robolectric.buildActivity(ElertsReportActivity.class, elerts.intent).setup().get();
        report.getSendButton().performClick(); // no description: the report is refused
        // The report screen's own result code and data are handed back to the ticket activity,
        // which shows the refusal together with its 422 code.
        shadowOf(activity).receiveResult(elerts.intent, shadowOf(report).getResultCode(), shadowOf(report).getResultIntent());
        idle();
        assertEquals("The report needs a description. (error 422)", dialogMessage());

        activity.showCloudPassErrorDialog(); // held while the Elerts answer is up
        assertEquals("The report needs a description. (error 422)", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        // Dismissing the report's answer lets the held load-error dialog show.
        assertEquals("Your session has ended. Please sign in again.", dialogMessage());
    }

    @Test
    public void aSentElertsReportIsConfirmedFromThePageInView() {
        TestSession.signIn("rider@example.com", "Secret123");
        UseTicketsActivity activity = start(new Intent());
        // The report button is visible on a normal signed-in screen.
        assertEquals(View.VISIBLE, activity.bottomSheetBtn.getVisibility());
        activity.viewPager.setCurrentItem(2);
        idle();
        activity.bottomSheetBtn.performClick();
        ShadowActivity.IntentForResult elerts = shadowOf(activity).getNextStartedActivityForResult();
        ElertsReportActivity report = Robolectric.buildActivity(ElertsReportActivity.class, elerts.intent).setup().get();
        report.getDescription().setText("Unattended bag on platform 2");
        report.getSendButton().performClick();
        // RESULT_OK with the report's data leads to a confirmation dialog while History is in
        // view.
        shadowOf(activity).receiveResult(elerts.intent, Activity.RESULT_OK, shadowOf(report).getResultIntent());
        idle();
        assertEquals("Thank you. Your report has been sent.", dialogMessage());
    }

    @Test
    public void theBadgeShowsTheUnreadCountAndTheBellOpensNotifications() {
        TestSession.signIn("rider@example.com", "Secret123");
        UseTicketsActivity activity = start(new Intent()); // the rider has 2 unread notifications of 3
        TextView count = activity.getWindow().getDecorView().findViewById(R.id.tv_notifications_count);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("2", count.getText().toString());
        // The badge also sets a spoken description with the count.
        assertEquals("2 unread notifications", count.getContentDescription().toString());
        ((View) count.getParent()).performClick();
        assertEquals(co.tallato.appnotification.NotificationsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.onUnreadNotificationsCountChanged(0);
        idle();
        // The badge view is looked up again after the count changes instead of reusing the old
        // reference.
        count = activity.getWindow().getDecorView().findViewById(R.id.tv_notifications_count);
        // A count of zero hides the badge entirely.
        assertEquals(View.GONE, count.getVisibility());
    }

    @Test
    public void fareMediumConfigsPutTheFareMediaInPlaceOfTheTabs() {
        JsonArray configs = TestConfig.get().getAsJsonArray("organizationFareMediumConfigs");
        // Any entry in organizationFareMediumConfigs switches the screen to fare-media mode, and
        // an empty object is enough. The finally block removes it so the shared config does not
        // change later tests.
        configs.add(new JsonObject());
        try {
            TestSession.signIn("rider@example.com", "Secret123");
            UseTicketsActivity activity = start(new Intent());
            assertEquals(View.GONE, activity.tabLayout.getVisibility());
            assertEquals(View.VISIBLE, activity.fragment.getVisibility());
            Fragment fareMedia = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
            assertTrue(fareMedia instanceof FareMediumFragment);
            assertTrue(rowsOfState(fareMedia).containsAll(List.of("Work card", "Spare card")));
            TextView badge = activity.getWindow().getDecorView().findViewById(R.id.tv_notifications_count);
            assertEquals("2", badge.getText().toString());
            // In fare-media mode the pager is never set up. Back finishes the activity directly.
            assertNull(activity.viewPager);
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        } finally {
            configs.remove(0);
        }
    }

    @Test
    public void nfcReaderModeIsOnUnlessHostCardEmulationIs() {
        // Declaring both the NFC hardware and the NFC system feature lets getDefaultAdapter return
        // an adapter the shadow can inspect.
        org.robolectric.shadows.ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true);
        TestSession.signIn("rider@example.com", "Secret123");
        TestConfig.get().addProperty("hostCardEmulationEnabled", true);
        try {
            UseTicketsActivity activity = start(new Intent());
            // With host card emulation enabled, reader mode stays off.
            assertFalse(shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(activity)).isInReaderMode());
        } finally {
            // The setting is turned back off in finally so a failed assertion cannot leave it on
            // for later tests.
            TestConfig.get().addProperty("hostCardEmulationEnabled", false);
        }
        // The first activity is torn down before the second is started with host card emulation
        // off. That second activity turns reader mode on.
        controller.pause().stop().destroy();
        UseTicketsActivity activity = start(new Intent());
        assertTrue(shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(activity)).isInReaderMode());
    }

    private static List<String> rowsOfState(Fragment page) {
        List<String> texts = new ArrayList<>();
        allTexts(page.requireView(), texts);
        return texts;
    }

    private static void allTexts(View view, List<String> texts) {
        // Unlike isShown, this checks only the view's own visibility, not its ancestors', and it
        // keeps any visible TextView, not just pass names and details.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) allTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
