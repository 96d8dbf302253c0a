/*
 * Sets the receipt layout and toolbar title. It then puts a ReceiptFragment, built from the order
 * carried by the launching intent, into receipt_container.
 */
package co.tallato.receipt;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;
import co.tallato.sdk.model.common.Order;

/** Shows the receipt of the order passed under the "Receipt" extra. */
public class ReceiptActivity extends MasterActivity {

    static final String EXTRA_RECEIPT = "Receipt";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_receipt;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.screen_title_receipt);
        // Runs only on a fresh start. After recreation the fragment manager restores the earlier
        // fragment with its arguments, so a new fragment is built only the first time.
        if (savedInstanceState == null) {
            Order order = (Order) getIntent().getSerializableExtra(EXTRA_RECEIPT);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.receipt_container, ReceiptFragment.newInstance(order))
                    .commit();
        }
    }
}
