/*
 * Binds the notification screen's views into the fields of NotificationFragment and routes sign-in
 * button clicks to its signClick method. The constructor must be given the inflated layout root
 * before the fragment uses any of those fields. unbind reverses the work: it nulls each bound
 * field, detaches the click listener and drops the target. A second call to unbind throws
 * IllegalStateException.
 */
package co.tallato.appnotification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.LinearDividerRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class NotificationFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null afterwards marks the binding as released.
   */
  private NotificationFragment target;

  /**
   * Holds the sign-in button so unbind can remove the listener attached in the constructor.
   */
  private View view2131296406;

  @UiThread
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if source lacks the id or the view is of
    // another class, so binding fails at once on a mismatched layout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'recyclerView'", LinearDividerRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.subscribed_text = Utils.findRequiredViewAsType(source, R.id.subscribed_text, "field 'subscribed_text'", TextView.class);
    target.subscribedlayout = Utils.findRequiredViewAsType(source, R.id.subscribedlayout, "field 'subscribedlayout'", LinearLayout.class);
    target.ll_not_logged_in = Utils.findRequiredViewAsType(source, R.id.ll_not_logged_in, "field 'll_not_logged_in'", LinearLayout.class);
    target.subscribed_text_tv = Utils.findRequiredViewAsType(source, R.id.subscribed_text_tv, "field 'subscribed_text_tv'", TextView.class);
    target.noNotificationsText = Utils.findRequiredViewAsType(source, R.id.noNotificationsText, "field 'noNotificationsText'", TextView.class);
    target.linearLayoutNoLoggedInText = Utils.findRequiredViewAsType(source, R.id.ll_not_logged_in_texts, "field 'linearLayoutNoLoggedInText'", LinearLayout.class);
    // The button is fetched untyped first so the same view can be cast into the field and also
    // stored for the listener; the description names both the field and the method, so a failure
    // message points at both.
    view = Utils.findRequiredView(source, R.id.btn_notification_sign_in, "field 'btn_notification_sign_in' and method 'signClick'");
    target.btn_notification_sign_in = Utils.castView(view, R.id.btn_notification_sign_in, "field 'btn_notification_sign_in'", Button.class);
    view2131296406 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call signClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    // Reading target and then clearing it makes a repeated unbind fail loudly instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyStateLayout = null;
    target.subscribed_text = null;
    target.subscribedlayout = null;
    target.ll_not_logged_in = null;
    target.subscribed_text_tv = null;
    target.noNotificationsText = null;
    target.linearLayoutNoLoggedInText = null;
    target.btn_notification_sign_in = null;

    // Detaching the listener drops the anonymous class's reference to target, so the view no
    // longer reaches the fragment.
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
