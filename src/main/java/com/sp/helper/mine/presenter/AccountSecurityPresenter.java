/*
 * Drives the account security screen: on construction it binds the MeBean passed in the starting
 * intent, the stored user name and the avatar, and afterwards routes taps on three rows to the
 * password, certification and phone-binding screens. initData runs once from the constructor, so
 * the screen is filled before any click arrives.
 */
package com.sp.helper.mine.presenter;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.helper.mine.R;
import com.sp.helper.mine.activity.CertificationActivity;
import com.sp.helper.mine.activity.ModifyPasswordActivity;
import com.sp.helper.mine.databinding.ActivityAccountSecurityBinding;
import com.sp.helper.mine.vm.vmac.AccountSecurityViewModel;
import com.sp.helper.utils.ImageLoader;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.bean.MeBean;
import com.sp.provider.presenter.BasePresenter;

public class AccountSecurityPresenter extends BasePresenter<AccountSecurityViewModel, ActivityAccountSecurityBinding> {
    private MeBean mPersonInfo;

    public AccountSecurityPresenter(AppCompatActivity mActivity, AccountSecurityViewModel mViewModel, ActivityAccountSecurityBinding mDataBinding) {
        super(mActivity, mViewModel, mDataBinding);
        this.mActivity = mActivity;
        initData();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        //修改密码
        if (viewId == R.id.rl_modify_password) {
            Intent intent = new Intent(mActivity, ModifyPasswordActivity.class);
            mActivity.startActivity(intent);
        //实名认证
        } else if (viewId == R.id.rl_certification) {
            Intent intent2 = new Intent(mActivity, CertificationActivity.class);
            mActivity.startActivity(intent2);
        //绑定手机号
        } else if (viewId == R.id.rl_binding_phone) {
            ARouter.getInstance().build("/login/BindingPhoneActivity")
                    .navigation();
        } else {
            // Only the three rows above are expected to use this listener; any other view id
            // reaching it throws and so crashes the screen.
            throw new IllegalStateException("Unexpected value: " + view.getId());
        }

    }


    private void initData() {
        mPersonInfo = mActivity.getIntent().getParcelableExtra("personinfo");
        // Without the "personinfo" extra nothing is bound: the name and avatar stay as the layout
        // leaves them.
        if (mPersonInfo == null) return;
        mDataBinding.setMeBean(mPersonInfo);
        // The name shown comes from the stored "user_name" preference, not from the bean.
        String user_name = SPUtils.getInstance().getString("user_name");
        mDataBinding.tvUserName.setText(user_name);
        ImageLoader.load(mActivity,mPersonInfo.getAvatar(),R.drawable.ic_default_user_icon,mDataBinding.civAvatar);

    }

}
