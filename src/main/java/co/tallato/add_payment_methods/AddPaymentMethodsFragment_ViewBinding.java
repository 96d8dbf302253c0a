/*
 * Binds the fragment's views from an inflated layout and wires click handling. The PayPal and
 * credit-card cards both forward clicks to the fragment's single onClick, which must tell them
 * apart by the view it receives. The constructor keeps both clicked views so unbind can detach
 * their listeners, and unbind can succeed only once.
 */
package co.tallato.add_payment_methods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.southshore.R;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class AddPaymentMethodsFragment_ViewBinding implements Unbinder {
  private AddPaymentMethodsFragment target;

  private View view2131296461;

  private View view2131296459;

  @UiThread
  public AddPaymentMethodsFragment_ViewBinding(final AddPaymentMethodsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so the layout must contain it;
    // the description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.cardViewPaypal, "field 'cardViewPaypal' and method 'onClick'");
    target.cardViewPaypal = Utils.castView(view, R.id.cardViewPaypal, "field 'cardViewPaypal'", CardView.class);
    view2131296461 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two lookups use co.tallato.R rather than the southshore R, so ids from both packages
    // must resolve within the same layout.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, co.tallato.R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.imageViewStrip = Utils.findRequiredViewAsType(source, co.tallato.R.id.acceptedPaymentsImages, "field 'imageViewStrip'", ImageViewStrip.class);
    // Only a listener is attached here; no fragment field keeps a reference to the credit-card
    // card.
    view = Utils.findRequiredView(source, R.id.cardViewCreditCard, "method 'onClick'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPaymentMethodsFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardViewPaypal = null;
    target.emptyStateLayout = null;
    target.imageViewStrip = null;

    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
