// Stand-in for the maker's SDK: the product an order item bought (sale price in minor units).
package co.tallato.sdk.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Product implements Serializable {
    private String uuid;
    @SerializedName("label_name")
    private String labelName;
    @SerializedName("sub_type_name")
    private String subTypeName;
    @SerializedName("sale_price")
    private int salePrice;
    @SerializedName("organization_uuid")
    private String organizationUuid;

    public String getUuid() {
        return uuid;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public String getOrganizationUuid() {
        return organizationUuid;
    }
}
