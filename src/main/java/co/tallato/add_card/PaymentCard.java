/*
 * Turns a filled card form into a back-end payment-method request and reports the outcome to the
 * attached view. The view implements View. The presenter builds the request from the card, the
 * nickname and the signed-in user's token, then calls back onCardAdded or onCardRefused once the
 * call ends.
 */
package co.tallato.add_card;

import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.payment_methods.PaymentMethods;
import co.tallato.sdk.post_body.PostCard;
import co.tallato.sdk.post_body.PostPaymentMethod;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

import rx.SingleSubscriber;

/**
 * MVP contract of the card form: the card goes to the back end through the V2 add-payment-method call.
 */
public interface PaymentCard {
    interface View extends MvpView {
        void onCardAdded();
        void onCardRefused(String message);
    }

    class Presenter extends MvpBasePresenter<View> {

        private final AddPaymentMethodV2UseCase addPaymentMethodV2UseCase;

        @Inject
        Presenter(AddPaymentMethodV2UseCase addPaymentMethodV2UseCase) {
            this.addPaymentMethodV2UseCase = addPaymentMethodV2UseCase;
        }

        /** Adds the card for the signed-in user, with the nickname given. */
        public void addCard(PostCard card, String nickname) {
            // The card and nickname are wrapped with three boolean flags, all false here.
            PostPaymentMethod postPaymentMethod = new PostPaymentMethod(false, false, false, nickname, card);
            addPaymentMethodV2UseCase.singleExecute(new AddPaymentMethodV2UseCase.AddPaymentMethodUseCaseValue(
                    TallatoSDK.SDKUtility.getAuthToken(), postPaymentMethod), new SingleSubscriber<PaymentMethods>() {
                @Override
                public void onSuccess(PaymentMethods value) {
                    // A reply that arrives after the view has detached is dropped, so no callback
                    // reaches a screen that has gone.
                    if (isViewAttached()) getView().onCardAdded();
                }

                @Override
                public void onError(Throwable error) {
                    // The refusal text is the throwable's own message, which may be null; it goes
                    // to the view unchanged, and like success it is dropped once the view has
                    // detached.
                    if (isViewAttached()) getView().onCardRefused(error.getMessage());
                }
            });
        }
    }
}
