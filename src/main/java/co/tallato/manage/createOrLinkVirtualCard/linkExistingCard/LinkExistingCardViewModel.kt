/*
 * Exposes three LiveData streams for the fragment to observe: display state, errors and the linked
 * card. A link request first switches the display to loading. On success the display switches to
 * content before the card is published, so the card arrives with content already showing. The
 * sign-in, offline and hide-loading methods only set the display state and send no request.
 */
package co.tallato.manage.createOrLinkVirtualCard.linkExistingCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.tallato.R
import co.tallato.domain.error.TallatoException
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase
import co.tallato.domain.model.common.Display
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.sdk.model.common.BMError
import rx.SingleSubscriber
import javax.inject.Inject

/**
 * Links an existing card to the signed-in user and tells the link-card screen what to show: the
 * linked card, the error of a refusal or a failure, and its loading, sign-in and offline states.
 */
class LinkExistingCardViewModel @Inject constructor(
    private val linkExistingCardUseCase: LinkExistingCardUseCase
) : ViewModel() {

    /**
     * Each error carries a status code and a message. A throwable that is not a TallatoException
     * is reported with code 0 and the throwable's own message, which can be null.
     */
    val errorLiveData = MutableLiveData<BMError>()
    val displayLiveData = MutableLiveData<Display>()
    val linkExistingCardLiveData = MutableLiveData<FareMedium>()

    fun linkExistingCard(cardNumber: String, cardNickName: String, securityCode: String) {
        displayLiveData.value = Display.EmptyState.Loading(R.drawable.tickets_material, R.string.loading)
        linkExistingCardUseCase.singleExecute(
            LinkExistingCardUseCase.Values(cardNumber, cardNickName, securityCode),
            object : SingleSubscriber<FareMedium>() {
                override fun onSuccess(fareMedium: FareMedium) {
                    displayLiveData.value = Display.EmptyState.ShowContent
                    linkExistingCardLiveData.value = fareMedium
                }

                override fun onError(error: Throwable) {
                    // Only errorLiveData is set on failure. The display stays in its loading state
                    // until the observer calls hideLoading or sets another state.
                    errorLiveData.value = if (error is TallatoException) {
                        BMError(error.statusCode, error.userFacingMessage)
                    } else {
                        BMError(0, error.message)
                    }
                }
            })
    }

    fun showSignInEmptyLayout() {
        displayLiveData.value = Display.EmptyState.Error(
            R.drawable.error_material, R.string.sign_in_required, R.string.sign_in_required_message, R.string.ok
        )
    }

    fun showOfflineEmptyLayout() {
        displayLiveData.value = Display.EmptyState.Error(
            R.drawable.error_material,
            R.string.network_connectivity_error,
            R.string.network_connectivity_error_message,
            R.string.autoload_retry
        )
    }

    fun hideLoading() {
        displayLiveData.value = Display.EmptyState.ShowContent
    }

    /**
     * Unsubscribes the link use case once the ViewModel is cleared. A rotation does not clear a
     * ViewModel, so a pending request survives it.
     */
    override fun onCleared() {
        linkExistingCardUseCase.unsubscribe()
    }
}
