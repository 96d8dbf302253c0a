/*
 * Hosts the purchase history screen: it supplies the layout, marks the "settings" navigation entry
 * as checked, sets the toolbar title and, by returning false from useHamburgerMenu, asks its base
 * class for no hamburger menu.
 */
package co.tallato.purchase_history;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

@Deprecated
public class PurchaseHistoryActivity extends MasterActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_purchase_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setNavigationViewCheckedItem("settings");

        setToolbarTitle(R.string.screen_title_purchase_history);
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

}
