// Stand-in for the maker's SDK: date helpers for the back end's ISO-8601 times.
package co.tallato.sdk.Api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class ApiUtility {

    private ApiUtility() {
    }

    /** A back-end time such as "2024-03-05T14:30:00Z" or "2024-03-05T09:30:00-05:00" as a Calendar. */
    public static Calendar getCalendarFromS(String time) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(time));
            return calendar;
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a back-end time: " + time, e);
        }
    }
}
