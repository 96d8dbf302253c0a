/*
 * Defines the link-card screen's callbacks and a presenter that sends the card number, nickname
 * and security code to the link use case in one call. The outcome reaches the view only while it
 * is attached. Detaching unsubscribes the use case, so a late answer is not delivered to a screen
 * that is gone.
 */
package co.tallato.manage;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase;
import co.tallato.domain.model.fare_medium.FareMedium;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import javax.inject.Inject;

import rx.SingleSubscriber;

/**
 * Contract between the Java link-card screen and its presenter.
 */
public interface LinkExistingCards {

    interface View extends MvpView {

        void showSuccessMessage();

        void showLinkExistingCardsError(String message);

        /**
         * Takes no text, so the view supplies its own wording for any failure that is not a
         * TallatoException.
         */
        void showLinkExistingCardsNetworkError();
    }

    /**
     * Links the card; a back-end refusal reaches the view as its message, any other failure as a network
     * error.
     */
    class Presenter extends MvpBasePresenter<View> {

        private final LinkExistingCardUseCase linkExistingCardUseCase;

        @Inject
        Presenter(LinkExistingCardUseCase linkExistingCardUseCase) {
            this.linkExistingCardUseCase = linkExistingCardUseCase;
        }

        public void linkExistingCards(String number, String nickname, String securityCode) {
            // The three strings are passed to Values in this order and without checks. The linked
            // FareMedium is discarded; only success is reported.
            linkExistingCardUseCase.singleExecute(new LinkExistingCardUseCase.Values(number, nickname, securityCode),
                    new SingleSubscriber<FareMedium>() {
                        @Override
                        public void onSuccess(FareMedium fareMedium) {
                            if (isViewAttached()) {
                                getView().showSuccessMessage();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            if (!isViewAttached()) {
                                return;
                            }
                            // Any TallatoException counts as a back-end refusal and shows its
                            // user-facing message. Every other throwable is reported as a network
                            // problem.
                            if (error instanceof TallatoException) {
                                getView().showLinkExistingCardsError(((TallatoException) error).getUserFacingMessage());
                            } else {
                                getView().showLinkExistingCardsNetworkError();
                            }
                        }
                    });
        }

        @Override
        public void detachView(boolean retainInstance) {
            super.detachView(retainInstance);
            linkExistingCardUseCase.unsubscribe();
        }
    }
}
