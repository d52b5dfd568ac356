/*
 * Holds the server's default host and the endpoint paths as compile-time constants, so Retrofit
 * annotations in ApiService can reference them and CookieInterceptor can match request URLs
 * against them. Comments group the paths by feature, and several entries share one string, so the
 * HTTP method on the annotation decides the action.
 */
package com.sp.helper.http.kt.api

object API {
    /**
     * MyRetrofitConfig returns this host only when the sp.api.host system property is unset.
     */
    const val BASE_URL = "https://box.example/"


    /**
     * 登陆注册
     */
    const val GET_SESSION_ID = "/api/v1/auth/sp_session"
    /**
     * Each path here starts with a slash, which Retrofit resolves from the host root: any path
     * segment in the base URL, such as .../v2/, is dropped, giving host/api/v1/cos/get_token.
     */
    const val COS_TOKEN = "/api/v1/cos/get_token"
    /**
     * CookieInterceptor matches by substring, so this path also matches PHONE_LOGIN below, and
     * both store the returned cookie; LOG_OUT does not contain it.
     */
    const val LOGIN = "/api/v1/login"
    const val PHONE_LOGIN = "/api/v1/login/phone"
    const val REGISTER = "/api/v1/register"
    const val ME_BIND_PHONE = "/api/v1/users/bind_phone"
    const val ME_BIND_ID_CARD = "/api/v1/users/bind_id_card"
    const val ME_SEND_CODE = "/api/v1/users/send_code"
    const val REFRESH_TOKEN = "/api/v1/auth/refresh"
    const val LOG_OUT = "/api/v1/logout"

    const val CIRCLE_MSGFEED_USRE_FOCUS = "/api/v1/follow/items"

    /**
     * 个人
     */
    const val ME_FAVORITES = "/api/v1/users/favorites"
    // 证书包
    const val ME_CERTIFICATES = "/api/v1/users/certificates"

    const val CIRCLE_MSGFEED_FORWARDS = "/api/v1/items/{item_id}/forwards"
    const val ME_USER_DETAIL_NICKNAME = "/api/v1/users/nicknames/{nickname}"
    /** 关注该用户*/
    const val ME_FOLLOWS = "/api/v1/users/{user_id}/follows"
    //获取版本跟信息
    const val ME_VERSION = "/api/v1/versions/{version}/check"
    // 修改个人信息
    const val ME_EDIT_INFO = "/api/v1/users"

    const val CIRCLE_MENU_LIST = "/api/v1/topics"
    const val CIRCLE_HOT_TAIKS = "/api/v1/red_indices"
    const val CIRCLE_HOT_SEARCH = "/api/v1/search/indices"




    /**修改头像*/
    const val ME_EDIT_AVATARS = "/api/v1/users/avatars"
    const val ME_FANS = "/api/v1/users/{user_id}/fans"
    const val ME_FEED_LIST = "/api/v1/users/{user_id}/items"

    /**修改密码*/
    const val ME_CHANGE_PASSWORD = "/api/v1/users/change_password"
    const val ME_PAGE = "/api/v1/users/{user_id}"




    /**
     * 聊天
     */
    const val CHAT_BANS = "/api/v1/users/{user_id}/bans"
    const val CHAT_BLOCKS = "/api/v1/users/{user_id}/blocks"
    const val CHAT_MSG_AT_LIST = "/api/v1/notify/at_list"
    const val CHAT_MSG_COMMENTS_LIST = "/api/v1/notify/comments"
    /**
     * 圈子
     */
    const val CIRCLE_DETAILS = "/api/v1/topics/{topic_id}"
    const val CIRCLE_TAIKS_DETAIL = "/api/v1/indices/{index}"
    const val CIRCLE_TAIKS_FEED_LIST = "/api/v1/indices/{index}/items"
    
    const val CIRCLE_MSGFEED_PRAISE_LIST = "/api/v1/items/{item_id}/likes"
    const val CIRCLE_MSGFEED_DETAIL = "/api/v1/items/{item_id}"
    /**
     * Identical to CIRCLE_MSGFEED_DETAIL; ApiService.deleteFeeds sends DELETE to this one.
     */
    const val CIRCLE_MSGFEED_DETAILS = "/api/v1/items/{item_id}"
    /**
     * Same string as ME_FOLLOWS; ApiService uses it with POST to follow and with DELETE to
     * unfollow.
     */
    const val CIRCLE_MSGFEED_2FOCUS = "/api/v1/users/{user_id}/follows"
    const val CIRCLE_MSGFEED_SEND_DYNAMIC = "/api/v1/items"
    const val CIRCLE_MSGFEED_COMMON_LIST = "/api/v1/items/{item_id}/comments"
    /**
     * Identical to CIRCLE_MSGFEED_COMMON_LIST, so only the HTTP annotation that uses each one can
     * tell them apart.
     */
    const val CIRCLE_MSGFEED_COMMON = "/api/v1/items/{item_id}/comments"
    const val CIRCLE_MSGFEED_COLLECT = "/api/v1/items/{item_id}/favorites"
    /**
     * Same string as CIRCLE_MSGFEED_PRAISE_LIST; praise and cancelPraise use POST and DELETE on
     * it.
     */
    const val CIRCLE_MSGFEED_PRAISE = "/api/v1/items/{item_id}/likes"
    const val CIRCLE_MSGFEED_COMMON_PRAISE =
        "/api/v1/items/{item_id}/comments/{comment_id}/likes"
    const val CIRCLE_MSGFEED_COMMON_REPORT =
        "/api/v1/items/{item_id}/comments/{comment_id}/reports"
    const val CIRCLE_MSGFEED_COMMON_DELETE =
        "/api/v1/items/{item_id}/comments/{comment_id}"
    const val CIRCLE_MSGFEED_REPORTS = "/api/v1/items/{item_id}/reports"

    /** 发现 */
    /** 头部推荐*/
    const val CIRCLE_DISCOVER_FEED_DATA = "/api/v1/discovery/items"
    const val CIRCLE_SEARCH = "/api/v1/search"

    /** 推荐专题*/
    const val CIRCLE_DISCOVER_RECOMMEND_BLOCK = "/api/v1/discovery/app_blocks"

    /** 热门游戏*/
    const val CIRCLE_DISCOVER_HOT_GAME_CENTER = "/api/v1/games/red"

    /** 游戏中心*/
    // 全部游戏
    const val CIRCLE_DISCOVER_GAMECENTER_TYPE = "/api/v1/games"
    // 游戏预约
    const val CIRCLE_DISCOVER_GAME_APPOINTMENTS = "/api/v1/games/{game_id}/appointments"
    // 全部游戏分类
    const val CIRCLE_DISCOVER_GAMECENTER_CLASSS = "/api/v1/games/types"
    // 我的预约
    const val CIRCLE_DISCOVER_GAMECENTER_APPOINTMENTS = "/api/v1/users/appointments"
    // 游戏详情 by gameId
    const val CIRCLE_DISCOVER_GAME_DETAIL = "/api/v1/games/{game_id}"

    const val CIRCLE_FEED_LIST = "/api/v1/topics/{topic_id}/items"
    /**
     * Same string as CIRCLE_MSGFEED_COMMON_DELETE and needs both item_id and comment_id filled.
     */
    const val CIRCLE_APLYLIST = "/api/v1/items/{item_id}/comments/{comment_id}"
    /**
     * 聊天
     */
    const val CHAT_MEINFO_FROM_USERNAME = "/api/v1/users/names/{name}"
    // chat
    const val CHAT_SEARCH_FRIENDS = "/api/v1/search/friends"


    const val CHAT_REMARKS = "/api/v1/users/{user_id}/remarks"


    /**消息列表*/
    const val CHAT_MSG_LIKE_ME = "/api/v1/notify/likes"
    const val CHAT_MUTUAL_FOLLOWS = "/api/v1/users/mutual_follows"
    const val CHAT_REPORTS = "/api/v1/users/{user_id}/reports"
    const val CHAT_RESOURCES = "/api/v1/users/{user_id}/resources"
    const val CHAT_LIKES = "/api/v1/users/{user_id}/likes"
    const val CHAT_MSG_UNREAD_MSG = "/api/v1/notify/unread_num"



    /**
     * 启动初始化
     */

    const val BOX_INIT = "/api/v1/bootstrap/config"





}
