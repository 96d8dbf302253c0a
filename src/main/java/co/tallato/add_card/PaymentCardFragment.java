/*
 * Collects the card number, expiry, CVV and billing details, checks that the required ones are
 * filled, and hands them to PaymentCard.Presenter. The presenter answers through onCardAdded,
 * which returns RESULT_OK to the calling activity, or through onCardRefused, which brings the form
 * back with an error dialog. While the request runs, the empty-state layout shows a loading state
 * over the form. The country spinner decides which state input is shown, and that same choice
 * decides which one Save reads.
 */
package co.tallato.add_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.sdk.post_body.PostCard;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The card form of the add-card screen. Save sends the card with its billing details, and the label as its
 * nickname, once every required field is filled; the activity then ends with RESULT_OK.
 */
public class PaymentCardFragment extends BaseMvpFragment<PaymentCard.View, PaymentCard.Presenter> implements PaymentCard.View {

    /**
     * Filled in onInject and returned as is by createPresenter, so it is null unless injection
     * runs before the presenter is created.
     */
    @Inject
    PaymentCard.Presenter presenter;

    @BindView(R.id.emptyStateLayout) EmptyStateLayout emptyStateLayout;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.imageViewCard) ImageView imageViewCard;
    @BindView(R.id.textInputLayoutCard) TextInputLayout textInputLayoutCard;
    @BindView(R.id.editTextCard) TextInputEditText editTextCard;
    @BindView(R.id.textInputLayoutExpiration) TextInputLayout textInputLayoutExpiration;
    @BindView(R.id.editTextExpiration) TextInputEditText editTextExpiration;
    @BindView(R.id.textInputLayoutCVV) TextInputLayout textInputLayoutCVV;
    @BindView(R.id.editTextCVV) TextInputEditText editTextCVV;
    @BindView(R.id.textInputLayoutAddress) TextInputLayout textInputLayoutAddress;
    @BindView(R.id.editTextAddress) TextInputEditText editTextAddress;
    @BindView(R.id.textInputLayoutZipPostal) TextInputLayout textInputLayoutZipPostal;
    @BindView(R.id.editTextZipCode) TextInputEditText editTextZipCode;
    @BindView(R.id.editTextLabel) TextInputEditText editTextLabel;
    @BindView(R.id.textInputLayoutFirstName) TextInputLayout textInputLayoutFirstName;
    @BindView(R.id.editTextFirstName) TextInputEditText editTextFirstName;
    @BindView(R.id.textInputLayoutLastName) TextInputLayout textInputLayoutLastName;
    @BindView(R.id.editTextLastName) TextInputEditText editTextLastName;
    @BindView(R.id.textInputLayoutCity) TextInputLayout textInputLayoutCity;
    @BindView(R.id.editTextCity) TextInputEditText editTextCity;
    @BindView(R.id.spinnerCountry) Spinner spinnerCountry;
    @BindView(R.id.spinnerStateUS) Spinner spinnerState;
    @BindView(R.id.textInputLayoutState) TextInputLayout textInputLayoutState;
    @BindView(R.id.editTextState) TextInputEditText editTextState;
    @BindView(R.id.textInputLayoutEmail) TextInputLayout textInputLayoutEmail;
    @BindView(R.id.editTextEmail) TextInputEditText editTextEmail;
    @BindView(R.id.buttonSave) Button buttonSave;
    /**
     * Each list's order must match its layout list index by index, because showEmptyFieldErrors
     * pairs element i of one with element i of the other; this one follows the card, expiration,
     * CVV, address and zip layouts built in onSaveButtonClickListener.
     */
    @BindViews({R.id.editTextCard, R.id.editTextExpiration, R.id.editTextCVV, R.id.editTextAddress, R.id.editTextZipCode})
    List<TextInputEditText> textInputEditTexts;
    /**
     * Paired index by index with textInputEditTexts2: first name, last name, city, email.
     */
    @BindViews({R.id.textInputLayoutFirstName, R.id.textInputLayoutLastName, R.id.textInputLayoutCity, R.id.textInputLayoutEmail})
    List<TextInputLayout> textInputLayouts;
    @BindViews({R.id.editTextFirstName, R.id.editTextLastName, R.id.editTextCity, R.id.editTextEmail})
    List<TextInputEditText> textInputEditTexts2;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payment_card;
    }

    @Override
    public PaymentCard.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The US-state list shows for the United States, the state text field for any other country.
        spinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                // The item is compared by equals with the string resource, so only an item equal
                // to that exact text counts as the United States.
                boolean unitedStates = getString(R.string.add_card_united_states).equals(parent.getItemAtPosition(position));
                spinnerState.setVisibility(unitedStates ? View.VISIBLE : View.GONE);
                textInputLayoutState.setVisibility(unitedStates ? View.GONE : View.VISIBLE);
            }

            // With nothing selected, the state inputs keep their last visibility.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @OnClick(R.id.buttonSave)
    void onSaveButtonClickListener() {
        // Example: with a blank CVV and all billing fields filled, the first check gives false and
        // the second gives true; false & true is false, so Save returns after marking only the CVV
        // layout.
        List<TextInputLayout> cardLayouts = Arrays.asList(textInputLayoutCard, textInputLayoutExpiration,
                textInputLayoutCVV, textInputLayoutAddress, textInputLayoutZipPostal);
        // & rather than &&: both groups show their errors.
        if (!(showEmptyFieldErrors(cardLayouts, textInputEditTexts) & showEmptyFieldErrors(textInputLayouts, textInputEditTexts2))) {
            return;
        }
        hideKeyboard();
        // The loading state covers the form until onCardRefused restores it with showContent or
        // onCardAdded finishes the activity.
        emptyStateLayout.showLoading(R.drawable.payment_card_material, R.string.payment_adding_payment_method);
        // The state comes from whichever input the country listener left visible; the state text
        // field and the label are in neither required list, so either may be empty.
        String state = spinnerState.getVisibility() == View.VISIBLE ? String.valueOf(spinnerState.getSelectedItem()) : text(editTextState);
        presenter.addCard(new PostCard(text(editTextCard), text(editTextExpiration), text(editTextCVV),
                text(editTextFirstName), text(editTextLastName), text(editTextAddress), text(editTextCity), state,
                text(editTextZipCode), String.valueOf(spinnerCountry.getSelectedItem()), text(editTextEmail)),
                text(editTextLabel));
    }

    /** Shows an error on each layout whose field is empty and clears the others; true when none is empty. */
    private boolean showEmptyFieldErrors(List<TextInputLayout> layouts, List<TextInputEditText> editTexts) {
        boolean allFilled = true;
        for (int i = 0; i < layouts.size(); i++) {
            // Values are trimmed first, so a field holding only spaces counts as empty.
            boolean empty = text(editTexts.get(i)).isEmpty();
            layouts.get(i).setError(empty ? getString(R.string.add_card_required) : null);
            // The loop goes on after an empty field, so every layout in the group gets its error
            // set or cleared.
            allFilled &= !empty;
        }
        return allFilled;
    }

    private static String text(TextInputEditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onCardAdded() {
        Intent returnIntent = new Intent();
        // The shopping_cart_intent flag the activity was started with is passed back unchanged in
        // the result, or false when it is absent.
        returnIntent.putExtra("shopping_cart_intent", getActivity().getIntent().getBooleanExtra("shopping_cart_intent", false));
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    @Override
    public void onCardRefused(String message) {
        // Takes down the loading state so the filled form is visible again behind the dialog.
        emptyStateLayout.showContent();
        showDefaultErrorDialog(message);
    }
}
