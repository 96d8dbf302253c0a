// Stand-in for the maker's SDK: one item of an order (its product, the passes it made, its discount in minor units).
package co.tallato.sdk.model.common;

import java.io.Serializable;
import java.util.List;

public class OrderItem implements Serializable {
    private Product product;
    private List<Pass> passes;
    private int discount;

    public Product getProduct() {
        return product;
    }

    public List<Pass> getPasses() {
        return passes;
    }

    public int getDiscount() {
        return discount;
    }
}
