package co.tallato.domain.model.fare_medium.fare_contents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a fare medium holds: its fares (passes and tickets) and its stored value.
 */
public class FareMediumContents implements Serializable {

    @SerializedName("fares")
    private List<Fare> fares = new ArrayList<>();

    /** The stored value in minor units (cents), as text. */
    @SerializedName("stored_value")
    private String storedValue;

    public List<Fare> getFares() {
        return fares;
    }

    public String getStoredValue() {
        return storedValue;
    }
}
