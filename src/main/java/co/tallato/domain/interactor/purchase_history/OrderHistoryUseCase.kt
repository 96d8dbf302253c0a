package co.tallato.domain.interactor.purchase_history

import android.app.Application
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.common.Data
import co.tallato.domain.repository.PurchaseHistoryRepository
import rx.Observable
import rx.Scheduler
import javax.inject.Inject
import javax.inject.Named

/** Page pageNo of the signed-in user's orders, perPage a page, sorted by the sortBy field in order ("ASC"/"DESC"). */
data class OrderHistoryUseCaseValue(val perPage: Int, val pageNo: Int, val sortBy: String, val order: String) :
        UseCase.RequestValues

/** Loads one page of the signed-in user's orders. */
class OrderHistoryUseCase @Inject constructor(
        repository: PurchaseHistoryRepository,
        @Named("Thread") threadScheduler: Scheduler,
        @Named("PostExecution") postExecutionScheduler: Scheduler,
        application: Application
) : UseCase<OrderHistoryUseCaseValue, Data, PurchaseHistoryRepository>(repository, threadScheduler,
        postExecutionScheduler, application) {

    override fun buildObservable(requestValues: OrderHistoryUseCaseValue): Observable<Data> =
            repository.getOrders(requestValues.perPage, requestValues.pageNo, requestValues.sortBy, requestValues.order)
}
