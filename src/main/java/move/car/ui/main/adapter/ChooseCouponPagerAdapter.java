/*
 * Feeds a view pager the caller's fragment list and names each page from a fixed two-title array
 * by position.
 */
package move.car.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import move.car.base.LazyFragment;

/**
 * The voucher page and the sign-up gift coupon page of the coupon picker.
 */
public class ChooseCouponPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles are matched by index, so the fragment list must hold at most two pages, with the
     * voucher page first.
     */
    private static final String[] TITLES = {"抵扣券", "注册送"};
    private List<LazyFragment> mFragments;

    public ChooseCouponPagerAdapter(FragmentManager fm, List<LazyFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The caller builds the fragments; this adapter only hands them out by position.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
