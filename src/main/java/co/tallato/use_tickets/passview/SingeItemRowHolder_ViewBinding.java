/*
 * Finds the six views of SingeItemRowHolder in the source view by id and stores them in the
 * holder's package-visible fields. Utils.findRequiredViewAsType fails if an id is missing or has
 * the wrong view type, and names the field in its message. unbind clears those fields and this
 * binding's own target reference. Each binding can therefore be unbound only once.
 */
package co.tallato.use_tickets.passview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LoadingTextView;

public class SingeItemRowHolder_ViewBinding implements Unbinder {
  private SingeItemRowHolder target;

  @UiThread
  public SingeItemRowHolder_ViewBinding(SingeItemRowHolder target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or mistyped view stops binding, and the fields
    // after it stay unset.
    target.textPassItem = Utils.findRequiredViewAsType(source, R.id.text_pass_item, "field 'textPassItem'", TextView.class);
    target.singleItemPassRoot = Utils.findRequiredViewAsType(source, R.id.single_item_pass_root, "field 'singleItemPassRoot'", FrameLayout.class);
    target.metaPassItemLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_left, "field 'metaPassItemLeft'", LinearLayout.class);
    target.metaPassItemHeaderLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_left, "field 'metaPassItemHeaderLeft'", TextView.class);
    target.metaPassItemValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_left, "field 'metaPassItemValueLeft'", LoadingTextView.class);
    target.metaPassItemSubValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_sub_value_left, "field 'metaPassItemSubValueLeft'", LoadingTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingeItemRowHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields releases the views so the holder no longer keeps them reachable.
    target.textPassItem = null;
    target.singleItemPassRoot = null;
    target.metaPassItemLeft = null;
    target.metaPassItemHeaderLeft = null;
    target.metaPassItemValueLeft = null;
    target.metaPassItemSubValueLeft = null;
  }
}
