/*
 * Collects a card number, a nickname and a security code, and asks the presenter to link that
 * existing card to the signed-in user. Each submit switches the EmptyStateLayout to loading. The
 * presenter then reports one of three results: success shows a dialog and then goes back, a
 * message error shows a dialog, and a network error offers a retry. Unlike the virtual card
 * screen, nothing is loaded on resume; resume only checks sign-in.
 */
package co.tallato.manage;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.sdk.TallatoSDK;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

public class LinkExistingCardFragment extends BaseMvpFragment<LinkExistingCards.View, LinkExistingCards.Presenter>
        implements LinkExistingCards.View {

    @BindView(R.id.editTextCardNumber)
    EditText cardNumberEditText;
    @BindView(R.id.editTextCardNickname)
    EditText cardNickNameEditText;
    @BindView(R.id.editTextSecurityCode)
    EditText securityCodeEditText;
    @BindView(R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;
    @BindView(R.id.buttonLinkExistingCard)
    Button buttonLinkExistingCard;

    @Inject
    LinkExistingCards.Presenter presenter;

    @Override
    public LinkExistingCards.Presenter createPresenter() {
        return presenter;
    }

    public static LinkExistingCardFragment newInstance(){
        return new LinkExistingCardFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the signed-out case changes the layout here. When the user is signed in, the form
        // is left as it is.
        if (!TallatoSDK.isLoggedIn()) {
            emptyStateLayout.showError(R.drawable.error_material,
                    R.string.sign_in_required,
                    R.string.sign_in_required_message);
        }
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @OnClick(R.id.buttonLinkExistingCard)
    void onClick(){
        showLoading();
        // The loading state started here is ended by showSuccessMessage or
        // showLinkExistingCardsError, or replaced by the network error state.
        presenter.linkExistingCards(cardNumberEditText.getText().toString(), cardNickNameEditText.getText().toString(), securityCodeEditText.getText().toString());
    }

    @Override
    protected void onOnline(){
    }

    @Override
    protected void onOffline() {
    }

    @Override
    protected void setDataThemeColors() {
    }

    @Override
    protected void setBackgroundThemeColors() {
    }

    @Override
    protected void setAccentThemeColors() {
        buttonLinkExistingCard.setTextColor(confHelper.getAccentThemeSecondaryTextColor());
        buttonLinkExistingCard.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_link_existing_card;
    }

    @Override
    public void showSuccessMessage() {
        hideLoading();
        new MaterialDialog.Builder(getContext())
                .title(R.string.popup_success)
                .content(R.string.linked_card_successfully)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    // Back is triggered only after the user dismisses the dialog, and only while
                    // the fragment still has an activity.
                    goToPreviousActivity();
                })
                .show();
    }

    private void goToPreviousActivity(){
        if(getActivity() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void showLinkExistingCardsError(String message) {
        hideLoading();
        new MaterialDialog.Builder(getContext())
                .title("Error")
                .content(message)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void showLinkExistingCardsNetworkError() {
        // The network error state replaces the loading state directly, so hideLoading is not
        // called. Retry reads the three fields again when tapped, shows loading and repeats the
        // link call.
        emptyStateLayout.showError(R.drawable.error_material,
                R.string.network_connectivity_error,
                R.string.network_connectivity_error_message,
                R.string.popup_retry,
                view -> {
                    showLoading();
                    presenter.linkExistingCards(cardNumberEditText.getText().toString(), cardNickNameEditText.getText().toString(), securityCodeEditText.getText().toString());
                });
    }

    private void showLoading() {
        hideKeyboard();
        // Always shows the generic loading text, and the keyboard is closed before the layout
        // switches.
        emptyStateLayout.showLoading(R.drawable.tickets_material, R.string.loading);
    }

    private void hideLoading() {
        emptyStateLayout.showContent();
    }
}
