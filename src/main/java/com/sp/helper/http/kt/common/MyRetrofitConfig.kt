/*
 * Points the shared Retrofit setup at the configured host and adds cookie handling to its HTTP
 * client.
 */
package com.sp.helper.http.kt.common

import com.sp.helper.http.kt.api.API
import com.sp.helper.http.kt.common.interceptor.CookieInterceptor
import com.sp.helper.kotlin.http.BaseRetrofitConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class MyRetrofitConfig : BaseRetrofitConfig() {
    override fun initOkHttpClient(vararg interceptors: Interceptor?): OkHttpClient {
        return super.initOkHttpClient(CookieInterceptor.create())
    }

    override fun getBaseUrl(): String {
        // Setting the sp.api.host system property overrides API.BASE_URL.
        return System.getProperty("sp.api.host", API.BASE_URL)
    }
}
