/*
 * Supplies the three pages of a pager and their tab titles: getItem builds a new fragment for a
 * position, getPageTitle returns its localized title from a matching switch, and getCount fixes
 * the number at three. The coupon-pass flag given to the constructor goes only to the Available
 * page. Both switches send every position other than 0 and 1 to the history page, so they must
 * stay in step with ACTIVE, AVAILABLE and HISTORY.
 */
package co.tallato.use_tickets.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.tallato.southshore.R;
import co.tallato.use_tickets.TicketHistoryFragment;
import co.tallato.use_tickets.UseTicketsActiveFragment;
import co.tallato.use_tickets.UseTicketsAvailableFragment;

/**
 * The tickets screen's pages, in the order UseTicketsActivity's offsets rely on: Active (0), Available (1),
 * History (2). The pager tags each page "android:switcher:<pager id>:<position>".
 */
public class UseTicketsViewPagerAdapter extends FragmentPagerAdapter {

    public static final int ACTIVE = 0;
    public static final int AVAILABLE = 1;
    public static final int HISTORY = 2;

    private final Context context;
    private final boolean isInCommCouponPass;

    /**
     * The single-argument FragmentPagerAdapter constructor is deprecated; the suppression covers
     * that call.
     */
    @SuppressWarnings("deprecation")
    public UseTicketsViewPagerAdapter(FragmentManager fragmentManager, Context context, boolean isInCommCouponPass) {
        super(fragmentManager);
        this.context = context;
        this.isInCommCouponPass = isInCommCouponPass;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case ACTIVE:
                return new UseTicketsActiveFragment();
            case AVAILABLE:
                return UseTicketsAvailableFragment.newInstance(isInCommCouponPass);
            default:
                return new TicketHistoryFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the cases the switches handle; a larger count would add more History pages,
        // since default catches every other position.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case ACTIVE:
                return context.getString(R.string.use_tickets_tab_active);
            case AVAILABLE:
                return context.getString(R.string.use_tickets_tab_available);
            default:
                return context.getString(R.string.use_tickets_tab_history);
        }
    }
}
