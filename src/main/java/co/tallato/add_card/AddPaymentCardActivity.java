/*
 * Shows the add-card screen with the hamburger menu off, the settings item checked, and the title
 * set and announced. In onCreate it injects the analytics adapter, secures the window and presets
 * a cancelled result, then logs that the screen was displayed.
 */
package co.tallato.add_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.MasterActivity;

import javax.inject.Inject;

public class AddPaymentCardActivity extends MasterActivity {

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_payment_card;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before registerAnalytics, which uses the injected adapter.
        CustomerMobileApp.Companion.getComponent().inject(this);
        // FLAG_SECURE keeps card details out of screenshots, screen recordings and the recent-apps
        // thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setNavigationViewCheckedItem("settings");
        setToolbarTitle(R.string.screen_title_add_payment_card);
        makeAnnouncementForTitle(getString(R.string.screen_title_add_payment_card));


        // Cancelled is the default result. If the screen closes without a later setResult call
        // replacing it, the caller still gets back the shopping_cart_intent flag it passed, or
        // false when that flag was absent.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("shopping_cart_intent", getIntent().getBooleanExtra("shopping_cart_intent", false));
        setResult(Activity.RESULT_CANCELED, returnIntent);
        registerAnalytics();
    }

    private void registerAnalytics(){
        analyticsPlatformAdapter.addCardDisplayed();
    }
}
