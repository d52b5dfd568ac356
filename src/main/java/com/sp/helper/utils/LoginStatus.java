/*
 * A process-wide holder of whether the token is usable. The first getInstance call reads
 * access_token from SPUtils once; after that only setLoginState changes the answer, so later
 * writes to the store are not seen here.
 */
package com.sp.helper.utils;

import android.text.TextUtils;

/**
 * Whether the stored token may be used. It starts from the stored access_token.
 */
public class LoginStatus {
    public enum TokenStatus {
        TOKEN_AVAILABLE, TOKEN_INVALID
    }

    private static LoginStatus instance;
    private TokenStatus loginState;

    public static synchronized LoginStatus getInstance() {
        if (instance == null) {
            instance = new LoginStatus();
            instance.loginState = TextUtils.isEmpty(SPUtils.getInstance().getString("access_token"))
                    ? TokenStatus.TOKEN_INVALID : TokenStatus.TOKEN_AVAILABLE;
        }
        return instance;
    }

    public TokenStatus getLoginState() {
        return loginState;
    }

    public void setLoginState(TokenStatus loginState) {
        this.loginState = loginState;
    }
}
