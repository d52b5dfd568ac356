/*
 * Builds one Retrofit lazily on the first getInstance, from KtArmor.retrofit's client (made with
 * no interceptors) and base URL, with Gson and RxJava2 support. KtArmor.retrofit must be set
 * before that first call; later changes are not seen.
 */
package com.sp.helper.kotlin.http

import com.telnovel.mvvm.KtArmor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services built from the config given to [KtArmor.init].
 */
class RetrofitFactory private constructor() {
    private val retrofit: Retrofit = Retrofit.Builder()
        .client(KtArmor.retrofit.initOkHttpClient())
        .baseUrl(KtArmor.retrofit.getBaseUrl())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    companion object {
        private val factory by lazy { RetrofitFactory() }

        @JvmStatic
        fun getInstance(): RetrofitFactory = factory
    }
}
