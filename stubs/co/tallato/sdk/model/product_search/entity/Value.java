package co.tallato.sdk.model.product_search.entity;

/** Stand-in for the SDK's product-search filter value: one value a store filter entity offers. */
public class Value {
    private String uuid;
    private String value;

    public String getUuid() {
        return uuid;
    }

    public String getValue() {
        return value;
    }
}
