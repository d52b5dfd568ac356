/*
 * Shows the current user's profile screen and decides when its presenter reloads data. The first
 * resume always loads. Later resumes, and each time the fragment becomes visible, reload only when
 * a profile-edit flag is set in SPUtils or the login token is marked invalid. A post-registration
 * flag in LocalUtils forces one extra reload when the fragment is unhidden.
 */
package com.sp.helper.mine.fragment;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.FragmentMeBinding;
import com.sp.helper.mine.presenter.MePresenter;
import com.sp.helper.mine.vm.MeViewModel;
import com.sp.helper.utils.LocalUtils;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;

public class MeFragment extends BaseFragment<FragmentMeBinding, MeViewModel> {
    private static final String TAG = MeFragment.class.getSimpleName();

    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_me, mContainer, false);
        // Pushes the toolbar below the status bar by adding a top margin equal to the status bar's
        // height.
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.toolbar);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter() {
        mViewModel = new MeViewModel();
        mDataBinding.setPresenter(new MePresenter(MeFragment.this, mViewModel, mDataBinding));
    }

    @Override
    public void onResume() {
        super.onResume();
        //登录的UI刷新 或者 个人信息更新UI后刷新
        onDataChanged();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (LocalUtils.getBoolean("register_refrash")) {
                //注册成功之后进行跳转到me页面刷新页面
                mDataBinding.getPresenter().refreshData();
                // Reset right after use so the registration reload happens once; onDataChanged
                // below may still reload again in the same pass.
                LocalUtils.put("register_refrash", false);
            }

            onDataChanged();
        }
    }
    /**
     * 数据更改后
     * 是否需要更新我的页面数据
     */
    public void onDataChanged() {
        // The flags are only read here, never cleared, so while either stays true every resume or
        // unhide triggers another reload.
        boolean isEditUserInfo = SPUtils.getInstance().getBoolean("is_edit_user_info");
        boolean isEditUserIcon = SPUtils.getInstance().getBoolean("is_edit_user_icon");
        //判断token是否过期，过期后重新登录刷新数据
        if (isEditUserInfo || isEditUserIcon || LoginStatus.getInstance().getLoginState() == LoginStatus.TokenStatus.TOKEN_INVALID) {
            mDataBinding.getPresenter().refreshData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has run its own teardown.
        mDataBinding.getPresenter().onDestroy();
    }

    @Override
    public void onFirstOnResume() {
        // Unconditional first load, regardless of the flags that onDataChanged checks.
        mDataBinding.getPresenter().refreshData();
    }
}
