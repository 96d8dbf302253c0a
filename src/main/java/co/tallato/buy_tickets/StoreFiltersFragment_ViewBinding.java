/*
 * Binds the fragment's four view fields by finding each view by id in the inflated layout, and
 * sets them back to null on unbind. findRequiredViewAsType fails when a view is missing or has
 * another type, and the string names the field in that error. unbind may run only once; a second
 * call throws IllegalStateException because target is already null.
 */
package co.tallato.buy_tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class StoreFiltersFragment_ViewBinding implements Unbinder {
  private StoreFiltersFragment target;

  @UiThread
  public StoreFiltersFragment_ViewBinding(StoreFiltersFragment target, View source) {
    this.target = target;

    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LinearRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFiltersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    this.target = null;

    target.emptyStateLayout = null;
    target.scrollView = null;
    target.textView = null;
    target.recyclerView = null;
  }
}
