/*
 * Keeps the session cookie between requests. Login and register responses overwrite the stored
 * cookie, and other requests carry it in a Cookie header when one is stored.
 */
package com.sp.helper.http.kt.common.interceptor

import com.sp.helper.http.kt.api.API
import com.sp.helper.kotlin.ext.Preference
import okhttp3.Interceptor

object CookieInterceptor {
    var cookie by Preference("cookie", "")

    /**
     * 登录/注册时保存返回的 cookie，其余请求带上已保存的 cookie
     */
    fun create(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        val url = request.url().toString()

        if (url.contains(API.LOGIN) || url.contains(API.REGISTER)) {
            val response = chain.proceed(request)
            // Two Set-Cookie headers a=1 and b=2 are stored as a=1;b=2, and a response without any
            // clears the value.
            cookie = response.headers("set-cookie").joinToString(";")
            return@Interceptor response
        }

        val builder = request.newBuilder()
        if (cookie.isNotEmpty())
            builder.addHeader("Cookie", cookie)
        chain.proceed(builder.build())
    }

}
