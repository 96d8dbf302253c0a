/*
 * Connects CreateVirtualCardFragment to its inflated views. The constructor fills the fragment's
 * four view fields by id and routes button clicks to onClick, and unbind clears them again.
 */
package co.tallato.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class CreateVirtualCardFragment_ViewBinding implements Unbinder {
  private CreateVirtualCardFragment target;

  private View buttonCreateVirtualCardView;

  @UiThread
  public CreateVirtualCardFragment_ViewBinding(final CreateVirtualCardFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // message names the field. A layout mismatch therefore fails at bind time.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinnerCategory, "field 'spinnerCategory'", Spinner.class);
    target.editTextCardNickname = Utils.findRequiredViewAsType(source, R.id.editTextCardNickname, "field 'editTextCardNickname'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.buttonCreateVirtualCard, "field 'buttonCreateVirtualCard' and method 'onClick'");
    target.buttonCreateVirtualCard = Utils.castView(view, R.id.buttonCreateVirtualCard, "field 'buttonCreateVirtualCard'", Button.class);
    buttonCreateVirtualCardView = view;
    // ButterKnife's debouncing listener ignores further clicks until a posted re-enable runs, so a
    // quick double tap sends one create request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateVirtualCardFragment target = this.target;
    // Clearing target first makes a second unbind throw. The click listener is removed too because
    // it captures the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateLayout = null;
    target.spinnerCategory = null;
    target.editTextCardNickname = null;
    target.buttonCreateVirtualCard = null;

    buttonCreateVirtualCardView.setOnClickListener(null);
    buttonCreateVirtualCardView = null;
  }
}
