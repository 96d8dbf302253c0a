/*
 * Loads and deletes payment methods for a screen, checks Google Pay readiness, and turns each
 * result or error into a call on the attached view. On every call the Presenter picks one of two
 * back ends through confHelper.isV2PaymentMethodsEnabled(): use cases that report to an RxJava
 * SingleSubscriber, or BMNetwork requests that report to a BaseNetworkRequestCallback. For
 * loading, and again for card deletion, both paths map the same error status codes onto the same
 * view methods, so a screen shows the same dialogs whichever back end served it. Every view call
 * is guarded by isViewAttached(), because results arrive asynchronously and the view may have
 * detached meanwhile.
 */
package co.tallato.payment_methods;

import android.content.Context;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCase;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCaseValue;
import co.tallato.domain.interactor.payments.DeletePaymentMethodUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.shopping_cart.GooglePayUtil;

import com.google.android.gms.common.api.ApiException;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.SingleSubscriber;

public interface Payments {

    /**
     * Calls the Presenter makes on its screen; each one is made only while the view is attached.
     */
    interface View extends MvpView {

      /**
       * Receives the loaded methods as one SDK Data object, whichever back end produced them.
       */
      void setCards(Data payments);

      /**
       * Load failures use the String form for coded errors, and the no-argument form when a legacy
       * load ends in an unexpected error.
       */
      void showLoadingPaymentMethodsErrorDialog(String message);

      void showLoadingPaymentMethodsErrorDialog();

      void closeSession();

      void requestRestart();

      /**
       * Called only when a legacy card deletion ends in an unexpected error.
       */
      void showDeletingPaymentMethodsErrorDialog();

      /**
       * Used for deletion errors without a mapped status code and for load errors that carry no
       * status code at all.
       */
      void showDefaultError(String message);

      void showSessionExpiredError(String message);

      void showDeviceLostOrStolenError();

      void showDeviceTimeError();

      void showAppUpdateDialog();

      /**
       * Gets the card's type name after a card deletion succeeds; PayPal account deletions never
       * call it.
       */
      void registerCardDeletionCompletedAnalytics(String cardType);

      void setGooglePayReady(boolean isReady);
    }

    /**
     * Mosby presenter whose dependencies all come through the injected constructor; the view is
     * attached and detached by Mosby, which is why every callback checks isViewAttached before
     * calling getView.
     */
    class Presenter extends MvpBasePresenter<View> {

        private BMNetwork bmNetwork;
        /**
         * Handle of the latest legacy load, kept so unSubscribe can cancel it; it stays null until
         * a legacy load runs.
         */
        private GetPaymentMethods getPaymentMethods;
        private final DeletePayPalAccountUseCase deletePayPalAccountUseCase;
        private DeletePaymentMethodUseCase deletePaymentMethodUseCase;
        private GooglePayUtil googlePayUtil;
        private GetPaymentMethodsUseCase getPaymentMethodsUseCase;
        private ConfHelper confHelper;

        @Inject
        public Presenter(BMNetwork bmNetwork, DeletePayPalAccountUseCase deletePayPalAccountUseCase,
                         GooglePayUtil googlePayUtil, GetPaymentMethodsUseCase getPaymentMethodsUseCase, DeletePaymentMethodUseCase deletePaymentMethodUseCase,
                         ConfHelper confHelper) {
            this.deletePayPalAccountUseCase = deletePayPalAccountUseCase;
            this.deletePaymentMethodUseCase = deletePaymentMethodUseCase;
            this.bmNetwork = bmNetwork;
            this.googlePayUtil = googlePayUtil;
            this.getPaymentMethodsUseCase = getPaymentMethodsUseCase;
            this.confHelper = confHelper;
        }

        /**
         * Fetches the payment methods of one organization and hands them to the view through
         * setCards, or maps the failure onto a view error method.
         */
        void loadPayments(String organizationUuid) {
            if (confHelper.isV2PaymentMethodsEnabled()) {
                // With no logged-in user the v2 branch sends no request, and the view gets no
                // callback at all.
                if (TallatoSDK.isLoggedIn())
                    getPaymentMethodsUseCase.singleExecute(new GetPaymentMethodsUseCaseValue(TallatoSDK.SDKUtility.getAuthToken(), organizationUuid), new SingleSubscriber<PaymentMethods>() {
                        @Override
                        public void onSuccess(PaymentMethods value) {
                            // Copies the v2 result into the SDK Data shape, so the view's setCards
                            // handles both back ends the same way.
                            Data paymentMethods = new Data();
                            paymentMethods.setCards(value.getCards());
                            // PayPal accounts sit one level deeper and may be absent; this check
                            // keeps a missing section from throwing, and the Braintree list is
                            // then left unset.
                            if(value.getPayPalAccounts() != null) {
                                paymentMethods.setBraintreePaypalPaymentMethods(value.getPayPalAccounts().getBraintreePaypalPaymentMethods());
                            }
                            paymentMethods.setIdeal(value.getIdeal());
                            paymentMethods.setDotPay(value.getDotPay());
                            paymentMethods.setGooglePay(value.getGooglePay());
                            paymentMethods.setPayNearMe(value.getPayNearMe());
                            if (isViewAttached()) {
                                getView().setCards(paymentMethods);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // For example, a TallatoException with status 50020 shows the session
                            // expired error with its message, while an unlisted code such as 404
                            // falls to the default and shows the loading error dialog with the
                            // message.
                            if (error instanceof TallatoException) {
                                TallatoException exception = (TallatoException) error;
                                switch (exception.getStatusCode()) {
                                    case 401:
                                        if (isViewAttached()) {
                                            getView().closeSession();
                                        }
                                        break;
                                    case 10000:
                                        if (isViewAttached()) {
                                            getView().showAppUpdateDialog();
                                        }
                                        break;
                                    case 50011:
                                        if (isViewAttached()) {
                                            getView().showDeviceLostOrStolenError();
                                        }
                                        break;
                                    case 50020:
                                        if (isViewAttached()) {
                                            getView().showSessionExpiredError(error.getMessage());
                                        }
                                        break;
                                    default:
                                        if (isViewAttached()) {
                                            getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
                                        }
                                        break;
                                }
                            } else {
                                // Errors other than TallatoException have no status code, so only
                                // their message is shown.
                                if (isViewAttached()) {
                                    getView().showDefaultError(error.getMessage());
                                }
                            }
                        }
                    });
            } else {
                // The handle is kept so unSubscribe can cancel this request; a second load
                // overwrites it, so only the latest legacy load can be cancelled.
                getPaymentMethods = bmNetwork.getPaymentMethods(organizationUuid, new BaseNetworkRequestCallback() {
                    @Override
                    public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> arrayList) {

                    }

                    @Override
                    public void onNetworkRequestSuccessWithResponse(Object object) {
                        if (isViewAttached()) {
                            getView().setCards((Data) object);
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessfullyCompleted() {

                    }

                    @Override
                    public void onNetworkRequestSuccessWithUnexpectedError() {
                        if (isViewAttached()) {
                            getView().showLoadingPaymentMethodsErrorDialog();
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessWithError(BMError error) {
                        // The same status codes and view methods as the v2 branch above, so both
                        // back ends show the same dialogs for a coded error.
                        switch (error.getCode()) {
                            case 401:
                                if (isViewAttached()) {
                                    getView().closeSession();
                                }
                                break;
                            case 10000:
                                if (isViewAttached()) {
                                    getView().showAppUpdateDialog();
                                }
                                break;
                            case 50011:
                                if (isViewAttached()) {
                                    getView().showDeviceLostOrStolenError();
                                }
                                break;
                            case 50020:
                                if (isViewAttached()) {
                                    getView().showSessionExpiredError(error.getMessage());
                                }
                                break;
                            default:
                                if (isViewAttached()) {
                                    getView().showLoadingPaymentMethodsErrorDialog(error.getMessage());
                                }
                                break;
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessWithDeviceTimeError() {
                        if (isViewAttached()) {
                            getView().showDeviceTimeError();
                        }
                    }
                });
            }
        }

    /**
     * Deletes one card by its UUID; on success the view is asked to restart and the card's type
     * name is sent to analytics, with the card captured by the callbacks until the result arrives.
     */
    void deletePayments(Card card) {
        if (confHelper.isV2PaymentMethodsEnabled()) {
            // The auth token is read from the SDK when the call starts, so it reflects the session
            // at that moment.
            DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue useCaseValue = new DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue(card.getUuid(), TallatoSDK.SDKUtility.getAuthToken());
            deletePaymentMethodUseCase.singleExecute(useCaseValue, new SingleSubscriber<BMResponse>() {
                @Override
                public void onSuccess(BMResponse value) {
                    if (isViewAttached()) {
                        // The restart is requested before the analytics call, and both use the
                        // card passed into deletePayments.
                        getView().requestRestart();
                        getView().registerCardDeletionCompletedAnalytics(card.getTypeName());
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // Unlike loading, deletion has no 401 case, so a TallatoException with status
                    // 401 reaches the default branch and shows the default error with its message.
                    if (isViewAttached()) {
                        if (error instanceof TallatoException) {
                            // The same status codes as the BMNetwork deletion below.
                            switch (((TallatoException) error).getStatusCode()) {
                                case 10000:
                                    getView().showAppUpdateDialog();
                                    break;
                                case 50011:
                                    getView().showDeviceLostOrStolenError();
                                    break;
                                case 50020:
                                    getView().showSessionExpiredError(error.getMessage());
                                    break;
                                default:
                                    getView().showDefaultError(error.getMessage());
                                    break;
                            }
                        } else {
                            getView().showDefaultError(error.getMessage());
                        }
                    }
                }
            });
        } else {
            // Legacy deletion signals success through onNetworkRequestSuccessfullyCompleted;
            // neither response method triggers the restart or the analytics call.
            bmNetwork.deletePaymentMethod(card.getUuid(), new BaseNetworkRequestCallback() {
                @Override
                public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> arrayList) {
                    if (isViewAttached()) {
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithResponse(Object object) {

                }

                @Override
                public void onNetworkRequestSuccessfullyCompleted() {

                    // The view must still be attached for the restart and the analytics call, as
                    // both go through getView.
                    if (isViewAttached()) {
                        getView().requestRestart();
                        getView().registerCardDeletionCompletedAnalytics(card.getTypeName());
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithUnexpectedError() {

                    if (isViewAttached()) {
                        getView().showDeletingPaymentMethodsErrorDialog();
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithError(BMError error) {
                    // Mirrors the v2 deletion mapping: for example, code 50011 shows the lost or
                    // stolen device error and any unlisted code shows the default error with the
                    // message.
                    switch (error.getCode()) {
                        case 10000:
                            if (isViewAttached()) {
                                getView().showAppUpdateDialog();
                            }
                            break;
                        case 50011:
                            if (isViewAttached()) {
                                getView().showDeviceLostOrStolenError();
                            }
                            break;
                        case 50020:
                            if (isViewAttached()) {
                                getView().showSessionExpiredError(error.getMessage());
                            }
                            break;
                        default:
                            if (isViewAttached()) {
                                getView().showDefaultError(error.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void onNetworkRequestSuccessWithDeviceTimeError() {
                    // A device time error from the legacy call has its own view method, separate
                    // from the coded errors.
                    if (isViewAttached()) {
                        getView().showDeviceTimeError();
                    }
                }
            });
        }

      }

        /**
         * Only the legacy load request is cancelled here; when no legacy load has run, the null
         * check makes this a no-op.
         */
        public void unSubscribe() {
            if(getPaymentMethods != null) {
                getPaymentMethods.unSubscribe();
            }
        }

        /**
         * The v2 branch deletes the account by UUID through the general payment method use case,
         * while the legacy branch deletes it by token through the PayPal use case; either way
         * success only asks for a restart, and any error shows its message through
         * showDefaultError with no status-code mapping.
         */
        public void deletePayPalAccount(BraintreePaypalPaymentMethod paypalAccount) {
            if (confHelper.isV2PaymentMethodsEnabled()) {
                DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue useCaseValue =
                    new DeletePaymentMethodUseCase.DeletePaymentMethodUseCaseValue(paypalAccount.getUuid(),
                        TallatoSDK.SDKUtility.getAuthToken());
                deletePaymentMethodUseCase.singleExecute(useCaseValue, new SingleSubscriber<BMResponse>() {
                    @Override
                    public void onSuccess(BMResponse value) {
                        if (isViewAttached()) {
                            getView().requestRestart();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (isViewAttached()) {
                            getView().showDefaultError(error.getMessage());
                        }
                    }
                });
            }
            else {
                DeletePayPalAccountUseCaseValue useCaseValue = new DeletePayPalAccountUseCaseValue(paypalAccount.getToken(), TallatoSDK.SDKUtility.getAuthToken());
                // This use case emits the domain Data type, a different class from the SDK Data
                // imported above, hence the fully qualified name.
                deletePayPalAccountUseCase.singleExecute(useCaseValue, new SingleSubscriber<co.tallato.domain.model.common.Data>() {
                    @Override
                    public void onSuccess(co.tallato.domain.model.common.Data value) {
                        if (isViewAttached()) {
                            getView().requestRestart();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (isViewAttached()) {
                            getView().showDefaultError(error.getMessage());
                        }
                    }
                });

            }
        }

        /**
         * Asks GooglePayUtil to build its payment client with the given context.
         */
        public void createGooglePayClient(Context context) {
            googlePayUtil.makePaymentClient(context);
        }

        /**
         * Requests a readiness task from GooglePayUtil and reports its boolean to the view once
         * the task completes.
         */
        public void isGooglePayReady() {
            googlePayUtil.getGooglePayReadyTask().addOnCompleteListener(
                task -> {
                    try {
                        // getResult with ApiException.class rethrows a failure of that type as a
                        // checked exception, so it is caught here instead of escaping the
                        // listener.
                        boolean result =
                            task.getResult(ApiException.class);
                        if (isViewAttached()) { getView().setGooglePayReady(result); }
                    } catch (ApiException exception) {
                    }
                });
        }
    }
}
