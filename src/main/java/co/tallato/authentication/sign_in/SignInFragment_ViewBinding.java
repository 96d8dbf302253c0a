/*
 * Binds the views of the sign-in fragment's layout to the fragment's fields and sends clicks on
 * the email sign-in view to the fragment. The constructor looks up each view by id in the given
 * root view and assigns it straight into the fragment, so it must run on the UI thread after the
 * layout is inflated. unbind reverses this once, clearing each field it set and detaching the
 * click listener.
 */
package co.tallato.authentication.sign_in;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.ProgressViewLayout;

import com.facebook.login.widget.LoginButton;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields. It becomes null after unbind, which marks the
   * binding as spent.
   */
  private SignInFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View signInButtonView;

  @UiThread
  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is absent or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_authentication, "field 'recyclerView'", LinearRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.authentication_sign_in_email, "field 'signInButton' and method 'onSignInButtonClick'");
    target.signInButton = Utils.castView(view, R.id.authentication_sign_in_email, "field 'signInButton'", TextView.class);
    signInButtonView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // main thread, so a quick double tap reaches onSignInButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSignInButtonClick();
      }
    });
    target.rootScrollLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootScrollLayout'", ScrollView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'linearLayout'", LinearLayout.class);
    target.authenticationWelcomeBack = Utils.findRequiredViewAsType(source, R.id.authentication_welcome_back, "field 'authenticationWelcomeBack'", TextView.class);
    target.authenticationUserName = Utils.findRequiredViewAsType(source, R.id.authentication_user_name, "field 'authenticationUserName'", TextView.class);
    target.progressViewLayoutLoading = Utils.findRequiredViewAsType(source, R.id.progress_view_layout_loading, "field 'progressViewLayoutLoading'", ProgressViewLayout.class);
    target.checkMark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkMark'", CheckMarkView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.signInButton = null;
    target.rootScrollLayout = null;
    target.linearLayout = null;
    target.authenticationWelcomeBack = null;
    target.authenticationUserName = null;
    target.progressViewLayoutLoading = null;
    target.checkMark = null;
    target.loginButton = null;

    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
  }
}
