/*
 * Hosts every screen inside a shared drawer frame. onCreate inflates the master layout, puts the
 * subclass layout into its content frame, binds the drawer, then fills the drawer from the
 * configuration's navigation map. Each entry's item id is the hash code of its configuration key.
 * That same hash routes a selection to an activity and lets setNavigationViewCheckedItem find the
 * entry, so configured keys must match the three keys mapped here. Subclasses pick the layout and
 * whether the hamburger toggle appears; without the toggle the drawer is locked closed and home
 * acts as back.
 */
package co.tallato.base;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.ButterKnife;
import co.tallato.CustomerMobileApp;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.schedules.SchedulesActivity;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.southshore.R;

/**
 * Base of every screen: shows getLayoutRes() under the action bar, inside a navigation drawer whose
 * entries come from the configuration's navigation menu.
 */
public abstract class MasterActivity extends AppCompatActivity {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navigationView;

    private ActionBarDrawerToggle drawerToggle;

    protected abstract int getLayoutRes();

    protected boolean useHamburgerMenu() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        FrameLayout content = findViewById(R.id.master_content);
        // The subclass layout is inflated before binding, so the lookups search both the master
        // views and the subclass views.
        getLayoutInflater().inflate(getLayoutRes(), content, true);
        ButterKnife.bind(this);

        Menu menu = navigationView.getMenu();
        // Entries are added in the map's iteration order, each with Menu.NONE as its order.
        for (Map.Entry<String, String> entry : CustomerMobileApp.Companion.getComponent().confHelper()
                .getNavigationMenu().entrySet()) {
            // Item ids are key.hashCode(), so "buy_tickets" gets the same id here, in the screens
            // map and in setNavigationViewCheckedItem("buy_tickets").
            menu.add(Menu.NONE, entry.getKey().hashCode(), Menu.NONE, entry.getValue()).setCheckable(true);
        }
        // A configured key other than these three gets no activity, so selecting it only closes
        // the drawer.
        Map<Integer, Class<?>> screens = new HashMap<>();
        screens.put("use_tickets".hashCode(), UseTicketsActivity.class);
        screens.put("buy_tickets".hashCode(), BuyTicketsActivity.class);
        screens.put("schedules".hashCode(), SchedulesActivity.class);
        navigationView.setNavigationItemSelectedListener(item -> {
            drawerLayout.closeDrawers();
            Class<?> screen = screens.get(item.getItemId());
            // Picking the current screen's own entry only closes the drawer, so no second copy of
            // the screen is started.
            if (screen != null && screen != getClass()) startActivity(new Intent(this, screen));
            return true;
        });
        ActionBar actionBar = getSupportActionBar();
        if (useHamburgerMenu()) {
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                    R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);
            // syncState draws the toggle's indicator to match the drawer's current state.
            drawerToggle.syncState();
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        // Home is shown in both modes: with the toggle it opens the drawer, and without it
        // onOptionsItemSelected treats it as back.
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle, when present, consumes the home press before it can fall through to back.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) return true;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void setToolbarTitle(@StringRes int title) {
        setTitle(title);
    }

    /** Announces the screen title to accessibility services. */
    public void makeAnnouncementForTitle(String title) {
        View root = getWindow().getDecorView();
        root.announceForAccessibility(title);
        root.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    /** Marks the navigation entry whose configuration key is the given one. */
    public void setNavigationViewCheckedItem(String key) {
        // An unknown key or an entry that is not configured finds no item, and nothing is checked.
        MenuItem item = navigationView.getMenu().findItem(key.hashCode());
        if (item != null) item.setChecked(true);
    }

    /** Turns on NFC reader mode where the device has NFC. */
    public void enableNFCReaderMode() {
        // getDefaultAdapter returns null on devices without NFC, and then nothing happens.
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            // NFC-A and NFC-B tags are polled without the NDEF check, and the empty callback
            // ignores each tag it receives.
            nfcAdapter.enableReaderMode(this, tag -> { }, NfcAdapter.FLAG_READER_NFC_A
                    | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null);
        }
    }
}
