// Stand-in for the maker's SDK: a pass an order item made, with its filter attributes (the itinerary) and its plain
// attributes (name -> value, e.g. origin_name, destination_code).
package co.tallato.sdk.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class Pass implements Serializable {
    private String uuid;
    @SerializedName("filter_attributes")
    private FilterAttributes filterAttributes;
    private Map<String, String> attributes;

    public String getUuid() {
        return uuid;
    }

    public FilterAttributes getFilterAttributes() {
        return filterAttributes;
    }

    /** The value of the named attribute, or null when the pass has none. */
    public String getAttribute(String name) {
        return attributes == null ? null : attributes.get(name);
    }

    public static class FilterAttributes implements Serializable {
        private Itinerary itinerary;

        public Itinerary getItinerary() {
            return itinerary;
        }
    }
}
