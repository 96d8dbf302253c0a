/*
 * Defines the account-management screen's view contract and the presenter that drives it.
 * loadForms reads form definitions from assets and passes non-empty lists to the view. loadUser
 * fetches the current user for display. updateUser sends the values gathered in formlyMap and
 * reports success, while failures go to handleError. Each callback first checks isViewAttached, so
 * results that arrive after detach are dropped. destroy clears subs, which holds the forms load.
 */
package co.tallato.authentication.account_management;

import android.support.annotation.NonNull;

import co.tallato.authentication.BaseFormlyPresenter;
import co.tallato.authentication.BaseFormlyView;
import co.tallato.domain.interactor.authentication.GetUser;
import co.tallato.domain.interactor.authentication.UpdateUser;
import co.tallato.domain.interactor.authentication.UpdateUserRequestValues;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.model.common.User;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;

public interface AccountManagement {

  interface View extends BaseFormlyView {
    void updateUserDetails(@NonNull User user);

    void updateUserSuccessful();
  }

  class Presenter extends BaseFormlyPresenter<View> {

    private final ConfHelper confHelper;
    private final RxUtils rxUtils;
    private final UpdateUser updateUser;
    private final GetUser getUser;

    @Inject public Presenter(ConfHelper confHelper,
        RxUtils rxUtils,
        UpdateUser updateUser,
        GetUser getUser) {
      super(confHelper, rxUtils);
      this.confHelper = confHelper;
      this.rxUtils = rxUtils;
      this.updateUser = updateUser;
      this.getUser = getUser;
    }

    void loadForms() {
      // An empty list is filtered out, so the view keeps whatever forms it already shows.
      subs.add(Observable
          .fromCallable(confHelper::readFormlyFromAssets)
          .filter(formlies -> !formlies.isEmpty())
          .compose(rxUtils.applySchedulers())
          .doOnNext(formlies -> {
            if (isViewAttached()) {
              getView().setForms(formlies);
            }
          })
          .subscribe());
    }

    void loadUser() {
      // GetUser is given no request values; the result only reaches the view if one is still
      // attached.
      getUser.singleExecute(null, new SingleSubscriber<User>() {
        @Override
        public void onSuccess(User user) {
          if (isViewAttached()) {
            getView().updateUserDetails(user);
          }
        }

        @Override
        public void onError(Throwable error) {
          if (isViewAttached()) {
            handleError(error);
          }
        }
      });
    }

    void updateUser() {
      // With no view attached, no request is sent and no loading state is shown.
      if (isViewAttached()) {
        getView().showLoading();
        // formlyMap holds the field values collected by the base presenter and is read when the
        // request is built.
        updateUser.singleExecute(new UpdateUserRequestValues(formlyMap),
            new SingleSubscriber<User>() {
              @Override
              public void onSuccess(User user) {
                if (isViewAttached()) {
                  getView().updateUserSuccessful();
                }
              }

              @Override
              public void onError(Throwable error) {
                if (isViewAttached()) {
                  handleError(error);
                }
              }
            });
      }
    }

    void destroy() {
      subs.clear();
    }
  }
}
