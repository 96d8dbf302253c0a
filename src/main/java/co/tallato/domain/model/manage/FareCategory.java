package co.tallato.domain.model.manage;

import com.google.gson.annotations.SerializedName;

/**
 * A fare category a virtual card can be created in (adult, senior...). Its id is the one a new virtual
 * fare medium is created with.
 */
public class FareCategory {

    @SerializedName("id")
    private String faremediaId;

    @SerializedName("name")
    private String fareCategoryName;

    public String getFaremediaId() {
        return faremediaId;
    }

    public String getFareCategoryName() {
        return fareCategoryName;
    }
}
