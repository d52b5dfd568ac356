package com.sp.helper.kotlin.http

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * A client with the given interceptors and 15 second timeouts; subclasses name the host.
 */
abstract class BaseRetrofitConfig : RetrofitConfig {
    override fun initOkHttpClient(vararg interceptors: Interceptor?): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
        interceptors.filterNotNull().forEach { builder.addInterceptor(it) }
        return builder.build()
    }
}
