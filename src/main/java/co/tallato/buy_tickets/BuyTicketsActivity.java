package co.tallato.buy_tickets;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

/**
 * The store: starts with the filters (StoreFiltersFragment), which open the product list. Opened from the
 * navigation, from the schedules (extras gtfs_origin_stop_id, gtfs_destination_stop_id, categoryName) and
 * from a receipt's "purchase again" (extra productUUID).
 */
public class BuyTicketsActivity extends MasterActivity {

    public static final String EXTRA_PRODUCT_UUID = "productUUID";
    public static final String EXTRA_FARE_ID = "fareId";

    /** The product to list alone (purchase again), or null. */
    public String productUUID;
    /** The fare whose products to list, or null. */
    public String fareId;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_buy_tickets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        productUUID = getIntent().getStringExtra(EXTRA_PRODUCT_UUID);
        fareId = getIntent().getStringExtra(EXTRA_FARE_ID);
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.buy_tickets_title);
        setNavigationViewCheckedItem("buy_tickets");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentContainer, new StoreFiltersFragment())
                    .commit();
        }
    }
}
