/*
 * Hosts a tabbed pager for the manage card screen. The activity sets the toolbar title, gives the
 * pager a SectionsPagerAdapter, and links the pager and the tab layout both ways. Swiping a page
 * selects the matching tab, and tapping a tab moves the pager to that page.
 */
package co.tallato.manage;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;

import co.tallato.R;
import co.tallato.base.MasterActivity;

public class CreateOrLinkCardActivity extends MasterActivity {
  private ViewPager viewPager;
  private SectionsPagerAdapter sectionsPagerAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setToolbarTitle(R.string.fare_medium_title_manage);
    // The pager adapter takes the support fragment manager, so its pages are fragments owned by
    // this activity.
    sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
    viewPager = findViewById(R.id.container);
    viewPager.setAdapter(sectionsPagerAdapter);
    TabLayout tabLayout = findViewById(R.id.tabs);
    // This listener moves the tab indicator when the user swipes the pager.
    TabLayout.TabLayoutOnPageChangeListener tabLayoutOnPageChangeListener =
        new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
    viewPager.addOnPageChangeListener(tabLayoutOnPageChangeListener);
    // This listener is the reverse link: selecting a tab sets the pager's current page.
    TabLayout.OnTabSelectedListener tabSelectedListener =
        new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
    tabLayout.addOnTabSelectedListener(tabSelectedListener);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_create_or_link_card;
  }

  @Override
  protected boolean useHamburgerMenu() {
    return false;
  }
}
