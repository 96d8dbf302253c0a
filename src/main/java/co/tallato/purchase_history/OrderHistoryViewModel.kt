/*
 * Converts paging and sort parameters into a use-case value and returns the use case's LiveData of
 * results unchanged, so the fragment observes the use case's output directly.
 */
package co.tallato.purchase_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result

class OrderHistoryViewModel(private val useCase: OrderHistoryUseCase) : ViewModel() {

    fun getOrders(perPage: Int, pageNo: Int, sortBy: String, order: String): LiveData<Result<Data>> {
        return useCase.getLiveData(OrderHistoryUseCaseValue(perPage, pageNo, sortBy, order))
    }

}
