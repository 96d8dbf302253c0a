// Stand-in for the maker's SDK: one payment of an order (card type such as "VISA" or a PaymentTypes name, amount in
// minor units, last four digits of the card).
package co.tallato.sdk.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Payment implements Serializable {
    @SerializedName("card_type")
    private String cardType;
    private int amount;
    @SerializedName("card_last_four")
    private String cardLastFour;

    public String getCardType() {
        return cardType;
    }

    public int getAmount() {
        return amount;
    }

    public String getCardLastFour() {
        return cardLastFour;
    }
}
