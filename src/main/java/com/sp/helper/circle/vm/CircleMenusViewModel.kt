/*
 * Loads the circle menu list from CircleMenusRepository into listLiveData and reports failures
 * through mSharedData.
 */
package com.sp.helper.circle.vm

import androidx.lifecycle.MutableLiveData
import com.sp.helper.circle.bean.CircleMenuBean
import com.sp.helper.kotlin.bean.SharedData
import com.sp.helper.kotlin.bean.SharedType
import com.sp.helper.kotlin.mvvm.BaseViewModel
import com.sp.helper.rx.RxSchedulers

/**
 * 圈子菜单VM
 */
class CircleMenusViewModel : BaseViewModel<CircleMenusRepository>() {

    /**
     * Created on first access, so the view can observe it before any request runs.
     */
    val listLiveData: MutableLiveData<List<CircleMenuBean>> by lazy {
        MutableLiveData<List<CircleMenuBean>>()
    }

    fun cirCleMenuListData() {
        repository.cirCleMenuListData().compose(RxSchedulers.applySchedulers())
            .subscribe({ circleMenus ->
                if (circleMenus != null) {
                    listLiveData.value = circleMenus!!
                } else {
                    mSharedData.value = SharedData("请求失败", SharedType.EMPTY)
                }
            }, {
                mSharedData.value = SharedData("请求失败", SharedType.ERROR)
            })
    }
}
