/*
 * Declares Retrofit calls built on API paths. Most of them return an RxJava Observable, while
 * initWebPathSync returns a Call for synchronous use. Paired POST and DELETE methods on one path
 * turn a follow, a favorite or a like on and off.
 */
package com.sp.helper.http.kt.api

import com.sp.helper.bean.InitBean
import com.sp.helper.bean.UserDetailBean
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {
    /**
     * 启动初始化
     */

    /** 异步拿版本信息*/
    @GET(API.BOX_INIT)
    fun initWebPath(): Observable<InitBean>

    /** 同步拿版本信息*/
    @GET(API.BOX_INIT)
    fun initWebPathSync(): Call<InitBean>

    /**
     * 个人信息
     */
    @POST(API.CIRCLE_MSGFEED_2FOCUS)
    fun fucusUser(@Path("user_id") id: Int): Observable<List<String>>

    /**
     * Unfollow hits the same URL as fucusUser; only DELETE versus POST differs.
     */
    @DELETE(API.CIRCLE_MSGFEED_2FOCUS)
    fun cancelFucusUser(@Path("user_id") id: Int): Observable<List<String>>

    @POST(API.CIRCLE_MSGFEED_REPORTS)
    fun report(@Path("item_id") id: Int): Observable<List<String>>

    @POST(API.CIRCLE_MSGFEED_COLLECT)
    fun collection(@Path("item_id") id: Int): Observable<List<String>>

    @DELETE(API.CIRCLE_MSGFEED_COLLECT)
    fun cancelCollection(@Path("item_id") id: Int): Observable<List<String>>


    @POST(API.CIRCLE_MSGFEED_PRAISE)
    fun praise(@Path("item_id") item_id: Int): Observable<List<String>>

    @DELETE(API.CIRCLE_MSGFEED_PRAISE)
    fun cancelPraise(@Path("item_id") item_id: Int): Observable<List<String>>

    /**
     * Sends DELETE to the single-item path, so id 7 gives /api/v1/items/7.
     */
    @DELETE(API.CIRCLE_MSGFEED_DETAILS)
    fun deleteFeeds(@Path("item_id") id: Int): Observable<List<String>>


    /**
     * Retrofit URL-encodes the nickname into the path, so spaces or slashes in it cannot add path
     * segments.
     */
    @GET(API.ME_USER_DETAIL_NICKNAME)
    fun userDetailFromName(@Path(value = "nickname") nickName: String): Observable<UserDetailBean>
}
