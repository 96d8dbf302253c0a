package co.tallato.manage;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of CreateOrLinkCardActivity, in the order of its tabs: create a virtual card, link a card.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    public SectionsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return CreateVirtualCardFragment.newInstance();
        }
        return co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment.Companion.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
