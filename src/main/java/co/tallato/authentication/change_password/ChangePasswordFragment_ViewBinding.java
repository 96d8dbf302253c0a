/*
 * Binds six views of the change-password layout into fields of ChangePasswordFragment and clears
 * them again on unbind. The constructor expects the inflated root; a missing id or a view of the
 * wrong class makes the matching lookup throw. unbind sets each bound field to null and drops the
 * target, and because no listeners are registered, that is all it has to undo. A repeated unbind
 * throws IllegalStateException.
 */
package co.tallato.authentication.change_password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  @UiThread
  public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
    this.target = target;

    // Ids are searched only under source, so each view must be part of the layout handed to the
    // constructor.
    target.changePasswordList = Utils.findRequiredViewAsType(source, R.id.change_password_list, "field 'changePasswordList'", LinearRecyclerView.class);
    target.rootScrollLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootScrollLayout'", NestedScrollView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
    target.authenticationChangePassword = Utils.findRequiredViewAsType(source, R.id.authentication_change_password, "field 'authenticationChangePassword'", TextView.class);
    target.changePasswordSuccess = Utils.findRequiredViewAsType(source, R.id.change_password_success, "field 'changePasswordSuccess'", TextView.class);
    target.checkmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkmark'", CheckMarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Nulling target before the fields makes any later unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePasswordList = null;
    target.rootScrollLayout = null;
    target.listContainer = null;
    target.authenticationChangePassword = null;
    target.changePasswordSuccess = null;
    target.checkmark = null;
  }
}
