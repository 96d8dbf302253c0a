package co.tallato.domain.model.fare_medium.fare_contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One fare (a pass or a ticket) held on a fare medium.
 */
public class Fare implements Serializable {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
