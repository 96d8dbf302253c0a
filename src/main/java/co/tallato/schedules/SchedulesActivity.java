/*
 * Sets up the schedules screen on top of MasterActivity. It supplies the layout resource, then,
 * after the base onCreate has run, checks the navigation entry, sets the toolbar title and
 * announces that same title string.
 */
package co.tallato.schedules;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

/** The schedules screen: hosts SchedulesActivityFragment. */
public class SchedulesActivity extends MasterActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_schedules;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationViewCheckedItem("schedules");
        setToolbarTitle(R.string.screen_title_schedules);
        makeAnnouncementForTitle(getString(R.string.screen_title_schedules));
    }
}
