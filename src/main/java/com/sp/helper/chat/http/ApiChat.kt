/*
 * Retrofit declaration of the HTTP GET endpoints for follow, fan and mutual-follow lists, the chat
 * page profile, search, looking up a user by name, and the like, @-mention, comment and
 * unread-count notifications. Each call returns an RxJava Observable of the given bean. @Path
 * values fill the braces in the URL and @Query values are appended as URL-encoded parameters, so
 * chatFans(7, 2, 20) requests /api/v1/users/7/fans?page=2&per_page=20. The paths start with a
 * slash, so Retrofit resolves them from the host root of the base URL.
 */
package com.sp.helper.chat.http

import com.sp.helper.chat.bean.AtMeListBean
import com.sp.helper.chat.bean.ChatBean
import com.sp.helper.chat.bean.CommentListBean
import com.sp.helper.chat.bean.LikeMeBean
import com.sp.helper.chat.bean.SearchFriendsBean
import com.sp.helper.chat.bean.UnReadMsg
import com.sp.provider.bean.MyFollowBean
import com.sp.provider.livedata.SearchData
import com.tencent.qcloud.tim.uikit.base.UserStateBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 关注、粉丝、互相关注
 */
interface ApiChat {
    /**
     * 我的关注列表
     */
    @GET("/api/v1/users/{user_id}/follows")
    fun chatFollows(@Path("user_id") userId: Int, @Query("page") page: Int, @Query("per_page") per_page: Int): Observable<MyFollowBean>

    /**
     * 我的粉丝列表
     */
    @GET("/api/v1/users/{user_id}/fans")
    fun chatFans(@Path("user_id") userId: Int, @Query("page") page: Int, @Query("per_page") per_page: Int): Observable<MyFollowBean>

    /**
     * 互相关注列表
     */
    @GET("/api/v1/users/mutual_follows")
    fun chatMutualFollows(@Query("page") page: Int, @Query("per_page") per_page: Int): Observable<MyFollowBean>

    /**
     * 聊天详情页
     */
    @GET("/api/v1/users/{user_id}")
    fun chatPageInfo(@Path("user_id") userId: Int): Observable<ChatBean>

    /**
     * 获取搜索内容
     */
    @GET("/api/v1/search")
    fun search(@Query("keyword") keywords: String): Observable<SearchData>

    /**
     * The Kotlin parameter pageSize is sent as per_page. For example, searchFriends("ab", 1, 10)
     * requests /api/v1/search/friends?keyword=ab&page=1&per_page=10.
     */
    @GET("/api/v1/search/friends")
    fun searchFriends(@Query("keyword") keyword: String, @Query("page") page: Int, @Query("per_page") pageSize: Int): Observable<SearchFriendsBean>


    //通过用户名获取用户信息
    @GET("/api/v1/users/names/{name}")
    fun requestUserInfoFromName(@Path("name") name: String): Observable<UserStateBean>


    //获取点赞列表
    @GET("/api/v1/notify/likes")
    fun getLikeMeListData(@Query("page") page: Int): Observable<LikeMeBean>

    //@我的列表
    @GET("/api/v1/notify/at_list")
    fun getAtMeListData(@Query("page") page: Int): Observable<AtMeListBean>

    //评论列表
    @GET("/api/v1/notify/comments")
    fun getCommentListData(@Query("page") page: Int): Observable<CommentListBean>

    //获取未读消息
    @GET("/api/v1/notify/unread_num")
    fun getUnReadMsgNum(): Observable<UnReadMsg>

}
