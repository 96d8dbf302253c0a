/*
 * Connects the receipt fragment's view fields to views found by id under the given root, and wires
 * the purchase-again button to rePurchaseTicket through a debouncing click listener. The
 * constructor runs on the UI thread and fills every field in one pass. unbind nulls each field and
 * removes the click listener, so the fragment stops referencing the views once they are gone.
 * unbind may be called only once.
 */
package co.tallato.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;

public class ReceiptFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where it is set to null to mark the bindings as cleared.
   */
  private ReceiptFragment target;

  /**
   * The button is kept separately so unbind can remove its listener after the fragment's field has
   * already been nulled.
   */
  private View receiptPurchaseAgainButtonView;

  @UiThread
  public ReceiptFragment_ViewBinding(final ReceiptFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has a different type.
    target.topLogo = Utils.findRequiredViewAsType(source, R.id.topLogo, "field 'topLogo'", ImageView.class);
    target.currentUserName = Utils.findRequiredViewAsType(source, R.id.currentUserName, "field 'currentUserName'", TextView.class);
    target.receiptPurchaseDate = Utils.findRequiredViewAsType(source, R.id.receiptPurchaseDate, "field 'receiptPurchaseDate'", TextView.class);
    target.currentUserEmail = Utils.findRequiredViewAsType(source, R.id.currentUserEmail, "field 'currentUserEmail'", TextView.class);
    target.receiptHourMin = Utils.findRequiredViewAsType(source, R.id.receiptHourMin, "field 'receiptHourMin'", TextView.class);
    target.receiptOrderNumber = Utils.findRequiredViewAsType(source, R.id.receiptOrderNumber, "field 'receiptOrderNumber'", TextView.class);
    target.cardsPayedWithRV = Utils.findRequiredViewAsType(source, R.id.cardsPayedWithRV, "field 'cardsPayedWithRV'", RecyclerView.class);
    target.receiptTicketsRV = Utils.findRequiredViewAsType(source, R.id.receiptTicketsRV, "field 'receiptTicketsRV'", RecyclerView.class);
    target.receiptTotal = Utils.findRequiredViewAsType(source, R.id.receiptTotal, "field 'receiptTotal'", TextView.class);
    // The button is looked up once as a plain View, so the same reference serves the cast field
    // and the listener. The description names both the field and the method so that a lookup
    // failure points at both.
    view = Utils.findRequiredView(source, R.id.receiptPurchaseAgainButton, "field 'receiptPurchaseAgainButton' and method 'rePurchaseTicket'");
    target.receiptPurchaseAgainButton = Utils.castView(view, R.id.receiptPurchaseAgainButton, "field 'receiptPurchaseAgainButton'", Button.class);
    receiptPurchaseAgainButtonView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so rapid taps do not
    // start several repurchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rePurchaseTicket();
      }
    });
    target.llTotalCost = Utils.findRequiredViewAsType(source, R.id.ll_total_cost, "field 'llTotalCost'", LinearLayout.class);
    target.textViewAppName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'textViewAppName'", TextView.class);
    target.textViewAppNameHeader = Utils.findRequiredViewAsType(source, R.id.tv_appName, "field 'textViewAppNameHeader'", TextView.class);
    target.linearLayoutSubtotal = Utils.findRequiredViewAsType(source, R.id.linearLayoutSubtotal, "field 'linearLayoutSubtotal'", LinearLayout.class);
    target.linearLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.linearLayoutDiscount, "field 'linearLayoutDiscount'", LinearLayout.class);
    target.textViewSubtotalLabel = Utils.findRequiredViewAsType(source, R.id.textViewSubtotalLabel, "field 'textViewSubtotalLabel'", TextView.class);
    target.textViewSubtotal = Utils.findRequiredViewAsType(source, R.id.textViewSubtotal, "field 'textViewSubtotal'", TextView.class);
    target.textViewDiscountLabel = Utils.findRequiredViewAsType(source, R.id.textViewDiscountLabel, "field 'textViewDiscountLabel'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLogo = null;
    target.currentUserName = null;
    target.receiptPurchaseDate = null;
    target.currentUserEmail = null;
    target.receiptHourMin = null;
    target.receiptOrderNumber = null;
    target.cardsPayedWithRV = null;
    target.receiptTicketsRV = null;
    target.receiptTotal = null;
    target.receiptPurchaseAgainButton = null;
    target.llTotalCost = null;
    target.textViewAppName = null;
    target.textViewAppNameHeader = null;
    target.linearLayoutSubtotal = null;
    target.linearLayoutDiscount = null;
    target.textViewSubtotalLabel = null;
    target.textViewSubtotal = null;
    target.textViewDiscountLabel = null;
    target.textViewDiscount = null;

    // The anonymous listener captures the fragment, so removing it stops the button from keeping
    // the fragment reachable.
    receiptPurchaseAgainButtonView.setOnClickListener(null);
    receiptPurchaseAgainButtonView = null;
  }
}
