/*
 * Holds a copy of the orders and a flag for the load-more row. The row count is the number of
 * orders, plus one while the flag is set, and the view type is chosen by position, so the extra
 * row is always last. Order rows show the purchase time in the configured date and time formats
 * and the total in the configured currency. Taps on an order go to onOrderClick, and the load-more
 * button calls onLoadMore.
 */
package co.tallato.purchase_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.tallato.R
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.model.common.Order

/** The order rows (date and time, reference number, total), then a load-more button row while it is visible. */
class OrderHistoryAdapter(
        private val confHelper: ConfHelper,
        private val onOrderClick: (Order) -> Unit,
        private val onLoadMore: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val orders = ArrayList<Order>()
    private var buttonVisible = false

    /** Shows these orders (a copy is kept); the list is refreshed. */
    fun submitList(list: List<Order>) {
        orders.clear()
        orders.addAll(list)
        notifyDataSetChanged()
    }

    /** Shows or hides the load-more row; the caller refreshes the list. */
    fun setButtonVisible(visible: Boolean) {
        // Changes only the count the adapter reports. Until the caller notifies the adapter,
        // RecyclerView keeps the old set of rows.
        buttonVisible = visible
    }

    /**
     * For example, 20 orders with the button visible give 21 rows: positions 0 to 19 are orders
     * and position 20 is the load-more row.
     */
    override fun getItemCount(): Int = orders.size + if (buttonVisible) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < orders.size) ORDER else LOAD_MORE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ORDER) {
            OrderViewHolder(inflater.inflate(R.layout.order_history_item, parent, false))
        } else {
            LoadMoreViewHolder(inflater.inflate(R.layout.order_history_load_more, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderViewHolder) {
            val order = orders[position]
            val date = ApiUtility.getCalendarFromS(order.timePurchased).time
            // Both formats are built from the configuration on each bind and applied to the same
            // Date. The date text and time text are joined with one space.
            holder.date.text = confHelper.dateDisplayFormat.format(date) + " " + confHelper.timeDisplayFormat.format(date)
            holder.referenceNumber.text = order.referenceNumber
            holder.total.text = confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.total)
            listOf(holder.date, holder.referenceNumber, holder.total).forEach { it.setTextColor(confHelper.dataThemePrimaryTextColor) }
            // The listener captures this row's order, so rebinding a recycled holder replaces it
            // with the new row's order.
            holder.itemView.setOnClickListener { onOrderClick(order) }
        } else if (holder is LoadMoreViewHolder) {
            holder.button.setOnClickListener { onLoadMore() }
        }
    }

    private class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById<TextView>(R.id.orderDate)!!
        val referenceNumber: TextView = view.findViewById<TextView>(R.id.orderReferenceNumber)!!
        val total: TextView = view.findViewById<TextView>(R.id.orderTotal)!!
    }

    private class LoadMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: Button = view.findViewById<Button>(R.id.orderHistoryLoadMore)!!
    }

    private companion object {
        const val ORDER = 0
        const val LOAD_MORE = 1
    }
}
