/*
 * Receives the order as a serializable argument and fills the receipt from it in onViewCreated. It
 * shows the purchase date and time, the reference number, a payments list and a tickets list (each
 * with its own adapter), and the subtotal, discount and total in the configured currency. The
 * buyer's name and email are not in the order; the presenter loads them and calls showUser or
 * showUserError. Colours come from the configuration's data theme in setDataThemeColors. The
 * repurchase path opens BuyTicketsActivity with the product uuid of the first item.
 */
package co.tallato.receipt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.model.common.Order;
import co.tallato.sdk.model.common.OrderItem;
import co.tallato.sdk.model.common.User;

/**
 * The receipt of one order: who bought it and when, its order number, the payments, the tickets, the
 * amounts, and a button to buy the first item's product again.
 */
public class ReceiptFragment extends BaseMvpFragment<ReceiptContract.View, ReceiptContract.Presenter>
        implements ReceiptContract.View {

    /**
     * newInstance stores the order under this key and onViewCreated reads it back, so both must
     * use the same key.
     */
    private static final String ARG_ORDER = "order";

    @Inject
    ConfHelper confHelper;
    /**
     * Filled in onInject and returned by createPresenter, so createPresenter returns null unless
     * onInject has already run.
     */
    @Inject
    ReceiptPresenter receiptPresenter;

    @BindView(R.id.topLogo)
    ImageView topLogo;
    @BindView(R.id.currentUserName)
    TextView currentUserName;
    @BindView(R.id.receiptPurchaseDate)
    TextView receiptPurchaseDate;
    @BindView(R.id.currentUserEmail)
    TextView currentUserEmail;
    @BindView(R.id.receiptHourMin)
    TextView receiptHourMin;
    @BindView(R.id.receiptOrderNumber)
    TextView receiptOrderNumber;
    @BindView(R.id.cardsPayedWithRV)
    RecyclerView cardsPayedWithRV;
    @BindView(R.id.receiptTicketsRV)
    RecyclerView receiptTicketsRV;
    @BindView(R.id.receiptTotal)
    TextView receiptTotal;
    @BindView(R.id.receiptPurchaseAgainButton)
    Button receiptPurchaseAgainButton;
    @BindView(R.id.ll_total_cost)
    LinearLayout llTotalCost;
    @BindView(R.id.appName)
    TextView textViewAppName;
    @BindView(R.id.tv_appName)
    TextView textViewAppNameHeader;
    @BindView(R.id.linearLayoutSubtotal)
    LinearLayout linearLayoutSubtotal;
    @BindView(R.id.linearLayoutDiscount)
    LinearLayout linearLayoutDiscount;
    @BindView(R.id.textViewSubtotalLabel)
    TextView textViewSubtotalLabel;
    @BindView(R.id.textViewSubtotal)
    TextView textViewSubtotal;
    @BindView(R.id.textViewDiscountLabel)
    TextView textViewDiscountLabel;
    @BindView(R.id.textViewDiscount)
    TextView textViewDiscount;

    private Order order;

    /**
     * The order is stored in the arguments rather than a field, so the system keeps it when it
     * recreates the fragment.
     */
    static ReceiptFragment newInstance(Order order) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_ORDER, order);
        ReceiptFragment fragment = new ReceiptFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_receipt;
    }

    @NonNull
    @Override
    public ReceiptContract.Presenter createPresenter() {
        return receiptPresenter;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read back here on every view creation, so the order is available again after the
        // fragment is recreated.
        order = (Order) requireArguments().getSerializable(ARG_ORDER);

        textViewAppName.setText(R.string.app_name);
        textViewAppNameHeader.setText(R.string.app_name);

        // The purchase time is parsed once into a Date, so the date text and time text describe
        // the same instant.
        Date purchased = ApiUtility.getCalendarFromS(order.getTimePurchased()).getTime();
        receiptPurchaseDate.setText(confHelper.getDateDisplayFormat().format(purchased));
        receiptHourMin.setText(confHelper.getTimeDisplayFormat().format(purchased));
        receiptOrderNumber.setText(order.getReferenceNumber());

        CardsPaidWithAdapter cardsPaidWithAdapter = new CardsPaidWithAdapter();
        cardsPayedWithRV.setLayoutManager(new LinearLayoutManager(getContext()));
        cardsPayedWithRV.setAdapter(cardsPaidWithAdapter);
        cardsPaidWithAdapter.setCards(order.getPayments());

        ReceiptPassAdapter receiptPassAdapter = new ReceiptPassAdapter();
        receiptTicketsRV.setLayoutManager(new LinearLayoutManager(getContext()));
        receiptTicketsRV.setAdapter(receiptPassAdapter);
        receiptPassAdapter.setProducts(order.getOrderItems());

        textViewSubtotal.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.getSubtotal()));
        // The discount row is shown only for a positive amount. With two decimals and a "$"
        // symbol, a discount of 300 reads "-$3.00"; a discount of 0 hides the row.
        if (order.getDiscount() > 0) {
            linearLayoutDiscount.setVisibility(View.VISIBLE);
            textViewDiscount.setText("-" + confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.getDiscount()));
        } else {
            linearLayoutDiscount.setVisibility(View.GONE);
        }
        receiptTotal.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(order.getTotal()));

        // The user is fetched separately, so the name and email stay empty until showUser arrives.
        // If loading fails, showUserError opens the default error dialog instead.
        presenter.loadUser();
    }

    @Override
    protected void setDataThemeColors() {
        // One colour is read once and applied to all twelve text views. The repurchase button
        // takes the accent colour as its background.
        int textColor = confHelper.getDataThemePrimaryTextColor();
        for (TextView textView : new TextView[]{currentUserName, currentUserEmail, receiptPurchaseDate, receiptHourMin,
                receiptOrderNumber, textViewSubtotalLabel, textViewSubtotal, textViewDiscountLabel, textViewDiscount,
                receiptTotal, textViewAppName, textViewAppNameHeader}) {
            textView.setTextColor(textColor);
        }
        receiptPurchaseAgainButton.setBackgroundColor(confHelper.getDataThemeAccentColor());
    }

    @Override
    public void showUser(User user) {
        // The first and last name fill the two format arguments of receipt_user_name, in that
        // order.
        currentUserName.setText(getString(R.string.receipt_user_name, user.getFirstName(), user.getLastName()));
        currentUserEmail.setText(user.getEmail());
    }

    @Override
    public void showUserError(String message) {
        showDefaultErrorDialog(message);
    }

    /** Opens the store on the product of the order's first item. */
    public void rePurchaseTicket() {
        String productUuid = firstProductUuid();
        // Does nothing when firstProductUuid returns null. Only the first item is considered, so
        // other items in the order are not offered for repurchase.
        if (productUuid != null) {
            startActivity(new Intent(getActivity(), BuyTicketsActivity.class).putExtra(BuyTicketsActivity.EXTRA_PRODUCT_UUID, productUuid));
        }
    }

    private String firstProductUuid() {
        List<OrderItem> items = order.getOrderItems();
        // Returns null for a null or empty item list, or for a first item with no product. A
        // product whose uuid is null also yields null, which the caller's check covers as well.
        if (items == null || items.isEmpty() || items.get(0).getProduct() == null) return null;
        return items.get(0).getProduct().getUuid();
    }
}
