/*
 * Declares the HTTP endpoints the circle module calls: topics, posts (items) with their comments,
 * likes and forwards, games and appointments, discovery, search and a storage token. Each method
 * returns an RxJava Observable, so a request runs only when something subscribes to it. Retrofit
 * fills @Path values into the URL and @Query values into the query string, and for @FormUrlEncoded
 * methods it sends @Field and @FieldMap entries as a form body. Some paths are shared and only the
 * HTTP verb changes the action: POST on a game's appointments books it, while DELETE cancels it,
 * and the same holds for comment likes. getFollowList sends per_page=10 unless the caller passes
 * another value, while getDiscoverFeedData has no default and needs it every time.
 */
package com.sp.helper.circle.http

import com.sp.helper.bean.CommondListBean
import com.sp.helper.bean.CosBean
import com.sp.helper.circle.bean.CircleDetailBean
import com.sp.helper.circle.bean.CircleForwardBean
import com.sp.helper.circle.bean.CircleMenuBean
import com.sp.helper.circle.bean.GameCenterClassBean
import com.sp.helper.circle.bean.GameCenterTypeDataBean
import com.sp.helper.circle.bean.HotTalkBean
import com.sp.helper.circle.bean.MsgSendTrend
import com.sp.helper.circle.bean.PraiseListBean
import com.sp.helper.circle.bean.TalkDetailBean
import com.sp.provider.bean.DisCoverFeedBean
import com.sp.provider.bean.DiscoverReCommendBean
import com.sp.provider.bean.GameCenterBean
import com.sp.provider.bean.ReplyDataListBean
import com.sp.provider.livedata.SearchData
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. Every path starts with
 * "/", so it resolves from the host of the base URL and drops any path segment the base URL
 * carries.
 */
interface ApiCircle {
    //获取圈子汇总信息列表接口

    /**
     * 查询关注动态标签
     */
    @GET("/api/v1/topics")
    fun circleMenuListData(): Observable<List<CircleMenuBean>>

    /**
     * 创建动态
     * @return Observable<MsgSendTrend>
     */
    @FormUrlEncoded
    @POST("/api/v1/items")
    fun pushDynamic(
        @Field("type") type: Int,
        @Field("topic_id") topic_id: String,
        @Field("content") content: String,
        @Field("longitude") longitude: Double,
        @Field("latitude") latitude: Double,
        @Field("area") area: String,
        @Field("location") location: String,
        @FieldMap resources: Map<String, @JvmSuppressWildcards Any>
    ): Observable<MsgSendTrend>

    /**
     * 查询圈子动态标签详情
     */
    @GET("/api/v1/topics/{topic_id}")
    fun getCirCleDetails(@Path("topic_id") topic_id: String): Observable<CircleDetailBean>


    /**
     * 查询圈子动态列表
     */
    @GET("/api/v1/topics/{topic_id}/items")
    fun getCircleFeedData(@Path("topic_id") topic_id: String, @Query("page") pageSize: Int): Observable<DisCoverFeedBean>

    /**
     * 查询热门话题详情
     */
    @GET("/api/v1/indices/{index}")
    fun getHotTalkDetail(@Path("index") index: String): Observable<TalkDetailBean>

    /**
     * 查询热门话题动态列表
     */
    @GET("/api/v1/indices/{index}/items")
    fun getHotTalkFeedList(@Path("index") index: String, @Query("page") page: Int): Observable<DisCoverFeedBean>

    /**
     * 查询关注动态
     */
    @GET("/api/v1/follow/items")
    fun getFollowList(@Query("page") pageSize: Int, @Query("per_page") perPage: Int = 10): Observable<DisCoverFeedBean>

    /**
     * The Int id goes straight into the path. The result is one GameCenterBean, the same type that
     * the appointment list and the red-dot list return as elements.
     */
    @GET("/api/v1/games/{game_id}")
    fun getGameDetailData(
        @Path("game_id") gameid: Int
    ): Observable<GameCenterBean>

    /**
     * 查询动态详情评论 */
    @GET("/api/v1/items/{item_id}/comments")
    fun getCommendList(
        @Path("item_id") item_id: Int,
        @Query("page") pageSize: Int
    ): Observable<CommondListBean>

    /**
     * 查询游戏预约列表
     */
    @GET("/api/v1/users/appointments")
    fun getAppointmentsList(
    ): Observable<List<GameCenterBean>>

    /**
     * 取消预约
     */
    @DELETE("/api/v1/games/{game_id}/appointments")
    fun gameCancelAppointments(
        @Path("game_id") gameid: Int
    ): Observable<List<String>>

    /**
     * 预约
     */
    @POST("/api/v1/games/{game_id}/appointments")
    fun gameAppointments(
        @Path("game_id") gameid: Int
    ): Observable<List<String>>


    /**
     * 删除评论
     */
    @DELETE("/api/v1/items/{item_id}/comments/{comment_id}")
    fun deleteComment(
        @Path("item_id") item_id: Int,
        @Path("comment_id") comment_id: Int
    ): Observable<List<String>>

    /**
     * 点赞
     */
    @POST("/api/v1/items/{item_id}/comments/{comment_id}/likes")
    fun praiseComment(
        @Path("item_id") item_id: Int,
        @Path("comment_id") comment_id: Int
    ): Observable<List<String>>

    /**
     * 取消点赞
     */
    @DELETE("/api/v1/items/{item_id}/comments/{comment_id}/likes")
    fun postCommentCancelPraise(
        @Path("item_id") item_id: Int,
        @Path("comment_id") comment_id: Int
    ): Observable<List<String>>

    /**
     * 评论
     */
    @FormUrlEncoded
    @POST("/api/v1/items/{item_id}/comments")
    fun postCommend(
        @Path("item_id") item_id: Int,
        @Field("content") content: String,
        @Field("reply_user_id") reply_user_id: Int,
        @Field("reply_comment_id") reply_comment_id: Int,
        @Field("top_comment_id") top_comment_id: Int
    ): Observable<MsgSendTrend>

    /**
     * 查询评论回复*/
    @GET("/api/v1/items/{item_id}/comments/{comment_id}")
    fun getReplyLists(
        @Path("item_id") item_id: Int,
        @Path("comment_id") comment_id: Int,
        @Query("page") pageSize: Int
    ): Observable<ReplyDataListBean>

    /**评论举报*/
    @POST("/api/v1/items/{item_id}/comments/{comment_id}/reports")
    fun reportComment(
        @Path("item_id") item_id: Int,
        @Path("comment_id") comment_id: Int
    ): Observable<List<String>>

    /**动态点赞 */
    @GET("/api/v1/items/{item_id}/likes")
    fun praiseList(
        @Path("item_id") item_id: Int
    ): Observable<PraiseListBean>


    /**
     * /api/v1/search 查询手游
     */
    @GET("/api/v1/search")
    fun search(
        @Query("keyword") keywords: String
    ): Observable<SearchData>


    /**
     * 转发列表
     * @param item_id Int
     * @param pageSize Int
     */
    @GET("/api/v1/items/{item_id}/forwards")
    fun getForwardList(
        @Path("item_id") item_id: Int,
        @Query("page") pageSize: Int
    ): Observable<CircleForwardBean>

    /**
     * content defaults to an empty string, so a forward without text still sends the field.
     * Because content comes before is_comment, a caller who skips content must pass is_comment by
     * name.
     */
    @FormUrlEncoded
    @POST("/api/v1/items/{item_id}/forwards")
    fun forward(
        @Path("item_id") item_id: Int,
        @Field("content") content: String = "",
        @Field("is_comment") is_comment: Int
    ): Observable<MsgSendTrend>

    /**
     * 查询游戏分类
     */
    @GET("/api/v1/games/types")
    fun getClassData(): Observable<List<GameCenterClassBean>>

    /**
     * 查询游戏分类中游戏
     */
    @GET("/api/v1/games")
    fun getClassTypeData(@Query("type") type: Int): Observable<List<GameCenterTypeDataBean>>

    /**
     * 查询游戏中心红点
     */
    @GET("/api/v1/games/red")
    fun gameCenterData(): Observable<List<GameCenterBean>>

    /**
     *     查询热门话题标签
     */
    @GET("/api/v1/red_indices")
    fun getHotTalkData(): Observable<List<HotTalkBean>>


    /**
     *     搜索热门标签

     */
    @GET("/api/v1/search/indices")
    fun getHotTalkSearchData(
        @Query("keyword") keyword: String,
        @Query("num")
        num: Int
    ): Observable<List<HotTalkBean>>


    /**
     * 查询推荐界面推荐列表
     */
    @GET("/api/v1/discovery/app_blocks")
    fun getRecommendBlockData(): Observable<List<DiscoverReCommendBean>>

    /**
     * 查询推荐动态列表的
     */
    @GET("/api/v1/discovery/items")
    fun getDiscoverFeedData(
        @Query("page") pageSize: Int,
        @Query("per_page") perPage: Int
    ): Observable<DisCoverFeedBean>


    /**
     * 查询动态详情
     */
    @GET("/api/v1/items/{item_id}")
    fun getFeedDetail(@Path("item_id") item_id: Int): Observable<DisCoverFeedBean.ItemsBean>

    /**
     * Retrofit URL-encodes the type value into the query string, so a value holding spaces or "&"
     * stays a single parameter.
     */
    @GET("/api/v1/cos/get_token")
    fun getCosToken(@Query("type") type: String): Observable<CosBean>

    //查询圈子推荐界面
    @GET("/api/v1/topics/{topic_id}")
    fun getDetail(@Path("topic_id") gameid: Int): Observable<List<DiscoverReCommendBean>>

    /**
     * This is the same GET and the same result type as circleMenuListData. A change to the topics
     * response affects both methods in the same way.
     */
    @GET("/api/v1/topics")
    fun getCircleMenuList(): Observable<List<CircleMenuBean>>

}
