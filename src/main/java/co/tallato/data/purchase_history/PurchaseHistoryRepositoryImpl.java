/*
 * Reads pages of order history and the signed-in user from TallatoSDK; only getOrders reshapes the
 * SDK's answer into the domain Data model, while the user passes through as it comes.
 */
package co.tallato.data.purchase_history;

import javax.inject.Inject;

import co.tallato.domain.model.common.Data;
import co.tallato.domain.repository.PurchaseHistoryRepository;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.common.User;
import rx.Observable;

public class PurchaseHistoryRepositoryImpl implements PurchaseHistoryRepository {

    @Inject
    public PurchaseHistoryRepositoryImpl() {
    }

    @Override
    public Observable<Data> getOrders(int perPage, int pageNo, String sortBy, String order) {
        // Copies the page's orders, total count, page number and next page into Data and
        // Data.Pagination; a null pagination on the page would throw here and end the stream with
        // an error.
        return TallatoSDK.getOrders(perPage, pageNo, sortBy, order).map(page -> new Data(page.getOrders(),
                page.getTotalCount(), new Data.Pagination(page.getPagination().getPage(), page.getPagination().getNext())));
    }

    @Override
    public Observable<User> getSignedInUser() {
        return TallatoSDK.getSignedInUser();
    }
}
