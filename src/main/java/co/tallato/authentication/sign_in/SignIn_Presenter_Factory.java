/*
 * Supplies SignIn.Presenter instances for Dagger. Each get call asks the three providers for a
 * configuration helper, Rx utilities and a login use case, and passes them to the presenter's
 * constructor in that order.
 */
package co.tallato.authentication.sign_in;

import co.tallato.domain.interactor.authentication.DoLogin;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignIn_Presenter_Factory implements Factory<SignIn.Presenter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<DoLogin> doLoginProvider;

  public SignIn_Presenter_Factory(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<DoLogin> doLoginProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.doLoginProvider = doLoginProvider;
  }

  /**
   * Builds a new presenter on every call. Whether the dependencies are shared between presenters
   * depends on the providers.
   */
  @Override
  public SignIn.Presenter get() {
    return new SignIn.Presenter(confHelperProvider.get(), rxUtilsProvider.get(), doLoginProvider.get());
  }

  /**
   * Static creation path that is equivalent to calling the constructor.
   */
  public static SignIn_Presenter_Factory create(Provider<ConfHelper> confHelperProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<DoLogin> doLoginProvider) {
    return new SignIn_Presenter_Factory(confHelperProvider, rxUtilsProvider, doLoginProvider);
  }
}
