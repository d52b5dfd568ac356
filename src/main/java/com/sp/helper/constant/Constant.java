/*
 * Gathers app-wide constants in a class with no behaviour: integer request, message and type
 * codes, string keys, two regular expressions and some configuration strings. The first four
 * fields are not final and can be reassigned at run time. Every other field is static final with a
 * constant initializer, so the compiler copies its value into each class that uses it, and a
 * changed value only reaches classes that are recompiled. TALK_RULE matches a # followed by one to
 * twenty characters from its class, so in "#topic rest" the space ends the match at "#topic".
 */
package com.sp.helper.constant;

public class Constant {

    /**
     * These four are plain static fields, so any code may overwrite them and readers see the last
     * value assigned. KEY_SY_APP_ID_TEST is among them, although its name pairs it with the final
     * *_TEST fields further down.
     */
    public static String KEY_SY_APP_ID_TEST = "YOUR_SY_APP_ID";
    public static String KEY_SY_APP_ID = "";
    public static String AP_GUANGZHOU = "";
    public static String BUCKET_NAME = "";

    public static final String MSG_MY_FANS_BEAN_REMOVE = "msg_my_fans_bean_remove";

    /**
     * These six request codes run from 0x65 to 0x6B and skip 0x69. REQUEST_LOCATION shares 0x65
     * with MSG_NOTIFY_TIPS, so a receiver cannot tell the two apart by number alone.
     */
    public static final int REQUEST_LOCATION = 0x65;
    public static final int REQUEST_EXTERNAL_STORAGE = 0x66;
    public static final int REQUEST_CALL_PHONE = 0x67;
    public static final int REQUEST_CAMERA = 0x68;
    public static final int REQUEST_RECORD_AUDIO = 0x6A;
    public static final int REQUEST_READ_PHONE_STATE = 0x6B;

    /**
     * Further edit codes sit at 0xA0, 0xA9 and 0xAA below, so check a new edit code against both
     * groups before choosing it.
     */
    public static final int REQUEST_EDIT_REMARKS = 0x95;
    public static final int REQUEST_EDIT_LOCATION = 0x9D;
    public static final int REQUEST_EDIT_NICKNAME = 0x9E;
    public static final int REQUEST_EDIT_SIGNATURE = 0x9F;

    public static final int REQUEST_ASK_AGAIN_STATE = 400;

    public static final int REQUEST_IMAGE = 2;

    public static final String STATE_APPBARLAYOUT = "appBarLayout";
    public static final String STATE_FRAGMENT = "currentItem";

    /**
     * KEY_MODEL_IMG has the same value, 0x21, as MSG_DOWN_FAIL, so a shared integer does not say
     * which of the two meanings is intended.
     */
    public static final int KEY_MODEL_IMG = 0x21;
    public static final int KEY_MODEL_BOTH = 0x22;
    public static final int KEY_MARK_LOGOUT = 0x13;
    public static final int KEY_MARK_LOGIN_SUCCESS = 0x23;

    public static final String CHAT_INFO = "chatInfo";

    public static final String ON_CUSTOM_FACE_CLICK = "onCustomFaceClick";//自定义表情
    public static final String MSG_ON_EMOJI_CLICK = "onEmojiClick";//emoji表情
    public static final String MSG_ON_EMOJI_DELETE = "onEmojiDelete";//emoji表情

    public static final String KEY_TALK_NAME = "KEY_TALK_NAME";
    public static final String KEY_TARGET_TYPE = "KEY_TARGET_TYPE";

    public static final String KEY_SWITCH_ACCOUNT = "KEY_SWITCH_ACCOUNT";
    public static final String ACCOUNT = "account";
    public static final String PWD = "password";
    public static final String AUTO_LOGIN = "auto_login";
    public static final String LOGOUT = "logout";
    /**
     * 0x26 and 0x25 fall in the gap between MSG_REPLY_SUCCESS (0x24) and MSG_INIT_FAIL (0x27), so
     * these connection values do not collide with any message code.
     */
    public static final int HAS_CONNECT = 0x26;
    public static final int NOT_CONNECT = 0x25;

    public static final int MSG_SUCCESS = 512;

    public static final int CODE_FRIEND = 0xA8;

    //Rule
    public static final String TALK_RULE = "#[a-zA-Z0-9\\，。？！、：；“”＆%~*\\u3130-\\u9fa5\\w\\-]{1,20}";
    public static final String URL_RULE = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
    //Rule end

    public static final String BUGLY_AAPPID = "YOUR_BUGLY_APP_ID";//bugly

    public static final String KEY_LOCATION_LAT = "lat";
    public static final String KEY_LOCATION_LOT = "lot";
    public static final String KEY_LOCATION = "location";
    public static final String KEY_LOCATION_CITY_NAME = "city_name";
    public static final String KEY_LOCATION_CITY_CODE = "city_code";

    /**
     * KEY_CIRCLE_BG holds the same string, "personbg", so a value stored under either key is read
     * back by the other.
     */
    public static final String KEY_PERSON_BG = "personbg";
    public static final String KEY_AT = "msgat";
    public static final String KEY_CID = "key_id";
    //Login
    public static final String USERINFO = "userInfo";//用户信息
    public static final String KEY_SECRETKEY_TEST = "YOUR_SECRET_KEY_TEST";
    public static final String KEY_SECRETKEY_RELEASE = "YOUR_SECRET_KEY_RELEASE";
    //Login end
    public static final String KEY_FEED_USER_ID = "key_feed_user_id";
    public static final String KEY_FEED_ID = "key_feed_id";

    public static final String KEY_COMMENT_REPLIES = "replies";
    public static final String KEY_COMMENT_REPLIES_USER = "replies_user";
    public static final String KEY_COMMENT_REPLIES_REPLIES = "replies_replies";
    public static final String KEY_COMMENT_REPLIES_USER_ID = "key_comment_replies_user_id";
    public static final String KEY_NAME = "key_name";
    public static final String KEY_REPLY_COMMENT_ID = "key_reply_comment_id";


    public static final String ROOM = "room";

    /**
     * The message codes are not in numeric order. They spread over 0x01 to 0x28, then 0x51 to
     * 0x59, plus 0x65. Search the whole class, SpKey excluded, before adding a code, because some
     * values here already repeat request or key codes.
     */
    public static final int MSG_LOAD_DATA = 0x01;
    public static final int MSG_LOAD_FAILED = 0x03;
    public static final int MSG_SELECT_CIRCLE = 0x04;
    public static final int NEED_2_LOGIN = 0x05;
    public static final int MSG_LATER_LOGIN = 0x06;
    public static final int MSG_AT = 0x07;
    public static final int KEY_MSG_TYPE_FEED = 0x08;
    public static final int KEY_MSG_TYPE_PERSON = 0x09;
    public static final int MSG_DOWN_PERCENT = 0x18;
    public static final int MSG_COMMENT_SUCCESS = 0x19;
    public static final int MSG_SEND_THREAD = 0x16;
    public static final int MSG_GOTO_CIRCLE = 0x15;
    public static final int MSG_CLEAR = 0x14;
    public static final int MSG_LOGIN_SUCCESS = 0x12;
    public static final int MSG_LOGOUT = 0x11;
    public static final int MSG_GO_TO_SELECT_CIRCLE = 0x10;
    public static final int MSG_LOAD_SUCCESS = 0x02;
    public static final int MSG_REFRASH_CIRCLE = 0x17;
    public static final int MSG_NOTIFY_UNREAD = 0x20;//未读消息数
    public static final int MSG_DOWN_FAIL = 0x21;//下载进度失败
    public static final int MSG_IM_INIT_SUCCESS = 0x28;
    public static final int MSG_INIT_FAIL = 0x27;//IM INIT FAIL
    public static final int MSG_REPLY_SUCCESS = 0x24;//消息回复成功
    public static final int MSG_NOTIFY_TIPS = 0x65;//通知更新
    public static final int MSG_ADD_BLACK_LIST = 0x51;
    public static final int MSG_REMOVE_BLACK_LIST = 0x52;
    public static final int MSG_ADD_BLOCK = 0x54;
    public static final int MSG_REMOVE_BLOCK = 0x53;
    public static final int MSG_ERROR_403 = 0x55;
    public static final int MSG_REFRESH_UNREAD_MSG = 0x56;
    public static final int MSG_WEB_LOGIN_SUCCESS = 0x57;
    public static final int MSG_WEB_LOGIN = 0x58;
    public static final int MSG_WEB_LOGIN_CANCEL = 0x59;

    public static final String KEY_DOWNLOAD_TASK = "key_download_task";
    public static final String KEY_SESSION_ID = "session_id";
    public static final String KEY_FEED_USER = "itemsBeanUser";
    public static final String KEY_APKURL = "key_apkurl";
    public static final String KEY_APK_FILENAME = "key_apk_filename";
    public static final String ACTION_CANCEL_DOWNLOAD = "com.sp.helper.download";
    public static final String KEY_APK_DOWN_IS_RESET = "key_apk_down_is_reset";
    public static final String KEY_IS_HAS_NEW_VERSION = "isHasNewVersion";
    public static final String KEY_SELECT_MODEL = "key_select_model";
    //选择图片最大数量
    public static final String KEY_MAX_SELECT_NUM = "key_max_select_num";
    public static final String PASS = "model_pass";
    public static final String PHONE = "model_phone";
    /**
     * VIDEO (0x11000) is the lowest of these three codes, then IMAGE (0x11011) and TXT (0x11022).
     * They form a separate set from TYPE_TXT, TYPE_IMAGE and TYPE_VIDEO (1, 2, 3), so never
     * compare a value from one set with the other.
     */
    public static final int IMAGE = 0x11011;
    public static final int VIDEO = 0x11000;
    public static final int TXT = 0x11022;
    public static final String KEY_SIGNATURE = "signature";
    public static final String KEY_NICKNAME = "nickname";
    public static final String KEY_SEX = "sex";
    public static final String KEY_REMARKS = "remarks";
    public static final String KEY_BIRTHDAY = "birthday";
    public static final String KEY_PERSON_INFO = "personinfo";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CIRCLEID = "circleId";
    public static final String KEY_URL = "url";
    public static final String KEY_GAME_ID = "gameId";
    public static final String KEY_GAME_BEAN = "gameBean";
    public static final String KEY_FEED_RES = "itemsBeanRes";
    public static final String KEY_FEEDBEAN = "itemsBean";
    public static final String KEY_CIRCLE_BG = "personbg";
    //image select code
    public static final int REQUEST_MAX_ITEM = 10;
    public static final int CONTENT_LENGTH = 255;
    /**
     * Together with REQUEST_EDIT_INFO through REQUEST_PRAISE_LIST_SIZE, this block uses 0xA0 and
     * every value from 0xA9 to 0xAF. CODE_FRIEND takes 0xA8, so the next free value here is 0xB0.
     */
    public static final int REQUEST_EDIT_CIRCLE = 0xa0;
    public static final int REQUEST_EDIT_INFO = 0xa9;
    public static final int REQUEST_EDIT_ICON = 0xaa;
    public static final int REQUEST_CIRCLE_FRAGMENT_BLACK = 0xad;

    public static final String ICON_URL = "icon_url";
    public static final int REQUEST_FORWARD = 0xae;
    public static final int REQUEST_PRAISE = 0xab;
    public static final int REQUEST_COMMENT = 0xac;
    public static final int REQUEST_PRAISE_LIST_SIZE = 0xaf;
    public static final int REQUEST_CODE_FORWARD = 0x50;

    public static final String TEST_DOWN_URL = "https://box.example/api/v1/versions/v1.0.8/downloads";
    public static final String MSG_MY_FOLLOW_BEAN = "msg_my_follow_bean";
    public static final String MSG_MY_FANS_BEAN = "msg_my_fans_bean";
    public static final String MSG_CANCELFUCUSUSER_BEAN = "msg_cancelfucususer_bean";
    public static final String MSG_DISCOVERFEED_BEAN = "msg_discoverfeed_bean";
    public static final String MSG_CANCELCOLLECTION_BEAN = "msg_cancelcollection_bean";

    public static final String SEARCH_AT_USER = "msg_at_search_user";
    public static final String MSG_AT_USER = "msg_at_user";
    public static final String MSG_FORWARD = "msg_forward";
    /**
     * The codes 49, 50 and 51 are written in decimal. They equal 0x31 to 0x33, which no
     * hex-written code in this class uses.
     */
    public static final int REQUEST_CODE_CAMERA = 49;
    public static final int REQUEST_EDIT_ICON_POSITION = 50;
    /**
     * These are the final counterparts of the reassignable AP_GUANGZHOU and BUCKET_NAME at the
     * top.
     */
    public static final String AP_GUANGZHOU_TEST = "ap-guangzhou";
    public static final String BUCKET_NAME_TEST = "YOUR_BUCKET_NAME";
    public static final int REQUEST_EDIT_ICON_PIC = 51;
    public static final int IMAGE_UN_SELECT = 500;
    public static final String SP_ACCOUNT = "sp_box_admin";
    public static final String KEY_SEARCH_TIPS = "KEY_SEARCH_TIPS";
    /**
     * These are plain 1, 2, 3 type values, unrelated to the IMAGE, VIDEO and TXT codes above.
     */
    public static final int TYPE_TXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VIDEO = 3;
}
