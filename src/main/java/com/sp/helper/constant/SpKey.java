/*
 * Defines string keys for login secrets, tokens, time values, user profile fields and setting
 * flags. The class holds only constants. Data written under a key is found again only through the
 * identical string, so changing a value, and not just a field name, separates the new code from
 * data written under the old key.
 */
package com.sp.helper.constant;

public class SpKey {
    //Login begin
    public static final String TMPSECRETID = "tmpsecretid";//密钥id
    public static final String TMPSECRETKEY = "tmpsecretkey";//密钥
    public static final String SESSIONTOKEN = "sessiontoken";
    public static final String EXPIREDTIME = "expiredtime";
    public static final String STARTTIME = "starttime";
    public static final String ACCESS_TOKEN = "access_token";

    public static final String IM_TOKEN = "im_token";

    /**
     * Its value "circleId" is the same string as Constant.KEY_CIRCLEID, so the two keys address
     * the same entry.
     */
    public static final String CIRCLE_ID = "circleId";
    public static final String ADAPTER_POSITION = "adapter_position";
    public static final String IS_EDIT_USER_INFO = "is_edit_user_info";//用户信息修改了
    public static final String IS_EDIT_USER_ICON = "is_edit_user_icon";
    public static final String IS_BIND_PHONE = "is_bind_phone";//是否绑定了手机号
    public static final String IS_BIND_ID_CARD = "is_bind_id_card";//是否实名认证
    public static final String USER_TYPE = "user_type";
    public static final String IS_SEND_INFORMATION = "is_send_information";//是否允许推送消息
    public static final String WEB_URL = "web_url";
    public static final String IS_MODIFY_PASSWORD = "is_modify_password";
    public static final String IS_DELETE_FEEDS = "is_delete_feeds";
    public static final String REGISTER_REFRASH = "register_refrash";//注册刷新

    /**
     * EXP_TIME ("exp_time") and EXPIREDTIME ("expiredtime") are different strings, so a value
     * written under one is not found under the other.
     */
    public static final String EXP_TIME = "exp_time";
    public static final String LATER_LOGIN_MODEL = "later_login_model";
    public static final String SY_TOKEN = "sy_token";
    public static final String USER_PASSWORD = "user_password";
    public static final String USER_NAME = "user_name";
    public static final String USERID = "userid";
    /**
     * The value "avatar" differs from the field name, so search for the constant rather than the
     * literal when tracing its use.
     */
    public static final String USER_AVATAR = "avatar";
    public static final String USER_NICK_NAME = "nick_name";

    public static final String Frame = "Frame";
}
