/*
 * Connects an AccountPhotoUploadFragment to its layout by filling eleven view fields from source
 * and attaching debounced click listeners to five of them. The select button and the try-again
 * view both call onSelectPhotoClickListener, and the upload button calls
 * onUploadPhotoClickListener. The take-photo and gallery text views call their own handlers. Each
 * clickable view is also kept in a field of this class, so unbind can remove its listener after
 * nulling the fragment's fields; unbind works once per binding.
 */
package co.tallato.userphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class AccountPhotoUploadFragment_ViewBinding implements Unbinder {
  private AccountPhotoUploadFragment target;

  /**
   * Each of these five fields holds one clickable view from the constructor, so unbind can detach
   * exactly the listeners it set.
   */
  private View view2131296415;

  private View view2131296419;

  private View view2131297387;

  private View view2131297376;

  private View view2131297274;

  @UiThread
  public AccountPhotoUploadFragment_ViewBinding(final AccountPhotoUploadFragment target,
      View source) {
    this.target = target;

    View view;
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.imageViewPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'imageViewPhoto'", ImageView.class);
    target.imageViewCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'imageViewCamera'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'textViewDescription'", TextView.class);
    // The lookup is split into findRequiredView and castView so the untyped view can be both cast
    // into the field and given the listener; the description names the field and method for the
    // error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_select_photo, "field 'buttonSelectPhoto' and method 'onSelectPhotoClickListener'");
    target.buttonSelectPhoto = Utils.castView(view, R.id.btn_select_photo, "field 'buttonSelectPhoto'", Button.class);
    view2131296415 = view;
    // The listener calls through the final target parameter, not the field, so clicks keep
    // reaching the fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhotoClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_photo, "field 'buttonUploadPhoto' and method 'onUploadPhotoClickListener'");
    target.buttonUploadPhoto = Utils.castView(view, R.id.btn_upload_photo, "field 'buttonUploadPhoto'", Button.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadPhotoClickListener();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_take_photo, "field 'textViewTakePhoto' and method 'onTakePhotoClickListener'");
    target.textViewTakePhoto = Utils.castView(view, R.id.tv_take_photo, "field 'textViewTakePhoto'", TextView.class);
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClickListener();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_photo_from_gallery, "field 'textViewSelectPhotoFromGallery' and method 'onSelectFromGalleryClickListener'");
    target.textViewSelectPhotoFromGallery = Utils.castView(view, R.id.tv_select_photo_from_gallery, "field 'textViewSelectPhotoFromGallery'", TextView.class);
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFromGalleryClickListener();
      }
    });
    // The try-again view is typed as a TextView in the fragment and shares the select handler, so
    // a retry starts the same path as the select button.
    view = Utils.findRequiredView(source, R.id.try_again_button, "field 'tryAgainButton' and method 'onSelectPhotoClickListener'");
    target.tryAgainButton = Utils.castView(view, R.id.try_again_button, "field 'tryAgainButton'", TextView.class);
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPhotoClickListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPhotoUploadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw at the check above.
    this.target = null;

    target.emptyStateLayout = null;
    target.imageViewPhoto = null;
    target.imageViewCamera = null;
    target.textViewTitle = null;
    target.textViewDescription = null;
    target.buttonSelectPhoto = null;
    target.buttonUploadPhoto = null;
    target.linearLayout = null;
    target.textViewTakePhoto = null;
    target.textViewSelectPhotoFromGallery = null;
    target.tryAgainButton = null;

    // Removing each listener drops the anonymous class that still refers to the fragment; the
    // field is then cleared.
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
  }
}
