/*
 * Connects an AccountPhotoStandardsFragment to an image, a text view and a button from its layout,
 * and forwards button clicks to the fragment's onClick. The constructor binds all three fields and
 * installs the listener; unbind clears them, removes the listener, and may be called only once.
 */
package co.tallato.userphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;

public class AccountPhotoStandardsFragment_ViewBinding implements Unbinder {
  private AccountPhotoStandardsFragment target;

  private View view2131296423;

  @UiThread
  public AccountPhotoStandardsFragment_ViewBinding(final AccountPhotoStandardsFragment target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    // Held so that unbind can remove the listener this view is about to receive.
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPhotoStandardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the null check above instead
    // of touching the fragment again.
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.button = null;

    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
