/*
 * Renders the sign-in form and the result of signing in. After the base class attaches the
 * presenter, loadForms asks for the fields, which arrive in setForms and are bound to a
 * FormlyAdapter that reports each change to presenter.updateLoginModel. The sign-in button hides
 * the keyboard and, when online, starts the presenter's sign-in. That call first invokes
 * showLoading to lock the form. userSignedIn then unlocks the form if no user came back; otherwise
 * it replaces the form with a greeting and hands off to the host activity.
 */
package co.tallato.authentication.sign_in;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.formly.FormlyAdapter;
import co.tallato.sdk.model.common.User;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.ProgressViewLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.login.widget.LoginButton;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The sign-in screen: the configured sign-in form, the sign-in button, and the check mark shown once
 * the user is signed in.
 */
public class SignInFragment extends BaseMvpFragment<SignIn.View, SignIn.Presenter> implements SignIn.View {

  @BindView(R.id.rv_authentication) LinearRecyclerView recyclerView;
  @BindView(R.id.authentication_sign_in_email) TextView signInButton;
  @BindView(R.id.root_layout) ScrollView rootScrollLayout;
  @BindView(R.id.list_container) LinearLayout linearLayout;
  @BindView(R.id.authentication_welcome_back) TextView authenticationWelcomeBack;
  @BindView(R.id.authentication_user_name) TextView authenticationUserName;
  @BindView(R.id.progress_view_layout_loading) ProgressViewLayout progressViewLayoutLoading;
  @BindView(R.id.checkmark) CheckMarkView checkMark;
  @BindView(R.id.login_button) LoginButton loginButton;

  /**
   * createPresenter asks this provider each time the view is created.
   */
  @Inject Provider<SignIn.Presenter> presenterProvider;

  private FormlyAdapter formlyAdapter;

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_sign_in;
  }

  @NonNull
  @Override
  public SignIn.Presenter createPresenter() {
    return presenterProvider.get();
  }

  @Override
  protected void onInject() {
    // The base class calls this before Fragment.onCreate, so the provider is set before
    // onViewCreated creates the presenter.
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, android.os.Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This must follow super.onViewCreated, which creates and attaches the presenter.
    presenter.loadForms();
  }

  @OnClick(R.id.authentication_sign_in_email)
  void onSignInButtonClick() {
    hideKeyboard();
    // Offline, only the connection dialog is shown and no request is sent.
    if (isOnline()) {
      presenter.signIn();
    } else {
      connectionErrorDialog();
    }
  }

  @Override
  public void setForms(List<Formly> forms) {
    // Each form list builds a new adapter that replaces the old one; setFormEnabled reaches
    // whichever adapter is current.
    formlyAdapter = new FormlyAdapter(forms, presenter::updateLoginModel);
    recyclerView.setAdapter(formlyAdapter);
  }

  @Override
  public void showLoading() {
    progressViewLayoutLoading.setVisibility(View.VISIBLE);
    setFormEnabled(false);
  }

  @Override
  public void userSignedIn(User user) {
    progressViewLayoutLoading.setVisibility(View.GONE);
    // No user: the spinner goes away, the form and button are enabled again, and nothing else
    // changes.
    if (user == null) {
      setFormEnabled(true);
      return;
    }
    linearLayout.setVisibility(View.GONE);
    authenticationWelcomeBack.setVisibility(View.VISIBLE);
    authenticationUserName.setText(user.getFirstName());
    authenticationUserName.setVisibility(View.VISIBLE);
    checkMark.setVisibility(View.VISIBLE);
    // Only an AuthenticationActivity host is told to open the origin; under any other host the
    // fragment stays on the welcome view.
    presenter.logAccessTime(getActivity());
    if (getActivity() instanceof AuthenticationActivity) {
      ((AuthenticationActivity) getActivity()).openOrigin();
    }
  }

  private void setFormEnabled(boolean enabled) {
    signInButton.setEnabled(enabled);
    // The adapter is still null if setForms never ran, for example when the configured form list
    // was empty and filtered out.
    if (formlyAdapter != null) {
      formlyAdapter.setEnabled(enabled);
    }
  }
}
