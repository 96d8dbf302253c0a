/*
 * Lets the user choose between adding a card and linking PayPal. onViewCreated gets the supported
 * types synchronously from the presenter. It then shows the PayPal card and, when online and
 * PayPal is supported, requests a Braintree token behind a loading state. A PayPal tap authorizes
 * through the Braintree fragment, the host activity routes the nonce back here, and the
 * presenter's outcome callback clears the loading state. A card tap opens the add-card screen.
 * Both a saved card and a saved PayPal account finish this screen with result code 108.
 */
package co.tallato.add_payment_methods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import androidx.cardview.widget.CardView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.base.BaseMvpFragment;
import co.tallato.sdk.model.config.SupportedPaymentType;
import co.tallato.southshore.R;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.models.PaymentMethodNonce;

import java.util.List;

import javax.inject.Inject;

public class AddPaymentMethodsFragment extends BaseMvpFragment<AddPaymentMethods.View, AddPaymentMethods.Presenter> implements AddPaymentMethods.View {

    @Inject
    AddPaymentMethods.Presenter presenter;

    @BindView(R.id.cardViewPaypal)
    CardView cardViewPaypal;
    @BindView(co.tallato.R.id.acceptedPaymentsImages)
    ImageViewStrip imageViewStrip;
    @BindView(co.tallato.R.id.emptyStateLayout)
    EmptyStateLayout emptyStateLayout;

    /**
     * Null until initializeBrainTree succeeds, and PayPal taps depend on it.
     */
    private BraintreeFragment brainTreeFragment;
    /**
     * Set synchronously by the presenter during onViewCreated, and read by both the visibility
     * setup and the Braintree setup.
     */
    private List<SupportedPaymentType> supportedPaymentTypes;
    /**
     * Holds the elapsed-realtime milliseconds of the last handled PayPal tap; 0 means no tap since
     * creation or the last onStop.
     */
    private long lastClickTimePayPal = 0;

    @Override
    protected int getLayoutRes() {
        return co.tallato.R.layout.fragment_add_payment_methods;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(view);
        // Must come before the next two calls, which iterate supportedPaymentTypes and would hit a
        // null list if the presenter had not filled it yet.
        presenter.getAllSupportedPaymentTypes();
        makeSupportedPaymentsLayoutVisible();
        initializeBrainTreeFragment();

    }

    private void initializeBrainTreeFragment(){
       if (isOnline()) {
                for (SupportedPaymentType supportedPaymentType : supportedPaymentTypes) {
                    // The return stops at the first PayPal entry, so one pass issues at most one
                    // token request.
                    if (supportedPaymentType.getType().equals("PayPal")) {
                        showLoading(co.tallato.R.string.payment_Loading_supported);
                        presenter.initializeBraintreeFragment();
                        return;
                    }
                }
            }
    }

    @Override
    protected void setBackgroundThemeColors() {

    }

    @Override
    protected void setAccentThemeColors() {

    }

    private void makeSupportedPaymentsLayoutVisible() {
        // Only the PayPal card's visibility is driven by config here; other types leave the layout
        // as inflated.
        for (SupportedPaymentType supportedPaymentType : supportedPaymentTypes) {
            switch (supportedPaymentType.getType()) {
                case "PayPal":
                    cardViewPaypal.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public AddPaymentMethods.Presenter createPresenter() {
        return presenter;
    }

    @Override
    protected void setDataThemeColors() {
    }

    public static AddPaymentMethodsFragment newInstance(){
        return new AddPaymentMethodsFragment();
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @OnClick({R.id.cardViewCreditCard, R.id.cardViewPaypal})
    void onClick(View view) {
        switch(view.getId()) {
            case R.id.cardViewCreditCard:
                Intent intent = new Intent(getActivity(), AddPaymentCardActivity.class);
                intent.putExtra("shopping_cart_intent", getActivity().getIntent().getBooleanExtra("shopping_cart_intent", false));
                // 102: request code for adding a card
                startActivityForResult(intent, 102);
                break;
            case R.id.cardViewPaypal:
                if (isOnline()) {
                    // Taps within 4000 ms of the last handled tap are ignored. Example: a tap at
                    // 10000 ms is handled, one at 12500 ms is dropped, and one at 14100 ms goes
                    // through.
                    if (SystemClock.elapsedRealtime() - lastClickTimePayPal < 4000) {
                        return;
                    }
                    if (brainTreeFragment != null) {
                        PayPal.authorizeAccount(brainTreeFragment);
                    } else {
                        // If the token has not produced a Braintree fragment yet, one retry runs
                        // 400 ms later. If the fragment is still null then, the tap does nothing.
                        view.postDelayed(() -> {
                            if (brainTreeFragment != null) {
                                PayPal.authorizeAccount(brainTreeFragment);
                            }
                        }, 400);
                    }
                    // The timestamp is stored even when authorization was deferred, so a deferred
                    // tap also starts the 4000 ms window.
                    lastClickTimePayPal = SystemClock.elapsedRealtime();
                } else {
                    connectionErrorDialog();
                }
                break;
        }

    }

    @Override
    protected void onOffline() {

    }

    @Override
    protected void onOnline() {
        // Reconnecting retries the Braintree setup only while no fragment exists.
        if(brainTreeFragment == null) {
            initializeBrainTreeFragment();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case 102:
                // Any other result from the add-card screen leaves this screen open.
                if (resultCode == Activity.RESULT_OK) {
                    Intent returnIntent = new Intent();
                    getActivity().setResult(108, returnIntent);
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void setAllSupportedPaymentMethods(List<SupportedPaymentType> supportedPaymentTypes) {
        this.supportedPaymentTypes = supportedPaymentTypes;
    }

    @Override
    public void initializeBrainTree(String token) {
        // Clears the loading state shown by initializeBrainTreeFragment. If newInstance throws,
        // brainTreeFragment stays null and PayPal taps never reach authorization.
        emptyStateLayout.showContent();
        try {
            brainTreeFragment = BraintreeFragment.newInstance(getActivity(), token);
        } catch (InvalidArgumentException e) {
        }
    }

    @Override
    public void continueWithoutInitializingPayPal() {
        emptyStateLayout.showContent();
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        showLoading(co.tallato.R.string.payment_adding_payment_method);
        // The loading state is cleared in onSuccessfullyAdded or onAddingFailed.
        presenter.sendNonceToServer(paymentMethodNonce.getNonce());
    }

    @Override
    public void onSuccessfullyAdded() {
        emptyStateLayout.showContent();
        Intent returnIntent = new Intent();
        getActivity().setResult(108, returnIntent);
        getActivity().finish();
    }

    @Override
    public void onAddingFailed(String message) {
        emptyStateLayout.showContent();
        showDefaultErrorDialog(message);
    }

    @Override
    public void showStripView(List<Integer> cardImageResources) {
        imageViewStrip.setImageResources(cardImageResources);
    }

    public void showLoading(int title) {
        emptyStateLayout.showLoading(co.tallato.R.drawable.payment_card_material, title);
    }

    public void hideLoading() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Resetting lets the first PayPal tap after returning to the screen through, whatever the
        // earlier window was.
        lastClickTimePayPal = 0;
    }
}
