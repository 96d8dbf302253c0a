/*
 * Binds the four views a fare capping screen needs from an inflated layout into the fragment's
 * fields, and clears them again on unbind. Each lookup is required, so a layout without one of
 * these ids fails at bind time instead of leaving a null field.
 */
package co.tallato.fare_capping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class FareCappingFragment_ViewBinding implements Unbinder {
  private FareCappingFragment target;

  @UiThread
  public FareCappingFragment_ViewBinding(FareCappingFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException when the id is absent or the view
    // is not of the requested type; the quoted field name appears in that message.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.textViewFareMediaNickname = Utils.findRequiredViewAsType(source, R.id.textViewFareMediaNickname, "field 'textViewFareMediaNickname'", TextView.class);
    target.textViewId = Utils.findRequiredViewAsType(source, R.id.textViewId, "field 'textViewId'", TextView.class);
    target.recyclerViewFareCapping = Utils.findRequiredViewAsType(source, R.id.recyclerViewFareCapping, "field 'recyclerViewFareCapping'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FareCappingFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding never keeps the
    // fragment alive after unbinding.
    this.target = null;

    target.emptyStateLayout = null;
    target.textViewFareMediaNickname = null;
    target.textViewId = null;
    target.recyclerViewFareCapping = null;
  }
}
