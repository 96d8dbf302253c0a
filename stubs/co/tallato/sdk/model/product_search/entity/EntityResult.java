package co.tallato.sdk.model.product_search.entity;

/** Stand-in for the SDK's product-search entity: a store entity of the back-end stand-in. */
public class EntityResult {
    private String uuid;
    private String name;
    private int salePrice;
    private int quantity;

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getQuantity() {
        return quantity;
    }

    // A store filter entity (display name, type, placeholder, values, the filters applied to it:
    // null while it can still take one) and a product's texts
    private String displayName;
    private String type;
    private String placeholderText;
    private java.util.List<Value> values;
    private java.util.List<co.tallato.sdk.post_body.AppliedFilter> appliedFilters;
    private String origin;
    private String destination;
    private String shortDescription;
    private String longDescription;

    public String getDisplayName() {
        return displayName;
    }

    public String getType() {
        return type;
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public java.util.List<Value> getValues() {
        return values;
    }

    public java.util.List<co.tallato.sdk.post_body.AppliedFilter> getAppliedFilters() {
        return appliedFilters;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDestination() {
        return destination;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }
}
