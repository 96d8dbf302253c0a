/*
 * Finds store products by forwarding the applied filters, a product uuid and a fare id to
 * TallatoSDK.searchStoreProducts and returning its EntityResult list unchanged.
 */
package co.tallato.data.store;

import java.util.List;

import javax.inject.Inject;

import co.tallato.domain.repository.StoreRepository;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.AppliedFilter;
import rx.Observable;

/** The store's products, from the SDK's product search. */
public class StoreRepositoryImpl implements StoreRepository {

    @Inject
    public StoreRepositoryImpl() {
    }

    @Override
    public Observable<List<EntityResult>> getProducts(List<AppliedFilter> appliedFilters, String productUuid,
                                                      String fareId) {
        // All three arguments pass through as given; nothing here checks them for null.
        return TallatoSDK.searchStoreProducts(appliedFilters, productUuid, fareId);
    }
}
