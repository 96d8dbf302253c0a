// Stand-in for the maker's SDK: one pass (ticket) of the signed-in user, as the back end lists it.
package co.tallato.sdk;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class Pass {

    /** Bought and ready to activate. */
    public static final String USABLE = "USABLE";
    /** Activated and within its use period. */
    public static final String USING = "USING";
    /** Activated and past its use period. */
    public static final String USED = "USED";
    /** Never activated and past its expiry. */
    public static final String EXPIRED = "EXPIRED";

    private String uuid;
    private String name;
    private String status;
    @SerializedName("earliest_pass_use_end")
    private String earliestPassUseEnd;
    @SerializedName("expires_at")
    private String expiresAt;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    /** When the pass in use stops being valid; null for a pass that was never activated or has no end. */
    public Calendar getEarliestPassUseEnd() {
        return calendar(earliestPassUseEnd);
    }

    /** The last moment the pass can be activated; null when it does not expire. */
    public Calendar getExpiresAt() {
        return calendar(expiresAt);
    }

    /** Parses the back end's UTC time stamps ("2026-05-01T18:30:00Z"). */
    public static Calendar calendar(String timestamp) {
        if (timestamp == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format().parse(timestamp));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /** The back end's time-stamp format (UTC). */
    public static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
