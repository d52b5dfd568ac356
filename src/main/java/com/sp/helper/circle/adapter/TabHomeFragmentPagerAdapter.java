/*
 * Pages a fixed list of BaseSupportFragment instances with FragmentPagerAdapter, with titles
 * optional. getItemId uses each fragment's hashCode. destroyItem is overridden with an empty body,
 * so pages leaving the window are not detached by the base class. getItemPosition returning
 * POSITION_NONE asks the pager to re-query every page after a data change.
 */
package com.sp.helper.circle.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sp.helper.base.mvvm.BaseSupportFragment;

import java.util.List;

public class TabHomeFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<BaseSupportFragment> mlist;
    private String[] titles;

    public TabHomeFragmentPagerAdapter(FragmentManager fm, String[] titles,List<BaseSupportFragment> list) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mlist = list;
        this.titles = titles;
    }

    /**
     * Leaves titles null, so every page title comes back empty.
     */
    public TabHomeFragmentPagerAdapter(FragmentManager fm, List<BaseSupportFragment> list) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mlist = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, the array must be at least as long as mlist.
        if (titles != null &&titles.length>0 ){
            return titles[position];
        }else {
            return "";
        }

    }
    /**
     * Item的id
     */
    public long getItemId(int position) {

        // FragmentPagerAdapter uses this id in the tag it stores each fragment under, so ids
        // follow the fragment instance rather than the position.
        return mlist.get(position).hashCode();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
