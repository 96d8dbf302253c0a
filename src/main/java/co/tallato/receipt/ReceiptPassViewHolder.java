/*
 * Holds the views of one receipt ticket card; ButterKnife fills them from the row's ids when the
 * holder is constructed, so ReceiptPassAdapter can set them in onBindViewHolder.
 */
package co.tallato.receipt;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;

public class ReceiptPassViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ticketTitle)
    TextView ticketTitle;

    @BindView(R.id.ticketUseByDate)
    TextView ticketUseByDate;

    @BindView(R.id.ticketOriginDestination)
    TextView ticketOriginDestination;

    @BindView(R.id.ticketPrice)
    TextView ticketPrice;

    @BindView(R.id.ticketSubType)
    TextView ticketSubType;

    @BindView(R.id.textViewDiscount)
    TextView textViewDiscount;

    @BindView(R.id.linearLayoutDiscount)
    LinearLayout linearLayoutDiscount;

    @BindView(R.id.cvReceiptTicketItem)
    CardView cardViewReceiptsTicketItem;

    ReceiptPassViewHolder(View view) {
        super(view);
        // Binding must follow super(view). The fields stay null until it runs, and the returned
        // unbinder is not kept.
        ButterKnife.bind(this, view);
    }
}
