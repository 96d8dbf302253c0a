/*
 * Binds the empty state layout, the fares list and the two header labels of the available passes
 * screen into the fragment's fields, and clears them on unbind. Each lookup is required, so a
 * layout without one of these ids fails at bind time.
 */
package co.tallato.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class AvailablePassesFragment_ViewBinding implements Unbinder {
  private AvailablePassesFragment target;

  @UiThread
  public AvailablePassesFragment_ViewBinding(AvailablePassesFragment target, View source) {
    this.target = target;

    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    // The field is named recyclerViewAvailablePasses, but the view is looked up under the
    // recyclerViewFares id.
    target.recyclerViewAvailablePasses = Utils.findRequiredViewAsType(source, R.id.recyclerViewFares, "field 'recyclerViewAvailablePasses'", RecyclerView.class);
    target.textViewFareMediaNickname = Utils.findRequiredViewAsType(source, R.id.textViewFareMediaNickname, "field 'textViewFareMediaNickname'", TextView.class);
    target.textViewId = Utils.findRequiredViewAsType(source, R.id.textViewId, "field 'textViewId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailablePassesFragment target = this.target;
    // Unbinding a second time throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateLayout = null;
    target.recyclerViewAvailablePasses = null;
    target.textViewFareMediaNickname = null;
    target.textViewId = null;
  }
}
