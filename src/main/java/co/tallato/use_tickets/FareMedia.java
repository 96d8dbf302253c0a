/*
 * Defines the fare-media screen's view methods and a presenter that fills them in two stages.
 * First it fetches the list of fare media and, when the list is not empty, shows it at once. Then
 * it starts one contents request per medium. As each answer arrives, it stores the contents on
 * that same medium object and asks the view to redraw it. A failed list load reaches the view as
 * either a user-facing message or a network error, while a failed contents load for a single
 * medium is ignored.
 */
package co.tallato.use_tickets;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

/**
 * Contract between the fare-media screen (FareMediumFragment) and its presenter.
 */
public interface FareMedia {

    interface View extends MvpView {

        void setFareMedia(List<FareMedium> fareMedia);

        void updateFareMedium(FareMedium fareMedium);

        void showNoFareMediaView();

        void showError(String userFacingMessage);

        void showLoadFareMediaNetworkError();
    }

    /**
     * Loads the user's fare media, shows them, then loads each medium's contents and shows it as it
     * arrives.
     */
    class Presenter extends MvpBasePresenter<View> {

        private final GetFareMedia getFareMedia;
        private final GetFareMediumContents getFareMediumContents;

        @Inject
        Presenter(GetFareMedia getFareMedia, GetFareMediumContents getFareMediumContents) {
            this.getFareMedia = getFareMedia;
            this.getFareMediumContents = getFareMediumContents;
        }

        public void loadFareMedia() {
            // The list request takes no input values, so null is passed.
            getFareMedia.singleExecute(null, new SingleSubscriber<List<FareMedium>>() {
                @Override
                public void onSuccess(List<FareMedium> fareMedia) {
                    if (!isViewAttached()) {
                        return;
                    }
                    if (fareMedia.isEmpty()) {
                        getView().showNoFareMediaView();
                    } else {
                        getView().setFareMedia(fareMedia);
                        // Contents are requested only after the view has the list, so each update
                        // finds its row already present.
                        loadFareMediaContents(fareMedia);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // A domain error carries its own message for the user; anything else goes to
                    // the network-error view, which offers a retry.
                    if (error instanceof TallatoException) {
                        getView().showError(((TallatoException) error).getUserFacingMessage());
                    } else {
                        getView().showLoadFareMediaNetworkError();
                    }
                }
            });
        }

        private void loadFareMediaContents(List<FareMedium> fareMedia) {
            for (FareMedium fareMedium : fareMedia) {
                getFareMediumContents.singleExecute(new FareMediumRequestValues(fareMedium.getUuid()),
                        new SingleSubscriber<FareMediumContents>() {
                            @Override
                            public void onSuccess(FareMediumContents fareMediumContents) {
                                // The contents are set on the medium even when the view is gone,
                                // since it is the same object the view was given.
                                fareMedium.setFareMediumContents(fareMediumContents);
                                if (isViewAttached()) {
                                    getView().updateFareMedium(fareMedium);
                                }
                            }

                            @Override
                            public void onError(Throwable error) {
                                // The medium stays listed without its contents.
                            }
                        });
            }
        }

        @Override
        public void detachView(boolean retainInstance) {
            super.detachView(retainInstance);
            // Unsubscribed after super.detachView, so an answer arriving after this finds no view
            // attached and is not shown.
            getFareMedia.unsubscribe();
            getFareMediumContents.unsubscribe();
        }
    }
}
