// Stand-in for the QQ Connect SDK (com.tencent.tauth), a QQ sign-in service that no registry
// serves. No QQ app is asked: login signs in at once with a new openid and access token, keeps
// them as the session and answers the listener (on the main thread, after the call) with the JSON
// object {openid, access_token, expires_in}. logout ends the session.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

public class Tencent {

    private static final String EXPIRES_IN = "7776000";

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    /** Returns 0: the sign-in was started. */
    public int login(Activity activity, String scope, IUiListener listener) {
        String openId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        String accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        token.setOpenId(openId);
        token.setAccessToken(accessToken, EXPIRES_IN);
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openId);
            response.put("access_token", accessToken);
            response.put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(response));
        return 0;
    }

    public void logout(Context context) {
        token.clear();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** The stand-in answers login directly, so no activity result belongs to it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
