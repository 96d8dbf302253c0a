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
}
