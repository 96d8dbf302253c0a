/*
 * Wires the shopping-cart fragment's view fields and two click handlers to views found under a
 * given root view, and later undoes that wiring. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target fragment. It also attaches
 * debounced listeners that forward button clicks to the fragment's handler methods. The two button
 * views are kept here so unbind can detach their listeners. unbind may run only once: afterwards
 * every bound field on the fragment is null, and a second call throws.
 */
package co.tallato.shopping_cart_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;

public class NewShoppingCartActivityFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private NewShoppingCartActivityFragment target;

  /**
   * Kept only so unbind can remove the click listener it attached to this view.
   */
  private View buyTicketsButtonView;

  private View checkOutButtonView;

  @UiThread
  public NewShoppingCartActivityFragment_ViewBinding(final NewShoppingCartActivityFragment target,
      View source) {
    this.target = target;

    View view;
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_shopping_cart, "field 'rootLayout'", LinearLayout.class);
    target.recyclerViewProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'recyclerViewProductList'", RecyclerView.class);
    target.linearLayoutEmptyShoppingCart = Utils.findRequiredViewAsType(source, R.id.ll_empty_shopping_cart, "field 'linearLayoutEmptyShoppingCart'", LinearLayout.class);
    target.linearLayoutEmptyCartText = Utils.findRequiredViewAsType(source, R.id.ll_empty_cart_texts, "field 'linearLayoutEmptyCartText'", LinearLayout.class);
    // Looked up as a plain View first so the same reference can take both the typed field cast and
    // the click listener; the description string names the field and method the library reports if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets_empty_cart, "field 'buttonBuyTickets' and method 'onBuyTicketsButtonClick'");
    target.buttonBuyTickets = Utils.castView(view, R.id.btn_buy_tickets_empty_cart, "field 'buttonBuyTickets'", Button.class);
    buyTicketsButtonView = view;
    // Debounced listener, so rapid repeated taps reach the fragment's handler once instead of once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsButtonClick();
      }
    });
    target.textViewTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'textViewTotal'", TextView.class);
    target.relativeLayoutTotalShoppingCart = Utils.findRequiredViewAsType(source, R.id.rlTotalShoppingCart, "field 'relativeLayoutTotalShoppingCart'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_checkout, "field 'buttonCheckOut' and method 'onButtonCheckOutClick'");
    target.buttonCheckOut = Utils.castView(view, R.id.btn_checkout, "field 'buttonCheckOut'", Button.class);
    checkOutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonCheckOutClick();
      }
    });
    target.tvTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'tvTotalTitle'", TextView.class);
    // Stored as a list even though it holds a single view.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_empty_cart_1, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    NewShoppingCartActivityFragment target = this.target;
    // Read and clear target before anything else so a second call fails fast here instead of
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.recyclerViewProductList = null;
    target.linearLayoutEmptyShoppingCart = null;
    target.linearLayoutEmptyCartText = null;
    target.buttonBuyTickets = null;
    target.textViewTotal = null;
    target.relativeLayoutTotalShoppingCart = null;
    target.buttonCheckOut = null;
    target.tvTotalTitle = null;
    target.textViews = null;

    // Removing the anonymous listeners drops their reference to the fragment, so the buttons no
    // longer reach it after unbind.
    buyTicketsButtonView.setOnClickListener(null);
    buyTicketsButtonView = null;
    checkOutButtonView.setOnClickListener(null);
    checkOutButtonView = null;
  }
}
