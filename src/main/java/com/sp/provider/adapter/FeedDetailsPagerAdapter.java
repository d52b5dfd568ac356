/*
 * Pages a fixed list of fragments, taking tab titles from a public array. The caller supplies the
 * fragments through the constructor and must assign tabString before any titles are requested.
 */
package com.sp.provider.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sp.helper.base.mvvm.BaseFragment;

import java.util.List;

public class FeedDetailsPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private FragmentManager fragmentManager;

    public String[] tabString;

    public FeedDetailsPagerAdapter(FragmentManager fragmentManager, List<BaseFragment> fragments) {
        // With this behavior only the visible page's fragment reaches the resumed state, and the
        // other pages stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // tabString starts out null and must hold at least getCount entries, or this throws.
        return tabString[position];
    }

}
