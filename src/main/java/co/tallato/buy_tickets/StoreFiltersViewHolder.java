/*
 * Holds one filter row's views: the title, the value spinner, the container that sends
 * accessibility focus events, and the clear button, all bound from the item view when the holder
 * is created.
 */
package co.tallato.buy_tickets;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;
import co.tallato.widgets.CustomSpinnerSelection;

class StoreFiltersViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.title) TextView textView;
    @BindView(R.id.spinner) CustomSpinnerSelection spinner;
    @BindView(R.id.container) LinearLayout container;
    @BindView(R.id.clear) ImageView clear;
    StoreFiltersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
