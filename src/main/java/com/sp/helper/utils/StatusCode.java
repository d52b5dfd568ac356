package com.sp.helper.utils;

/**
 * Codes are compared as plain ints, so every value must stay distinct.
 */
public interface StatusCode {
    int ERROR = 0;//未知错误
    int SUCCESS = 1;// 成功
    int CANCEL = 4;// 取消
    int FINISH = 5;// 关闭SDK
    int LOGOUT = 6;// 注销登录
    int PAYING = 7;// 支付中
    int CHANGE_LOGIN = 8;// 切换账号
    int FAIL = 404;//失败

    int PREPARE = -1; // 登录之前
    int LOGINING = 201;	// 登录中
    int LOGINBACK = 202; // 登录完成
    int INITURL_SUCCESS = 203; // 配置加载完成
}
