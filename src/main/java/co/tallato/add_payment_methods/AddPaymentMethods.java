/*
 * Pairs the add-payment-methods view contract with its presenter. The presenter reads the
 * supported payment types from configuration and hands them to the view, along with strip images
 * for the known card types. It fetches a Braintree client token so the view can set up PayPal, or
 * else tells the view to go on without PayPal. It then posts the PayPal nonce the view returns
 * through one of two server routes, chosen by a config flag. Each asynchronous callback checks
 * isViewAttached before touching the view, because the view may detach while a request is pending.
 */
package co.tallato.add_payment_methods;

import co.tallato.domain.interactor.payments.AddPayPalAccountUseCase;
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCaseValue;
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase;
import co.tallato.domain.interactor.product.GetPayPalTokenRequestValue;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.R;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.Pojo.PayPalAccount;
import co.tallato.sdk.model.config.SupportedPaymentType;
import co.tallato.sdk.model.payment_methods.BraintreePaypalPaymentMethod;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.post_body.PostPaymentMethod;

import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.SingleSubscriber;

public interface AddPaymentMethods {
    /**
     * These are the callbacks the presenter drives, except onPaymentMethodNonceCreated, which the
     * presenter here never calls.
     */
    interface View extends MvpView {
        void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce);
        void showStripView(List<Integer> cardImageResources);
        void initializeBrainTree(String token);
        void setAllSupportedPaymentMethods(List<SupportedPaymentType> supportedPaymentTypes);
        void continueWithoutInitializingPayPal();
        void onSuccessfullyAdded();
        void onAddingFailed(String message);
    }

    class Presenter extends MvpBasePresenter<View> {

        private final ConfHelper confHelper;
        private final AddPayPalAccountUseCase addPayPalAccountUseCase;
        private final AddPaymentMethodV2UseCase addPaymentMethodV2UseCase;
        private final GetPayPalTokenUseCase payPalTokenUseCase;

        /** The image shown in the accepted-payments strip for each supported card type. */
        private static final Map<String, Integer> CARD_IMAGES = new HashMap<>();

        static {
            // Keys must equal SupportedPaymentType.getType values exactly; a type without a key,
            // such as PayPal, gets no strip image.
            CARD_IMAGES.put("Visa", R.drawable.payment_card_visa);
            CARD_IMAGES.put("MasterCard", R.drawable.payment_card_mastercard);
            CARD_IMAGES.put("AmericanExpress", R.drawable.payment_card_amex);
            CARD_IMAGES.put("Discover", R.drawable.payment_card_discover);
        }

        /**
         * All four collaborators come from injection, and the presenter keeps no other instance
         * state besides the view that the MVP base class attaches.
         */
        @Inject
        Presenter(
                ConfHelper confHelper,
                AddPayPalAccountUseCase addPayPalAccountUseCase,
                AddPaymentMethodV2UseCase addPaymentMethodV2UseCase,
                GetPayPalTokenUseCase payPalTokenUseCase){
            this.confHelper = confHelper;
            this.addPayPalAccountUseCase = addPayPalAccountUseCase;
            this.addPaymentMethodV2UseCase = addPaymentMethodV2UseCase;
            this.payPalTokenUseCase = payPalTokenUseCase;
        }

        public void initializeBraintreeFragment(){
            // The token request carries the SDK's current auth token, and the result is the
            // Braintree client token string that is handed to the view.
            GetPayPalTokenRequestValue getPayPalTokenRequestValue = new GetPayPalTokenRequestValue(TallatoSDK.SDKUtility.getAuthToken());
            payPalTokenUseCase.singleExecute(getPayPalTokenRequestValue, new SingleSubscriber<String>() {
                @Override
                public void onSuccess(String clientToken) {
                    if(isViewAttached()){
                        getView().initializeBrainTree(clientToken);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // A failure still clears the view's loading state through
                    // continueWithoutInitializingPayPal, leaving PayPal unset rather than blocking
                    // the screen.
                    if(isViewAttached()){
                        getView().continueWithoutInitializingPayPal();
                    }
                }
            });

        }

        /**
         * Posts the nonce PayPal returned. The config flag picks the route: the V2 payment-method
         * body, or the older JSON body with oauth_token and braintree_payment_method_nonce. Both
         * routes call onSuccessfullyAdded on success and onAddingFailed on failure.
         */
        public void sendNonceToServer(String nonce){
            if (confHelper.isV2PaymentMethodsEnabled()) {
                // The PayPal nonce is wrapped as a BraintreePaypalPaymentMethod inside the V2 post
                // body.
                PostPaymentMethod postPaymentMethod = new PostPaymentMethod(false, false, false, null,
                        new BraintreePaypalPaymentMethod(nonce));
                AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue addPaymentMethodsV2Value = new AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue(TallatoSDK.SDKUtility.getAuthToken(),
                        postPaymentMethod);
                // toSingle turns the observable into a single result. An empty or multi-item
                // stream arrives as onError, which reports a failure to the view.
                addPaymentMethodV2UseCase.getObservable(addPaymentMethodsV2Value).toSingle().subscribe(new SingleSubscriber<PaymentMethods>() {
                    @Override
                    public void onSuccess(PaymentMethods value) {
                        if (isViewAttached()){
                            getView().onSuccessfullyAdded();
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        if (isViewAttached()) {
                            // getMessage can be null for exceptions built without a message, and
                            // that null is what the view receives.
                            getView().onAddingFailed(error.getMessage());
                        }
                    }
                });
            } else {
                // The older route puts the auth token and the nonce into a plain JSON object
                // instead of a typed body.
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("oauth_token", TallatoSDK.SDKUtility.getAuthToken());
                jsonObject.addProperty("braintree_payment_method_nonce", nonce);
                AddPayPalAccountUseCaseValue addPayPalAccountUseCaseValue = new AddPayPalAccountUseCaseValue(jsonObject);
                addPayPalAccountUseCase.singleExecute(addPayPalAccountUseCaseValue, new SingleSubscriber<List<PayPalAccount>>() {
                    @Override
                    public void onSuccess(List<PayPalAccount> value) {
                        if (isViewAttached()) {
                            getView().onSuccessfullyAdded();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (isViewAttached()) {
                            getView().onAddingFailed(error.getMessage());
                        }
                    }
                });
            }
        }

        /**
         * Runs synchronously. The view therefore holds supportedPaymentTypes before onViewCreated
         * goes on to iterate them. The images of the supported card types go to the strip view.
         */
        public void getAllSupportedPaymentTypes() {
            List<SupportedPaymentType> supportedPaymentTypes = confHelper.getSupportedPaymentTypes();
            getView().setAllSupportedPaymentMethods(supportedPaymentTypes);
            List<Integer> acceptedCardImages = new ArrayList<>();
            // Example: for configured types Visa, PayPal and Discover, the view receives all three
            // types, and the strip gets the Visa and Discover images in that order.
            for (SupportedPaymentType supportedPaymentType : supportedPaymentTypes) {
                Integer cardImage = CARD_IMAGES.get(supportedPaymentType.getType());
                if (cardImage != null) {
                    acceptedCardImages.add(cardImage);
                }
            }
            // An empty list is still sent when no configured type has an image, so the strip is
            // updated on every call.
            getView().showStripView(acceptedCardImages);
        }
    }
}
