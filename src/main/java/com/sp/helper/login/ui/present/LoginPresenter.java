/*
 * Drives the login screen: account and password login, one-key phone login through
 * OneKeyLoginManager, and links to registration and web pages. The constructor reads the stored
 * login mode and the intent's target type, then initData wires the views and LiveData observers.
 * The presenter also registers on RxBus, so a LoginBean sent as event type 6 (RegisterPresenter
 * sends one after registering) takes the same onLoginSuccess path as a view-model result.
 * onLoginSuccess logs in to IM, stores the user fields in SPUtils, and then either requests a
 * session id (target type 1) or finishes the activity. The owner must call onDestroy to undo the
 * bus registration.
 */
package com.sp.helper.login.ui.present;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.permissionx.guolindev.PermissionX;
import com.sp.helper.bean.InitBean;
import com.sp.helper.constant.Constant;
import com.sp.helper.login.R;
import com.sp.helper.login.databinding.ActivityLoginBinding;
import com.sp.helper.login.ui.loginregis.RegisterActivity;
import com.sp.helper.login.ui.loginregis.bean.TokenBean;
import com.sp.helper.login.ui.loginregis.vm.LoginViewModel;
import com.sp.helper.login.ui.utils.ConfigUtils;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.L;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.bean.LoginBean;
import com.sp.provider.im.ImUtils;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.web.WebViewActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginViewModel, ActivityLoginBinding> implements View.OnClickListener {

    /**
     * Cached field values, re-read from the EditTexts before each check or login, so they are
     * never relied on as current between events.
     */
    private String username;

    private String password;

    /**
     * Set in receive for every bus event; onLoginSuccess logs the time elapsed since it.
     */
    private long currentTimeMillis;

    /**
     * Stored login mode, read once; the value "model_phone" makes initData open the one-key auth
     * page straight away.
     */
    private final String laterModel;

    /**
     * From the intent extra KEY_TARGET_TYPE, default 0; with 1, a successful login fetches a
     * session id and returns it to the caller instead of finishing at once.
     */
    private final int targetType;

    private ArrayList<String> mJoinTypeIdList = new ArrayList<>();

    /**
     * Avatar URL of the last successful login, used by updateProfile and saved to the "userInfo"
     * preferences once IM login succeeds.
     */
    private String mIconUrl;

    /**
     * App id handed to OneKeyLoginManager.init in initShanyanSDK.
     */
    public String APPID = Constant.KEY_SY_APP_ID;
    private static final String TAG = LoginPresenter.class.getSimpleName();

    public LoginPresenter(AppCompatActivity activity, LoginViewModel loginViewModel, ActivityLoginBinding dataBinding) {
        super(activity, loginViewModel, dataBinding);
        // Both fields are assigned before initData, because initData reads laterModel and
        // onLoginSuccess reads targetType.
        laterModel = SPUtils.getInstance().getString("later_login_model");
        targetType = mActivity.getIntent().getIntExtra("KEY_TARGET_TYPE", 0);
        initData();
        // From here receive gets bus events; onDestroy must be called to unregister.
        RxBus.get().register(this);
    }

    @Override
    protected void onClickBack() {
        // Sends event type 89 with no data; the action-bar back listener calls this and then
        // finishes the activity.
        RxBus.get().send(new MsgEvent(89));
    }

    public void onDestroy() {
        RxBus.get().unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(MsgEvent msgEvent) {
        // The timestamp is taken for every event type, not only for type 6.
        currentTimeMillis = System.currentTimeMillis();
        L.d("currentTimeMillis===" + currentTimeMillis);
        if (msgEvent.getType() == 6) {
            // The cast assumes type-6 events carry a LoginBean; any other payload throws
            // ClassCastException.
            onLoginSuccess((LoginBean) msgEvent.getData());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_account_login) {
            //账号登录
            login();
        } else if (v.getId() == R.id.tv_use_sy_login) {
            //一键登录
            if (AppUtils.isFastClick()) {
                // The one-key page opens only when AppUtils.isFastClick() returns true.
                openLoginActivity();
            }
        } else if (v.getId() == R.id.tv_quick_login) {
            //快速注册
            Intent intent = new Intent(mActivity, RegisterActivity.class);
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.tv_meet_question) {
            //遇到问题
            startWebView(0);
        } else if (v.getId() == R.id.tv_agreement) {
            //用户协议
            startWebView(3);
        } else if (v.getId() == R.id.tv_checkbox) {
            // Forwards a tap on the label to the checkbox; performClick toggles it and so runs the
            // onCheckedChanged listener below.
            mDataBinding.loginPrivacyCheckbox.performClick();
        }
    }

    private void startWebView(int type) {
        // Links come from the stored init bean; with no links, a toast is shown and nothing opens.
        InitBean.LinksBean mInitBean = BoxUtils.Companion.getInstance().getInitBean().getLinks();
        if (mInitBean != null) {
            // Type 0 opens the FAQ link and type 3 the user agreement; any other type does
            // nothing.
            if (type == 0) start2WebViewActivity(mInitBean.getFaq(), "遇到问题");
            if (type == 3) start2WebViewActivity(mInitBean.getUser_agreement(), "用户协议");
        } else {
            ToastUtils.showShort(R.string.txt_error_prompt);
        }
    }


    //  启动WEBVIEW网页
    private void start2WebViewActivity(String url, String title) {
        L.d("url===", "" + url);
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        mActivity.startActivity(intent);
    }

    private void initData() {
        mDataBinding.actionBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBack();
                mActivity.finish();
            }
        });

        initShanyanSDK(mActivity);

        // requireNonNull throws NullPointerException if the binding has no action bar.
        BarUtils.addMarginTopEqualStatusBarHeight(Objects.requireNonNull(mDataBinding.actionBar));

        if ("model_phone".equals(laterModel)) {
            //弹出一键登录
            openLoginActivity();
        }

        // View-model login results (account or phone) go through the same onLoginSuccess as bus
        // event type 6.
        mViewModel.getLiveData().observe(mActivity, this::onLoginSuccess);

        // Reached after onLoginSuccess calls getSessionId for target type 1: it broadcasts event
        // 88 with the bean, hands the session id back as RESULT_OK, and closes the screen.
        mViewModel.getSessionIdLivedata().observe(mActivity, bean -> {
            RxBus.get().send(new MsgEvent(88, bean));
            mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("session_id", bean.getSession_id()));
            mActivity.finish();
        });

        username = mDataBinding.etAccount.getText().toString().trim();

        password = mDataBinding.etPassword.getText().toString().trim();

        // Only the password field is watched, so editing just the account does not enable the
        // button.
        mDataBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                username = mDataBinding.etAccount.getText().toString().trim();
                password = mDataBinding.etPassword.getText().toString().trim();

                // Enables the button and ticks the privacy box once both fields are non-empty and
                // the password is longer than 4 characters: "abcde" (5) enables, "abcd" (4) does
                // not. This branch never disables the button again.
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                    //当密码大于4位时，按钮可用
                    if (password.length() > 4) {
                        mDataBinding.btnAccountLogin.setEnabled(true);
                        // Ticking the box runs the checked listener, which re-reads both fields
                        // and sets the button state again.
                        mDataBinding.loginPrivacyCheckbox.setChecked(true);
                    }
                }
            }
        });

        mDataBinding.loginPrivacyCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton loginPrivacyCheckbox, boolean isCheck) {
                if (isCheck) {
                    username = mDataBinding.etAccount.getText().toString().trim();
                    password = mDataBinding.etPassword.getText().toString().trim();

                    // With the box ticked, the button is enabled exactly when both fields are
                    // non-empty, with no length limit.
                    if (!TextUtils.isEmpty(username)
                            && !TextUtils.isEmpty(password)) {
                        mDataBinding.btnAccountLogin.setEnabled(true);
                    } else {
                        mDataBinding.btnAccountLogin.setEnabled(false);
                    }

                } else {
                    if (!mDataBinding.loginPrivacyCheckbox.isChecked()) {
                        ToastUtils.showShort(R.string.txt_error_prompt3);
                    }
                    // Unticking always disables the button, so account login needs the box ticked.
                    mDataBinding.btnAccountLogin.setEnabled(false);
                }
            }
        });

        //  修改了密码
        String username = SPUtils.getInstance().getString("user_name");
        // After a password change the stored user name prefills the account field; the local
        // variable shadows the field, and onLoginSuccess resets the flag to false.
        if (SPUtils.getInstance().getBoolean("is_modify_password")) {
            mDataBinding.etAccount.setText(username);
        }
    }

    /**
     * Runs on the main thread from either the LiveData observer or receive; loginBean and its user
     * must be non-null, or the getters throw NullPointerException.
     */
    private void onLoginSuccess(LoginBean loginBean) {
        hideLoading();

        LoginStatus.getInstance().setLoginState(LoginStatus.TokenStatus.TOKEN_AVAILABLE);

        String token = loginBean.getAccess_token();
        String userName = loginBean.getUser().getName();
        String nickName = loginBean.getUser().getNickname();
        String avatar = loginBean.getUser().getAvatar();
        int userType = loginBean.getUser().getType();

        //会话token
        String im_token = loginBean.getIm_token();

        //im聊天要用到的头像
        mIconUrl = loginBean.getUser().getAvatar();

        //im聊天登录
        imLogin(userName, im_token);

        // Sends event type 18 with no data right after the IM login is started.
        RxBus.get().send(new MsgEvent(18));

        //登录成功，重置修改密码标记
        SPUtils.getInstance().put("is_modify_password", false);
        // user_name stored here is what initData prefills after a password change.
        SPUtils.getInstance().put("user_name", userName);
        SPUtils.getInstance().put("user_type", userType);
        SPUtils.getInstance().put("nick_name", nickName);
        SPUtils.getInstance().put("avatar", avatar);
        SPUtils.getInstance().put("userid", loginBean.getUser().getId());
        SPUtils.getInstance().put("access_token", token);

        SPUtils.getInstance().put("im_token", im_token);

        // For target type 1 the activity stays open until the session-id observer finishes it.
        if (targetType == 1) {
            //  获取SessionId
            mViewModel.getSessionId();
        } else {
            mActivity.finish();
        }

        // If no bus event has arrived yet, currentTimeMillis is still 0, so this value is the
        // whole current epoch time.
        long totleTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        L.d("totleTimeMillis===" + totleTimeMillis);
    }

    private void onReturnSessionIdSuccess(LoginBean bean) {
    }

    //IM登录
    public void imLogin(String userId, String sdk) {
        // onError only logs, on the UI thread when the activity reference is set; onSuccess pushes
        // the avatar to the IM profile and records it in local preferences.
        ImUtils.getInstance().LoginIm(userId, sdk, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errInfo) {
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            L.d("登录失败, errCode = " + errCode + ", errInfo = " + errInfo);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(Object data) {
                //登录之后设置自己的头像
                updateProfile();

                // commit writes synchronously: icon_url gets the avatar of this login and
                // auto_login is set to true.
                SharedPreferences sharedPreferences = mActivity.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("icon_url", mIconUrl);
                editor.putBoolean("auto_login", true);
                editor.commit();
            }
        });
    }

    //设置自己的头像
    private void updateProfile() {
        // The avatar goes in only when mIconUrl is non-empty; otherwise an empty map is sent to
        // modifySelfProfile.
        final HashMap<String, Object> modifyValueMap = new HashMap<>();
        if (!TextUtils.isEmpty(mIconUrl)) {
            modifyValueMap.put("Tag_Profile_IM_Image", mIconUrl);
        }
        TIMFriendshipManager.getInstance().modifySelfProfile(modifyValueMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // A failed profile update only shows a toast with the IM error code and
                // description.
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    private void saveToken(String token) {
        // java.util.Base64 exists only from API 26, so on older devices nothing is stored.
        if (Build.VERSION.SDK_INT >= 26) {
            Base64.Decoder decoder = Base64.getDecoder();
            // The whole token is decoded as standard Base64 JSON and its exp field stored as
            // exp_time; characters outside that alphabet make decode throw
            // IllegalArgumentException.
            byte[] bytes = decoder.decode(token);
            String s = new String(bytes);
            TokenBean tokenBean = GsonUtils.fromJson(s, TokenBean.class);
            long expTime = tokenBean.getExp();
            SPUtils.getInstance().put("exp_time", expTime);
        }
    }

    private void login() {
        // A value other than 0 (PackageManager.PERMISSION_GRANTED) means READ_PHONE_STATE is
        // missing, so PermissionX asks for it before login proceeds.
        if (ActivityCompat.checkSelfPermission(mActivity, "android.permission.READ_PHONE_STATE") != 0) {
            PermissionX.INSTANCE.init(mActivity)
                    .permissions("android.permission.READ_PHONE_STATE")
                    .onForwardToSettings((scope, deniedList) -> {
                        // If the user has denied permanently, this dialog offers to open app
                        // settings; returning null gives the Kotlin lambda its Unit result.
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "现在去打开", "取消");
                        return null;
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        // Login goes ahead only when the permission is granted; denial only shows
                        // a long toast.
                        if (allGranted) {
                            doLogin();
                        } else {
                            ToastUtils.showLong(R.string.txt_error_prompt4);
                        }
                        return null;
                    });
        } else {
            doLogin();
        }
    }

    private void doLogin() {
        // Fields are re-read here because the cached values may predate the latest edits.
        username = mDataBinding.etAccount.getText().toString().trim();
        password = mDataBinding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort(R.string.edt_username);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.edt_password);
            return;
        }
        showLoading();
        // The loading shown here is hidden in onLoginSuccess when the result arrives through
        // getLiveData.
        mViewModel.login(username, password);
    }

    private void openLoginActivity() {

        // The auth page theme is set again before each openLoginAuth call.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getDialogUiConfig(mActivity, R.drawable.ic_default_user_icon));

        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {

            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // Code 1000 only logs. Other codes parse result as JSON and show a toast for its
                // innerCode, with 0 when that is absent; a non-JSON result only prints a stack
                // trace.
                if (1000 == code) {
                    Log.e("SPBOX", "拉起授权页成功： _code==" + code + "   _result==" + result);
                } else {
                    Log.e("SPBOX", "拉起授权页失败： _code==" + code + "   _result==" + result);
                    try {
                        JSONObject json = new JSONObject(result);
                        int errorCode = json.optInt("innerCode");
                        showPhoneLogiinFail(errorCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // 1011 is only logged, with no toast. 1000 reads the token and starts phone login.
                // Any other code goes to showPhoneLogiinFail as the outer code, not an inner one.
                if (1011 == code) {
                    Log.e("SPBOX", "用户点击授权页返回： _code==" + code + "   _result==" + result);
                } else if (1000 == code) {
                    Log.e("SPBOX", "用户点击登录获取token成功： _code==" + code);
                    try {
                        JSONObject json = new JSONObject(result);
                        // optString yields an empty string when "token" is missing, and that
                        // string is still passed to phoneLogin.
                        String token = json.optString("token");
                        showLoading();
                        mViewModel.phoneLogin(token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("SPBOX", "用户点击登录获取token失败： _code==" + code + "   _result==" + result);
                    //一键登录失败
                    showPhoneLogiinFail(code);
                }
            }
        });
    }

    private void startResultActivity(int code, String result, long timeUsed) {
    }


    private void showPhoneLogiinFail(int errorCode) {
        // Codes 200002 and 1007 get specific messages; every other code, including 0, gets the
        // generic one-key failure toast.
        if (errorCode == 200002) {
            //  运营商无法识别此卡
            ToastUtils.showShort(R.string.txt_unrecognized_sim_or_no_sim);
        } else if (errorCode == 1007) {
            //  网络请求失败
            ToastUtils.showShort(R.string.txt_network_request_failed);
        } else {
            ToastUtils.showShort(R.string.txt_sy_failed);
        }
    }


    //一键登录 初始化
    private void initShanyanSDK(Context context) {
        // getInfo runs after initialisation whatever the reported code is.
        OneKeyLoginManager.getInstance().init(context, APPID, new InitListener() {

            @Override
            public void getInitStatus(int code, String result) {
                Log.e("SPBOX", "初始化： code==" + code + "   result==" + result);
                getInfo();
            }
        });
    }

    private void getInfo() {
        // The pre-fetch result is only logged; openLoginAuth does not wait for it.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Log.e("SPBOX", "预取号： code==" + code + "   result==" + result);
            }
        });
    }
}
