/*
 * Retrofit interface for login-service endpoints, each returning an RxJava Observable. Login,
 * register and phone login post form-encoded fields and parse a LoginBean, and getSessionId
 * fetches one by GET. sendCode and bindPhone pass their values as URL query parameters instead of
 * form fields and yield the body as a String.
 */
package com.sp.helper.login.ui.loginregis.http

import com.sp.provider.bean.LoginBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiLogin {

    @GET("/api/v1/auth/sp_session")
    fun getSessionId(): Observable<LoginBean>;

    /**
     * Sends only the token field, with no name or password.
     */
    @POST("/api/v1/login/phone")
    @FormUrlEncoded
    fun phoneLogin(@Field("token") token:String): Observable<LoginBean>


    @POST("/api/v1/login")
    @FormUrlEncoded
    fun login(@Field("name") username: String, @Field("password") password: String): Observable<LoginBean>

    @POST("/api/v1/register")
    @FormUrlEncoded
    fun register(
        @Field("name") username: String, @Field("password") password: String
    ): Observable<LoginBean>


    //发送验证码
    @POST("/api/v1/users/send_code")
    fun sendCode(@Query("phone") phone: String): Observable<String>

    //绑定手机号
    @POST("/api/v1/users/bind_phone")
    fun bindPhone(
        @Query("phone") phone: String,
        @Query("code") code: String
    ):Observable<String>



}
