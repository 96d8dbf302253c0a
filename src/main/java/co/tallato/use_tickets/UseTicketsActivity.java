/*
 * Runs the ticket screen. After dependency injection it sends logged-out users to
 * AuthenticationActivity, passing on any deep link; otherwise it shows either a single
 * FareMediumFragment or a tabbed ViewPager. Pager pages are found through fragment tags built from
 * the pager's view id and a page position. Most public methods look up the current page, then step
 * to a neighbouring position by a fixed offset to reach the Active or Available fragment; those
 * offsets assume the page order Active, Available, History. The unread count that arrives through
 * the NotificationsListener callback drives the toolbar badge, which onPrepareOptionsMenu
 * rebuilds.
 */
package co.tallato.use_tickets;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.appnotification.NotificationsActivity;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.Pass;
import co.tallato.southshore.R;
import co.tallato.use_tickets.adapter.UseTicketsViewPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class UseTicketsActivity extends MasterActivity implements UseTicketsAvailableFragment.NavigateAwayReason,
        UseTicketsActiveFragment.NavigateAwayReason, UseTicketsUIComponent.NotificationsListener {

    @Inject
    ConfHelper confHelper;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.elertsBottomSheet)
    ImageButton bottomSheetBtn;
    /**
     * Assigned only in setupViewPager, so it stays null when the fare-medium layout is shown; the
     * tab-routing methods below all read it.
     */
    public ViewPager viewPager;
    private TabLayout ticketTabs;
    private UseTicketsViewPagerAdapter viewPagerAdapter;
    private String simpleClassName = this.getClass().getSimpleName();
    /**
     * Starts true and is changed only through the accessors below.
     */
    private boolean deviceStolenFlag = true;
    private boolean shouldShowAppUpdateDialog = true;
    /**
     * Last value received from onUnreadNotificationsCountChanged; the initial 0 keeps the badge
     * hidden.
     */
    private int unreadNotificationsCount;
    /**
     * Filled in onCreate from the "deepLinkUrl" extra and passed on under the same extra name to
     * the login screen.
     */
    public Uri deepLinkUri = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing happens only when the extra is present, so deepLinkUri stays null otherwise.
        if (getIntent().getStringExtra("deepLinkUrl") != null)
            deepLinkUri = Uri.parse(getIntent().getStringExtra("deepLinkUrl"));
        // Injection has to come before the next line, which is the first read of confHelper.
        CustomerMobileApp.Companion.getComponent().inject(this);
        // Reader mode is turned on only when the config asks for it and host card emulation is
        // off.
        if (confHelper.getEnableNFCReaderMode() && !confHelper.isHostCardEmulationEnabled()) {
            enableNFCReaderMode();
        }
        // launchLoginScreen calls finish(); the return skips the layout setup and the analytics
        // event of a screen that is never shown.
        if (!TallatoSDK.isLoggedIn()) {
            launchLoginScreen();
            return;
        }
        else {
            setNavigationViewCheckedItem("use_tickets");
            setToolbarTitle(confHelper.getNavigationMenuScreenTitleFromTheConfig("use_tickets"));
            // The rating prompt is one-shot: the app-wide flag is cleared right after the prompt
            // is shown, so later creations skip it.
            if (CustomerMobileApp.Companion.getIsRatingPopUPRequired()) {
                new RatingAndFeedBackHelper(this).showRatingPopUP();
                CustomerMobileApp.Companion.setRatingPopUpRequired(false);
            }
            
        }
        // A non-empty fare-medium config list puts a FareMediumFragment in the frame container and
        // hides the tabs, and setupViewPager is never called. A null list and an empty list both
        // take the pager branch.
        if (confHelper.getOrganizationFareMediumConfigs() != null && !confHelper.getOrganizationFareMediumConfigs().isEmpty()) {
            fragment.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            FareMediumFragment fareMediumFragment = new FareMediumFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fareMediumFragment).commit();
        }
        else {
            // The intent flag, false when absent, is handed to the adapter as isInCommCouponPass.
            setupViewPager(getIntent().getBooleanExtra("INTENT_INCOMM_USE_TICKET", false));
            // The button is tinted and wired whenever the Elerts SDK is enabled, but it is made
            // visible only when the SDK is also enabled for the tickets screen.
            if (confHelper.isElertSdkEnabled()) {
                if (confHelper.isElertSdkEnabledOnTicketsScreen())
                    bottomSheetBtn.setVisibility(View.VISIBLE);
                DrawableCompat.setTint(DrawableCompat.wrap(bottomSheetBtn.getDrawable()), ContextCompat.getColor(this, R.color.orgBackgroundAccentColor));
                bottomSheetBtn.setOnClickListener(v -> showElertsBottomSheet());
            }
        }
        // Both layouts reach this event; the logged-out path returns before it.
        analyticsPlatformAdapter.useTicketsScreenDisplayed();
    }

    /**
     * finish() removes this activity from the back stack, so leaving the login screen does not
     * come back here.
     */
    private void launchLoginScreen() {
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.putExtra("origin", "use_tickets");
        if (deepLinkUri != null)
            intent.putExtra("deepLinkUrl", deepLinkUri.toString());
        startActivity(intent);
        finish();
    }

    private void setupViewPager(boolean isInCommCouponPass) {
        viewPager = findViewById(R.id.viewPager);
        viewPager.setVisibility(View.VISIBLE);
        ticketTabs = findViewById(R.id.tabs);
        viewPagerAdapter = new UseTicketsViewPagerAdapter(getSupportFragmentManager(), this, isInCommCouponPass);

        // The pager keeps up to two pages on each side of the current one. This lets the ±1 and ±2
        // tag lookups below find neighbouring fragments even from the last page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);
        // The screen opens on the Available page.
        viewPager.setCurrentItem(UseTicketsViewPagerAdapter.AVAILABLE);
        ticketTabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (confHelper.isNotificationEnabled()) {
            getMenuInflater().inflate(R.menu.menu_use_tickets, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (confHelper.isNotificationEnabled()) {
            MenuItem menuItem = menu.findItem(R.id.action_notifications);
            // The action view is replaced on every prepare, so the badge colours, count and click
            // listener are rebuilt each time invalidateOptionsMenu runs.
            menuItem.setActionView(R.layout.menu_item_notifications_layout);
            TextView txtUnreadcount = menuItem.getActionView().findViewById(R.id.tv_notifications_count);
            txtUnreadcount.setBackgroundTintList(ColorStateList.valueOf(confHelper.getHeaderThemeAccentColor()));
            txtUnreadcount.setTextColor(confHelper.getHeaderThemeSecondaryTextColor());
            // Example: a count of 3 shows "3" and uses the plural string for quantity 3 as the
            // content description; a count of 0 hides the badge.
            if (unreadNotificationsCount != 0) {
                final String unreadCount = String.valueOf(unreadNotificationsCount);
                txtUnreadcount.setVisibility(View.VISIBLE);
                txtUnreadcount.setContentDescription(getResources().getQuantityString(R.plurals.notifications_count, unreadNotificationsCount, unreadNotificationsCount));
                txtUnreadcount.setText(unreadCount);
            }
            else {
                txtUnreadcount.setVisibility(View.GONE);
            }
            ImageView ivNotifications = menuItem.getActionView().findViewById(R.id.iv_notifications);
            ivNotifications.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bell_filled));
            ivNotifications.setImageTintList(ColorStateList.valueOf(confHelper.getHeaderThemePrimaryTextColor()));
            ivNotifications.setContentDescription(getResources().getString(R.string.screen_title_notification));
            menuItem.getActionView().setOnClickListener(view -> {
                Intent intent = new Intent(this, NotificationsActivity.class);
                startActivity(intent);
            });
        }
        // Returning true keeps the menu displayed.
        return true;
    }

    @Override
    public void onUnreadNotificationsCountChanged(int unreadCount) {
        this.unreadNotificationsCount = unreadCount;
        // invalidateOptionsMenu makes Android call onPrepareOptionsMenu again, which redraws the
        // badge with the new count.
        invalidateOptionsMenu();
    }

    private void showElertsBottomSheet() {
        Fragment fragment;
        // If no fragment is registered under the current page's tag, nothing happens. The last
        // branch treats any other fragment as UseTicketsActiveFragment.
        if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem())) == null)
            return;
        if (fragment instanceof TicketHistoryFragment) {
            ((TicketHistoryFragment) fragment).showElertsBottomSheet();
        }
        else if (fragment instanceof UseTicketsAvailableFragment) {
            ((UseTicketsAvailableFragment) fragment).showElertsBottomSheet();
        }
        else {
            ((UseTicketsActiveFragment) fragment).showElertsBottomSheet();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Elerts request code with an OK result and non-null data is read for the elert extras;
        // every other result goes straight to super.
        if (requestCode == UseTicketsPageFragment.ELERTS_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // getString with a null default means a missing message counts as success:
            // errorMessage == null becomes the first showElertsDialog argument. An absent error
            // code reads as 0.
            String errorMessage = data.getExtras().getString("elert_error_message", null);
            int errorCode = data.getExtras().getInt("elert_error_code");

            Fragment fragment;
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem())) == null)
                return;

            // After the result is shown, the Available page's cloud error dialog is put on hold.
            // From History that page is one position left; from Active it is one position right.
            if (fragment instanceof TicketHistoryFragment) {
                ((TicketHistoryFragment) fragment).showElertsDialog(errorMessage == null, errorMessage, errorCode);
                ((TicketHistoryFragment) fragment).putErrorDialogOnHold();
                // Example: with Active at 0, Available at 1 and History at 2, History is current
                // at 2, so the tag uses position 1.
                if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 1))) != null)
                    ((UseTicketsAvailableFragment) fragment).putHoldonCloudErrorDialog();
            }
            else if (fragment instanceof UseTicketsAvailableFragment) {
                ((UseTicketsAvailableFragment) fragment).showElertsDialog(errorMessage == null, errorMessage, errorCode);
                ((UseTicketsAvailableFragment) fragment).putHoldonCloudErrorDialog();
            }
            else {
                ((UseTicketsActiveFragment) fragment).showElertsDialog(errorMessage == null, errorMessage, errorCode);
                if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() + 1))) != null)
                    ((UseTicketsAvailableFragment) fragment).putHoldonCloudErrorDialog();
            }
        }
        // Runs after the Elerts handling as well, unless the current page's fragment was missing
        // and the return above skipped it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Only the fragment in the frame container is checked; if it is absent or not a
        // BackHandler, default back handling runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment instanceof BackHandler) {
            // true lets the activity's default back run; false pops one fragment transaction
            // instead.
            boolean handled = ((BackHandler) fragment).onBackPressed();
            if (handled) {
                super.onBackPressed();
            }
            else {
                getSupportFragmentManager().popBackStack();
            }
        }
        else {
            super.onBackPressed();
        }
    }

    public void moveToActiveTabsIfActivePassesAreAvailable(boolean hasActivePasses) {
        // With active passes, the pager moves only if it is not already on Active. With none, it
        // always returns to Available, even from History.
        if (hasActivePasses && viewPager.getCurrentItem() != UseTicketsViewPagerAdapter.ACTIVE)
            viewPager.setCurrentItem(UseTicketsViewPagerAdapter.ACTIVE);
        else if (!hasActivePasses) {
            viewPager.setCurrentItem(UseTicketsViewPagerAdapter.AVAILABLE);
        }
    }

    /**
     * Delivers the passes to the Active fragment whatever page is showing. Example: with History
     * current at 2, the tag position is 2 - 2 = 0. Nothing happens if the current page's fragment
     * is missing.
     */
    public void setActivePasses(List<Pass> activePasses) {
        Fragment fragment;
        if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem())) == null)
            return;

        if (fragment instanceof TicketHistoryFragment) {
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 2))) != null)
                ((UseTicketsActiveFragment) fragment).setActivePasses(activePasses);
        }
        else if (fragment instanceof UseTicketsActiveFragment) {
            ((UseTicketsActiveFragment) fragment).setActivePasses(activePasses);
        }
        else if (fragment instanceof UseTicketsAvailableFragment) {
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 1))) != null)
                ((UseTicketsActiveFragment) fragment).setActivePasses(activePasses);
        }
    }

    /**
     * Clears the Active fragment's unlimited-callback flag, using the same offsets as
     * setActivePasses.
     */
    public void notifyRefreshToActiveFragment() {
        Fragment fragment;
        if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem())) == null)
            return;

        if (fragment instanceof TicketHistoryFragment) {
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 2))) != null)
                ((UseTicketsActiveFragment) fragment).setUnlimitedCallbackCalled(false);
        }
        else if (fragment instanceof UseTicketsActiveFragment) {
            ((UseTicketsActiveFragment) fragment).setUnlimitedCallbackCalled(false);
        }
        else if (fragment instanceof UseTicketsAvailableFragment) {
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 1))) != null)
                ((UseTicketsActiveFragment) fragment).setUnlimitedCallbackCalled(false);
        }
    }

    /**
     * Passes the set to the Active fragment, using the same offset routing as setActivePasses.
     */
    public void setUnlimitedPasses(Set<Pass> unlimitedPasses) {
        Fragment fragment;
        if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem())) == null)
            return;

        if (fragment instanceof TicketHistoryFragment) {
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 2))) != null)
                ((UseTicketsActiveFragment) fragment).setUnlimitedPasses(unlimitedPasses);
        }
        else if (fragment instanceof UseTicketsActiveFragment) {
            ((UseTicketsActiveFragment) fragment).setUnlimitedPasses(unlimitedPasses);
        }
        else if (fragment instanceof UseTicketsAvailableFragment) {
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 1))) != null)
                ((UseTicketsActiveFragment) fragment).setUnlimitedPasses(unlimitedPasses);
        }
    }

    /**
     * Targets the Available fragment: it is the current page itself, +1 from Active, or -1 from
     * any other page.
     */
    public void clearEnablerAndSelectedTicketsList() {
        Fragment fragment;
        if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem())) == null)
            return;

        if (fragment  instanceof UseTicketsAvailableFragment) {
            ((UseTicketsAvailableFragment) fragment).clearEnablerAndSelectedTicketsList();
        }
        else if (fragment instanceof UseTicketsActiveFragment) {
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() + 1))) != null)
                ((UseTicketsAvailableFragment) fragment).clearEnablerAndSelectedTicketsList();
        }
        else {
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 1))) != null)
                ((UseTicketsAvailableFragment) fragment).clearEnablerAndSelectedTicketsList();
        }
    }

    /**
     * Stops the Active page's swipe refresh, using the same offsets as setActivePasses.
     */
    public void CloudPassesLoaded() {
        Fragment fragment;
        if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem())) == null)
            return;

        if (fragment instanceof TicketHistoryFragment) {
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 2))) != null)
                ((UseTicketsActiveFragment) fragment).setSwipeRefreshingToFalse();
        }
        else if (fragment instanceof UseTicketsActiveFragment) {
            ((UseTicketsActiveFragment) fragment).setSwipeRefreshingToFalse();
        }
        else if (fragment instanceof UseTicketsAvailableFragment) {
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 1))) != null)
                ((UseTicketsActiveFragment) fragment).setSwipeRefreshingToFalse();
        }
    }

    /**
     * Reaches Available from History (-1) or Active (+1). When Available itself is current, no
     * branch matches and no dialog is shown.
     */
    public void showCloudPassErrorDialog() {
        Fragment fragment;
        if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem())) == null)
            return;

        if (fragment instanceof TicketHistoryFragment) {
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 1))) != null)
                ((UseTicketsAvailableFragment) fragment).showCloudPassesErrorDialog();
        }
        else if (fragment instanceof UseTicketsActiveFragment) {
            if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() + 1))) != null)
                ((UseTicketsAvailableFragment) fragment).showCloudPassesErrorDialog();
        }
    }

    @Override
    public void setNavigateAwayReason(int reason, String tab) {
        Fragment fragment;
        try {
            if (tab.equalsIgnoreCase("available")) {
                if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem())) != null)
                    ((UseTicketsAvailableFragment) fragment).setNavigateAwayReason(reason);
                if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 1))) != null)
                    ((UseTicketsActiveFragment) fragment).setNavigateAwayReason(reason);
            }
            else if (tab.equalsIgnoreCase("active")) {
                if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() + 1))) != null)
                    ((UseTicketsAvailableFragment) fragment).setNavigateAwayReason(reason);
                if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem())) != null)
                    ((UseTicketsActiveFragment) fragment).setNavigateAwayReason(reason);
            }
            else {
                if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 1))) != null)
                    ((UseTicketsAvailableFragment) fragment).setNavigateAwayReason(reason);
                if ((fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + (viewPager.getCurrentItem() - 2))) != null)
                    ((UseTicketsActiveFragment) fragment).setNavigateAwayReason(reason);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Nothing in this class reads these two flags itself; other code reads and sets them through
     * these accessors.
     */
    public boolean getDeviceStolenFlag() {
        return deviceStolenFlag;
    }

    public void setDeviceStolenFlag(boolean deviceStolenFlag) {
        this.deviceStolenFlag = deviceStolenFlag;
    }

    public boolean isShouldShowAppUpdateDialog() {
        return shouldShowAppUpdateDialog;
    }

    public void setShouldShowAppUpdateDialog(boolean shouldShowAppUpdateDialog) {
        this.shouldShowAppUpdateDialog = shouldShowAppUpdateDialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_use_tickets_new;
    }
}
