/*
 * Fills an AddPaymentMethodsFragment's injected fields from three providers. Two of them go
 * through the base fragment's injector helpers, and the presenter is assigned directly. Each
 * injectMembers call asks every provider for a new get(), so whether instances are shared depends
 * on the providers passed in.
 */
package co.tallato.add_payment_methods;

import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPaymentMethodsFragment_MembersInjector implements MembersInjector<AddPaymentMethodsFragment> {
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AddPaymentMethods.Presenter> presenterProvider;

  public AddPaymentMethodsFragment_MembersInjector(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider,
      Provider<AddPaymentMethods.Presenter> presenterProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPaymentMethodsFragment> create(
      Provider<RxUtils> rxUtilsProvider, Provider<ConfHelper> confHelperProvider,
      Provider<AddPaymentMethods.Presenter> presenterProvider) {
    return new AddPaymentMethodsFragment_MembersInjector(rxUtilsProvider, confHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddPaymentMethodsFragment instance) {
    // Base-class members are set through BaseMvpFragment_MembersInjector's static helpers, so this
    // injector does not repeat that logic.
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, confHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so component code can assign the presenter without building an injector; it writes the
   * field directly, so the field must be visible to this package.
   */
  public static void injectPresenter(AddPaymentMethodsFragment instance,
      AddPaymentMethods.Presenter presenter) {
    instance.presenter = presenter;
  }
}
