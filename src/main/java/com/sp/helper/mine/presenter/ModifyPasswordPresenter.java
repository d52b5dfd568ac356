/*
 * Drives the change-password screen: the confirm button reads the three fields, trims them,
 * requires each to be non-empty and the new password to match its repeat, then asks the view model
 * to change the password. One view-model LiveData carries both the change reply and the later
 * logout reply, which is why the change observer removes itself before logout registers its own
 * observer. After the change reply arrives, the stored session is cleared, the IM session is ended
 * when its status check passes, the server logout is requested, and both this screen and the
 * previous one are closed.
 */
package com.sp.helper.mine.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ActivityModifyPasswordBinding;
import com.sp.helper.mine.vm.vmac.ModifyPasswordViewModel;
import com.sp.helper.utils.AppManager;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.presenter.BasePresenter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * @ Description: 修改密码
 */
public class ModifyPasswordPresenter extends BasePresenter<ModifyPasswordViewModel, ActivityModifyPasswordBinding> {

    /**
     * Trimmed field contents from the last confirm click; password holds the repeated new
     * password.
     */
    private String oldPassword, newPassword, password;

    /**
     * @desc 构造器，绑定布局和ViewModel
     *
     */
    public ModifyPasswordPresenter(AppCompatActivity activity, ModifyPasswordViewModel viewModel, ActivityModifyPasswordBinding dataBinding) {
        super(activity, viewModel, dataBinding);
        this.mActivity = activity;
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // Because of trimming, input made only of spaces counts as empty, and leading or
            // trailing spaces never reach the server.
            oldPassword = mDataBinding.etOldPassword.getText().toString().trim();
            newPassword = mDataBinding.etNewPassword.getText().toString().trim();
            password = mDataBinding.etAgainNewPasswords.getText().toString().trim();


            if (TextUtils.isEmpty(oldPassword)) {
                ToastUtils.showShort(R.string.edt_old_password);
                return;
            }

            if (TextUtils.isEmpty(newPassword)) {
                ToastUtils.showShort(R.string.edt_new_password);
                return;
            }

            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort(R.string.edt_again_new_password);
                return;
            }

            // After the three early returns above this test always passes; the actual decision is
            // the match check inside it.
            if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(password)) {
                if (!newPassword.equals(password)) {
                    ToastUtils.showShort(R.string.edt_password_atypism);
                    return;
                } else {
                    // Example: a new password "abc123" and a repeat "abc123 " both trim to
                    // "abc123", so the change request goes ahead.
                    mViewModel.changePassword(oldPassword, newPassword);
                }
            }

        }
    }

    private void initData() {
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        mDataBinding.etOldPassword.setFocusable(true);
        mDataBinding.etOldPassword.setFocusableInTouchMode(true);
        // Focus lands on the old-password field when the screen opens.
        mDataBinding.etOldPassword.requestFocus();
        // The change-password reply clears the stored token and expiry, logs out of IM and the
        // server, and resets userid to 0.
        mViewModel.getLiveData().observe(mActivity, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // The logout reply arrives on the same LiveData; this observer handles only the
                // change-password reply.
                mViewModel.getLiveData().removeObserver(this);
                SPUtils.getInstance().put("exp_time", 0L);
                SPUtils.getInstance().put("access_token", "");
                // IM logout completes later through its callback, so the server logout below
                // starts without waiting for it.
                imLogout();
                logout();

                SPUtils.getInstance().put("userid", 0);
                // Closes the previous activity tracked by AppManager as well as this one, so the
                // user does not return to the screen that opened this one.
                AppManager.getAppManager().preActivity().finish();
                mActivity.finish();
            }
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

                // Shadows the outer logout(), so both IM callbacks only uninitialise the UI kit
                // and never send a second server logout.
                private void logout() {
                    TUIKit.unInit(); //反初始化腾讯IM
                }
            });
        }
    }

    private void logout() {
        mViewModel.logout();
        // This observer is added after the change observer removed itself, so the next value on
        // the shared LiveData is treated as the logout reply; it shows the success toast and sets
        // is_modify_password.
        mViewModel.getLiveData().observe(mActivity, data -> {
            ToastUtils.showShort(R.string.txt_change_password_success_and_already_out);
            SPUtils.getInstance().put("is_modify_password", true);
        });
    }
}
