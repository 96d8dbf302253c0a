/*
 * Pairs the sign-in view with a presenter that loads the sign-in fields from configuration and
 * submits the entered values to the login use case. loadForms reads confHelper.signInFormly
 * through rxUtils' schedulers and hands a non-empty field list to the view, keeping the
 * subscription in the inherited subs. signIn builds its request from the inherited loginParams and
 * reports the user to the view, or passes the failure to handleError. A detach that does not
 * retain the instance drops the pending login.
 */
package co.tallato.authentication.sign_in;

import co.tallato.authentication.SignUpInPresenter;
import co.tallato.authentication.SignUpInView;
import co.tallato.domain.interactor.authentication.DoLogin;
import co.tallato.domain.interactor.authentication.LoginRequestValues;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.model.common.User;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;
import timber.log.Timber;

/**
 * Contract for the sign-in screen: the presenter shows the configured sign-in form and logs in with
 * the entered values.
 */
public interface SignIn {

  interface View extends SignUpInView {
  }

  class Presenter extends SignUpInPresenter<SignIn.View> {
    private final DoLogin doLogin;

    @Inject
    public Presenter(ConfHelper confHelper, RxUtils rxUtils, DoLogin doLogin) {
      super(confHelper, rxUtils);
      this.doLogin = doLogin;
    }

    public void loadForms() {
      // fromCallable defers the configuration read until subscription. An empty list is filtered
      // out, so the view keeps what it had, and any error is only logged.
      subs.add(Observable.fromCallable(confHelper::signInFormly)
          .filter(forms -> !forms.isEmpty())
          .compose(rxUtils.applySchedulers())
          .subscribe(forms -> {
            // The result can arrive after the view has gone, so it is delivered only while one is
            // attached.
            if (isViewAttached()) {
              getView().setForms(forms);
            }
          }, Timber::e));
    }

    public void signIn() {
      if (isViewAttached()) {
        // Loading is shown before the request starts, which locks the form until userSignedIn
        // runs.
        getView().showLoading();
      }
      doLogin.singleExecute(new LoginRequestValues(loginParams), new SingleSubscriber<User>() {
        @Override
        public void onSuccess(User user) {
          // A null user is still passed on; the view then unlocks the form.
          if (isViewAttached()) {
            getView().userSignedIn(user);
          }
        }

        @Override
        public void onError(Throwable error) {
          Timber.d(error, "Sign-in failed.");
          handleError(error);
        }
      });
    }

    @Override
    public void detachView(boolean retainInstance) {
      super.detachView(retainInstance);
      // A retained instance keeps the login running across view recreation; only a final detach
      // unsubscribes it.
      if (!retainInstance) {
        doLogin.unsubscribe();
      }
    }
  }
}
