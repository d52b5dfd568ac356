// Stand-in for the QQ Connect SDK (com.tencent.connect): the signed-in user's profile. There is no
// QQ account behind the stand-in, so the profile is made from the session: a nickname built from
// the openid, no gender and no avatar. Without a session the answer is an error.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private static final int NOT_SIGNED_IN = 100030;

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (token == null || !token.isSessionValid()) {
            main.post(() -> listener.onError(new UiError(NOT_SIGNED_IN, "not signed in", null)));
            return;
        }
        String openId = token.getOpenId();
        JSONObject info = new JSONObject();
        try {
            info.put("ret", 0);
            info.put("nickname", "QQ" + openId.substring(Math.max(0, openId.length() - 6)));
            info.put("gender", "");
            info.put("figureurl_qq_2", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onComplete(info));
    }
}
