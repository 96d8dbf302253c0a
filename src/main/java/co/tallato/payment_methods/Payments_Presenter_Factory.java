/*
 * Dagger factory that builds Payments.Presenter from six providers, one per constructor parameter.
 * The providers are stored by the constructor or the static create method, and every get call asks
 * each provider for an instance and passes them to the Presenter constructor.
 */
package co.tallato.payment_methods;

import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCase;
import co.tallato.domain.interactor.payments.DeletePaymentMethodUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.shopping_cart.GooglePayUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No instance is cached here, so every get call builds a new Presenter.
 */
public final class Payments_Presenter_Factory implements Factory<Payments.Presenter> {
  /**
   * Each provider is read only inside get, so its value is fetched when a Presenter is built, not
   * when this factory is created.
   */
  private final Provider<BMNetwork> bmNetworkProvider;

  private final Provider<DeletePayPalAccountUseCase> deletePayPalAccountUseCaseProvider;

  private final Provider<GooglePayUtil> googlePayUtilProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public Payments_Presenter_Factory(Provider<BMNetwork> bmNetworkProvider,
      Provider<DeletePayPalAccountUseCase> deletePayPalAccountUseCaseProvider,
      Provider<GooglePayUtil> googlePayUtilProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.bmNetworkProvider = bmNetworkProvider;
    this.deletePayPalAccountUseCaseProvider = deletePayPalAccountUseCaseProvider;
    this.googlePayUtilProvider = googlePayUtilProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.deletePaymentMethodUseCaseProvider = deletePaymentMethodUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public Payments.Presenter get() {
    // The arguments follow the Presenter constructor order: network, PayPal deletion, Google Pay,
    // loading, method deletion, then ConfHelper.
    return new Payments.Presenter(bmNetworkProvider.get(), deletePayPalAccountUseCaseProvider.get(), googlePayUtilProvider.get(), getPaymentMethodsUseCaseProvider.get(), deletePaymentMethodUseCaseProvider.get(), confHelperProvider.get());
  }

  /**
   * Builds the same factory as the constructor, with the providers passed through in the same
   * order.
   */
  public static Payments_Presenter_Factory create(Provider<BMNetwork> bmNetworkProvider,
      Provider<DeletePayPalAccountUseCase> deletePayPalAccountUseCaseProvider,
      Provider<GooglePayUtil> googlePayUtilProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider,
      Provider<ConfHelper> confHelperProvider) {
    return new Payments_Presenter_Factory(bmNetworkProvider, deletePayPalAccountUseCaseProvider, googlePayUtilProvider, getPaymentMethodsUseCaseProvider, deletePaymentMethodUseCaseProvider, confHelperProvider);
  }
}
