// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk), a carrier sign-in service
// that no registry serves. It lets the app's sign-in run without a carrier: init and the number
// prefetch succeed (code 1000), and openLoginAuth shows no page but reports the page as opened and
// then the sign-in as done (code 1000) with a JSON result {"token": ...}. The token is new for
// each sign-in; the backend turns it into a login (POST /api/v1/login/phone). Before init, opening
// fails with a JSON result carrying innerCode. Answers arrive on the main thread, after the call.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class OneKeyLoginManager {

    private static final int SUCCESS = 1000;
    private static final int NOT_INITIALISED = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String appId;
    private ShanYanUIConfig authThemeConfig;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        this.appId = appId;
        mainHandler.post(() -> listener.getInitStatus(SUCCESS, json("appId", appId)));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        mainHandler.post(() -> listener.getPhoneInfoStatus(SUCCESS, json("message", "prefetched")));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.authThemeConfig = config;
    }

    /** isFinish: whether the (absent) page closes itself after the sign-in. */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        if (appId == null) {
            mainHandler.post(() -> openListener.getOpenLoginAuthStatus(NOT_INITIALISED,
                    json("innerCode", NOT_INITIALISED)));
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        mainHandler.post(() -> {
            openListener.getOpenLoginAuthStatus(SUCCESS, json("message", "auth page opened"));
            loginListener.getOneKeyLoginStatus(SUCCESS, json("token", token));
        });
    }

    private static String json(String key, Object value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
