/*
 * The WeChat SDK delivers its login result through this screen. onCreate and onNewIntent pass the
 * launching intent to the SDK, which calls back onResp; onResp turns the result into a JSON
 * string, posts it on the default EventBus and closes. When the SDK cannot handle an intent the
 * screen closes without posting.
 */
package com.sp.helper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sp.helper.activity.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat opens this screen with the answer to the login request. The answer goes to the legacy
 * LoginActivity as a JSON string on EventBus: {"status":1,"code":...} when the user agreed,
 * {"status":404,"msg":...} otherwise.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same app id as LoginActivity; the false argument turns off the SDK's signature
        // check.
        api = WXAPIFactory.createWXAPI(this, LoginActivity.WX_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent, since an open instance can be reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    /**
     * Requests from WeChat are ignored; only responses matter here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        JSONObject result = new JSONObject();
        try {
            // Only an authorization response with ERR_OK counts as success; any other response
            // type or error code gives status 404.
            if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
                result.put("status", 1);
                result.put("code", ((SendAuth.Resp) resp).code);
                result.put("msg", "授权成功");
            } else {
                result.put("status", 404);
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        result.put("msg", "用户取消授权");
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result.put("msg", "用户拒绝授权");
                        break;
                    default:
                        result.put("msg", "授权失败 :错误信息 :" + resp.errCode + " " + resp.errStr);
                        break;
                }
            }
        } catch (JSONException e) {
            // A failed put only logs, and the partly filled object is still posted below.
            Log.e("SPH", "WX result: " + e.getMessage());
        }
        EventBus.getDefault().post(result.toString());
        finish();
    }
}
