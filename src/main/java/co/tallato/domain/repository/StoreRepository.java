package co.tallato.domain.repository;

import java.util.List;

import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.AppliedFilter;
import rx.Observable;

/** The store's products. */
public interface StoreRepository {
    /** The products matching every applied filter, or only the given product (or fare) when one is given. */
    Observable<List<EntityResult>> getProducts(List<AppliedFilter> appliedFilters, String productUuid, String fareId);
}
