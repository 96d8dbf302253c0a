/*
 * Builds AddPaymentMethods.Presenter instances for dependency injection from four providers:
 * configuration, PayPal account linking, adding a payment method and fetching a PayPal token.
 * create wraps the providers into a factory, and get() resolves every provider on each call to
 * build a new presenter. newPresenter builds one from values the caller already holds. The
 * argument order in all three paths must match the presenter constructor, since a mismatch between
 * two same-typed parameters would not be caught.
 */
package co.tallato.add_payment_methods;

import co.tallato.domain.interactor.payments.AddPayPalAccountUseCase;
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPaymentMethods_Presenter_Factory implements Factory<AddPaymentMethods.Presenter> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<AddPayPalAccountUseCase> addPayPalAccountUseCaseProvider;

  private final Provider<AddPaymentMethodV2UseCase> addPaymentMethodV2UseCaseProvider;

  private final Provider<GetPayPalTokenUseCase> payPalTokenUseCaseProvider;

  public AddPaymentMethods_Presenter_Factory(Provider<ConfHelper> confHelperProvider,
      Provider<AddPayPalAccountUseCase> addPayPalAccountUseCaseProvider,
      Provider<AddPaymentMethodV2UseCase> addPaymentMethodV2UseCaseProvider,
      Provider<GetPayPalTokenUseCase> payPalTokenUseCaseProvider) {
    this.confHelperProvider = confHelperProvider;
    this.addPayPalAccountUseCaseProvider = addPayPalAccountUseCaseProvider;
    this.addPaymentMethodV2UseCaseProvider = addPaymentMethodV2UseCaseProvider;
    this.payPalTokenUseCaseProvider = payPalTokenUseCaseProvider;
  }

  /**
   * Nothing is cached, so each call yields a distinct presenter with freshly resolved
   * dependencies; any scoping must come from whatever wraps this factory.
   */
  @Override
  public AddPaymentMethods.Presenter get() {
    return new AddPaymentMethods.Presenter(confHelperProvider.get(), addPayPalAccountUseCaseProvider.get(), addPaymentMethodV2UseCaseProvider.get(), payPalTokenUseCaseProvider.get());
  }

  public static AddPaymentMethods_Presenter_Factory create(
      Provider<ConfHelper> confHelperProvider,
      Provider<AddPayPalAccountUseCase> addPayPalAccountUseCaseProvider,
      Provider<AddPaymentMethodV2UseCase> addPaymentMethodV2UseCaseProvider,
      Provider<GetPayPalTokenUseCase> payPalTokenUseCaseProvider) {
    return new AddPaymentMethods_Presenter_Factory(confHelperProvider, addPayPalAccountUseCaseProvider, addPaymentMethodV2UseCaseProvider, payPalTokenUseCaseProvider);
  }

  /**
   * Skips providers entirely, for callers that have already resolved all four dependencies.
   */
  public static AddPaymentMethods.Presenter newPresenter(ConfHelper confHelper,
      AddPayPalAccountUseCase addPayPalAccountUseCase,
      AddPaymentMethodV2UseCase addPaymentMethodV2UseCase,
      GetPayPalTokenUseCase payPalTokenUseCase) {
    return new AddPaymentMethods.Presenter(confHelper, addPayPalAccountUseCase, addPaymentMethodV2UseCase, payPalTokenUseCase);
  }
}
