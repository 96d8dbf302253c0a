/*
 * Presents a ticket's autoload settings: it loads the available payment methods, reads the current
 * autoload record, and saves, updates or deletes it through injected use cases, passing each
 * result or error to the attached view. Payment methods take one of two paths chosen by a
 * configuration flag: a use case whose PaymentMethods result is repacked into the legacy Data
 * type, or a BMNetwork request with a callback per outcome. Every callback checks isViewAttached
 * before touching the view, so results that arrive after detaching are dropped. unSubscribe
 * releases all use cases and, if one was started, the legacy network request.
 */
package co.tallato.autoload;

import android.content.SharedPreferences;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.autoload.AutoloadsRequestValues;
import co.tallato.domain.interactor.autoload.DeleteAutoloadUseCase;
import co.tallato.domain.interactor.autoload.GetAutoloadUseCase;
import co.tallato.domain.interactor.autoload.PostAutoloadRequestValues;
import co.tallato.domain.interactor.autoload.SaveAutoloadUseCase;
import co.tallato.domain.interactor.autoload.UpdateAutoloadUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.GetPaymentMethods;
import co.tallato.sdk.model.common.BMError;
import co.tallato.sdk.model.common.Data;
import co.tallato.sdk.model.payment_methods.Card;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.SingleSubscriber;

public interface Autoload {
    /**
     * Callbacks the presenter drives. Error reporting is split by cause, with separate methods for
     * network failures on save, update and delete, for device and session problems, and for
     * payment loading.
     */
    interface View extends MvpView {
        void showLoading();

        void hideLoading();

        void showError(String msg);

        void showNetworkErrorSaving(PostAutoloadRequestValues postAutoloadRequestValue);

        void showNetworkErrorUpdating(PostAutoloadRequestValues postAutoloadRequestValue);

        void showNetworkErrorDeleting();

        /**
         * The no-argument form is called only from the legacy network path's unexpected-error
         * callback; the String form carries a message from either path.
         */
        void showLoadPaymentsError();
        void setAutoload(co.tallato.domain.model.autoload.Autoload autoload);

        void showLoadPaymentsError(String errorMessage);

        void showDeviceLostOrStolenError();

        void showSessionExpiredError(String errorMessage);

        void showDeviceTimeError();

        void deleteAutoloadStatus(Boolean status);

        void setUpdatedAutoload(co.tallato.domain.model.autoload.Autoload autoload);

        void setPayments(Data payments);
    }

    class Presenter extends MvpBasePresenter<View> {

        private ConfHelper confHelper;
        private BMNetwork bmNetwork;
        /**
         * Handle of the legacy payment-methods request. It is assigned only when loadPayments
         * takes the BMNetwork path, so it may stay null, which unSubscribe checks for.
         */
        private GetPaymentMethods getPaymentMethods;
        private SharedPreferences sharedPreferences;
        private GetPaymentMethodsUseCase getPaymentMethodsUseCase;
        private GetAutoloadUseCase getAutoloadUseCase;
        private SaveAutoloadUseCase saveAutoloadUseCase;
        private UpdateAutoloadUseCase updateAutoloadUseCase;
        private DeleteAutoloadUseCase deleteAutoloadUseCase;

        /**
         * Dependencies arrive through injection; getPaymentMethods is not among them because it is
         * produced by a request at run time.
         */
        @Inject
        Presenter(ConfHelper confHelper, BMNetwork bmNetwork,
                  SharedPreferences sharedPreferences,
                  GetPaymentMethodsUseCase getPaymentMethodsUseCase,
                  GetAutoloadUseCase getAutoloadUseCase,
                  SaveAutoloadUseCase saveAutoloadUseCase,
                  UpdateAutoloadUseCase updateAutoloadUseCase,
                  DeleteAutoloadUseCase deleteAutoloadUseCase) {
            this.confHelper = confHelper;
            this.bmNetwork = bmNetwork;
            this.sharedPreferences = sharedPreferences;
            this.getPaymentMethodsUseCase = getPaymentMethodsUseCase;
            this.getAutoloadUseCase = getAutoloadUseCase;
            this.saveAutoloadUseCase = saveAutoloadUseCase;
            this.updateAutoloadUseCase = updateAutoloadUseCase;
            this.deleteAutoloadUseCase = deleteAutoloadUseCase;
        }

        /**
         * The flag is read on every call, so changing it affects the next load. Both paths end in
         * setPayments on success, and the auth token for the use case path is read from the SDK
         * when the request is built.
         */
        void loadPayments(String ticketID) {
            if (confHelper.isV2PaymentMethodsEnabled()) {
                getPaymentMethodsUseCase.singleExecute(new GetPaymentMethodsUseCaseValue(TallatoSDK.SDKUtility.getAuthToken(), ticketID), new SingleSubscriber<PaymentMethods>() {
                    @Override
                    public void onSuccess(PaymentMethods paymentMethods) {
                        // Repacks the result into the legacy Data shape so the view handles both
                        // paths through one setPayments method. PayPal accounts are the only
                        // nested value dereferenced, so they are the only one null-checked; the
                        // cards, ideal and googlePay values are copied as returned.
                        Data data = new Data();
                        data.setCards(paymentMethods.getCards());
                        if (paymentMethods.getPayPalAccounts() != null)
                            data.setBraintreePaypalPaymentMethods(paymentMethods.getPayPalAccounts().getBraintreePaypalPaymentMethods());
                        data.setIdeal(paymentMethods.getIdeal());
                        data.setGooglePay(paymentMethods.getGooglePay());
                        if (isViewAttached()) {
                            getView().setPayments(data);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (isViewAttached()) {
                            // The raw exception message is shown here, and it may be null for
                            // exceptions created without one.
                            getView().showLoadPaymentsError(error.getMessage());
                        }
                    }
                });
            } else {
                // The returned handle is stored so unSubscribe can cancel this request; each
                // outcome arrives through a separate callback method below.
                getPaymentMethods = bmNetwork.getPaymentMethods(ticketID, new BaseNetworkRequestCallback() {
                    // List results produce no view call; payments reach the view only through the
                    // single-object callback, which casts the response to Data.
                    @Override
                    public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> data) {
                    }

                    @Override
                    public void onNetworkRequestSuccessWithResponse(Object data) {
                        if (isViewAttached()) {
                            getView().setPayments(((Data) data));
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessfullyCompleted() {

                    }

                    @Override
                    public void onNetworkRequestSuccessWithUnexpectedError() {
                        if (isViewAttached()) {
                            getView().showLoadPaymentsError();
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessWithDeviceTimeError() {
                        if (isViewAttached()) {
                            getView().showDeviceTimeError();
                        }
                    }

                    @Override
                    public void onNetworkRequestSuccessWithError(BMError bmError) {
                        // Two error codes get dedicated views and all others fall back to the
                        // generic one. A code of 50011 shows the device lost-or-stolen error,
                        // 50020 shows the session-expired error with the server message, and any
                        // other code, say 40000, calls showLoadPaymentsError with that message.
                        switch (bmError.getCode()) {
                            case 50011:
                                if (isViewAttached()) {
                                    getView().showDeviceLostOrStolenError();
                                }
                                break;
                            case 50020:
                                if (isViewAttached()) {
                                    getView().showSessionExpiredError(bmError.getMessage());
                                }
                                break;
                            default:
                                if (isViewAttached()) {
                                    getView().showLoadPaymentsError(bmError.getMessage());
                                }
                        }
                    }
                });
            }
        }

        /**
         * Fetches the ticket's current autoload record and hands it unchanged to setAutoload.
         */
        void loadAutoload(String ticketNumber) {
            getAutoloadUseCase.singleExecute(new AutoloadsRequestValues(ticketNumber), new SingleSubscriber<co.tallato.domain.model.autoload.Autoload>() {

                @Override
                public void onSuccess(co.tallato.domain.model.autoload.Autoload autoload) {
                    if (isViewAttached()) {
                        getView().setAutoload(autoload);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // TallatoException errors reach the view with their user-facing message, any
                    // other error with its own message.
                    if (isViewAttached() && error instanceof TallatoException) {
                        getView().hideLoading();
                        getView().showError(((TallatoException) error).getUserFacingMessage());
                    } else if (isViewAttached()) {
                        getView().hideLoading();
                        getView().showError(error.getMessage());
                    }
                }
            });
        }

        /**
         * Builds one set of request values and routes it to either the update or the save call.
         * The storage location starts from the stored preference and defaults to 0 when none is
         * stored.
         */
        void saveAutoload(Card selectedCard, String ticketNumber, boolean isUpdated,
                          String productName, double creditAmount, double thresholdAmount, int autoloadTypeKey, int dayOfMonth) {
            int storage = sharedPreferences.getInt("default_ticket_storage_location", 0);
            // savePass is a Boolean, so null means no configured setting. With a stored value of
            // 1, savePass true makes it 0, false makes it 1, and null keeps 1.
            Boolean savePass = confHelper.savePassToDevice();
            // The configured setting overrides the stored storage location
            if (savePass != null)
                storage = savePass ? 0 : 1;
            PostAutoloadRequestValues postAutoloadRequestValue = new PostAutoloadRequestValues(selectedCard,
                    ticketNumber, productName, creditAmount, thresholdAmount, storage, autoloadTypeKey, dayOfMonth);

            // isUpdated alone picks the use case; the same request values go to either path, and
            // both report success through setUpdatedAutoload.
            if (isUpdated) {
                updateAutoload(postAutoloadRequestValue);
            } else {
                saveAutoload(postAutoloadRequestValue);
            }
        }

        /**
         * Errors are split by type: a TallatoException shows its user-facing message, and an
         * IOException hands the original request values back through showNetworkErrorSaving, so
         * the view receives exactly what was sent. Any other error type makes no view call.
         */
        void saveAutoload(PostAutoloadRequestValues postAutoloadRequestValue) {
            saveAutoloadUseCase.singleExecute(postAutoloadRequestValue, new SingleSubscriber<co.tallato.domain.model.autoload.Autoload>() {
                @Override
                public void onSuccess(co.tallato.domain.model.autoload.Autoload autoload) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().setUpdatedAutoload(autoload);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (isViewAttached()) {
                        if (error instanceof TallatoException) {
                            getView().hideLoading();
                            getView().showError(((TallatoException) error).getUserFacingMessage());
                        } else if (error instanceof IOException)
                            if (isViewAttached()) {
                                getView().hideLoading();
                                getView().showNetworkErrorSaving(postAutoloadRequestValue);
                            }
                    }
                }
            });
        }

        /**
         * Same flow and error split as the save overload, using the update use case and
         * showNetworkErrorUpdating for IO failures.
         */
        void updateAutoload(PostAutoloadRequestValues postAutoloadRequestValue) {
            updateAutoloadUseCase.singleExecute(postAutoloadRequestValue, new SingleSubscriber<co.tallato.domain.model.autoload.Autoload>() {
                @Override
                public void onSuccess(co.tallato.domain.model.autoload.Autoload autoload) {
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().setUpdatedAutoload(autoload);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (isViewAttached()) {
                        if (error instanceof TallatoException) {
                            getView().hideLoading();
                            getView().showError(((TallatoException) error).getUserFacingMessage());
                        } else if (error instanceof IOException)
                            if (isViewAttached()) {
                                getView().hideLoading();
                                getView().showNetworkErrorUpdating(postAutoloadRequestValue);
                            }
                    }
                }
            });
        }

        /**
         * Passes the use case's Boolean result as-is to deleteAutoloadStatus. On an IOException
         * the view gets showNetworkErrorDeleting with no values, since this request carries only
         * the ticket number.
         */
        void deleteAutoload(String ticketNumber) {
            deleteAutoloadUseCase.singleExecute(new AutoloadsRequestValues(ticketNumber), new SingleSubscriber<Boolean>() {

                @Override
                public void onSuccess(Boolean status) {
                   if (isViewAttached()) {
                        getView().hideLoading();
                        getView().deleteAutoloadStatus(status);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (isViewAttached()) {
                        if (error instanceof TallatoException) {
                            getView().hideLoading();
                            getView().showError(((TallatoException) error).getUserFacingMessage());
                        } else if (error instanceof IOException)
                            if (isViewAttached()) {
                                getView().hideLoading();
                                getView().showNetworkErrorDeleting();
                            }
                    }
                }
            });
        }

        /**
         * Cancels pending work: the legacy request only if loadPayments ever took that path, and
         * every use case unconditionally, including ones never executed.
         */
        void unSubscribe() {
            if (getPaymentMethods != null)
                getPaymentMethods.unSubscribe();
            getPaymentMethodsUseCase.unsubscribe();
            saveAutoloadUseCase.unsubscribe();
            updateAutoloadUseCase.unsubscribe();
            getAutoloadUseCase.unsubscribe();
            deleteAutoloadUseCase.unsubscribe();
        }
    }
}
