/*
 * Turns a list of Order objects into purchase-history rows, one per order. onBindViewHolder writes
 * each order's purchase time, reference number and total into its row, with theme colours from the
 * injected ConfHelper and spoken descriptions for screen readers. Orders pile up through
 * setReceipts until clear empties them. A row tap passes its order to the registered listener.
 */
package co.tallato.purchase_history;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.model.common.Order;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PassesViewHolder> {

    /**
     * The adapter owns this list, and it backs every row; setReceipts appends to it, so it can
     * grow over several loaded pages.
     */
    private final ArrayList<Order> orders = new ArrayList<>();
    private final Context context;

    private ReceiptItemClickListener receiptItemClickListener;

    @Inject
    ConfHelper confHelper;

    PurchaseHistoryAdapter(Context context) {
        this.context = context;
        // Fills confHelper through the app component; every bind reads it, so it has to be set
        // before the first row is bound.
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public PassesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.purchase_history_item, parent, false);
        return new PassesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PassesViewHolder holder, int position) {

        final Order order = orders.get(position);

        // The purchase time is converted to a Date once and then formatted both as a date and as a
        // time, so both fields show the same moment.
        Date date = ApiUtility.getCalendarFromS(order.getTimePurchased()).getTime();

        holder.textViewDatePurchased.setText(confHelper.getDateDisplayFormat().format(date));
        holder.textViewDatePurchased.setTextColor(confHelper.getDataThemePrimaryTextColor());

        String datePurchased = String.format(context.getString(R.string.purchase_history_purchased_on), confHelper.getDateDisplayFormat().format(date));
        holder.textViewDatePurchased.setContentDescription(datePurchased);

        holder.timePurchased.setText(confHelper.getTimeDisplayFormat().format(date));
        holder.timePurchased.setTextColor(confHelper.getDataThemePrimaryTextColor());

        String timePurchased = String.format(context.getString(R.string.purchase_history_and_time), confHelper.getTimeDisplayFormat().format(date));
        holder.timePurchased.setContentDescription(timePurchased);

        holder.refNumber.setText(order.getReferenceNumber());
        holder.refNumber.setTextColor(confHelper.getDataThemePrimaryTextColor());

        holder.receiptTotal.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.getTotal()));
        holder.receiptTotal.setTextColor(confHelper.getDataThemePrimaryTextColor());

        holder.cardViewPurchaseItem.setBackgroundColor(confHelper.getDataThemeBackgroundColor());

        holder.tvTotalTitle.setTextColor(confHelper.getDataThemePrimaryTextColor());
        holder.tvTotalTitle.setContentDescription(context.getString(R.string.purchase_history_total_is_voonly));

        // The listener is read only at click time, so setReceiptItemClickListener has to be called
        // before a row is tapped.
        holder.itemView.setOnClickListener(view -> receiptItemClickListener.receiptItemClick(order));

        // Spell out the reference number character by character for screen readers
        String refNumberText = order.getReferenceNumber().replaceAll(".(?!$)", "$0 ");
        // The pattern ".(?!$)" matches every character except the last, and "$0 " puts a space
        // after each. For example, "AB-10" becomes "A B - 1 0", then "A B dash 1 0", then "A B
        // dash 1 zero".
        refNumberText = refNumberText.replace("-", "dash");
        refNumberText = refNumberText.replace("0", "zero");

        String orderNumberIs = String.format(context.getString(R.string.purchase_history_order_number_is), refNumberText);

        holder.refNumber.setContentDescription(orderNumberIs);

        holder.linearLayoutItemPurchaseHistory.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }


    /**
     * Appends rather than replaces and does not notify, so the caller has to refresh the list
     * afterwards.
     */
    void setReceipts(List<Order> orders) {
        this.orders.addAll(orders);
    }

    public void clear() {
        this.orders.clear();
        notifyDataSetChanged();
    }

    void setReceiptItemClickListener(ReceiptItemClickListener receiptItemClickListener) {
        this.receiptItemClickListener = receiptItemClickListener;
    }

    interface ReceiptItemClickListener {
        void receiptItemClick(Order order);
    }


}
