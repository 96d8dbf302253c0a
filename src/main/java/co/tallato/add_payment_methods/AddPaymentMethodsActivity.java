/*
 * Hosts the add-payment-methods screen, with no hamburger menu, the settings item checked, and the
 * payment-methods title set and announced. As the Braintree listener it receives PayPal nonces and
 * forwards them to the fragment in R.id.fragment, which posts them to the server.
 */
package co.tallato.add_payment_methods;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

public class AddPaymentMethodsActivity extends MasterActivity implements PaymentMethodNonceCreatedListener,
        BraintreeErrorListener, BraintreeCancelListener {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_payment_methods;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationViewCheckedItem("settings");
        setToolbarTitle(R.string.screen_title_payment_methods);
        makeAnnouncementForTitle(getString(R.string.screen_title_payment_methods));
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // The cast assumes the container holds an AddPaymentMethodsFragment. If no fragment is
        // there yet, the nonce is dropped.
        AddPaymentMethodsFragment fragment = (AddPaymentMethodsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment != null) {
            fragment.onPaymentMethodNonceCreated(paymentMethodNonce);
        }
    }

    /**
     * A cancelled PayPal flow and Braintree errors change nothing on screen here.
     */
    @Override
    public void onCancel(int requestCode) {

    }

    @Override
    public void onError(Exception error) {

    }
}
