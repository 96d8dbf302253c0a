// Stand-in for the maker's SDK GTFS queries: answers from the back end's GTFS feed (backend.json "gtfs":
// agencies, stops, trips, stop_times, calendar, calendar_dates, with the GTFS field names).
package co.tallato.sdk.schedules;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import co.tallato.gtfs.Agency;
import co.tallato.gtfs.DataObjects.Schedule;
import co.tallato.gtfs.Stop;
import co.tallato.sdk.backend.Backend;

public final class GtfsFeed {

    private static final String[] WEEKDAYS =
            {"sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"};

    private GtfsFeed() {
    }

    private static JsonObject feed() {
        return Backend.get().object("gtfs");
    }

    public static List<Agency> agencies() {
        List<Agency> agencies = new ArrayList<>();
        for (JsonElement element : array("agencies")) {
            JsonObject agency = element.getAsJsonObject();
            agencies.add(new Agency(Backend.text(agency, "agency_id"), Backend.text(agency, "agency_name")));
        }
        return agencies;
    }

    /** The stops some trip departs from for a later stop, in the feed's stop order. */
    public static List<Stop> originStops() {
        Set<String> ids = new LinkedHashSet<>();
        for (List<JsonObject> calls : callsByTrip().values()) {
            for (int i = 0; i < calls.size() - 1; i++) {
                ids.add(Backend.text(calls.get(i), "stop_id"));
            }
        }
        return stops(ids);
    }

    /** The stops a trip calling at the origin reaches after it, in the feed's stop order. */
    public static List<Stop> destinationStops(String originStopId) {
        Set<String> ids = new LinkedHashSet<>();
        for (List<JsonObject> calls : callsByTrip().values()) {
            int origin = indexOf(calls, originStopId);
            if (origin < 0) continue;
            for (int i = origin + 1; i < calls.size(); i++) {
                ids.add(Backend.text(calls.get(i), "stop_id"));
            }
        }
        return stops(ids);
    }

    /**
     * The trips running on the date that call at the origin and later at the destination: departure
     * from the origin, arrival at the destination, in departure order.
     */
    public static List<Schedule> schedules(String originStopId, String destinationStopId, Date date) {
        Map<String, List<JsonObject>> callsByTrip = callsByTrip();
        List<Schedule> schedules = new ArrayList<>();
        for (JsonElement element : array("trips")) {
            JsonObject trip = element.getAsJsonObject();
            List<JsonObject> calls = callsByTrip.get(Backend.text(trip, "trip_id"));
            if (calls == null || !runsOn(Backend.text(trip, "service_id"), date)) continue;
            int origin = indexOf(calls, originStopId);
            int destination = indexOf(calls, destinationStopId);
            if (origin < 0 || destination <= origin) continue;
            schedules.add(new Schedule(Backend.text(trip, "trip_id"), Backend.text(trip, "trip_short_name"),
                    Backend.text(trip, "agency_id"), Backend.text(calls.get(origin), "departure_time"),
                    Backend.text(calls.get(destination), "arrival_time")));
        }
        schedules.sort(Comparator.comparingInt(s -> seconds(s.getTripDepartureTime())));
        return schedules;
    }

    /** Whether a service runs on the date: its calendar's weekday within its date range, unless calendar_dates removes (2) or adds (1) the date. */
    static boolean runsOn(String serviceId, Date date) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
        for (JsonElement element : array("calendar_dates")) {
            JsonObject exception = element.getAsJsonObject();
            if (serviceId.equals(Backend.text(exception, "service_id")) && day.equals(Backend.text(exception, "date"))) {
                return exception.get("exception_type").getAsInt() == 1;
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String weekday = WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
        for (JsonElement element : array("calendar")) {
            JsonObject service = element.getAsJsonObject();
            if (serviceId.equals(Backend.text(service, "service_id"))) {
                return service.get(weekday).getAsInt() == 1
                        && Backend.text(service, "start_date").compareTo(day) <= 0
                        && day.compareTo(Backend.text(service, "end_date")) <= 0;
            }
        }
        return false;
    }

    /** Each trip's stop times, by stop_sequence. */
    private static Map<String, List<JsonObject>> callsByTrip() {
        Map<String, List<JsonObject>> calls = new LinkedHashMap<>();
        for (JsonElement element : array("stop_times")) {
            JsonObject call = element.getAsJsonObject();
            calls.computeIfAbsent(Backend.text(call, "trip_id"), id -> new ArrayList<>()).add(call);
        }
        for (List<JsonObject> list : calls.values()) {
            list.sort(Comparator.comparingInt(call -> call.get("stop_sequence").getAsInt()));
        }
        return calls;
    }

    private static int indexOf(List<JsonObject> calls, String stopId) {
        for (int i = 0; i < calls.size(); i++) {
            if (Backend.text(calls.get(i), "stop_id").equals(stopId)) return i;
        }
        return -1;
    }

    private static List<Stop> stops(Set<String> ids) {
        List<Stop> stops = new ArrayList<>();
        for (JsonElement element : array("stops")) {
            JsonObject stop = element.getAsJsonObject();
            if (ids.contains(Backend.text(stop, "stop_id"))) {
                stops.add(new Stop(Backend.text(stop, "stop_id"), Backend.text(stop, "stop_name")));
            }
        }
        return stops;
    }

    /** A GTFS time ("h:mm:ss", hours may pass 24) in seconds into the service day. */
    private static int seconds(String time) {
        String[] parts = time.trim().split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    private static JsonArray array(String key) {
        JsonArray array = feed().getAsJsonArray(key);
        return array == null ? new JsonArray() : array;
    }
}
