/*
 * Loads store products for the product list and chooses which state the view shows. loadProducts
 * first shows the loading state, then runs GetStoreProducts with the filters, product UUID and
 * fare id. A result becomes either the list or the empty state, and a failure becomes either the
 * app-update dialog or a loading error. Each callback first checks that the view is still
 * attached. The owner must call cleanUp to drop a pending request, because detaching the presenter
 * does not drop it.
 */
package co.tallato.buy_tickets;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

import javax.inject.Inject;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.store.GetStoreProducts;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.AppliedFilter;
import rx.SingleSubscriber;

/**
 * MVP contract of the product list: the products that match the applied filters, or the one product (or
 * fare) the activity was opened for.
 */
public interface BuyTickets {

    interface View extends MvpView {
        void showLoadingProducts();

        void showProducts(List<EntityResult> products);

        void showNoProducts();

        void showLoadingError(String message);

        void showAppUpdateDialog();
    }

    class Presenter extends MvpBasePresenter<View> {

        /** Error code of a back-end answer that asks for a newer app. */
        private static final int APP_UPDATE_REQUIRED = 10000;

        private final GetStoreProducts getStoreProducts;

        @Inject
        Presenter(GetStoreProducts getStoreProducts) {
            this.getStoreProducts = getStoreProducts;
        }

        public void loadProducts(List<AppliedFilter> appliedFilters, String productUuid, String fareId) {
            if (isViewAttached()) getView().showLoadingProducts();
            // Each call starts a new request.
            getStoreProducts.singleExecute(new GetStoreProducts.Values(appliedFilters, productUuid, fareId),
                    new SingleSubscriber<List<EntityResult>>() {
                        @Override
                        public void onSuccess(List<EntityResult> products) {
                            if (!isViewAttached()) return;
                            // An empty result shows the no-products state instead of an empty
                            // list.
                            if (products.isEmpty()) {
                                getView().showNoProducts();
                            } else {
                                getView().showProducts(products);
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            if (!isViewAttached()) return;
                            // A TallatoException with status 10000 shows the update dialog; any
                            // other TallatoException passes its user-facing message; any other
                            // error passes null, which the view replaces with its default text.
                            if (error instanceof TallatoException
                                    && ((TallatoException) error).getStatusCode() == APP_UPDATE_REQUIRED) {
                                getView().showAppUpdateDialog();
                            } else {
                                getView().showLoadingError(error instanceof TallatoException
                                        ? ((TallatoException) error).getUserFacingMessage() : null);
                            }
                        }
                    });
        }

        public void cleanUp() {
            getStoreProducts.unsubscribe();
        }
    }
}
