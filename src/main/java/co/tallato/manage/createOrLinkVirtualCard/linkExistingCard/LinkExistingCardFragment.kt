/*
 * Screen where the user links an existing card by typing a card number, a security code and a
 * nickname, then sees a success panel. In onViewCreated the view model is bound first, the input
 * hints and labels are prepared, a combined text stream keeps the link button enabled or disabled,
 * and the live data observers are attached. A button press sends the field values to the view
 * model. The view model then drives the outcome through three live data streams: display states
 * for the empty state layout, errors, and a success signal. That success signal swaps the form for
 * the success panel and sets the activity result.
 */
package co.tallato.manage.createOrLinkVirtualCard.linkExistingCard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.tallato.R
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.base.InfoMenuBaseFragment
import co.tallato.CustomerMobileApp
import co.tallato.domain.model.common.Display
import co.tallato.sdk.TallatoSDK
import co.tallato.widgets.emptystateview.EmptyStateLayout
import co.tallato.widgets.util.setCursorForEditTextInAccessibilityMode
import co.tallato.widgets.util.setRequiredAccessibilityDelegate
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class LinkExistingCardFragment : InfoMenuBaseFragment() {

    /**
     * Assigned only in onViewCreated, so reading it from an earlier lifecycle callback would throw
     * an uninitialized property exception.
     */
    lateinit var viewModel: LinkExistingCardViewModel

    /**
     * Filled by onInject and used only to report success or failure of the link attempt.
     */
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    override fun getScreenName() = "link_physical_card"

    override fun shouldShowPopupOnFirstOpen(): Boolean = false

    override fun showAboutScreenDialog() {
        // The title reuses getLinkCardString, so the dialog title and the button label change
        // together when the configuration flag flips.
        val title = getString(R.string.info_alert_title, getLinkCardString())
        val message = getString(R.string.info_message_link_physical_card_screen)
        val buttonText = getString(R.string.ok)
        showDialog(
            title = title,
            message = message,
            buttonText = buttonText
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The info options menu is turned on only when the configuration enables the info icon for
        // the "create_virtual_card" key.
        if (confHelper.isInfoIconEnabledFor("create_virtual_card"))
            setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_link_existing_card, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A configuration flag picks which of two button labels is shown; both the button and the info
     * dialog title use the result.
     */
    private fun getLinkCardString() = getString(
        if (confHelper.getUseLinkPhysicalCardString())
            R.string.fare_medium_link_physical_card else R.string.fare_medium_link_existing_card
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The instance comes from the app component rather than being built by the provider.
        val linkExistingCardViewModel = CustomerMobileApp.appComponent.getLinkExistingCardViewModel()

        // Hands the injected view model instance to the provider
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                // The factory hands back the component's instance whatever class is requested. The
                // provider keeps the first instance in this fragment's store, so a later
                // onViewCreated gets the stored one back.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = linkExistingCardViewModel as T
            }
        ).get(LinkExistingCardViewModel::class.java)

        // The hints must be starred before the text stream starts. RxBinding emits each field's
        // current text on subscribe, so the button state is correct from the start.
        markRequiredField()
        handleTextChange()
        updateViewText()

        requireView().findViewById<Button>(R.id.buttonLinkExistingCard)
            .setOnClickListener {
                linkExistingCard()
            }

        // The observers are attached after the views are configured, so a replayed display state
        // or success value finds its target views ready.
        observeLiveData()
        setAccessibilityOnTextInputField()
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so signing out elsewhere and returning switches the
        // screen to the sign-in empty layout.
        if (!TallatoSDK.isLoggedIn()) {
            viewModel.showSignInEmptyLayout()
        }
    }

    private fun handleTextChange() {
        val cardNumberStream = RxTextView.textChanges(requireView().findViewById<TextInputEditText>(R.id.editTextCardNumber))
        val securityCodeStream = RxTextView.textChanges(requireView().findViewById<TextInputEditText>(R.id.editTextSecurityCode))
        val nickNameStream = RxTextView.textChanges(requireView().findViewById<TextInputEditText>(R.id.editTextCardNickname))
        // combineLatest fires once all three streams have emitted, which happens at once because
        // each emits its initial text. After that it fires on any keystroke in any field.
        Observable.combineLatest(
            cardNumberStream,
            securityCodeStream,
            nickNameStream
        ) { cardNumber, securityCode, nickName ->
            validateFields(
                cardNumber = cardNumber,
                securityCode = securityCode,
                nickName = nickName
            )
            // The value is thrown away; the mapping exists only for the validateFields side
            // effect.
            true
        }.subscribe()
    }

    private fun validateFields(cardNumber: CharSequence, securityCode: CharSequence, nickName: CharSequence) {
        // Example: card "1234", code "56", nickname "  ". If the nickname is mandatory, isBlank
        // makes the button disabled. Otherwise it is enabled. The card number and code use
        // isNotEmpty, so whitespace-only input still counts for them.
        val shouldButtonEnable = if (confHelper.isFareMediumNickNameFieldMandatory()) {
            cardNumber.isNotEmpty() && securityCode.isNotEmpty() && !nickName.isBlank()
        } else {
            cardNumber.isNotEmpty() && securityCode.isNotEmpty()
        }
        setLinkExistingCardButtonEnabled(shouldButtonEnable)
    }

    private fun linkExistingCard() {
        val cardNumber = view?.findViewById<TextInputEditText>(R.id.editTextCardNumber)?.text.toString()
        // Only the nickname is trimmed; the card number and security code are sent exactly as
        // typed.
        val cardNickName = view?.findViewById<TextInputEditText>(R.id.editTextCardNickname)?.text.toString().trim()
        val securityCode = view?.findViewById<TextInputEditText>(R.id.editTextSecurityCode)?.text.toString()
        viewModel.linkExistingCard(
            cardNumber = cardNumber,
            cardNickName = cardNickName,
            securityCode = securityCode
        )
    }

    private fun setAccessibilityOnTextInputField() {
        // This runs only while the fragment is attached to a context.
        context?.let {
            val editTextCardNumber = requireView().findViewById<TextInputEditText>(R.id.editTextCardNumber)
            val editTextSecurityCode = requireView().findViewById<TextInputEditText>(R.id.editTextSecurityCode)
            val editTextCardNickName = requireView().findViewById<TextInputEditText>(R.id.editTextCardNickname)
            it.setCursorForEditTextInAccessibilityMode(
                mutableListOf(
                    editTextCardNumber,
                    editTextSecurityCode,
                    editTextCardNickName
                )
            )
        }
    }

    private fun markRequiredField() {

        val editTextCardNumber = requireView().findViewById<TextInputEditText>(R.id.editTextCardNumber)
        val textInputLayoutCardNumber = requireView().findViewById<TextInputLayout>(R.id.textLayoutCardNumber)
        // The delegate gets the hint before the asterisk is appended, so accessibility services
        // hear the plain label while the visible hint shows the star.
        editTextCardNumber.setRequiredAccessibilityDelegate(textInputLayoutCardNumber?.hint.toString())
        textInputLayoutCardNumber?.run {
            hint = "$hint*"
        }

        val editTextSecurityCode = requireView().findViewById<TextInputEditText>(R.id.editTextSecurityCode)
        val textInputLayoutSecurityCode = requireView().findViewById<TextInputLayout>(R.id.textLayoutSecurityCode)
        editTextSecurityCode.setRequiredAccessibilityDelegate(textInputLayoutSecurityCode?.hint.toString())
        textInputLayoutSecurityCode?.run {
            hint = "$hint*"
        }

        // This must follow the same configuration flag as validateFields, so the starred fields
        // match the fields the button actually requires.
        if (confHelper.isFareMediumNickNameFieldMandatory()) {
            val editTextCardNickName = requireView().findViewById<TextInputEditText>(R.id.editTextCardNickname)
            val textInputLayoutCardNickName = requireView().findViewById<TextInputLayout>(R.id.textLayoutCardNickname)
            editTextCardNickName.setRequiredAccessibilityDelegate(textInputLayoutCardNickName?.hint.toString())
            textInputLayoutCardNickName?.run {
                hint = "$hint*"
            }
        }
    }

    private fun setLinkExistingCardButtonEnabled(isButtonEnabled: Boolean) {
        view?.findViewById<Button>(R.id.buttonLinkExistingCard)?.let { linkExistingCardButton ->
            linkExistingCardButton.isEnabled = isButtonEnabled
            // Alpha 0.3 dims the button while it is disabled; it returns to full opacity once
            // enabled.
            linkExistingCardButton.alpha = if (isButtonEnabled) 1.0f else 0.3f
        }
    }

    private fun updateViewText() {
        requireView().findViewById<TextView>(R.id.requiredFieldLabel).text =
            String.format(
                Locale.getDefault(),
                getString(R.string.required_field_label, "*")
            )
        requireView().findViewById<Button>(R.id.buttonLinkExistingCard).text = getLinkCardString()

        // The two strings are joined with no separator between them.
        view?.findViewById<TextView>(R.id.textViewOrderSuccessful1)?.text = String.format(
            "%s%s",
            getString(R.string.popup_success),
            getString(R.string.receipt_exclamation)
        )
        view?.findViewById<TextView>(R.id.textViewOrderSuccessful2)?.text =
            getString(R.string.fare_medium_physical_card_linked_success_body)
        view?.findViewById<Button>(R.id.buttonMyTickets)?.text = getString(R.string.ok)

        // The container's description joins both success lines with a space, so a screen reader
        // reads the panel as one sentence.
        view?.findViewById<LinearLayout>(R.id.linearLayoutOrderSuccessTexts)?.let {
            val orderSuccessfulTxt1 = view?.findViewById<TextView>(R.id.textViewOrderSuccessful1)?.text
            val orderSuccessfulTxt2 = view?.findViewById<TextView>(R.id.textViewOrderSuccessful2)?.text
            it.contentDescription = "$orderSuccessfulTxt1 $orderSuccessfulTxt2"
        }
    }

    private fun observeLiveData() {
        observeErrorLiveData()
        observeDisplayLiveData()
        observeLinkExistingCardLiveData()
    }

    private fun observeErrorLiveData() {
        // Null errors are ignored. When online, the error is handled, loading is hidden and a
        // failure event is logged. When offline, only the offline empty layout is shown, with no
        // analytics event.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            it?.let { error ->
                if (isOnline()) {
                    handleError(error)
                    viewModel.hideLoading()
                    analyticsPlatformAdapter.existingCardLinked("failure", "")
                } else {
                    viewModel.showOfflineEmptyLayout()
                }
            }
        }
    }

    private fun observeLinkExistingCardLiveData() {
        // Any emission, whatever its value, is treated as a successful link.
        viewModel.linkExistingCardLiveData.observe(viewLifecycleOwner) {
            showSuccessMessage()
        }
    }

    private fun showSuccessMessage() {
        // RESULT_OK is set at once with no extras. If the user leaves with back instead of the OK
        // button, the caller gets OK without the linked flag.
        activity?.setResult(Activity.RESULT_OK)
        // INVISIBLE hides the form but keeps its space in the layout, unlike GONE.
        view?.findViewById<LinearLayout>(R.id.linearLayoutMainContent)?.visibility = View.INVISIBLE
        view?.findViewById<LinearLayout>(R.id.linearLayoutOrderSuccessful)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.linearLayoutOrderSuccessTexts)?.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        view?.findViewById<LinearLayout>(R.id.linearLayoutOrderSuccessTexts)?.announceForAccessibility(
            view?.findViewById<TextView>(R.id.textViewOrderSuccessful1)?.text
        )
        // Posting delays the focus event until after the pending layout pass, so accessibility
        // focus lands on the panel that just became visible.
        view?.findViewById<LinearLayout>(R.id.linearLayoutOrderSuccessTexts)?.post {
            view?.findViewById<LinearLayout>(R.id.linearLayoutOrderSuccessTexts)!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        analyticsPlatformAdapter.existingCardLinked("success", "")
        // The OK button replaces the earlier result with one carrying isPhysicalCardLinked=true,
        // then finishes the activity.
        view?.findViewById<Button>(R.id.buttonMyTickets)?.setOnClickListener {
            val activity = getActivity()
            if (activity != null) {
                val intent = Intent()
                intent.putExtra("isPhysicalCardLinked", true)
                activity.setResult(Activity.RESULT_OK, intent)
            }
            getActivity()?.finish()
        }
    }

    private fun observeDisplayLiveData() {
        viewModel.displayLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Display.EmptyState.ShowContent -> {
                    view?.findViewById<EmptyStateLayout>(R.id.emptyStateLayout)?.let { emptyStateLayout ->
                        emptyStateLayout.showContent()
                        emptyStateLayout.post {
                            emptyStateLayout.sendAccessibilityEvent(
                                AccessibilityEvent.TYPE_VIEW_FOCUSED
                            )
                        }
                    }
                    // Returning to content also hides the success panel, so the form shows without
                    // a leftover success view.
                    view?.findViewById<LinearLayout>(R.id.linearLayoutOrderSuccessful)?.visibility = View.GONE
                }
                is Display.EmptyState.Loading -> {
                    // The keyboard is dismissed and the empty state layout takes focus before the
                    // loading view appears, so the loading announcement is not hidden behind the
                    // keyboard.
                    hideKeyboard()
                    view?.findViewById<EmptyStateLayout>(R.id.emptyStateLayout)?.let { emptyStateLayout ->
                        emptyStateLayout.requestFocus()
                        emptyStateLayout.post {
                            emptyStateLayout.sendAccessibilityEvent(
                                AccessibilityEvent.TYPE_VIEW_FOCUSED
                            )
                        }
                    }
                    view?.findViewById<EmptyStateLayout>(R.id.emptyStateLayout)?.showLoading(it.drawable, it.title)
                }
                is Display.EmptyState.Error -> {
                    view?.findViewById<EmptyStateLayout>(R.id.emptyStateLayout)?.showError(
                        it.errorImageDrawable,
                        getString(it.errorTextTitle),
                        it.errorTextContent?.let { text -> getString(text) },
                        getString(it.errorButtonText)
                    ) { _ ->
                        if (it.errorButtonText == R.string.autoload_retry) {
                            linkExistingCard()
                        }
                    }
                }
                else -> {
                    // Any other display state is only logged and leaves the screen as it is.
                    Timber.d("UnImplemented else block: linkExistingCard observeDisplayLiveData")
                }
            }
        }
    }

    companion object {
        /**
         * The factory takes no arguments; the fragment reads all its state from its views and the
         * view model.
         */
        fun newInstance() = LinkExistingCardFragment()
    }
}
