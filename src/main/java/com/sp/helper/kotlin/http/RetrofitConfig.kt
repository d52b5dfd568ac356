package com.sp.helper.kotlin.http

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The client and host that [RetrofitFactory] builds its Retrofit from.
 */
interface RetrofitConfig {
    fun initOkHttpClient(vararg interceptors: Interceptor?): OkHttpClient

    fun getBaseUrl(): String
}
