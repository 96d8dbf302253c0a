// Stand-in for the maker's SDK: an order as the back end describes it (stubs/backend.json "orders"); Serializable so
// that it can be passed in an Intent.
package co.tallato.sdk.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
    private String uuid;
    @SerializedName("reference_number")
    private String referenceNumber;
    /** ISO-8601 time of purchase, e.g. "2024-03-05T14:30:00Z". */
    @SerializedName("time_purchased")
    private String timePurchased;
    /** Amounts in minor units (cents). */
    private int subtotal;
    private int discount;
    private int total;
    private List<Payment> payments;
    @SerializedName("order_items")
    private List<OrderItem> orderItems;

    public String getUuid() {
        return uuid;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getTimePurchased() {
        return timePurchased;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public int getDiscount() {
        return discount;
    }

    public int getTotal() {
        return total;
    }

    public List<Payment> getPayments() {
        return payments;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }
}
