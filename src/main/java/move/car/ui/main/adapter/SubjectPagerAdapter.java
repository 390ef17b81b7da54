/*
 * Pairs a fixed pair of page titles with the fragments the caller supplies, for a view pager.
 */
package move.car.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import move.car.base.LazyFragment;

/**
 * The service page and the comments page of a package.
 */
public class SubjectPagerAdapter extends FragmentPagerAdapter {
    /**
     * Indexed by page position, so the list needs at most two fragments, with the service page
     * first.
     */
    private static final String[] TITLES = {"服务详情", "用户评价"};
    private List<LazyFragment> mFragments;

    public SubjectPagerAdapter(FragmentManager fm, List<LazyFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragments are created by the caller and returned here unchanged.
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
