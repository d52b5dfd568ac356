/*
 * Drives the settings screen: on construction it shows the new-version dot, shows the sign-out
 * button only while the login token is available, and displays the current cache size; clicks then
 * clear the cache, open the about screen or sign out. totalCacheSize is shared between initData
 * and onClick, so the toast after clearing reports the size measured before the clear. Sign-out
 * wipes the stored credentials, ends the IM session when its status check passes, closes the
 * activity and then asks the view model to log out on the server.
 */
package com.sp.helper.mine.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.mine.R;
import com.sp.helper.mine.activity.AboutSpBoxActivity;
import com.sp.helper.mine.databinding.ActivityMeSettingBinding;
import com.sp.helper.mine.vm.vmac.MeSettingViewModel;
import com.sp.helper.utils.LocalUtils;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.target.CleanMessageUtil;
import com.sp.provider.presenter.BasePresenter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 设置
 */
public class MeSettingPresenter extends BasePresenter<MeSettingViewModel, ActivityMeSettingBinding> {

    /**
     * Last measured cache size as a display string; it starts as the same no-cache text that
     * onClick compares the label against.
     */
    private String totalCacheSize = "无缓存文件";
    /**
     * @desc 构造器，绑定布局和ViewModel
     *
     */
    public MeSettingPresenter(AppCompatActivity activity, MeSettingViewModel viewModel, ActivityMeSettingBinding dataBinding) {
        super(activity, viewModel, dataBinding);
        this.mActivity = activity;
        // initData reads mDataBinding and mActivity, so it has to run after the super call has
        // bound them.
        initData();
        initView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_delete_cache) {
            CacheDiskStaticUtils.getCacheSize();
            CacheDiskUtils.getInstance().getCacheSize();
            // Clearing is skipped when the label already shows the no-cache text; the check
            // compares against this literal, so it relies on R.string.txt_no_cache_file resolving
            // to the same text.
            if (!mDataBinding.tvCacheSize.getText().equals("无缓存文件")){
                CleanMessageUtil.clearAllCache(mActivity);
                // The toast reports the size measured before clearing, because totalCacheSize is
                // only refreshed on the next line.
                ToastUtils.showShort("已清除缓存: "+totalCacheSize);
                try {
                    totalCacheSize = CleanMessageUtil.getTotalCacheSize(mActivity);
                    Log.i("spbox", "已清除缓存: "+totalCacheSize);
                    // A size of "0.0Byte" is shown as the no-cache text instead of the raw figure;
                    // any other size is shown exactly as the cache util returns it.
                    if (totalCacheSize.equals("0.0Byte")){
                        mDataBinding.tvCacheSize.setText(R.string.txt_no_cache_file);
                    }else {
                        mDataBinding.tvCacheSize.setText(totalCacheSize);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (id == R.id.rl_about_spbox) {
            Intent intent = new Intent(mActivity, AboutSpBoxActivity.class);
            mActivity.startActivity(intent);
        } else if (id == R.id.btn_sign_out) {
            //退出登录
            logout();
        }
    }

    private void logout() {
        // Credentials are cleared locally first: expiry set to 0 and an empty access token, so
        // later token checks see the user as signed out.
        SPUtils.getInstance().put("is_edit_user_info", true);
        SPUtils.getInstance().put("exp_time", 0L);
        SPUtils.getInstance().put("access_token", "");
        LocalUtils.put(19, 1);
        imLogout();
        RxBus.get().send(new MsgEvent(17));
        // The activity is finished before the server logout is requested, and the observer below
        // is bound to this same activity's lifecycle.
        mActivity.finish();
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_INVALID);
        mViewModel.logout();
        // When the view model publishes its logout result, a toast confirms sign-out and the same
        // bus event is sent a second time.
        mViewModel.getLiveData().observe(mActivity, data -> {
            ToastUtils.showShort(R.string.txt_already_out);
            RxBus.get().send(new MsgEvent(17));
        });
    }

    private void imLogout() {
        if (TIMManager.getInstance().getLoginStatus() == 2) { //判断IM登录状态,满足条件则退出IM
            TIMManager.getInstance().logout(new TIMCallBack() {//call back 登出结果通知
                @Override
                public void onError(int code, String desc) {
                    //错误码 code 和错误描述 desc，可用于定位请求失败原因
                    ToastUtil.toastLongMessage("logout fail: " + code + "=" + desc);//登出失败
                    logout();
                }

                @Override
                public void onSuccess() {//登出成功
                    logout();
                }

                // This private logout() shadows the presenter's logout(), so both the success and
                // the failure callback only uninitialise the IM UI kit and never rerun the full
                // sign-out.
                private void logout() {
                    TUIKit.unInit(); //反初始化腾讯IM
                }
            });
        }
    }

    private void initData() {
        // The red dot is only ever made visible here, so with no new version flagged it keeps the
        // layout's default visibility.
        if (LocalUtils.getBoolean("isHasNewVersion")){
            mDataBinding.redTips.setVisibility(View.VISIBLE);
        }
        if (LoginStatus.getInstance().getLoginState() == LoginStatus.TokenStatus.TOKEN_AVAILABLE){
            mDataBinding.btnSignOut.setVisibility(View.VISIBLE);
        }else {
            mDataBinding.btnSignOut.setVisibility(View.GONE);
        }
        // Pushes the action bar down by the status bar height so it is not drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        // Same measurement and display rule as after clearing in onClick; a failure is only logged
        // and leaves the label as the layout set it.
        try {
            totalCacheSize = CleanMessageUtil.getTotalCacheSize(mActivity);
            Log.i("spbox", ""+totalCacheSize);
            if (totalCacheSize.equals("0.0Byte")){
                mDataBinding.tvCacheSize.setText(R.string.txt_no_cache_file);
            }else {
                mDataBinding.tvCacheSize.setText(totalCacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
    }

}
