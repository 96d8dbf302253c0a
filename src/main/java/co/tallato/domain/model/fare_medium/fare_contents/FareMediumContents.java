package co.tallato.domain.model.fare_medium.fare_contents;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * What a fare medium holds: its fares (passes and tickets).
 */
public class FareMediumContents {

    @SerializedName("fares")
    private List<Fare> fares = new ArrayList<>();

    public List<Fare> getFares() {
        return fares;
    }
}
