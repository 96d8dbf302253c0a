/*
 * Sets the toolbar title, announces it for accessibility, and puts NotificationFragment in its
 * container, without the hamburger menu.
 */
package co.tallato.appnotification;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

/** The notifications screen (the tickets screen's bell opens it): hosts NotificationFragment. */
public class NotificationsActivity extends MasterActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_notifications;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.screen_title_notification);
        makeAnnouncementForTitle(getString(R.string.screen_title_notification));
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.notifications_container, new NotificationFragment())
                    .commit();
        }
    }
}
