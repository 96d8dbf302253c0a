/*
 * Looks up the four text views of a receipt payment row once, when the holder is created. The
 * adapter can then set the card type, amount, last four digits and stars without searching the
 * layout on each bind.
 */
package co.tallato.receipt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.tallato.R;

/** Holds the views of one payment row of a receipt (layout receipt_card_item). */
public class CardsViewHolder extends RecyclerView.ViewHolder {

    final TextView cardTypeUsed;
    final TextView cardTotal;
    final TextView receiptLastFourOfCard;
    final TextView stars;

    CardsViewHolder(View view) {
        super(view);
        cardTypeUsed = view.findViewById(R.id.cardTypeUsed);
        cardTotal = view.findViewById(R.id.cardTotal);
        receiptLastFourOfCard = view.findViewById(R.id.receiptLastFourOfCard);
        stars = view.findViewById(R.id.stars);
    }
}
