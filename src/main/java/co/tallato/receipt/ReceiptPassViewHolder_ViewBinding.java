/*
 * Sets each of the ticket holder's eight view fields from views found by id under the row view,
 * and nulls all eight on unbind. Unlike the fragment binding, it attaches no listeners, so unbind
 * has only fields to clear. The constructor must run on the UI thread, and a missing or mistyped
 * view fails there rather than later at bind time.
 */
package co.tallato.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class ReceiptPassViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  private ReceiptPassViewHolder target;

  @UiThread
  public ReceiptPassViewHolder_ViewBinding(ReceiptPassViewHolder target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the quoted field when the id is absent or the
    // view has another type.
    target.ticketTitle = Utils.findRequiredViewAsType(source, R.id.ticketTitle, "field 'ticketTitle'", TextView.class);
    target.ticketUseByDate = Utils.findRequiredViewAsType(source, R.id.ticketUseByDate, "field 'ticketUseByDate'", TextView.class);
    target.ticketOriginDestination = Utils.findRequiredViewAsType(source, R.id.ticketOriginDestination, "field 'ticketOriginDestination'", TextView.class);
    target.ticketPrice = Utils.findRequiredViewAsType(source, R.id.ticketPrice, "field 'ticketPrice'", TextView.class);
    target.ticketSubType = Utils.findRequiredViewAsType(source, R.id.ticketSubType, "field 'ticketSubType'", TextView.class);
    target.textViewDiscount = Utils.findRequiredViewAsType(source, R.id.textViewDiscount, "field 'textViewDiscount'", TextView.class);
    target.linearLayoutDiscount = Utils.findRequiredViewAsType(source, R.id.linearLayoutDiscount, "field 'linearLayoutDiscount'", LinearLayout.class);
    // The layout id cvReceiptTicketItem differs from the field name; the description uses the
    // field name, so errors point at the Java field.
    target.cardViewReceiptsTicketItem = Utils.findRequiredViewAsType(source, R.id.cvReceiptTicketItem, "field 'cardViewReceiptsTicketItem'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptPassViewHolder target = this.target;
    // Calling unbind a second time throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketTitle = null;
    target.ticketUseByDate = null;
    target.ticketOriginDestination = null;
    target.ticketPrice = null;
    target.ticketSubType = null;
    target.textViewDiscount = null;
    target.linearLayoutDiscount = null;
    target.cardViewReceiptsTicketItem = null;
  }
}
