/*
 * Pages a list of GameFragment instances, one per game category, through
 * FragmentStatePagerAdapter. getItem gives each fragment a bundle holding the id of the category
 * at the same index, and getPageTitle takes the tab label from that category. Because
 * getItemPosition always returns POSITION_NONE, setNewData followed by notifyDataSetChanged makes
 * the pager drop and rebuild every page.
 */
package com.sp.helper.circle.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sp.helper.circle.bean.GameCenterClassBean;
import com.sp.helper.circle.discover.GameFragment;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<GameFragment> mlist;
    private List<GameCenterClassBean> titles;
    private FragmentManager mfragmentManager;

    public TabFragmentPagerAdapter(FragmentManager manager, List<GameCenterClassBean> listtitle , List<GameFragment> list) {
        // Only the page in view is moved to resumed; the others stay started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT );
        this.mfragmentManager = manager;
        this.mlist = list;
        this.titles = listtitle;
    }

    /**
     * Replaces the fragments but not the titles, so titles must still cover every index.
     */
    public void setNewData(List<GameFragment> list){
        this.mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void destroyItem( ViewGroup container, int position,  Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    @Override
    public Fragment getItem(int position) {
        GameFragment fragment = mlist.get(position);
        Bundle bundle = new Bundle();
        // Positions past the end of titles get an empty bundle, so those fragments receive no
        // typeid argument.
        if ((position ) < titles.size()) {
            bundle.putInt("typeid", titles.get(position).getId());
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Needs titles to be at least as long as mlist, or this index throws.
        return titles.get(position ).getName();
    }

}
