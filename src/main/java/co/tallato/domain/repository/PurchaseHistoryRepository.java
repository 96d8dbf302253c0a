package co.tallato.domain.repository;

import co.tallato.domain.model.common.Data;
import co.tallato.sdk.model.common.User;
import rx.Observable;

/** The signed-in user's orders, and that user, from the back end. */
public interface PurchaseHistoryRepository {
    /** Page pageNo (from 1) of the user's orders, perPage a page, sorted by the sortBy field, order "ASC" or "DESC". */
    Observable<Data> getOrders(int perPage, int pageNo, String sortBy, String order);

    Observable<User> getSignedInUser();
}
