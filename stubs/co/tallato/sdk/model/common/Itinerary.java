// Stand-in for the maker's SDK: a pass's itinerary, origin and destination stops with names by language code.
package co.tallato.sdk.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class Itinerary implements Serializable {
    private Stop origin;
    private Stop destination;

    public Stop getOrigin() {
        return origin;
    }

    public Stop getDestination() {
        return destination;
    }

    public static class Stop implements Serializable {
        @SerializedName("long_name")
        private Map<String, String> longName;
        @SerializedName("short_name")
        private Map<String, String> shortName;

        public Map<String, String> getLongName() {
            return longName;
        }

        public Map<String, String> getShortName() {
            return shortName;
        }
    }
}
