/*
 * Loads store products by forwarding the applied filters, a product uuid and a fare id to
 * StoreRepository.getProducts and returning its observable unchanged. The use case does not choose
 * between the filters and a single product; all three values go through, and the repository
 * decides which apply.
 */
package co.tallato.domain.interactor.store;

import android.app.Application;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.repository.StoreRepository;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.sdk.post_body.AppliedFilter;
import rx.Observable;
import rx.Scheduler;

/** The store's products for the applied filters, or the one product (or fare) asked for. */
public class GetStoreProducts extends UseCase<GetStoreProducts.Values, List<EntityResult>, StoreRepository> {

    /**
     * No field is checked or copied, so the filter list stays shared with the caller and nulls
     * pass straight to the repository.
     */
    public static class Values implements UseCase.RequestValues {
        private final List<AppliedFilter> appliedFilters;
        private final String productUuid;
        private final String fareId;

        public Values(List<AppliedFilter> appliedFilters, String productUuid, String fareId) {
            this.appliedFilters = appliedFilters;
            this.productUuid = productUuid;
            this.fareId = fareId;
        }
    }

    @Inject
    GetStoreProducts(StoreRepository repository, @Named("Thread") Scheduler threadScheduler,
                     @Named("PostExecution") Scheduler postExecutionScheduler, Application application) {
        super(repository, threadScheduler, postExecutionScheduler, application);
    }

    @Override
    protected Observable<List<EntityResult>> buildObservable(Values values) {
        return repository.getProducts(values.appliedFilters, values.productUuid, values.fareId);
    }
}
