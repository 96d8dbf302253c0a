/*
 * Binds the sign-in selection fragment's layout to its fields and click handlers, and clears them
 * again on unbind. Most lookups are optional: the constructor leaves a field null when the layout
 * lacks that id, so one fragment class can serve layouts that hold only some of these views. Only
 * the Google button, the Facebook button and the forgot-password view are required, and binding
 * fails when any of them is missing. Each view that gets a listener is also kept in a private
 * field so unbind can detach it, and the null checks there mirror which lookups were optional.
 */
package co.tallato.authentication.sign_in_selection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.ProgressViewLayout;

import com.facebook.login.widget.LoginButton;

public class SignInSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind call fail.
   */
  private SignInSelectionFragment target;

  /**
   * These listener holders stay null when their optional view is missing from the layout.
   */
  private View signUpView;

  private View signInEmailView;

  private View signInFacebookView;

  private View signinView;

  private View signupView;

  private View googleSignInButtonView;

  private View facebookSignInButtonView;

  private View forgotPasswordView;

  @UiThread
  public SignInSelectionFragment_ViewBinding(final SignInSelectionFragment target, View source) {
    this.target = target;

    View view;
    // Optional lookups return null rather than failing when the id is absent, but they still fail
    // when the view has a different type.
    target.authenticationDontHaveAccount = Utils.findOptionalViewAsType(source, R.id.authentication_dont_have_account, "field 'authenticationDontHaveAccount'", TextView.class);
    // findViewById returns null for a missing id, and castView then yields null too. The field
    // stays null and no listener is attached.
    view = source.findViewById(R.id.authentication_sign_up);
    target.authenticationSignUp = Utils.castView(view, R.id.authentication_sign_up, "field 'authenticationSignUp'", TextView.class);
    if (view != null) {
      signUpView = view;
      // The three views bound to onViewClicked pass the clicked view along, so the fragment has to
      // tell them apart itself, for example by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }
    target.authenticationHeroImage = Utils.findOptionalViewAsType(source, R.id.authentication_hero_image, "field 'authenticationHeroImage'", ImageView.class);
    target.authenticationHeroTagline = Utils.findOptionalViewAsType(source, R.id.authentication_hero_tagline, "field 'authenticationHeroTagline'", TextView.class);
    // The sign-in fragment's binding requires this same id, but here it is optional.
    view = source.findViewById(R.id.authentication_sign_in_email);
    target.authenticationSignInEmail = Utils.castView(view, R.id.authentication_sign_in_email, "field 'authenticationSignInEmail'", TextView.class);
    if (view != null) {
      signInEmailView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.authentication_sign_in_facebook);
    target.authenticationSignInFacebook = Utils.castView(view, R.id.authentication_sign_in_facebook, "field 'authenticationSignInFacebook'", TextView.class);
    if (view != null) {
      signInFacebookView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onViewClicked(clickedView);
        }
      });
    }
    // This Facebook LoginButton is bound separately from facebookSignInButton further down, which
    // is a plain Button wired to facebookLoginClick.
    target.facebookLoginButton = Utils.findOptionalViewAsType(source, R.id.login_button, "field 'facebookLoginButton'", LoginButton.class);
    target.linearLayout = Utils.findOptionalViewAsType(source, R.id.list_container, "field 'linearLayout'", LinearLayout.class);
    target.email = Utils.findOptionalViewAsType(source, R.id.email, "field 'email'", TextInputEditText.class);
    target.password = Utils.findOptionalViewAsType(source, R.id.password, "field 'password'", TextInputEditText.class);
    target.emailLayout = Utils.findOptionalViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findOptionalViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
    // This follows the same optional pattern: a layout without this button leaves signin null and
    // signinView unset.
    view = source.findViewById(R.id.btn_use_tickets_sign_in);
    target.signin = Utils.castView(view, R.id.btn_use_tickets_sign_in, "field 'signin'", Button.class);
    if (view != null) {
      signinView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onSigninClick();
        }
      });
    }
    view = source.findViewById(R.id.signup);
    target.signup = Utils.castView(view, R.id.signup, "field 'signup'", TextView.class);
    if (view != null) {
      signupView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onSignUpClick();
        }
      });
    }
    // None of the views from here to the Google button get a listener, so the fragment field is
    // the only thing stored for them.
    target.checkMark = Utils.findOptionalViewAsType(source, R.id.checkmark, "field 'checkMark'", CheckMarkView.class);
    target.authenticationWelcomeBack = Utils.findOptionalViewAsType(source, R.id.authentication_welcome_back, "field 'authenticationWelcomeBack'", TextView.class);
    target.authenticationUserName = Utils.findOptionalViewAsType(source, R.id.authentication_user_name, "field 'authenticationUserName'", TextView.class);
    target.rootScrollLayout = Utils.findOptionalViewAsType(source, R.id.root_layout, "field 'rootScrollLayout'", ScrollView.class);
    target.progressViewLayoutLoading = Utils.findOptionalViewAsType(source, R.id.progress_view_layout_loading, "field 'progressViewLayoutLoading'", ProgressViewLayout.class);
    target.signupTextContainer = Utils.findOptionalViewAsType(source, R.id.signup_text_container, "field 'signupTextContainer'", RelativeLayout.class);
    target.horizontalViewContainer = Utils.findOptionalViewAsType(source, R.id.horizontal_view_container, "field 'horizontalViewContainer'", LinearLayout.class);
    target.logo = Utils.findOptionalViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.termsAndCondition = Utils.findOptionalViewAsType(source, R.id.terms_and_conditions, "field 'termsAndCondition'", TextView.class);
    target.socialSgnInLinearLayout = Utils.findOptionalViewAsType(source, R.id.social_sign_in_linear_layout, "field 'socialSgnInLinearLayout'", LinearLayout.class);
    // This lookup is required, unlike the optional views above, and binding fails here with an
    // exception when the layout has no view with this id. The message names only the method, but
    // the view is also cast into googleSignInButton.
    view = Utils.findRequiredView(source, R.id.google_sign_in_button, "method 'googleSignIn'");
    target.googleSignInButton = Utils.castView(view, R.id.google_sign_in_button, "field 'googleSignInButton'", Button.class);
    googleSignInButtonView = view;
    // Like every listener in this binding, the debouncing listener drops a repeat click that
    // arrives before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.googleSignIn();
      }
    });
    // Clicks go to facebookLoginClick on the fragment. This binding never calls the LoginButton
    // itself.
    view = Utils.findRequiredView(source, R.id.facebook_sign_in_button, "method 'facebookLoginClick'");
    target.facebookSignInButton = Utils.castView(view, R.id.facebook_sign_in_button, "field 'facebookSignInButton'", Button.class);
    facebookSignInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.facebookLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'goToForgotPassword'");
    target.forgotPassword = Utils.castView(view, R.id.forgot_password, "field 'forgotPassword'", TextView.class);
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToForgotPassword();
      }
    });
  }

  /**
   * Clears all twenty-seven fields set in the constructor, then detaches the listeners from the
   * held views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignInSelectionFragment target = this.target;
    // Unbinding twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authenticationDontHaveAccount = null;
    target.authenticationSignUp = null;
    target.authenticationHeroImage = null;
    target.authenticationHeroTagline = null;
    target.authenticationSignInEmail = null;
    target.authenticationSignInFacebook = null;
    target.facebookLoginButton = null;
    target.linearLayout = null;
    target.email = null;
    target.password = null;
    target.emailLayout = null;
    target.passwordLayout = null;
    target.signin = null;
    target.signup = null;
    target.checkMark = null;
    target.authenticationWelcomeBack = null;
    target.authenticationUserName = null;
    target.rootScrollLayout = null;
    target.progressViewLayoutLoading = null;
    target.signupTextContainer = null;
    target.horizontalViewContainer = null;
    target.logo = null;
    target.termsAndCondition = null;
    target.socialSgnInLinearLayout = null;
    target.googleSignInButton = null;
    target.facebookSignInButton = null;
    target.forgotPassword = null;

    // An optional view may never have been found, so its holder is checked for null before its
    // listener is detached.
    if (signUpView != null) {
      signUpView.setOnClickListener(null);
      signUpView = null;
    }
    if (signInEmailView != null) {
      signInEmailView.setOnClickListener(null);
      signInEmailView = null;
    }
    if (signInFacebookView != null) {
      signInFacebookView.setOnClickListener(null);
      signInFacebookView = null;
    }
    if (signinView != null) {
      signinView.setOnClickListener(null);
      signinView = null;
    }
    if (signupView != null) {
      signupView.setOnClickListener(null);
      signupView = null;
    }
    // The three required views were always found when construction succeeded, so their holders
    // need no null check.
    googleSignInButtonView.setOnClickListener(null);
    googleSignInButtonView = null;
    facebookSignInButtonView.setOnClickListener(null);
    facebookSignInButtonView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
