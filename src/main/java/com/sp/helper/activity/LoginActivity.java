/*
 * Runs one third-party login, QQ or WeChat, chosen by the "type" intent extra, and returns the
 * outcome to the caller as a JSON string in the "LoginResult" extra before finishing. onCreate
 * first copies the server settings from the "msg" extra into Constant, then starts the chosen SDK
 * flow. QQ answers come back through onActivityResult into BaseUiListener, and WeChat answers
 * arrive as String events on onGetStickyEvent. On either path the token or code is packed into
 * request data by ParamsGenerate and posted to Constant.BASE_URL. The server reply, or a
 * status-404 error object, becomes the result: code 2 on the WeChat and permission paths, code 3
 * on the QQ path.
 */
package com.sp.helper.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.sp.helper.R;
import com.sp.helper.entity.ParamsGenerate;
import com.sp.helper.http.OKHttpCallback;
import com.sp.helper.http.OkHttp;
import com.sp.helper.http.OkHttpParams;
import com.sp.helper.utils.Constant;
import com.sp.helper.utils.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so each onCreate replaces the instance that logout and the token helpers below also
     * use.
     */
    public static Tencent mTencent;
    private Activity mContext;
    public static String APP_ID = "YOUR_QQ_APP_ID";
    private LinearLayout mLoginBase;
    /**
     * Receives the QQ login outcome, both from login and from the data forwarded in
     * onActivityResult.
     */
    private BaseUiListener mListener;

    /**
     * Values expected in the "type" extra. Any other value, including the default 0 when the extra
     * is absent, only paints a white background and starts no login.
     */
    public static final int TYPE_QQ=1;
    public static final int TYPE_WX=2;

    public static String WX_APP_ID="YOUR_WX_APP_ID";
    public IWXAPI mWXapi;
    //微信 相关
    private String wxCode="";
    /**
     * Filled from the QQ login response just before they are sent to the server.
     */
    private String openId="";
    private String token="";
    private String nickname;
    private String headimgurl;

    /**
     * Holds the message of the last WeChat event, which is passed back when that event reports
     * status 404.
     */
    private String msg="";
    /**
     * Result object shared by the finishing paths. Each handler replaces it with a fresh object
     * before filling it, and the WeChat network-failure callback writes into the one created when
     * the event arrived.
     */
    private JSONObject object;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this runs before
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // Asks for phone-state permission up front; a denial ends the activity through
        // onRequestPermissionsResult.
        initSPHelper();

        // The WeChat API must be created before the WeChat branch below calls isWXAppInstalled and
        // sendReq on it.
        registerToWX();
        //微信授权结果由 WXEntryActivity 通过 EventBus 送回
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_sdk_login);

        // Must precede the switch, which sets the background of mLoginBase in every branch.
        findViews();
        mContext=this;
        mTencent = Tencent.createInstance(APP_ID,getApplicationContext());
        mListener = new BaseUiListener();

        int type = getIntent().getIntExtra("type", 0);
        String config = getIntent().getStringExtra("msg");
        Log.e("SPH","LoginActivity-type :" + type);
        switch (type){
            case TYPE_QQ:
                try {
                    // For example, {"base_url":"x","game_id":"7"} sets those two fields, and
                    // optString turns every absent key into an empty string. A parse error happens
                    // before any assignment, so the Constant fields keep their previous values and
                    // login still starts.
                    JSONObject jsonObject = new JSONObject(config);
                    Constant.BASE_URL = jsonObject.optString("base_url");
                    Constant.sdk_version = jsonObject.optString("sdk_version");
                    Constant.game_id = jsonObject.optString("game_id");
                    Constant.channel = jsonObject.optString("channel");
                    Constant.app_pack = jsonObject.optString("app_pack");
                    Constant.ENCRYPT_KEY = jsonObject.optString("encrypt_key");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both login branches use a transparent background; only the default branch uses
                // white.
                mLoginBase.setBackgroundColor(getResources().getColor(R.color.transparent));

                //使用qq登录（SSO登陆）
                if (!mTencent.isSessionValid()) {
                    // When a session is already valid, no login starts and this branch sets no
                    // result.
                    mTencent.login(this, "all", mListener);
                }
                break;
            case TYPE_WX:
                try {
                    JSONObject jsonObject = new JSONObject(config);
                    Constant.BASE_URL = jsonObject.optString("base_url");
                    Constant.sdk_version = jsonObject.optString("sdk_version");
                    Constant.game_id = jsonObject.optString("game_id");
                    Constant.channel = jsonObject.optString("channel");
                    Constant.app_pack = jsonObject.optString("app_pack");
                    Constant.ENCRYPT_KEY = jsonObject.optString("encrypt_key");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mLoginBase.setBackgroundColor(getResources().getColor(R.color.transparent));
                // Without the app installed, the activity finishes at once with result code 2 and
                // a status-404 message, and no request is sent.
                if (!mWXapi.isWXAppInstalled()){

                    ToastUtils.toastLong(this,"您还未安装微信客户端");
                    finishWithError(2, "您还未安装微信客户端");
                    break;
                }
                // onGetStickyEvent handles the reply, which is expected to carry status 1 with a
                // code, or status 404 with a message.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "sphelper_wx_login";
                mWXapi.sendReq(req);
                break;
            default:
                mLoginBase.setBackgroundColor(getResources().getColor(R.color.white));
                break;
        }
    }

    private void initSPHelper() {
        // Requests only when the permission is not yet granted. Request code 1 is the value
        // onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            //申请读取手机状态权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    1);// 自定义的code
        }
    }

    private void registerToWX() {
        // The same WX_APP_ID is used to create the API and to register the app.
        mWXapi = WXAPIFactory.createWXAPI(getApplicationContext(), WX_APP_ID, false);
        mWXapi.registerApp(WX_APP_ID);
    }

    private void findViews() {
        mLoginBase = (LinearLayout) findViewById(R.id.login_base);
    }

    /**
     * Builds {"status":404,"msg":errorMsg} in the shared object, returns it as "LoginResult" under
     * resultCode, and finishes. For example, finishWithError(3, "timeout") gives code 3 with
     * {"status":404,"msg":"timeout"}; the status is 404 whatever the result code.
     */
    private void finishWithError(int resultCode, String errorMsg) {
        object = new JSONObject();
        try {
            object.put("status", 404);
            object.put("msg", errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("LoginResult", object.toString());
        setResult(resultCode, intent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Shows the stored nickname once, then clears the whole "userInfo" file so the toast does
        // not repeat on the next resume. If parsing fails, the toast shows the fields as they
        // were, which is null when they were never set.
        SharedPreferences preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        String jsonStr = preferences.getString("responseInfo", "");
        if(!jsonStr.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                nickname = jsonObject.getString("nickname");
                headimgurl = jsonObject.getString("headimgurl");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ToastUtils.toastLong(this, "昵称：" + nickname);
            preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.commit();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The QQ SDK delivers its login answer through this activity result, so forwarding it here
        // is what invokes mListener.
        Tencent.onActivityResultData(requestCode,resultCode,data,mListener);
    }

    public  void logout() {
        // Ends the session held by the static instance.
        mTencent.logout(this);
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread, while registered
     * between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(String msg) {
        object = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject(msg);
            this.msg = jsonObject.optString("msg");
            // A missing status counts as 404. Statuses other than 1 and 404 match no case and
            // leave the activity open.
            int status = jsonObject.optInt("status", 404);
            switch (status){
                case 1:
                    wxCode = jsonObject.optString("code");

                    ParamsGenerate paramsGenerate = new ParamsGenerate(mContext);
                    paramsGenerate.put("sdk",3);
                    // Current time in whole seconds; for example, 5,250 ms becomes 5.
                    paramsGenerate.put("state",System.currentTimeMillis()/1000);
                    paramsGenerate.put("code",wxCode);
                    // Request data is built for Constant.WX_LOGIN and posted as the single "data"
                    // field to the URL derived from Constant.BASE_URL, which onCreate set from the
                    // config.
                    String data = paramsGenerate.getHttpParams(Constant.WX_LOGIN, 1);
                    OkHttpParams okHttpParams = new OkHttpParams();
                    okHttpParams.put("data",data);
                    String prefixURL = paramsGenerate.getPrefixURL(Constant.BASE_URL);
                    String loading = getString(R.string.helper_login_loading);

                    // On success the raw server reply becomes the result without inspection. Both
                    // outcomes finish with result code 2.
                    OkHttp.getInstance(this).post(prefixURL,okHttpParams,true,new OKHttpCallback(loading) {
                        @Override
                        public void onSuccess(String result, Object paramsGenerate) {
                            Log.d("SPH", "resultStr: " + result);
                            Intent intent = new Intent();
                            intent.putExtra("LoginResult", result);
                            setResult(2, intent);
                            finish();
                        }

                        @Override
                        public void onFailure(Exception e) {
                            Log.d("SPH", "error: " + e.getMessage());
                            try {
                                object.put("status",404);
                                object.put("msg", e.getMessage());
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            Intent intent1 = new Intent();
                            intent1.putExtra("LoginResult", object.toString());
                            setResult(2, intent1);
                            finish();
                        }
                    });
                    break;
                // The event's own message is passed through. For example,
                // {"status":404,"msg":"denied"} yields result 2 with that status and message.
                case 404:
                    try {
                        object.put("status",404);
                        object.put("msg", this.msg);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    Intent intent1 = new Intent();
                    intent1.putExtra("LoginResult", object.toString());
                    setResult(2, intent1);
                    finish();
                    break;
            }
        } catch (JSONException e) {
            // An event that is not valid JSON is only logged, and the activity stays open.
            e.printStackTrace();
        }
    }

    /**
     * 第一步：监听类
     */
    private class BaseUiListener implements IUiListener {

        /**
         * 第二重 解析获取的openid
         */
        @Override
        public void onComplete(Object response) {
             object = new JSONObject();
            // A null response casts without error, so the null check below is still reached.
            final JSONObject values = (JSONObject)response;
            try {
                if (response == null) {
                    Log.e("SPH", "返回为空,登录失败");
                    finishWithError(3, "返回为空,登录失败");
                    return;
                } else {
                    final JSONObject jsonObject = (JSONObject) response;
                    // An empty object is treated like null and finishes with result code 3.
                    if(jsonObject!=null&&jsonObject.length()==0){
                        finishWithError(3, "返回为空,登录失败");
                        return;
                    }
                    Log.e("SPH", "登录成功");
                    // getString throws when either key is missing, and the catch below turns that
                    // into a code-3 error carrying the exception message.
                    openId = values.getString("openid");
                    token = values.getString("access_token");

                    ParamsGenerate paramsGenerate = new ParamsGenerate(mContext);
                    paramsGenerate.put("access_token", token);
                    paramsGenerate.put("openid", openId);
                    paramsGenerate.put("state", System.currentTimeMillis() / 1000);
                    // Same request shape as the WeChat path, but for Constant.QQ_LOGIN and with
                    // the token pair in place of a code.
                    String data = paramsGenerate.getHttpParams(Constant.QQ_LOGIN, 1);
                    OkHttpParams okHttpParams = new OkHttpParams();
                    okHttpParams.put("data", data);
                    String prefixURL = paramsGenerate.getPrefixURL(Constant.BASE_URL);
                    String loading = getString(R.string.helper_login_loading);
                    OkHttp.getInstance(mContext).post(prefixURL, okHttpParams, true,new OKHttpCallback(loading) {
                        @Override
                        public void onSuccess(String result, Object paramsGenerate) {
                            Log.d("SPH", "resultStr: " + result);
                            Intent intent1 = new Intent();
                            intent1.putExtra("LoginResult", result);
                            // Success returns the raw reply under code 3; failure goes through
                            // finishWithError with the exception message.
                            setResult(3, intent1);
                            finish();
                        }

                        @Override
                        public void onFailure(Exception e) {
                            Log.d("SPH", "error: " + e.getMessage());
                            finishWithError(3, e.getMessage());
                        }
                    });
                }
            }catch (JSONException e){
                e.printStackTrace();
                finishWithError(3, e.getMessage());
            }
        }

        protected void doComplete(JSONObject values) {
        }
        @Override
        public void onError(UiError e) {
            // Returns a status-404 object with the SDK error text under result code 3. The result
            // is set only if both puts succeed.
            Log.e("SPH","授权失败 :错误信息 :" + e.toString());
            object = new JSONObject();
            try {
                object.put("status",404);
                object.put("msg", "授权失败 :错误信息 :" + e.toString());

                Intent intent1 = new Intent();
                intent1.putExtra("LoginResult", object.toString());
                setResult(3, intent1);
                finish();
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }

        @Override
        public void onCancel() {
            // Finishes the same way as onError, with a fixed message.
            Log.e("SPH","用户取消授权");
            object = new JSONObject();
            try {
                object.put("status",404);
                object.put("msg", "用户取消授权");

                Intent intent1 = new Intent();
                intent1.putExtra("LoginResult", object.toString());
                setResult(3, intent1);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * 第三步，初始化openid和token
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        // All three reads come before both setters, so a missing key throws and leaves mTencent
        // unchanged.
        try {
            String openid = jsonObject.getString("openid");
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            mTencent.setAccessToken(token, expires);
            mTencent.setOpenId(openid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取信息
     */
    private void getUserInfo() {
        // The profile request is built from the token that mTencent currently holds.
        QQToken qqToken = mTencent.getQQToken();
        UserInfo userInfo = new UserInfo(this, qqToken);
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    JSONObject jsonObject = new JSONObject(o.toString());
                    String nickName = jsonObject.getString("nickname");
                    String gender = jsonObject.getString("gender");
                    String figureUrl = jsonObject.getString("figureurl_qq_2");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {
                Log.e("SPH","获取用户QQ信息错误");
            }

            @Override
            public void onCancel() {
                Log.e("SPH","取消获取用户QQ信息");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the request made in initSPHelper. On a grant, initSPHelper runs again
        // and, with the permission now held, requests nothing. A denial or an empty result
        // finishes with code 2 and status 404.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initSPHelper();
            }else {
                object = new JSONObject();
                try {
                    object.put("status",404);
                    object.put("msg", "需要获取手机状态用于提供更优质的游戏服务");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent1 = new Intent();
                intent1.putExtra("LoginResult", object.toString());
                setResult(2, intent1);
                finish();

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering further String events to this finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
