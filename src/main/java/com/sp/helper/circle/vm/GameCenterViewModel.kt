/*
 * Serves the game center screen: getClassData fills listLiveData with the game classes, and
 * getClassTypeData fills mTypeData with the games of one class. Both methods share one ApiCircle
 * service. Both report failures to mSharedData as an error state, with the message taken from
 * getTips.
 */
package com.sp.helper.circle.vm

import androidx.lifecycle.MutableLiveData
import com.sp.helper.base.mvvm.BaseViewModel
import com.sp.helper.circle.bean.GameCenterClassBean
import com.sp.helper.circle.bean.GameCenterTypeDataBean
import com.sp.helper.circle.http.ApiCircle
import com.sp.helper.http.RetrofitManager
import com.sp.helper.kotlin.bean.SharedData
import com.sp.helper.kotlin.bean.SharedType
import com.sp.helper.rx.RxSchedulers

/**
 * 游戏中心数据
 */
open class GameCenterViewModel : BaseViewModel<GameCenterClassBean>() {

    var mTypeData = MutableLiveData<List<GameCenterTypeDataBean>>()
    /**
     * Built once when the view model is created and reused by every request.
     */
    val create = RetrofitManager.getInstance().create(ApiCircle::class.java)

    fun getClassData() {
        create
            .getClassData()
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ list ->
                listLiveData.value = list
            }, {
                mSharedData.value = SharedData(getTips(it), SharedType.ERROR)
            })
    }

    fun getClassTypeData(mId: Int) {
        create
            .getClassTypeData(mId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({ list ->
                if (list.size <= 0) {
                    mSharedData.value = SharedData("", SharedType.EMPTY)
                } else {
                    mTypeData?.let {
                        mTypeData.value = list
                    }
                }
            }, {
                mSharedData.value = SharedData(getTips(it), SharedType.ERROR)
            })
    }
}
