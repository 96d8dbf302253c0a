package co.tallato.domain.model.fare_medium.fare_contents;

import com.google.gson.annotations.SerializedName;

/**
 * One fare (a pass or a ticket) held on a fare medium.
 */
public class Fare {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
