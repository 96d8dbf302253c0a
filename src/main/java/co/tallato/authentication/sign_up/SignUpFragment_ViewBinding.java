/*
 * Binds the fragment's view fields. The constructor looks up each required view in source by ID
 * and assigns it, cast to the declared type, and unbind nulls the same fields so the binding no
 * longer holds the fragment's views.
 */
package co.tallato.authentication.sign_up;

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

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  @UiThread
  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // field description goes into that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_authentication, "field 'recyclerView'", LinearRecyclerView.class);
    target.rootScrollLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootScrollLayout'", NestedScrollView.class);
    target.signUpHeader = Utils.findRequiredViewAsType(source, R.id.sign_up_header, "field 'signUpHeader'", TextView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
    target.authenticationUserName =
        Utils.findRequiredViewAsType(source, R.id.authentication_user_name, "field 'authenticationUserName'", TextView.class);
    target.checkmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkmark'", CheckMarkView.class);
    target.authenticationLoggedIn =
        Utils.findRequiredViewAsType(source, R.id.authentication_logged_in, "field 'authenticationLoggedIn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding drops the fragment even though the lines below
    // still use the local copy.
    this.target = null;

    target.recyclerView = null;
    target.rootScrollLayout = null;
    target.signUpHeader = null;
    target.listContainer = null;
    target.authenticationUserName = null;
    target.checkmark = null;
    target.authenticationLoggedIn = null;
  }
}
