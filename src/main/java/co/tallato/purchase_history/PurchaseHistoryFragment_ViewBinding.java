/*
 * Connects a PurchaseHistoryFragment to its layout. The constructor finds each bound view by id
 * inside source, casts it, stores it on the fragment and makes the load-more button call
 * loadMoreTransactions. unbind clears those fields, removes the click listener and drops the
 * fragment, and it may run only once per binding.
 */
package co.tallato.purchase_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LinearDividerRecyclerView;

public class PurchaseHistoryFragment_ViewBinding implements Unbinder {
  private PurchaseHistoryFragment target;

  /**
   * Kept so unbind can remove the click listener set below; it is the same view stored in
   * btnLoadMoreTransactions.
   */
  private View view2131296393;

  @UiThread
  public PurchaseHistoryFragment_ViewBinding(final PurchaseHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.purchaseHistoryRecView = Utils.findRequiredViewAsType(source, R.id.purchaseHistoryRecView, "field 'purchaseHistoryRecView'", LinearDividerRecyclerView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    // The button is fetched as a plain View first because it serves both the field and the click
    // handler; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btnLoadMoreTransactions, "field 'btnLoadMoreTransactions' and method 'loadMoreTransactions'");
    target.btnLoadMoreTransactions = Utils.castView(view, R.id.btnLoadMoreTransactions, "field 'btnLoadMoreTransactions'", Button.class);
    view2131296393 = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a double
    // tap normally calls loadMoreTransactions once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loadMoreTransactions();
      }
    });
    target.linearLayoutDeviceTimeError = Utils.findRequiredViewAsType(source, R.id.ll_device_time_error_view, "field 'linearLayoutDeviceTimeError'", LinearLayout.class);
    target.linearLayoutDeviceLostOrStolen = Utils.findRequiredViewAsType(source, R.id.ll_device_lost_or_stolen_view, "field 'linearLayoutDeviceLostOrStolen'", LinearLayout.class);
    target.linearLayoutParentPurchaseHistory = Utils.findRequiredViewAsType(source, R.id.llParentPurchaseHistory, "field 'linearLayoutParentPurchaseHistory'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseHistoryRecView = null;
    target.tvOrderTitle = null;
    target.btnLoadMoreTransactions = null;
    target.linearLayoutDeviceTimeError = null;
    target.linearLayoutDeviceLostOrStolen = null;
    target.linearLayoutParentPurchaseHistory = null;

    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
