/*
 * Finds each row view of a PassesViewHolder by its id inside the source view, casts it to the
 * field's type and stores it on the holder. unbind later sets all of those fields back to null.
 * The binding keeps the holder in target between the two calls, and unbind may run only once.
 */
package co.tallato.purchase_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class PassesViewHolder_ViewBinding implements Unbinder {
  private PassesViewHolder target;

  @UiThread
  public PassesViewHolder_ViewBinding(PassesViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, so a
    // layout missing any of these seven ids fails here rather than at first use.
    target.textViewDatePurchased = Utils.findRequiredViewAsType(source, R.id.tv_date_purchased, "field 'textViewDatePurchased'", TextView.class);
    target.timePurchased = Utils.findRequiredViewAsType(source, R.id.timePurchased, "field 'timePurchased'", TextView.class);
    target.receiptTotal = Utils.findRequiredViewAsType(source, R.id.receiptTotal, "field 'receiptTotal'", TextView.class);
    target.refNumber = Utils.findRequiredViewAsType(source, R.id.refNumber, "field 'refNumber'", TextView.class);
    target.cardViewPurchaseItem = Utils.findRequiredViewAsType(source, R.id.cvPurchaseItem, "field 'cardViewPurchaseItem'", CardView.class);
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tvTotalTile, "field 'tvTotalTitle'", TextView.class);
    target.linearLayoutItemPurchaseHistory = Utils.findRequiredViewAsType(source, R.id.llItemPurchaseHistory, "field 'linearLayoutItemPurchaseHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassesViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDatePurchased = null;
    target.timePurchased = null;
    target.receiptTotal = null;
    target.refNumber = null;
    target.cardViewPurchaseItem = null;
    target.tvTotalTitle = null;
    target.linearLayoutItemPurchaseHistory = null;
  }
}
