/*
 * Tests SchedulesViewModel on its own, taking the instance from the application's component after
 * the stub back end has been reloaded. Each request method is followed at once by a read of its
 * LiveData, so the tests depend on the value being set before the call returns. The tests check
 * the agency, origin and destination lists derived from each trip's stop order, how trips are
 * filtered by the service calendar and its exceptions, and how departures are ordered. trips()
 * formats each Schedule as short name, departure and arrival, using the feed's raw times.
 */
package co.tallato.schedules;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import co.tallato.CustomerMobileApp;
import co.tallato.TestSchedulers;
import co.tallato.gtfs.DataObjects.Schedule;
import co.tallato.gtfs.Stop;
import co.tallato.sdk.backend.Backend;

/** The view model over the GTFS use cases, on the feed of stubs/backend.json. */
@RunWith(RobolectricTestRunner.class)
public class SchedulesViewModelTest {

    private SchedulesViewModel viewModel;

    @Before
    public void setUp() {
        TestSchedulers.immediate();
        Backend.reload();
        // The view model comes from the app component, so it runs with the app's own dependencies
        // rather than fakes.
        viewModel = CustomerMobileApp.Companion.getComponent().getSchedulesViewModel();
    }

    /**
     * month is zero-based, like the Calendar constants. clear() wipes the current time first, so
     * only the date and 12:00 are set. Noon keeps the instant well clear of the day's boundaries.
     */
    static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth, 12, 0);
        return calendar.getTime();
    }

    private static List<String> ids(List<Stop> stops) {
        List<String> ids = new ArrayList<>();
        for (Stop stop : stops) ids.add(stop.getIdentifier());
        return ids;
    }

    /**
     * Throws NullPointerException if getStopTimes left no value in the LiveData. An example row is
     * "101 06:00:00-06:30:00".
     */
    private List<String> trips(String origin, String destination, Date date) {
        viewModel.getStopTimes(origin, destination, date);
        List<String> trips = new ArrayList<>();
        for (Schedule s : viewModel.getStopListLiveData().getValue()) {
            trips.add(s.getTripShortName() + " " + s.getTripDepartureTime() + "-" + s.getTripArrivalTime());
        }
        return trips;
    }

    @Test
    public void originsAndDestinationsFollowEachTripsStopOrder() {
        viewModel.getAgencies();
        assertEquals("Lakeshore Rail", viewModel.getAgenciesLiveData().getValue().get(0).getAgencyName());
        viewModel.getOriginList();
        // The Airport is only ever a last stop.
        assertEquals(List.of("S1", "S2", "S3", "S4"), ids(viewModel.getOriginListLiveData().getValue()));
        // The origin never appears in its own destination list. Both stops before S3 and stops
        // after it are offered, and they come back ordered by id.
        viewModel.getDestinations(new Stop("S3", "Lakeview"));
        assertEquals(List.of("S1", "S2", "S4", "S5"), ids(viewModel.getDestinationsLiveData().getValue()));
        viewModel.getDestinations(new Stop("S4", "Dune Park"));
        assertEquals(List.of("S1", "S2", "S3", "S5"), ids(viewModel.getDestinationsLiveData().getValue()));
        // Trip 202 lists its stop times out of sequence: it still runs Dune Park, Lakeview, Harbor Station.
        assertEquals(List.of("202 15:21:00-15:50:00"), trips("S3", "S1", day(2025, Calendar.MARCH, 8)));
        // March 9 is a Sunday, and trip 201 runs in the other direction then.
        assertEquals(List.of("201 10:00:00-10:25:00"), trips("S1", "S3", day(2025, Calendar.MARCH, 9)));
    }

    @Test
    public void departuresAreInTimeOrderWhateverTheFeedOrder() {
        // Trip 103's departure has no leading zero in the feed, yet it falls between 06:00:00 and
        // 17:30:00. As text, "9:05:00" would sort after "17:30:00", so the order must be by time,
        // not by string.
        assertEquals(List.of("101 06:00:00-06:30:00", "103 9:05:00-9:35:00", "105 17:30:00-18:00:00"),
                trips("S1", "S3", day(2025, Calendar.MARCH, 3)));
        assertEquals(List.of("102 07:21:00-07:50:00", "104 16:21:00-16:50:00"),
                trips("S3", "S1", day(2025, Calendar.MARCH, 3)));
    }

    @Test
    public void serviceRunsOnItsWeekdaysInItsDateRangeUnlessAnExceptionSaysOtherwise() {
        // A Saturday: only the weekend express, which skips Mill Street.
        assertEquals(List.of(), trips("S1", "S2", day(2025, Calendar.MARCH, 8)));
        assertEquals(List.of("201 10:00:00-10:25:00"), trips("S1", "S3", day(2025, Calendar.MARCH, 8)));
        // Christmas Day, a Thursday, runs the weekend service instead of the weekday one.
        assertEquals(List.of("201 10:00:00-10:25:00"), trips("S1", "S3", day(2025, Calendar.DECEMBER, 25)));
        // Christmas Eve, a Wednesday, keeps the three weekday trips.
        assertEquals(3, trips("S1", "S3", day(2025, Calendar.DECEMBER, 24)).size());
        // Past the calendar's end date nothing runs.
        assertEquals(List.of(), trips("S1", "S3", day(2036, Calendar.JANUARY, 7)));
    }
}
