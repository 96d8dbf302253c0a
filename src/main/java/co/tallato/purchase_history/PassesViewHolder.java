/*
 * Holds the views of one purchase-history row so the adapter can fill them on each bind without
 * searching the layout again.
 */
package co.tallato.purchase_history;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;

public class PassesViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_date_purchased)
    TextView textViewDatePurchased;

    @BindView(R.id.timePurchased)
    TextView timePurchased;

    @BindView(R.id.receiptTotal)
    TextView receiptTotal;

    @BindView(R.id.refNumber)
    TextView refNumber;

    @BindView(R.id.cvPurchaseItem)
    CardView cardViewPurchaseItem;

    @BindView(R.id.tvTotalTile)
    TextView tvTotalTitle;

    @BindView(R.id.llItemPurchaseHistory)
    LinearLayout linearLayoutItemPurchaseHistory;



    public PassesViewHolder(View itemView) {
        super(itemView);

        // ButterKnife assigns every @BindView field from itemView here, so the fields stay null
        // until this call returns.
        ButterKnife.bind(this, itemView);
    }
}
