/*
 * Shows a customer's past orders as a paged list. Each request asks for four orders, and each page
 * is appended to a local list that feeds the adapter. The first page loads once the view exists,
 * and the adapter's load-more callback calls the same loader for the following page. The page
 * counter moves forward only in the branch that leaves more pages to fetch. Every success or
 * failure also sends a screen-display event to analytics with the page and an outcome message.
 */
package co.tallato.purchase_history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.common.Result
import co.tallato.receipt.ReceiptActivity
import co.tallato.sdk.model.common.Order
import co.tallato.widgets.util.connectionErrorDialog
import co.tallato.widgets.util.isOnline
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.fragment_order_history.*
import javax.inject.Inject

class OrderHistoryFragment : BaseMvvmFragment() {

    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    private lateinit var viewModel: OrderHistoryViewModel
    private lateinit var loadingDialog: MaterialDialog
    /**
     * Last page number taken from the server's pagination; the next request asks for page + 1, so
     * 0 means no page has been stored yet.
     */
    private var page = 0
    private lateinit var orderHistoryAdapter: OrderHistoryAdapter
    /**
     * Holds the orders from every loaded page; this one list is resubmitted to the adapter, and
     * its size decides whether an error dialog finishes the activity.
     */
    private val orders = ArrayList<Order>()

    /**
     * Builds the dialog from the title of the hosting activity, which must be an
     * OrderHistoryActivity or the cast throws.
     */
    private fun initLoadingDialog() {
        loadingDialog = MaterialDialog.Builder(context!!)
                .content(getString(R.string.popup_getting) + " " + (activity as OrderHistoryActivity).screenTitle + "...")
                .progress(true, 0)
                .cancelable(false)
                .build()
    }

    private fun loadReceipts() {
        if (context?.isOnline()!!) {
            // Asks for four orders sorted by purchase time, newest first; with page 2 stored, this
            // requests page 3.
            val loadOrdersData = viewModel.getOrders(4, page + 1, "time_purchased", "DESC")
            loadOrdersData.observe(this, Observer { result ->
                result?.let {
                    when (it) {
                        is Result.Loading -> {
                            loadingDialog.show()
                        }
                        is Result.Success -> {
                            loadingDialog.dismiss()

                            val data = it.data!!

                            val paging = data.pagination

                            val message = when {
                                // No orders at all: only the dialog is shown, and the list keeps
                                // whatever visibility the layout gives it.
                                data.totalCount == 0 && data.orders.isEmpty() -> {
                                    // No receipts to display
                                    showNoReceiptsAvailableDialog()
                                    getString(R.string.purchase_history_no_purchases_have_been_made_yet)
                                }
                                // Orders exist, but this page came back empty with no next link,
                                // so the load-more button is hidden and nothing is appended.
                                data.totalCount > 0 && data.orders.isEmpty() && paging?.next == null -> {
                                    orderHistoryRecView.apply {
                                        Snackbar.make(this, R.string.purchase_history_popup_no_more_transactions, Snackbar.LENGTH_LONG).show()
                                        visibility = View.VISIBLE
                                    }
                                    orderHistoryAdapter.setButtonVisible(false)
                                    orderHistoryAdapter.notifyDataSetChanged()
                                    getString(R.string.purchase_history_popup_no_more_transactions)
                                }
                                // Last page, reached on a short page or when the loaded orders
                                // reach the total; e.g. page 1 stored, 4 orders here and a total
                                // of 8 gives 1 * 4 + 4 = 8. page stays unchanged, but the hidden
                                // button stops further loads.
                                data.totalCount > 0 && (data.orders.size < 4 || page * 4 + data.orders.size == data.totalCount) && paging?.next == null -> {
                                    orderHistoryRecView.apply {
                                        visibility = View.VISIBLE
                                        orders.addAll(data.orders)
                                        orderHistoryAdapter.setButtonVisible(false)
                                        orderHistoryAdapter.submitList(orders)
                                        orderHistoryAdapter.notifyDataSetChanged()
                                    }
                                    ""
                                }
                                else -> {
                                    orderHistoryRecView.apply {
                                        visibility = View.VISIBLE
                                        // More pages remain, so the server's page number is stored
                                        // and the load-more button stays visible.
                                        page = paging!!.page
                                        orders.addAll(data.orders)
                                        orderHistoryAdapter.setButtonVisible(true)
                                        orderHistoryAdapter.submitList(orders)
                                    }
                                    ""
                                }
                            }
                            // Reports page as it stands after the branch above ran, along with the
                            // branch's message, which is empty when orders were shown.
                            analyticsPlatformAdapter.purchaseHistoryScreenDisplayed(page, "success", message)
                        }
                        is Result.Failure -> {
                            loadingDialog.dismiss()
                            // Only the first error in the failure is handled and reported.
                            val error = it.bmError[0]
                            handleError(error)
                            analyticsPlatformAdapter.purchaseHistoryScreenDisplayed(page, "failure", error.message)
                        }
                    }
                }
            })
        } else {
            // When offline, no request is made and only the connection dialog appears.
            context?.connectionErrorDialog()
        }
    }

    private fun showNoReceiptsAvailableDialog() {
        AlertDialog
                .Builder(context!!)
                .setTitle(R.string.purchase_history_popup_no_receipt)
                .setMessage(R.string.purchase_history_no_purchases_have_been_made_yet)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    /**
     * Observers added in onViewCreated receive results only once the fragment starts, which is
     * after this point, so the loading dialog exists before any Loading result arrives.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this,
                CreateViewModelFactory(OrderHistoryViewModel::class.java)
        ).get(OrderHistoryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_history, container, false)!!
    }

    override fun onInject() {
        CustomerMobileApp
                .component
                .inject(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first callback opens the receipt screen with the tapped order under the "Receipt"
        // extra; the second loads the next page.
        orderHistoryAdapter = OrderHistoryAdapter(getConfHelper(), { order ->
            startActivity(Intent(activity, ReceiptActivity::class.java).putExtra("Receipt", order))
        }, {
            loadReceipts()
        })
        orderHistoryRecView.apply {
            adapter = orderHistoryAdapter
        }
        loadReceipts()
    }

    override fun showDefaultErrorDialog(title: String?, errorMsg: String?, finishActivity: Boolean) {
        // Finish the activity only when no orders have been loaded
        super.showDefaultErrorDialog(title, errorMsg, orders.size == 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
