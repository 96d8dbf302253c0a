/*
 * Robolectric tests for the receipt screen. Each test looks an order up by uuid in the stub back
 * end, passes it to ReceiptActivity as the "Receipt" extra, and reads the ReceiptFragment that the
 * activity places in the receipt container. setUp resets the schedulers, reloads the back end,
 * logs out and signs in again, so every test starts from the same stored orders and the same user.
 * The row helpers read list items by adapter position. This works only after the container has
 * been laid out, which show does before returning. The tests cover the header fields, money
 * formatting, payment and ticket rows, buy-again navigation, and rows that hide parts they have no
 * data for.
 */
package co.tallato.receipt;

import static co.tallato.purchase_history.PurchaseHistoryActivityTest.layout;
import static co.tallato.purchase_history.PurchaseHistoryActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.tallato.R;
import co.tallato.TestSchedulers;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.backend.Backend;
import co.tallato.sdk.model.common.Order;

@RunWith(RobolectricTestRunner.class)
public class ReceiptActivityTest {

    @Before
    public void setUp() {
        TestSchedulers.immediate();
        Backend.reload();
        // Logging out before signIn means a session left by an earlier test cannot carry over into
        // this one.
        TallatoSDK.logout(RuntimeEnvironment.getApplication());
        signIn(true);
    }

    /**
     * Finds the raw order in the back end's "orders" collection by its "uuid" field and converts
     * it to Order. It then runs the activity through create, start, resume and visible with that
     * order, and lays out the container so both RecyclerViews bind rows that row() can read.
     */
    private static ReceiptFragment show(String orderUuid) {
        Order order = Backend.get().as(Backend.get().find("orders", "uuid", orderUuid), Order.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiptActivity.class).putExtra("Receipt", order);
        ReceiptActivity activity = Robolectric.buildActivity(ReceiptActivity.class, intent).setup().get();
        layout(activity.findViewById(R.id.receipt_container));
        // The cast fails with ClassCastException if the container ever holds a fragment of another
        // type.
        return (ReceiptFragment) activity.getSupportFragmentManager().findFragmentById(R.id.receipt_container);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has no bound holder, so
     * asking before layout, or for a row off screen, throws NullPointerException here.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws if the id is missing from the row or does not name a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOrderBuyerPaymentsItemsAmountsAndBuysAgain() {
        ReceiptFragment receipt = show("order-12");
        assertEquals("Rita Rider", receipt.currentUserName.getText().toString());
        assertEquals("rider@example.com", receipt.currentUserEmail.getText().toString());
        assertEquals("03/12/2024", receipt.receiptPurchaseDate.getText().toString());
        assertEquals("SS-1012", receipt.receiptOrderNumber.getText().toString());
        // The three amounts are consistent: a $57.50 subtotal less the $5.00 discount gives the
        // $52.50 total.
        assertEquals("$57.50", receipt.textViewSubtotal.getText().toString());
        assertEquals("-$5.00", receipt.textViewDiscount.getText().toString());
        assertEquals("$52.50", receipt.receiptTotal.getText().toString());

        RecyclerView payments = receipt.cardsPayedWithRV;
        assertEquals(2, payments.getAdapter().getItemCount());
        assertEquals("4242", text(row(payments, 0), R.id.receiptLastFourOfCard));
        // The first payment shows its last four digits with the masking stars. The second
        // payment's row hides both the stars and the last-four field.
        assertEquals(View.VISIBLE, row(payments, 0).findViewById(R.id.stars).getVisibility());
        assertEquals(View.GONE, row(payments, 1).findViewById(R.id.stars).getVisibility());
        assertEquals(View.GONE, row(payments, 1).findViewById(R.id.receiptLastFourOfCard).getVisibility());

        RecyclerView tickets = receipt.receiptTicketsRV;
        assertEquals(2, tickets.getAdapter().getItemCount());
        // long names by the organization's setting; a name, else a code, of the pass attributes
        assertEquals("Millennium Station > South Bend Airport", text(row(tickets, 0), R.id.ticketOriginDestination));
        assertEquals("Gary Metro > MC", text(row(tickets, 1), R.id.ticketOriginDestination));
        // The discount on the second ticket row is the same -$5.00 as the receipt-level discount.
        assertEquals("-$5.00", text(row(tickets, 1), R.id.textViewDiscount));

        receipt.receiptPurchaseAgainButton.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables ButterKnife's debounced clicks
        // getNextStartedActivity takes the intent the click recorded. Buy again must open
        // BuyTicketsActivity with a product uuid as the "productUUID" extra.
        Intent buy = shadowOf(receipt.requireActivity()).getNextStartedActivity();
        assertEquals(BuyTicketsActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("prod-one-way-mil-sbn", buy.getStringExtra("productUUID"));
    }

    @Test
    public void passWithoutBothEndsAndNoDiscountHideTheirRows() {
        ReceiptFragment receipt = show("order-01");
        // Per the test name, a pass that lacks an origin or destination hides the whole
        // origin-destination line instead of showing half of it.
        assertEquals(View.GONE, row(receipt.receiptTicketsRV, 0).findViewById(R.id.ticketOriginDestination).getVisibility());
        // An order with no discount hides the receipt's discount section.
        assertEquals(View.GONE, receipt.linearLayoutDiscount.getVisibility());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDiscountedRowReboundToAnItemWithoutDiscountHidesTheDiscount() {
        RecyclerView tickets = show("order-12").receiptTicketsRV;
        // Row 1 is the discounted ticket, so its discount section starts out visible.
        RecyclerView.ViewHolder holder = tickets.findViewHolderForAdapterPosition(1);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) tickets.getAdapter()).bindViewHolder(holder, 0); // as a recycled row
        // Binding must set the discount section back to GONE. Otherwise a reused row would keep
        // the visibility left by its previous item.
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.linearLayoutDiscount).getVisibility());
    }
}
