/*
 * Holds one process-wide RetrofitConfig; call init before reading retrofit.
 */
package com.telnovel.mvvm

import com.sp.helper.kotlin.http.RetrofitConfig

object KtArmor {
    lateinit var retrofit:RetrofitConfig

    fun init (retrofit:RetrofitConfig){
       KtArmor.retrofit = retrofit
    }
}
