/*
 * Base for repositories that need ApiService; RetrofitFactory builds the service on first access,
 * and that instance reuses it afterwards.
 */
package com.sp.helper.http.kt

import com.sp.helper.http.kt.api.ApiService
import com.sp.helper.kotlin.http.RetrofitFactory
import com.sp.helper.kotlin.mvvm.BaseRepository

abstract class ApiRepository : BaseRepository() {
    /**
     * 可公用的 ApiService 对象（懒加载）
     */
    protected val apiService: ApiService by lazy {
        RetrofitFactory.getInstance().create<ApiService>(ApiService::class.java)
    }
}
