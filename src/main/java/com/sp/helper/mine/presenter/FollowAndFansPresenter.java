/*
 * Builds the follow/fans screen for one user: two fragments for the given uid, followed users
 * first and fans second, are placed in a ViewPager with tab titles and linked to the TabLayout.
 * initData runs from the constructor and opens page 0; a caller that wants another tab calls
 * getCurrentItem afterwards.
 */
package com.sp.helper.mine.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ActivityFollowAndFansBinding;
import com.sp.helper.mine.fragment.MyFansFragment;
import com.sp.helper.mine.fragment.MyFollowFragment;
import com.sp.helper.mine.vm.vmac.FollowAndFansViewModel;
import com.sp.provider.adapter.FeedDetailsPagerAdapter;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FollowAndFansPresenter extends BasePresenter<FollowAndFansViewModel, ActivityFollowAndFansBinding> {
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    private int index = 0;
    private int uid;

    public FollowAndFansPresenter(int uid, AppCompatActivity mActivity, FollowAndFansViewModel mViewModel, ActivityFollowAndFansBinding mDataBinding) {
        super(mActivity, mViewModel, mDataBinding);
        this.mActivity = mActivity;
        this.uid = uid;
        initData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            mActivity.finish();
        }
    }


    public void getCurrentItem() {
        // The "currentItem" extra picks the page, 0 for follows and 1 for fans, defaulting to 0
        // when absent.
        index = mActivity.getIntent().getIntExtra("currentItem", 0);
        mDataBinding.vpDetailsPage.setCurrentItem(index);
    }

    private void initData() {
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.rlTop);
        mFragmentList.add(MyFollowFragment.newInstance(uid));
        mFragmentList.add(MyFansFragment.newInstance(uid));
        FeedDetailsPagerAdapter adapter = new FeedDetailsPagerAdapter(mActivity.getSupportFragmentManager(), mFragmentList);
        // Titles must stay in the same order as the fragments added above.
        String[] title = {"关注", "粉丝"};
        adapter.tabString = title;
        mDataBinding.vpDetailsPage.setAdapter(adapter);
        mDataBinding.vpDetailsPage.setCurrentItem(index);
        // Linking runs after the adapter is set, so the tabs are built from its pages.
        mDataBinding.tlFollowAndFans.setupWithViewPager(mDataBinding.vpDetailsPage);
    }
}
