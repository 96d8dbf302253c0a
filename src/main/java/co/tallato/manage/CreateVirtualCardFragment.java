/*
 * Lets a signed-in user pick a fare category and a nickname, then asks the presenter to create a
 * virtual card, showing the outcome in an EmptyStateLayout or a dialog. Each resume checks sign-in
 * and, if signed in, requests the category list. The presenter answers through the View callbacks
 * below, which fill the spinner or show an error. Picking a spinner row stores that category's id,
 * and the create button sends that id with the current nickname text. Every request first switches
 * the layout to loading, and every result callback returns it to content or replaces it with an
 * error state.
 */
package co.tallato.manage;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import com.google.android.material.textfield.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseMvpFragment;
import co.tallato.domain.model.manage.FareCategory;
import co.tallato.sdk.TallatoSDK;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CreateVirtualCardFragment extends BaseMvpFragment<CreateVirtualCard.View, CreateVirtualCard.Presenter>
        implements CreateVirtualCard.View {

    @BindView(R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;
    @BindView(R.id.spinnerCategory)
    Spinner spinnerCategory;
    @BindView(R.id.editTextCardNickname)
    TextInputEditText editTextCardNickname;
    @BindView(R.id.buttonCreateVirtualCard)
    Button buttonCreateVirtualCard;

    @Inject
    CreateVirtualCard.Presenter presenter;

    /**
     * Marked for Icepick state saving. It is set only in the spinner's selection callback, and a
     * create request sends whatever it holds at that moment, which is null on a fresh instance
     * before any selection.
     */
    @State
    String fareCategoryId;
    @State
    String nickname;

    @NonNull
    @Override
    public CreateVirtualCard.Presenter createPresenter() {
        return presenter;
    }

    public static CreateVirtualCardFragment newInstance(){
        return new CreateVirtualCardFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so a sign-in finished elsewhere is picked up
        // when the screen comes back.
        loadFareMediaCategories();
    }

    private void loadFareMediaCategories(){
        if (TallatoSDK.isLoggedIn()) {
            // This loading state is ended by hideLoading in showCategoryType or
            // showGetCategoriesError, or replaced by the error state from
            // showGetCategoriesNetworkError.
            showLoading(R.string.loading);
            presenter.getFareMediaCategories();
        } else {
            // Signed-out users get an error state with no retry action, so nothing is requested
            // until a later resume finds them signed in.
            emptyStateLayout.showError(R.drawable.error_material, R.string.sign_in_required, R.string.sign_in_required_message);
        }
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @OnClick(R.id.buttonCreateVirtualCard)
    void onClick(){
        showLoading(R.string.loading);
        presenter.createVirtualCard(fareCategoryId, editTextCardNickname.getText().toString());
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
        buttonCreateVirtualCard.setTextColor(confHelper.getAccentThemeSecondaryTextColor());
        buttonCreateVirtualCard.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeAccentColor()));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_create_virtual_card;
    }

    @Override
    public void showCategoryType(List<FareCategory> fareCategories) {
        hideLoading();
        // Names are added in the same order as fareCategories, so a spinner position is also an
        // index into that list.
        List<String> fareCategoryList = new ArrayList<>();
        for(FareCategory category : fareCategories){
            fareCategoryList.add(category.getFareCategoryName());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, fareCategoryList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCategory.setAdapter(dataAdapter);
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the row back to its category: selecting position 1 stores the id from
                // fareCategories.get(1), the second category. The listener keeps the list passed
                // to this call, and a later call installs a new listener bound to its own list.
                fareCategoryId = fareCategories.get(position).getFaremediaId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void showGetCategoriesError(String message) {
        hideLoading();
        new MaterialDialog.Builder(getContext())
                .title(R.string.popup_error)
                .content(message)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showCreateVirtualCardSuccess() {
        hideLoading();
        new MaterialDialog.Builder(getContext())
                .title(R.string.popup_success)
                .content(R.string.fare_medium_card_added_success_body)
                .positiveText(R.string.ok)
                .positiveColor(confHelper.getDataThemeAccentColor())
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    // Going back only after the dialog is dismissed lets the user read the success
                    // message before leaving.
                    goToPreviousActivity();
                })
                .show();
    }

    private void goToPreviousActivity(){
        // getActivity() returns null while the fragment is not attached to an activity, and in
        // that case nothing happens.
        if(getActivity() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void showCreateVirtualCardError(String message) {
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
    public void showGetCategoriesNetworkError() {
        // hideLoading is not needed here because the error state replaces the loading state. Retry
        // goes back through loadFareMediaCategories, so the sign-in check runs again.
        emptyStateLayout.showError(R.drawable.error_material,
                R.string.network_connectivity_error,
                R.string.network_connectivity_error_message,
                R.string.popup_retry,
                view -> loadFareMediaCategories());
    }

    @Override
    public void showCreateVirtualCardNetworkError() {
        emptyStateLayout.showError(R.drawable.error_material,
                R.string.network_connectivity_error,
                R.string.network_connectivity_error_message,
                R.string.popup_retry,
                view -> {
                    // Retry repeats the create call with the nickname text as it is when Retry is
                    // tapped, and with whatever fareCategoryId holds then.
                    showLoading(R.string.loading);
                    presenter.createVirtualCard(fareCategoryId, editTextCardNickname.getText().toString());
                });
    }

    private void showLoading(@StringRes Integer messageId) {
        // Both the category load and the create request come through here. The soft keyboard is
        // closed through the base class before the layout switches to loading.
        hideKeyboard();
        emptyStateLayout.showLoading(R.drawable.tickets_material, messageId);
    }

    private void hideLoading() {
        emptyStateLayout.showContent();
    }
}
