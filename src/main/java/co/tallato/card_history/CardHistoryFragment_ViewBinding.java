/*
 * Binds five views from a card history layout into fields of a CardHistoryFragment, and later
 * clears them. The constructor looks up each view by id in the given root view and assigns it to
 * the target. Calling unbind drops those references and the target itself, so it may run only once
 * per binding.
 */
package co.tallato.card_history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class CardHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. A null value marks the bindings as cleared.
   */
  private CardHistoryFragment target;

  @UiThread
  public CardHistoryFragment_ViewBinding(CardHistoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // class, so a layout change fails here at bind time.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.recyclerViewTransactions = Utils.findRequiredViewAsType(source, R.id.recyclerViewTransactions, "field 'recyclerViewTransactions'", RecyclerView.class);
    target.textViewFareMediaNickname = Utils.findRequiredViewAsType(source, R.id.textViewFareMediaNickname, "field 'textViewFareMediaNickname'", TextView.class);
    target.textViewId = Utils.findRequiredViewAsType(source, R.id.textViewId, "field 'textViewId'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHistoryFragment target = this.target;
    // A second unbind call lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateLayout = null;
    target.recyclerViewTransactions = null;
    target.textViewFareMediaNickname = null;
    target.textViewId = null;
    target.progressBar = null;
  }
}
