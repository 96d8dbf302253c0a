/*
 * Drives sign-up: the presenter fills the view with registration forms read from configuration,
 * then registers a user from the inherited formlyMap and, once that succeeds, logs in with the
 * inherited loginParams before handing the signed-in User to the view. Each result first checks
 * isViewAttached, so work that finishes after the view detaches has no visible effect.
 */
package co.tallato.authentication.sign_up;

import co.tallato.authentication.SignUpInPresenter;
import co.tallato.authentication.SignUpInView;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.authentication.DoLogin;
import co.tallato.domain.interactor.authentication.LoginRequestValues;
import co.tallato.domain.interactor.authentication.RegisterNewUser;
import co.tallato.domain.interactor.authentication.RegisterNewUserRequestValues;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.model.common.User;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;

import timber.log.Timber;

public interface SignUp {
    class Presenter extends SignUpInPresenter<SignUp.View> {
        private final DoLogin doLogin;
        private final RegisterNewUser registerNewUser;

        @Inject
        public Presenter(ConfHelper confHelper,
                         RxUtils rxUtils,
                         DoLogin doLogin,
                         RegisterNewUser registerNewUser) {
            super(confHelper, rxUtils);
            this.doLogin = doLogin;
            this.registerNewUser = registerNewUser;
            // Seeded at construction so client_id is in the form map for every registration signUp
            // sends, alongside whatever fields the forms add.
            this.formlyMap.put("client_id", confHelper.clientId());
        }

        void loadForms() {
            // The config JSON is read inside fromCallable, so the read runs on whatever schedulers
            // rxUtils applies rather than at call time. An empty string is filtered out and leaves
            // the view's forms unchanged, and the subscription is kept in subs.
            subs.add(Observable.fromCallable(confHelper::registerFormlyJSON)
                    .filter(apiForms -> !apiForms.isEmpty())
                    .compose(rxUtils.applySchedulers())
                    .doOnNext(apiForms -> {
                        if (isViewAttached()) {
                            getView().setForms(apiForms);
                        }
                    })
                    .doOnError(Timber::e)
                    // The error is logged above; this handler keeps it from being rethrown.
                    .subscribe(apiForms -> { }, throwable -> { }));
        }

        /**
         * Registration and login run in sequence: the login starts only from registration's
         * success callback, so a registration failure never reaches the login step.
         */
        public void signUp() {
            if (isViewAttached()) {
                getView().showLoading();
            }
            registerNewUser.singleExecute(new RegisterNewUserRequestValues(formlyMap), new SingleSubscriber<BMResponse>() {
                @Override
                public void onSuccess(BMResponse value) {

                    Timber.d("Registration success");
                    // loginParams is read only at this point, so its contents at the moment
                    // registration succeeds are what gets sent.
                    doLogin.singleExecute(new LoginRequestValues(loginParams), new SingleSubscriber<User>() {
                        @Override
                        public void onSuccess(User user) {
                            Timber.d("Login success");
                            if (isViewAttached()) {
                                getView().userSignedIn(user);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d(e, "Login failed.");
                            // Registration has already succeeded here, so this failure leaves an
                            // account that is not signed in. TallatoException goes to the shared
                            // handler; any other error gets the post-registration message.
                            if (isViewAttached()) {
                                if (e instanceof TallatoException) {
                                    handleTallatoException((TallatoException)e);
                                } else {
                                    getView().loginFailedAfterRegistration();
                                }
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    // Registration failures go to the shared inherited handler, and no login is
                    // attempted.
                    handleError(e);
                }
            });
        }
    }

    interface View extends SignUpInView {
        /**
         * Called only when registration succeeded but the following login failed with an error
         * other than TallatoException.
         */
        void loginFailedAfterRegistration();

        @Override
        void showAppUpdateDialog();
    }
}
