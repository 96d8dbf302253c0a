/*
 * Connects LinkExistingCardFragment to its inflated views. The constructor fills its three text
 * fields, the EmptyStateLayout and the button by id and routes button clicks to onClick, and
 * unbind clears all of them.
 */
package co.tallato.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class LinkExistingCardFragment_ViewBinding implements Unbinder {
  private LinkExistingCardFragment target;

  private View buttonLinkExistingCardView;

  @UiThread
  public LinkExistingCardFragment_ViewBinding(final LinkExistingCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the expected type,
    // and the description string names the field in that error.
    target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.editTextCardNumber, "field 'cardNumberEditText'", EditText.class);
    target.cardNickNameEditText = Utils.findRequiredViewAsType(source, R.id.editTextCardNickname, "field 'cardNickNameEditText'", EditText.class);
    target.securityCodeEditText = Utils.findRequiredViewAsType(source, R.id.editTextSecurityCode, "field 'securityCodeEditText'", EditText.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonLinkExistingCard, "field 'buttonLinkExistingCard' and method 'onClick'");
    target.buttonLinkExistingCard = Utils.castView(view, R.id.buttonLinkExistingCard, "field 'buttonLinkExistingCard'", Button.class);
    buttonLinkExistingCardView = view;
    // The debouncing listener drops extra clicks until its posted re-enable runs, so one rapid
    // double tap makes a single link request.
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
    LinkExistingCardFragment target = this.target;
    // Nulling target before clearing the fields makes any second unbind throw. The listener is
    // detached below because it holds a reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumberEditText = null;
    target.cardNickNameEditText = null;
    target.securityCodeEditText = null;
    target.emptyStateLayout = null;
    target.buttonLinkExistingCard = null;

    buttonLinkExistingCardView.setOnClickListener(null);
    buttonLinkExistingCardView = null;
  }
}
