/*
 * Runs the quick login for a remembered account. It shows the stored nickname and avatar and
 * replays the stored user name and decoded password through LoginViewModel.login. On success it
 * marks the token available, logs into IM, broadcasts MsgEvent 18 and saves the returned user
 * data. It then either fetches a session id and broadcasts it as MsgEvent 88 before finishing, or
 * finishes at once. The loading indicator shown on tap is hidden on a result, onStop or onDestroy.
 */
package com.sp.helper.login.ui.present;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sp.helper.login.R;
import com.sp.helper.login.databinding.FragmentLatelyLoginBinding;
import com.sp.helper.login.ui.loginregis.LoginActivity;
import com.sp.helper.login.ui.loginregis.vm.LoginViewModel;
import com.sp.helper.utils.AppManager;
import com.sp.helper.utils.ImageLoader;
import com.sp.helper.utils.L;
import com.sp.helper.utils.LocalUtils;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.bean.LoginBean;
import com.sp.provider.im.ImUtils;
import com.sp.provider.presenter.BasePresenter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Objects;

public class FragmentLatelyLoginPresenter extends BasePresenter<LoginViewModel, FragmentLatelyLoginBinding> {
    /**
     * Read from the user_name preference in initData and sent as the account on each quick login.
     */
    private String username;
    private long currentTimeMillis;
    /**
     * Avatar URL from the latest login, set before imLogin because the IM success callback and
     * updateProfile both read it.
     */
    private String mIconUrl;
    /**
     * A value of 1 requests a session id after login; any other value finishes the activity on
     * success. It is also forwarded when switching account.
     */
    private final int targetType;

    public FragmentLatelyLoginPresenter(Fragment mFragment, LoginViewModel viewModel,
                                        FragmentLatelyLoginBinding mDataBinding,int targetType) {
        super(mFragment, viewModel, mDataBinding);
        this.mFragment = mFragment;
        this.mDataBinding = mDataBinding;
        initData();
        this.targetType = targetType;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_lately_login) {
            // Loading stays visible until the login observer, onStop or onDestroy hides it.
            showLoading();
            passwordLogin();
        } else if (id == R.id.tv_switch_account) {
            Intent intent = new Intent(mFragment.getActivity(), LoginActivity.class);
            // KEY_SWITCH_ACCOUNT equal to 1 makes LoginActivity keep its form instead of
            // redirecting straight back here.
            intent.putExtra("KEY_SWITCH_ACCOUNT",1);
            intent.putExtra("KEY_TARGET_TYPE",targetType);
            mFragment.getActivity().startActivity(intent);
            mFragment.getActivity().finish();
        }
    }

    private void phoneLogin() {
        String token = SPUtils.getInstance().getString("sy_token");
        mViewModel.phoneLogin(token);
    }

    public void passwordLogin() {
        String user_password = SPUtils.getInstance().getString("user_password");
        String pwd = "";
        // Reverses the Base64 of UTF-8 bytes that LoginViewModel stores on login or registration;
        // UTF-8 is a required Java charset, so the encoding exception does not occur in practice.
        try {
            pwd = new String(Base64.decode(user_password, Base64.NO_WRAP), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mViewModel.login(username, pwd);
    }

    public void onStop() {
        // Hides loading only while the fragment is still attached to an activity.
        if (mFragment.isAdded()) {
            hideLoading();
        }
    }

    private void initData() {
        mDataBinding.actionBar.setOnBackClickListener(view -> {
            // Finishes the activity below this one, as reported by AppManager, then broadcasts
            // MsgEvent 89 and finally finishes the host activity.
            AppManager.getAppManager().preActivity().finish();
            onClickBack();
            mFragment.getActivity().finish();
        });
        username = SPUtils.getInstance().getString("user_name");
        String nicl_name = SPUtils.getInstance().getString("nick_name");
        String avatar = SPUtils.getInstance().getString("avatar");
        mDataBinding.tvAccountName.setText(nicl_name);
        ImageLoader.load(mFragment.getContext(), avatar, R.drawable.ic_default_user_icon,
                mDataBinding.civAvatar);
        // Each login result saves the profile first and hides loading afterwards.
        mViewModel.getLiveData().observe(mFragment, loginBean -> {
                onLoginSuccess(loginBean);
                hideLoading();
        });
        mViewModel.getSessionIdLivedata().observe(mFragment,sessionIdBean -> {
            // Forwards the session bean to RxBus subscribers inside MsgEvent 88 before the
            // activity closes.
            RxBus.get().send(new MsgEvent(88,sessionIdBean));
            mFragment.getActivity().finish();
        });

    }

    @Override
    protected void onClickBack() {
        RxBus.get().send(new MsgEvent(89));
    }

    private void onLoginSuccess(LoginBean loginBean) {
        currentTimeMillis = System.currentTimeMillis();
        LocalUtils.put(35, 35);
        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_AVAILABLE);
        String access_token = loginBean.getAccess_token();
        String userName = loginBean.getUser().getName();
        String userNickName = loginBean.getUser().getNickname();
        String avatar = loginBean.getUser().getAvatar();
        int type = loginBean.getUser().getType();
        String im_token = loginBean.getIm_token();
        mIconUrl = loginBean.getUser().getAvatar();
        // IM login runs asynchronously; the preference writes below do not wait for it.
        imLogin(userName, im_token);
        RxBus.get().send(new MsgEvent(18));
        SPUtils.getInstance().put("is_modify_password", false);
        SPUtils.getInstance().put("user_name", userName);
        SPUtils.getInstance().put("user_type", type);
        SPUtils.getInstance().put("nick_name", userNickName);
        SPUtils.getInstance().put("avatar", avatar);
        // A nonzero userid, together with the last login model model_pass, makes LoginActivity
        // redirect to quick login next time.
        SPUtils.getInstance().put("userid", loginBean.getUser().getId());
        SPUtils.getInstance().put("access_token", access_token);
        SPUtils.getInstance().put("im_token", im_token);
        // Example: targetType 1 requests the session id, whose observer sends MsgEvent 88 and
        // finishes; targetType 0 finishes immediately.
        if (targetType == 1) {
            mViewModel.getSessionId();
        } else {
            mFragment.getActivity().finish();
        }
        L.d("totleTimeMillis===" + (System.currentTimeMillis() - currentTimeMillis));
    }

    public void imLogin(String identifier, String userSig) {
        ImUtils.getInstance().LoginIm(identifier, userSig, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // The fragment may be detached by the time IM answers, so a null activity skips
                // the log.
                if (mFragment.getActivity() != null) {
                    mFragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            L.d("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(Object data) {
                updateProfile();
                if (mFragment.getActivity() != null) {
                    // commit writes synchronously; icon_url and auto_login are stored only after
                    // IM login succeeds and only while an activity is attached.
                    SharedPreferences.Editor edit = mFragment.getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
                    edit.putString("icon_url", mIconUrl);
                    edit.putBoolean("auto_login", true);
                    edit.commit();
                }
            }
        });
    }

    private void updateProfile() {


        HashMap<String, Object> param = new HashMap<String, Object>();
        // With no avatar the map stays empty, and the profile call still runs.
        if (!TextUtils.isEmpty(mIconUrl)) {
            param.put("Tag_Profile_IM_Image", mIconUrl);
        }
        TIMFriendshipManager.getInstance().modifySelfProfile(param, new TIMCallBack() {
            @Override
            public void onError(int errCode, String errDesc) {
                ToastUtil.toastShortMessage("Error code = " + errCode + ", desc = " + errDesc);
            }

            @Override
            public void onSuccess() {
            }
        });

    }

    public void onDestroy() {
        hideLoading();
    }
}
