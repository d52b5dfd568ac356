/*
 * Supplies the circle menu list to CircleMenusViewModel by creating the ApiCircle service and
 * returning its request.
 */
package com.sp.helper.circle.vm

import com.sp.helper.circle.bean.CircleMenuBean
import com.sp.helper.circle.http.ApiCircle
import com.sp.helper.http.RetrofitManager
import com.sp.helper.kotlin.mvvm.BaseRepository
import io.reactivex.Observable

/**
 * 圈子菜单仓库
 */
open class CircleMenusRepository : BaseRepository() {

    /**
     * Returns the Observable without subscribing, so the caller chooses schedulers and handles
     * results.
     */
    fun cirCleMenuListData(): Observable<List<CircleMenuBean>> {
        return RetrofitManager.getInstance().create(ApiCircle::class.java)
            .circleMenuListData()
    }
}
