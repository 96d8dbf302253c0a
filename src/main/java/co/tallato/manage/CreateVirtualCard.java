/*
 * Defines the screen's view callbacks and a presenter that runs two use cases: one fetches the
 * fare categories the user can pick from, and the other creates a card from a chosen category id
 * and a nickname. Each result reaches the view only while the view is attached, and each failure
 * is split by type into a message or a network error. Detaching the view unsubscribes both use
 * cases.
 */
package co.tallato.manage;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase;
import co.tallato.domain.interactor.manage.GetFareMediaCategoriesUseCase;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.manage.FareCategory;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

/**
 * Contract between the create-virtual-card screen and its presenter.
 */
public interface CreateVirtualCard {

    /**
     * Errors come in pairs. The message callback gets text from the back end, while the network
     * callback gets nothing and must supply its own wording.
     */
    interface View extends MvpView {

        /**
         * Receives the list exactly as the categories use case returned it; the presenter neither
         * sorts nor filters it.
         */
        void showCategoryType(List<FareCategory> fareCategories);

        void showGetCategoriesError(String message);

        void showGetCategoriesNetworkError();

        void showCreateVirtualCardSuccess();

        void showCreateVirtualCardError(String message);

        void showCreateVirtualCardNetworkError();
    }

    /**
     * Loads the fare categories and creates the virtual card. A back-end refusal reaches the view as its
     * message; any other failure as a network error.
     */
    class Presenter extends MvpBasePresenter<View> {

        private final GetFareMediaCategoriesUseCase getFareMediaCategoriesUseCase;
        private final CreateVirtualCardUseCase createVirtualCardUseCase;

        @Inject
        Presenter(GetFareMediaCategoriesUseCase getFareMediaCategoriesUseCase,
                  CreateVirtualCardUseCase createVirtualCardUseCase) {
            this.getFareMediaCategoriesUseCase = getFareMediaCategoriesUseCase;
            this.createVirtualCardUseCase = createVirtualCardUseCase;
        }

        /**
         * Passes null as the input because fetching categories takes no parameters. Call this
         * after the view attaches, since a result that arrives with no view attached is dropped.
         */
        public void getFareMediaCategories() {
            getFareMediaCategoriesUseCase.singleExecute(null, new SingleSubscriber<List<FareCategory>>() {
                @Override
                public void onSuccess(List<FareCategory> fareCategories) {
                    if (isViewAttached()) {
                        getView().showCategoryType(fareCategories);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // Returning early drops the error when the screen is gone, so no dialog is
                    // opened on a detached view.
                    if (!isViewAttached()) {
                        return;
                    }
                    if (error instanceof TallatoException) {
                        getView().showGetCategoriesError(((TallatoException) error).getUserFacingMessage());
                    } else {
                        getView().showGetCategoriesNetworkError();
                    }
                }
            });
        }

        /**
         * The category id and nickname go into Values without any check. The created FareMedium is
         * not passed on; the view only learns that creation succeeded.
         */
        public void createVirtualCard(String categoryId, String nickname) {
            createVirtualCardUseCase.singleExecute(new CreateVirtualCardUseCase.Values(categoryId, nickname),
                    new SingleSubscriber<FareMedium>() {
                        @Override
                        public void onSuccess(FareMedium fareMedium) {
                            if (isViewAttached()) {
                                getView().showCreateVirtualCardSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            if (!isViewAttached()) {
                                return;
                            }
                            if (error instanceof TallatoException) {
                                getView().showCreateVirtualCardError(((TallatoException) error).getUserFacingMessage());
                            } else {
                                getView().showCreateVirtualCardNetworkError();
                            }
                        }
                    });
        }

        @Override
        public void detachView(boolean retainInstance) {
            // super detaches the view first, so a result arriving between these steps finds no
            // view and is ignored.
            super.detachView(retainInstance);
            getFareMediaCategoriesUseCase.unsubscribe();
            createVirtualCardUseCase.unsubscribe();
        }
    }
}
