/*
 * Sets up a contacts screen whose ViewPager holds three fragments, each created with the msgAt
 * value given to the constructor, and links it to a TabLayout. A click on txt_new_friend navigates
 * through ARouter to the circle search screen with a user-search hint. A click on txt_search opens
 * FriendSearchActivity, carrying msgAt as the msgat extra.
 */
package com.sp.helper.chat.presenter;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.chat.FollowMeFragment;
import com.sp.helper.chat.MeFollowFragment;
import com.sp.helper.chat.MutualAttentionFragment;
import com.sp.helper.chat.R;
import com.sp.helper.chat.activity.FriendSearchActivity;
import com.sp.helper.chat.databinding.ActivityMaillistBinding;
import com.sp.helper.chat.vm.vmac.MailViewModel;
import com.sp.provider.adapter.FeedDetailsPagerAdapter;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MailPresenter extends BasePresenter<MailViewModel, ActivityMaillistBinding> {

    /**
     * Passed unchanged to all three tab fragments and to the friend search screen.
     */
    private final int msgAt;
    public MailPresenter(int msgAt,AppCompatActivity activity, MailViewModel viewModel, ActivityMaillistBinding
            viewDataBinding) {
        super(activity, viewModel, viewDataBinding);
        this.msgAt = msgAt;
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_new_friend) {
            // Navigation goes by route string, so this path must match the registered target; the
            // hint text is read from a string resource at click time.
            ARouter.getInstance().build("/circle/SearchActivity").
                    withString("KEY_SEARCH_TIPS", mActivity.getString(R.string
                            .txt_search_tips_user))
                    .navigation();

        }else if (id == R.id.txt_search){

            Intent intent =new Intent(mActivity,FriendSearchActivity.class);
            intent.putExtra("msgat",msgAt);

            mActivity.startActivity(intent);

        }

    }

    private List<BaseFragment> mFragmentList = new ArrayList<>();

    private void initData() {
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        mFragmentList.add(MeFollowFragment.newInstance(msgAt));
        mFragmentList.add(MutualAttentionFragment.newInstance(msgAt));
        mFragmentList.add(FollowMeFragment.newInstance(msgAt));

        FeedDetailsPagerAdapter mPagerAdapter = new
                FeedDetailsPagerAdapter(mActivity.getSupportFragmentManager(), mFragmentList);
        // The labels are matched to mFragmentList by index, so their order must follow the three
        // add calls above.
        mPagerAdapter.tabString = new String[]{"我的关注", "互相关注", "我的粉丝"};
        mDataBinding.vpFollowPage.setAdapter(mPagerAdapter);
        mDataBinding.vpFollowPage.setCurrentItem(0);
        // With three pages, a limit of 3 keeps every tab's fragment alive instead of recreating it
        // when the user swipes away.
        mDataBinding.vpFollowPage.setOffscreenPageLimit(3);
        // The tabs are linked after the adapter is set so they are built from the filled pager.
        mDataBinding.tlFollow.setupWithViewPager(mDataBinding.vpFollowPage);
    }

}
