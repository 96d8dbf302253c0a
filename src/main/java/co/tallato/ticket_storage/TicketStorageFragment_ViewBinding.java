/*
 * Binds the ticket-storage fragment's headers, the two pass lists, the error panels and the
 * labelled text and image views to views found under a given root. It also routes clicks on the
 * edit-storage-location button to the fragment through a debounced listener. The constructor looks
 * up each required view by id and type and assigns it straight into the fragment's fields. It also
 * builds two fixed-order lists of related views. unbind clears all of these fields and the
 * listener, and it may run only once.
 */
package co.tallato.ticket_storage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LinearDividerRecyclerView;

public class TicketStorageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; nulled by unbind, which makes a second unbind throw.
   */
  private TicketStorageFragment target;

  /**
   * The one clickable view, kept so unbind can detach its listener.
   */
  private View editStorageLocationButtonView;

  @UiThread
  public TicketStorageFragment_ViewBinding(final TicketStorageFragment target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.rlCloudHeader = Utils.findRequiredViewAsType(source, R.id.rl_cloud_header, "field 'rlCloudHeader'", RelativeLayout.class);
    // Both pass lists are required to be the divider-drawing recycler view type; a layout that
    // uses a plain view for either id fails the cast here.
    target.cloudPassListView = Utils.findRequiredViewAsType(source, R.id.rv_cloud_passes, "field 'cloudPassListView'", LinearDividerRecyclerView.class);
    target.rlDeviceHeader = Utils.findRequiredViewAsType(source, R.id.rl_device_header, "field 'rlDeviceHeader'", RelativeLayout.class);
    target.devicePassListView = Utils.findRequiredViewAsType(source, R.id.rv_device_passes, "field 'devicePassListView'", LinearDividerRecyclerView.class);
    // Found as a plain View so it can be both cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_edit_storage_location, "field 'buttonEditStorageLocation' and method 'onEditStorageLocationClick'");
    target.buttonEditStorageLocation = Utils.castView(view, R.id.btn_edit_storage_location, "field 'buttonEditStorageLocation'", Button.class);
    editStorageLocationButtonView = view;
    // Debounced, so a burst of taps calls onEditStorageLocationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditStorageLocationClick();
      }
    });
    target.linearLayoutDeviceTimeError = Utils.findRequiredViewAsType(source, R.id.ll_device_time_error_view, "field 'linearLayoutDeviceTimeError'", LinearLayout.class);
    target.linearLayoutDeviceLostOrStolen = Utils.findRequiredViewAsType(source, R.id.ll_device_lost_or_stolen_view, "field 'linearLayoutDeviceLostOrStolen'", LinearLayout.class);
    // List order is fixed as cloud, device, save-to-cloud, save-to-device, so index 0 is always
    // the cloud label and index 3 the save-to-device label.
    target.textViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_cloud, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_save_to_cloud, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_save_to_device, "field 'textViews'", TextView.class));
    // Index 0 is the cloud icon and index 1 the device icon, matching the order of the first two
    // text views.
    target.imageViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.iv_cloud, "field 'imageViews'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'imageViews'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketStorageFragment target = this.target;
    // Guards against a second unbind; target is cleared before the fields so the check cannot pass
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.rlCloudHeader = null;
    target.cloudPassListView = null;
    target.rlDeviceHeader = null;
    target.devicePassListView = null;
    target.buttonEditStorageLocation = null;
    target.linearLayoutDeviceTimeError = null;
    target.linearLayoutDeviceLostOrStolen = null;
    target.textViews = null;
    target.imageViews = null;

    // Clearing the listener releases the anonymous class's hold on the fragment.
    editStorageLocationButtonView.setOnClickListener(null);
    editStorageLocationButtonView = null;
  }
}
