/*
 * Defines the contract between a card-management screen and its presenter: View lists what the
 * presenter can ask the screen to show, and Presenter loads data through injected use cases.
 * loadFareMedia fetches the user's fare media and hands the list to the view. It then starts one
 * contents request per medium and pushes each medium back to the view as its contents arrive.
 * loadFareMediumCardDetails separately reads menu groups from configuration. Every callback checks
 * isViewAttached before touching the view, and cancelRequests unsubscribes the use cases.
 */
package co.tallato.manage;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.autoload.GetAutoloadUseCase;
import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.sdk.model.more_info.MoreInfoList;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.SingleSubscriber;

import timber.log.Timber;

public interface ManageCards {

    interface View extends MvpView {

        void showLoading();

        void hideLoading();

        void setMenuGroups(List<MenuGroup> menuGroups);

        void setFareMedia(List<FareMedium> fareMedia);

        void updateFareMedium(FareMedium fareMedium);

        void showNoFaresView();

        void showLoadFareMediaNetworkError();

        void showError(String userFacingMessage);
    }

    class Presenter extends MvpBasePresenter<View> {

        private final RxUtils rxUtils;
        private final ConfHelper confHelper;
        private final GetFareMedia getFareMedia;
        private final GetFareMediumContents getFareMediumContents;
        private final GetAutoloadUseCase getAutoloadUseCase;

        @Inject
        Presenter(RxUtils rxUtils, ConfHelper confHelper,
                  GetFareMedia getFareMedia,
                  GetFareMediumContents getFareMediumContents,
                  GetAutoloadUseCase getAutoloadUseCase) {
            this.rxUtils = rxUtils;
            this.confHelper = confHelper;
            this.getFareMedia = getFareMedia;
            this.getFareMediumContents = getFareMediumContents;
            this.getAutoloadUseCase = getAutoloadUseCase;
        }


        void loadFareMediumCardDetails() {
            // fromCallable emits exactly one value, so toSingle receives a single item. If
            // getMoreInfoList throws or a later step fails, the error is only logged and the view
            // receives nothing.
            Observable.fromCallable(confHelper::getMoreInfoList)
                    .compose(rxUtils.applySchedulers())
                    .map(MoreInfoList::getMenuGroups)
                    .toSingle()
                    .subscribe(new SingleSubscriber<List<MenuGroup>>() {
                        @Override
                        public void onSuccess(List<MenuGroup> menuGroups) {
                            if (isViewAttached()) {
                                getView().setMenuGroups(menuGroups);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            Timber.e(error.getMessage());
                        }
                    });
        }

        void loadFareMedia() {
            getFareMedia.singleExecute(null, new SingleSubscriber<List<FareMedium>>() {
                @Override
                public void onSuccess(List<FareMedium> fareMedia) {
                    if (isViewAttached()) {
                        // An empty list shows the no-fares view, and no contents requests are
                        // started.
                        if (!fareMedia.isEmpty()) {
                            getView().hideLoading();
                            getView().setFareMedia(fareMedia);
                            // Contents are requested only after setFareMedia, so the view already
                            // holds each medium when updateFareMedium arrives for it.
                            loadFareMediaContents(fareMedia);
                        } else {
                            getView().hideLoading();
                            getView().showNoFaresView();
                        }
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (isViewAttached()) {
                        // Errors are checked in this order: a TallatoException shows its
                        // user-facing message, an IOException such as a lost connection shows the
                        // network error view, and anything else shows the raw exception message.
                        // Every branch hides loading first.
                        if (error instanceof TallatoException) {
                            getView().hideLoading();
                            getView().showError(((TallatoException) error).getUserFacingMessage());
                        } else if (error instanceof IOException) {
                            getView().hideLoading();
                            getView().showLoadFareMediaNetworkError();
                        } else {
                            getView().hideLoading();
                            getView().showError(error.getMessage());
                        }
                    }
                }
            });
        }

        private void loadFareMediaContents(List<FareMedium> fareMedia) {
            for (FareMedium fareMedium : fareMedia) {
                // Starts one request per medium, keyed by its uuid. Each reply is handled on its
                // own and updates only the medium it was started for.
                getFareMediumContents.singleExecute(new FareMediumRequestValues(fareMedium.getUuid())
                        , new SingleSubscriber<FareMediumContents>() {
                            @Override
                            public void onSuccess(FareMediumContents fareMediumContents) {
                                // The contents are stored on the FareMedium object even when the
                                // view has detached; only the view update is skipped.
                                fareMedium.setFareMediumContents(fareMediumContents);

                                if (isViewAttached()) {
                                    getView().updateFareMedium(fareMedium);
                                }

                            }

                            @Override
                            public void onError(Throwable error) {}
                        });
            }
        }

        /**
         * Asks each of the three use cases to unsubscribe. The isViewAttached checks still guard
         * any callback that arrives anyway.
         */
        void cancelRequests() {
            getFareMedia.unsubscribe();
            getFareMediumContents.unsubscribe();
            getAutoloadUseCase.unsubscribe();
        }
    }
}
