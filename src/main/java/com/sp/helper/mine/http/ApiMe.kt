/*
 * Declares the Retrofit endpoints of the user module; each returns an RxJava Observable that emits
 * the parsed response. Paged lists send page and per_page as query parameters, and per-user calls
 * put the numeric id into the {user_id} path segment. Every profile edit POSTs to /api/v1/users
 * and sends its fields as URL query parameters. Only the remark and avatar calls are form-encoded,
 * and the avatar call adds optional background fields through a map. Bans and blocks use one path
 * with POST to add and DELETE to remove, and versionCheck puts the version string itself into the
 * path.
 */
package com.sp.helper.mine.http

import com.sp.helper.bean.CosBean
import com.sp.helper.mine.bean.AlbumBean
import com.sp.helper.mine.bean.MsgBean
import com.sp.helper.mine.bean.VersionBean
import com.sp.provider.bean.DisCoverFeedBean
import com.sp.provider.bean.MeBean
import com.sp.provider.bean.MyFollowBean
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations at runtime. Each path starts with a
 * slash, so it resolves against the host of the base URL and replaces any path the base URL has.
 */
interface ApiMe {
    /**
     * Fetches one user's profile by numeric id. userDetailFromName returns the same MeBean type
     * but looks the user up by nickname.
     */
    @GET("/api/v1/users/{user_id}")
    fun mePageInfo(
        @Path(
            value = "user_id"
        ) userId: Int
    ): Observable<MeBean>

    /**
     * Lists the users who follow the given user, one page at a time. For example, userId 7, page 2
     * and per_page 20 request /api/v1/users/7/fans?page=2&per_page=20.
     */
    @GET("/api/v1/users/{user_id}/fans")
    fun meFans(
        @Path(
            value = "user_id"
        ) userId: Int,
        @Query(
            value = "page"
        ) page: Int,
        @Query(
            value = "per_page"
        ) per_page: Int
    ): Observable<MyFollowBean>

    /**
     * Paged the same way as meFans, but lists the users that the given user follows. Both lists
     * parse into the same MyFollowBean shape.
     */
    @GET("/api/v1/users/{user_id}/follows")
    fun meFollows(
        @Path(
            value = "user_id"
        ) userId: Int,
        @Query(
            value = "page"
        ) page: Int,
        @Query(
            value = "per_page"
        ) per_page: Int
    ): Observable<MyFollowBean>

    /**
     * Pages through a user's likes and parses them as DisCoverFeedBean. getFavoritesData and
     * personDetails use the same type, so liked, favourite and authored items share one item
     * shape.
     */
    @GET("/api/v1/users/{user_id}/likes")
    fun myPraiseList(
        @Path(
            value = "user_id"
        ) user_id: Int,
        @Query(
            value = "page"
        ) page: Int,
        @Query(
            value = "per_page"
        ) per_page: Int
    ): Observable<DisCoverFeedBean>

    /**
     * Pages through a user's /resources collection and parses it as AlbumBean. It is the only
     * paged call here that uses neither DisCoverFeedBean nor MyFollowBean.
     */
    @GET("/api/v1/users/{user_id}/resources")
    fun myAlbumList(
        @Path(
            value = "user_id"
        ) user_id: Int,
        @Query(
            value = "page"
        ) page: Int,
        @Query(
            value = "per_page"
        ) per_page: Int
    ): Observable<AlbumBean>

    /**
     * 修改用户个人信息
     * @param nickname 用户昵称
     * @param sex 用户性别
     * @param birthday 用户生日
     * @param signature 用户签名
     * @param area 用户地区
     */
    @POST("/api/v1/users")
    fun editInfo(
        @Query(
            value = "nickname"
        ) nickname: String,
        @Query(
            value = "sex"
        ) sex: Int,
        @Query(
            value = "birthday"
        ) birthday: String,
        @Query(
            value = "signature"
        ) signature: String,
        @Query(
            value = "area"
        ) area: String
    ): Observable<String>


    /**
     * 修改用户个人信息———-昵称
     * @param nickname 用户昵称
     */
    @POST("/api/v1/users")
    fun editInfo_to_nickname(
        @Query(
            value = "nickname"
        ) nickname: String
    ): Observable<List<String>>


    /**
     * 修改用户个人信息———-性别
     * @param sex 用户性别
     */
    @POST("/api/v1/users")
    fun editInfo_to_sex(
        @Query(
            value = "sex"
        ) sex: Int
    ): Observable<List<String>>

    /**
     * 修改用户个人信息———-生日
     * @param birthday 用户生日
     */
    @POST("/api/v1/users")
    fun editInfo_to_birthday(
        @Query(
            value = "birthday"
        ) birthday: String
    ): Observable<List<String>>

    /**
     * 修改用户个人信息———-签名
     * @param signature 用户签名
     */
    @POST("/api/v1/users")
    fun editInfo_to_signature(
        @Query(
            value = "signature"
        ) signature: String
    ): Observable<List<String>>

    /**
     * 修改用户个人信息———-所在地
     * @param area 用户地区
     */
    @POST("/api/v1/users")
    fun editInfo_to_area(
        @Query(
            value = "area"
        ) area: String
    ): Observable<List<String>>

    /**
     * 退出登录
     */
    @POST("/api/v1/logout")
    fun logout(): Observable<List<String>>

    /**
     * 获取收藏列表
     */
    @GET("/api/v1/users/favorites")
    fun getFavoritesData(
        @Query(
            value = "page"
        ) pageSize: Int, @Query(
            value = "per_page"
        ) perPage: Int
    ): Observable<DisCoverFeedBean>

    /**
     * 版本检测
     */
    @GET("/api/v1/versions/{version}/check")
    fun versionCheck(
        @Path(
            value = "version"
        ) version: String
    ): Observable<VersionBean>

    /**
     * 修改密码
     * @param old_password 用户现密码
     * @param password 用户新密码
     */
    @PUT("/api/v1/users/change_password")
    fun changePassword(
        @Query(
            value = "old_password"
        ) old_password: String,
        @Query(
            value = "password"
        ) password: String
    ): Observable<List<String>>

    /**
     * 绑定身份证
     * @param id_card 用户身份证号
     * @param name  用户在身份证上的姓名
     */
    @POST("/api/v1/users/bind_id_card")
    fun bindIdCard(
        @Query(
            value = "id_card"
        ) id_card: String,
        @Query(
            value = "name"
        ) name: String
    ): Observable<MsgBean>

    /**
     * 禁止某人推文
     */
    @POST("/api/v1/users/{user_id}/bans")
    fun bansUser(
        @Path(
            value = "user_id"
        ) user_id: Int
    ): Observable<List<String>>

    /**
     * 取消禁止某人推文
     */
    @DELETE("/api/v1/users/{user_id}/bans")
    fun cancelBansUser(
        @Path(
            value = "user_id"
        ) id: Int
    ): Observable<List<String>>

    /**
     *  屏蔽某人推文
     */
    @POST("/api/v1/users/{user_id}/blocks")
    fun blocksFeeds(
        @Path(
            value = "user_id"
        ) user_id: Int
    ): Observable<List<String>>

    /**
     *  取消屏蔽某人推文
     */
    @DELETE("/api/v1/users/{user_id}/blocks")
    fun cancelBlocksFeeds(
        @Path(
            value = "user_id"
        ) id: Int
    ): Observable<List<String>>

    /**
     * 用户举报
     */
    @POST("/api/v1/users/{user_id}/reports")
    fun report(
        @Path(
            value = "user_id"
        ) id: Int
    ): Observable<List<String>>

    /**
     * 为用户备注
     * @param remark 名字
     */
    @FormUrlEncoded
    @POST("/api/v1/users/{user_id}/remarks")
    fun settingRemarks(
        @Path(
            value = "user_id"
        ) user_id: Int,
        @Field(
            value = "remark"
        ) remark: String
    ): Observable<List<String>>

    /**
     * 通过昵称找到用户
     * @param nickName 用户昵称
     */
    @GET("/api/v1/users/nicknames/{nickname}")
    fun userDetailFromName(
        @Path(
            value = "nickname"
        ) nickName: String
    ): Observable<MeBean>


    /**
     * 编辑头像  参数背景选填
     */
    @FormUrlEncoded
    @POST("/api/v1/users/avatars")
    fun editAvatars(
        @Field("avatar") avatar: String,
        @FieldMap background_pictures: Map<String, String>
    ): Observable<List<String>>

    /**
    * 个人作品列表
    */
    @GET("/api/v1/users/{user_id}/items")
    fun personDetails(
            @Path(
                    value = "user_id"
            ) userId: Int,
            @Query(
                    value = "page"
            ) page: Int,
            @Query(
                    value = "per_page"
            ) per_page: Int
    ): Observable<DisCoverFeedBean>

    /**
     * 获取cos 上传时候需要
     */
    @GET("/api/v1/cos/get_token")
     fun getCosToken(
            @Query(
                    value = "type"
            ) type: String
    ): Observable<CosBean>
}
