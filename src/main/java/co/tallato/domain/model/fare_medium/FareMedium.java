package co.tallato.domain.model.fare_medium;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;

/**
 * A fare medium (a physical or virtual card) of the user: its nickname, its printed number and, once
 * loaded, its contents.
 */
public class FareMedium implements Serializable {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("printed_card_number")
    private String printedCardNumber;

    @SerializedName("contents")
    private FareMediumContents fareMediumContents;

    public String getUuid() {
        return uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPrintedCardNumber() {
        return printedCardNumber;
    }

    public FareMediumContents getFareMediumContents() {
        return fareMediumContents;
    }

    public void setFareMediumContents(FareMediumContents fareMediumContents) {
        this.fareMediumContents = fareMediumContents;
    }
}
