/*
 * Robolectric tests that drive the schedules screen the way a user would. A test picks an origin,
 * then a destination, from spinners, confirms a date in the date dialog, and then reads the
 * departure rows, the no-data message and the buy button. After each step the test calls settle,
 * which runs every main-looper task due within the next 500 ms, so posted and delayed UI updates
 * land before the next assertion. setUp turns on real spinner selection and resets the SDK's
 * stored origin and destination before building the activity, so no earlier choice is restored.
 * tearDown closes the activity and clears the system property again. The tall screen qualifier
 * matters because rows() reads only laid-out children, so every departure must fit on screen.
 */
package co.tallato.schedules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import co.tallato.R;
import co.tallato.TestSchedulers;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.gtfs.Stop;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class SchedulesActivityTest {

    private ActivityController<SchedulesActivity> controller;
    private SchedulesActivity activity;

    @Before
    public void setUp() {
        // Spinners select as on a device (laying out the selected view) rather than calling their listener at once.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // The scheduler, back end and stored stops are all reset before the activity is built,
        // because building it starts loading the stop lists.
        TestSchedulers.immediate();
        Backend.reload();
        // These calls clear the SDK's stored stop choices. The pause-and-resume test shows that
        // the screen restores them.
        TallatoSDK.SDKUtility.setorigin("");
        TallatoSDK.SDKUtility.setDestination("");
        // setup() runs create, start, resume and visible in one call.
        controller = Robolectric.buildActivity(SchedulesActivity.class).setup();
        activity = controller.get();
        settle();
    }

    @After
    public void tearDown() {
        // Clearing the property restores the default spinner behaviour for test classes that run
        // later in the same JVM.
        controller.close();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static void settle() {
        // idleFor, unlike idle, also advances the clock, so tasks posted with a delay of up to 500
        // ms run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private Spinner spinner(int id) {
        return activity.findViewById(id);
    }

    private static String selected(Spinner spinner) {
        // Casts the spinner's selected item to Stop. The first test expects a null identifier from
        // the origin spinner before anything is chosen.
        return ((Stop) spinner.getSelectedItem()).getIdentifier();
    }

    private static List<String> stopIds(Spinner spinner) {
        List<String> ids = new ArrayList<>();
        // Iterates over every adapter position, not only the visible ones, so the list shows
        // everything the spinner offers.
        for (int i = 0; i < spinner.getCount(); i++) ids.add(((Stop) spinner.getItemAtPosition(i)).getIdentifier());
        return ids;
    }

    private void select(int spinnerId, String stopId) {
        Spinner spinner = spinner(spinnerId);
        // Selects by position, found by looking up the stop id in the spinner's own order. With
        // real spinner selection, the listener fires only after layout, so settle is needed before
        // the activity reacts.
        spinner.setSelection(stopIds(spinner).indexOf(stopId));
        settle();
    }

    /**
     * month is zero-based, as the Calendar constants the tests pass are. The test opens the dialog
     * through the date button, sets the date and confirms with the positive button, as a user
     * would.
     */
    private void pickDate(int year, int month, int day) {
        activity.findViewById(R.id.buttonSchedulesDate).performClick();
        settle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Each row's train, departure and arrival, as shown. */
    private List<String> rows() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        // getChildCount counts only the children that are laid out, so rows scrolled off screen
        // would be missed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.textViewTrain) + " " + text(row, R.id.textViewDeparts) + "-" + text(row, R.id.textViewArrivals));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        // A view counts as shown only when it is VISIBLE; GONE and INVISIBLE both count as not
        // shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void opensOnTheOriginsWithDestinationAndBuyDisabled() {
        assertEquals("Schedules", activity.getTitle().toString());
        // No origin is chosen at start. The destination spinner and the buy button stay disabled
        // until an origin and then a destination are chosen.
        assertEquals(List.of("S1", "S2", "S3", "S4"), stopIds(spinner(R.id.spinnerOrigin)));
        assertNull(selected(spinner(R.id.spinnerOrigin)));
        assertFalse(spinner(R.id.spinnerDestination).isEnabled());
        assertFalse(activity.findViewById(R.id.buttonBuy).isEnabled());
        View header = activity.findViewById(R.id.header);
        // The header reuses the row's view ids. Its textViewTrips column reads "Operator".
        assertEquals("Train", text(header, R.id.textViewTrain));
        assertEquals("Operator", text(header, R.id.textViewTrips));
    }

    @Test
    public void originThenDestinationThenDateShowTheDeparturesAndBuyOpensTickets() {
        select(R.id.spinnerOrigin, "S1");
        assertTrue(spinner(R.id.spinnerDestination).isEnabled());
        // The destinations for S1 include S5, which is never offered as an origin. This matches
        // the view model test, where the Airport is only ever a last stop.
        assertEquals(List.of("S2", "S3", "S4", "S5"), stopIds(spinner(R.id.spinnerDestination)));
        select(R.id.spinnerDestination, "S3");
        pickDate(2025, Calendar.MARCH, 3);
        assertEquals("Monday, Mar. 03, 2025", ((TextView) activity.findViewById(R.id.buttonSchedulesDate)).getText().toString());
        // Feed times are shown in 12-hour form: the view model's "17:30:00-18:00:00" for train 105
        // appears here as "5:30 PM-6:00 PM".
        assertEquals(List.of("101 6:00 AM-6:30 AM", "103 9:05 AM-9:35 AM", "105 5:30 PM-6:00 PM"), rows());
        assertFalse(shown(R.id.tvNoDataAvailable));

        View buy = activity.findViewById(R.id.buttonBuy);
        assertTrue(buy.isEnabled());
        buy.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyTicketsActivity.class.getName(), intent.getComponent().getClassName());
        // The buy intent carries both stop ids. Its category name is the origin's and
        // destination's names joined by " / ".
        assertEquals("S1", intent.getStringExtra("gtfs_origin_stop_id"));
        assertEquals("S3", intent.getStringExtra("gtfs_destination_stop_id"));
        assertEquals("Harbor Station / Lakeview", intent.getStringExtra("categoryName"));
    }

    @Test
    public void swapGivesTheReverseTripsAndADayWithoutServiceShowsNoData() {
        select(R.id.spinnerOrigin, "S1");
        select(R.id.spinnerDestination, "S3");
        pickDate(2025, Calendar.MARCH, 3);
        // The swap exchanges the two selections and reloads departures for the date already
        // chosen.
        activity.findViewById(R.id.imageViewSwap).performClick();
        settle();
        assertEquals("S3", selected(spinner(R.id.spinnerOrigin)));
        assertEquals("S1", selected(spinner(R.id.spinnerDestination)));
        // These are the same reverse trips, 102 and 104, that the view model test finds for S3 to
        // S1 on this date.
        assertEquals(List.of("102 7:21 AM-7:50 AM", "104 4:21 PM-4:50 PM"), rows());
        // The swap is done: a new origin then asks for a destination again.
        select(R.id.spinnerOrigin, "S1");
        // Choosing a new origin clears the destination selection.
        assertNull(selected(spinner(R.id.spinnerDestination)));
        select(R.id.spinnerDestination, "S3");

        // This date is past the service calendar's end. The no-data message replaces the list.
        pickDate(2036, Calendar.JANUARY, 7);
        assertTrue(shown(R.id.tvNoDataAvailable));
        assertFalse(shown(R.id.recyclerView));
    }

    @Test
    public void chosenStopsSurvivePauseAndResume() {
        select(R.id.spinnerOrigin, "S2");
        select(R.id.spinnerDestination, "S4");
        // The stops chosen before the pause must still be selected after the resume, with buy
        // still enabled.
        controller.pause().resume();
        settle();
        assertEquals("S2", selected(spinner(R.id.spinnerOrigin)));
        assertEquals("S4", selected(spinner(R.id.spinnerDestination)));
        assertTrue(activity.findViewById(R.id.buttonBuy).isEnabled());
    }
}
