package co.tallato.purchase_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.CustomerMobileApp

/** Builds the view model of the given class with its use cases from the app component. */
class CreateViewModelFactory(private val viewModelClass: Class<out ViewModel>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val component = CustomerMobileApp.component
        return when (viewModelClass) {
            OrderHistoryViewModel::class.java -> OrderHistoryViewModel(component.orderHistoryUseCase()) as T
            else -> throw IllegalArgumentException("No factory for " + viewModelClass.name)
        }
    }
}
