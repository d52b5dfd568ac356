// Stand-in for the Tencent IM SDK's TIMManager (the served SDK needs a native library that can't
// load here). It keeps the SDK's init and login state in this process; there is no IM server, so
// any non-empty user id and signature log in. Callbacks come on the main thread.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TIMManager {
    /** Error codes the stand-in reports; 6013 is the one the app tells apart. */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    /** Status values as the app reads them: it logs out of IM only while the status is 2. */
    private static final int STATUS_LOGGED_IN = 2;
    private static final int STATUS_LOGGED_OUT = 3;

    private static final TIMManager INSTANCE = new TIMManager();

    private boolean initialized;
    private String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    private TIMManager() {
    }

    /** Starts the SDK; a session from before does not carry over. */
    public synchronized boolean init(Context context, TIMSdkConfig config) {
        if (context == null || config == null) {
            return false;
        }
        initialized = true;
        loginUser = null;
        return true;
    }

    /** Ends the session and the SDK; init must run again before the next login. */
    public synchronized void unInit() {
        loginUser = null;
        initialized = false;
    }

    public synchronized int getLoginStatus() {
        return loginUser != null ? STATUS_LOGGED_IN : STATUS_LOGGED_OUT;
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        post(() -> {
            int code;
            synchronized (this) {
                if (!initialized) {
                    code = ERR_SDK_NOT_INITIALIZED;
                } else if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
                    code = ERR_INVALID_PARAMETERS;
                } else {
                    loginUser = identifier;
                    code = 0;
                }
            }
            if (code == 0) {
                callBack.onSuccess();
            } else {
                callBack.onError(code, describe(code));
            }
        });
    }

    public void logout(TIMCallBack callBack) {
        post(() -> {
            int code;
            synchronized (this) {
                code = checkLoggedIn();
                if (code == 0) {
                    loginUser = null;
                }
            }
            if (callBack == null) {
                return;
            }
            if (code == 0) {
                callBack.onSuccess();
            } else {
                callBack.onError(code, describe(code));
            }
        });
    }

    /** 0 when the SDK is initialised and a user is logged in, else the error code. */
    public synchronized int checkLoggedIn() {
        if (!initialized) {
            return ERR_SDK_NOT_INITIALIZED;
        }
        return loginUser == null ? ERR_NOT_LOGGED_IN : 0;
    }

    public static String describe(int code) {
        switch (code) {
            case ERR_SDK_NOT_INITIALIZED:
                return "sdk not init";
            case ERR_NOT_LOGGED_IN:
                return "not logged in";
            case ERR_INVALID_PARAMETERS:
                return "invalid parameters";
            default:
                return "error " + code;
        }
    }

    /** Runs the work later on the main thread, where every callback of the stand-in is delivered. */
    public void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
