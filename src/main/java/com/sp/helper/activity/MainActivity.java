/*
 * Test screen with two buttons that start QQ or WeChat login directly, without the server round
 * trip that LoginActivity makes. A QQ login comes back through onActivityResult into
 * BaseUiListener. The listener stores the openid and token in mTencent, then fetches the QQ
 * profile into the text view. The WeChat button only sends the authorization request, and a
 * nickname and avatar found in the "userInfo" preferences are shown by onResume and then cleared.
 * Every finish sets result code 2 with no data.
 */
package com.sp.helper.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sp.helper.R;
import com.sp.helper.utils.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static and replaced on each onCreate, separately from the field of the same name in
     * LoginActivity.
     */
    public static Tencent mTencent;
    private Activity mContext;
    private TextView tv;
    private Button btn_wx,btn_qq;
    public static String APP_ID = "YOUR_QQ_APP_ID";
    private BaseUiListener mListener;

    public static final int TYPE_QQ=1;
    public static final int TYPE_WX=2;

    public String WX_APP_ID="YOUR_WX_APP_ID";
    public IWXAPI mWXapi;
    private String nickname;
    private String headimgurl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView for the window feature to apply.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created before findViews wires the buttons, so mWXapi exists for the first click.
        registerToWX();
        findViews();
        mContext=this;
        mTencent = Tencent.createInstance(APP_ID,getApplicationContext());
        mListener = new BaseUiListener();
    }

    private void registerToWX() {
        mWXapi = WXAPIFactory.createWXAPI(getApplicationContext(), WX_APP_ID, false);
        mWXapi.registerApp(WX_APP_ID);
    }

    private void findViews() {
        tv = (TextView) findViewById(R.id.main_tv);
        btn_wx = (Button) findViewById(R.id.btn_weixin_login);
        btn_qq = (Button) findViewById(R.id.btn_qq_login);
        btn_wx.setOnClickListener(this);
        btn_qq.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Shows the stored profile once, then clears the whole "userInfo" file. If parsing fails,
        // the text shows the previous field values, which are null when they were never set.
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

            tv.setText("昵称：" + nickname + "\n头像：" + headimgurl);
            ToastUtils.toastLong(this, "昵称：" + nickname);
            preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear();
            editor.commit();
        }
    }

    @Override
    public void finish() {
        // Every finish, whatever path leads to it, reports result code 2 with no intent.
        setResult(2,null);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_qq_login:
                ToastUtils.toastLong(this, "qq登录"); 
                //使用qq登录（SSO登陆）
                if (!mTencent.isSessionValid()) {
                    mTencent.login(this, "all", mListener);
                }
                break;
            case R.id.btn_weixin_login:
                ToastUtils.toastLong(this, "微信登录"); 
                // The request below is sent whether or not the app is installed; a missing app
                // only adds a toast.
                if (!mWXapi.isWXAppInstalled()){

                    ToastUtils.toastLong(this,"您还未安装微信客户端");
                }
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "sphelper_wx_login";
                mWXapi.sendReq(req);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is what lets the QQ SDK call mListener with the login answer.
        Tencent.onActivityResultData(requestCode,resultCode,data,mListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(String msg) {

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
            // A null or empty response only logs and returns, leaving the screen unchanged.
            final JSONObject values = (JSONObject)response;
            if (response == null) {
                Log.e("SPH","返回为空,登录失败");
                return;
            }else {
                final JSONObject jsonObject = (JSONObject) response;
                if(jsonObject!=null&&jsonObject.length()==0){
                    Log.e("SPH","返回为空,登录失败2");
                    return;
                }
                // Token setup must come before getUserInfo, which builds its request from the
                // token held by mTencent.
                Log.e("SPH","登录成功");
                //初始化openid和token
                initOpenidAndToken(values);
                //获取用户信息
                getUserInfo();



            }
        }

        protected void doComplete(JSONObject values) {
        }

        @Override
        public void onError(UiError e) {
            // Errors and cancellation are only logged; nothing is shown on screen.
            Log.e("SPH","授权失败 :错误信息 :"+e.toString());
        }

        @Override
        public void onCancel() {
            Log.e("SPH","授权失败");
        }
    }

    /**
     * 第三步，初始化openid和token
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        // All three reads come before the setters, so a missing key leaves mTencent unchanged.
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
        // Uses the token and openid that initOpenidAndToken stored in mTencent.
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
                    // A missing key throws before this line runs, so the text keeps its previous
                    // content.
                    tv.setText("昵称：" + nickName + "\n头像：" + figureUrl);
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
    protected void onDestroy() {
        super.onDestroy();
    }
}
