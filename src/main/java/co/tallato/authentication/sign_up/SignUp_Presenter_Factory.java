/*
 * Dagger factory for SignUp.Presenter: it keeps one Provider per constructor argument and, on each
 * get, asks every provider for a value and builds a presenter from them.
 */
package co.tallato.authentication.sign_up;

import co.tallato.domain.interactor.authentication.DoLogin;
import co.tallato.domain.interactor.authentication.RegisterNewUser;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUp_Presenter_Factory implements Factory<SignUp.Presenter> {
  /**
   * Providers are held rather than values, so nothing is resolved until get runs.
   */
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<DoLogin> doLoginProvider;

  private final Provider<RegisterNewUser> registerNewUserProvider;

  public SignUp_Presenter_Factory(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<DoLogin> doLoginProvider,
      Provider<RegisterNewUser> registerNewUserProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.doLoginProvider = doLoginProvider;
    this.registerNewUserProvider = registerNewUserProvider;
  }

  @Override
  public SignUp.Presenter get() {
    return new SignUp.Presenter(
        confHelperProvider.get(),
        rxUtilsProvider.get(),
        doLoginProvider.get(),
        registerNewUserProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order.
   */
  public static SignUp_Presenter_Factory create(
      Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider,
      Provider<DoLogin> doLoginProvider,
      Provider<RegisterNewUser> registerNewUserProvider) {
    return new SignUp_Presenter_Factory(
        confHelperProvider, rxUtilsProvider, doLoginProvider, registerNewUserProvider);
  }
}
