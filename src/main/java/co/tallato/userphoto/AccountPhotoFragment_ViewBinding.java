/*
 * Connects an AccountPhotoFragment to the views of its inflated layout and later disconnects them.
 * The constructor finds six required views in source, stores them in the fragment's fields, and
 * sends clicks on the upload button to the fragment's onClick. unbind clears those fields and the
 * listener. Binding runs once per view hierarchy, and unbind may run only once after it.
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
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class AccountPhotoFragment_ViewBinding implements Unbinder {
  private AccountPhotoFragment target;

  /**
   * Keeps the upload button after binding so unbind can detach its click listener and drop the
   * reference.
   */
  private View view2131296419;

  @UiThread
  public AccountPhotoFragment_ViewBinding(final AccountPhotoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.imageViewPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'imageViewPhoto'", ImageView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'textViewStatus'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'textViewDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_photo, "field 'buttonUploadPhoto' and method 'onClick'");
    target.buttonUploadPhoto = Utils.castView(view, R.id.btn_upload_photo, "field 'buttonUploadPhoto'", Button.class);
    view2131296419 = view;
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
    AccountPhotoFragment target = this.target;
    // A second unbind fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyStateLayout = null;
    target.imageViewPhoto = null;
    target.textViewStatus = null;
    target.textViewTitle = null;
    target.textViewDescription = null;
    target.buttonUploadPhoto = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
