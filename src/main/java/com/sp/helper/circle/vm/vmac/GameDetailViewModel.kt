/*
 * Loads one game's details over the network and publishes the result: a success sets the inherited
 * liveData to the returned GameCenterBean, while a failure posts a SharedData tagged ERROR that
 * carries the text from getTips.
 */
package com.sp.helper.circle.vm.vmac

import com.sp.helper.base.mvvm.BaseViewModel
import com.sp.helper.circle.http.ApiCircle
import com.sp.helper.http.RetrofitManager
import com.sp.helper.kotlin.bean.SharedData
import com.sp.helper.kotlin.bean.SharedType
import com.sp.helper.rx.RxSchedulers
import com.sp.provider.bean.GameCenterBean

class GameDetailViewModel : BaseViewModel<GameCenterBean>() {
    fun getGameDetailData(gameid: Int) {
        RetrofitManager.getInstance().create(ApiCircle::class.java)
            .getGameDetailData(gameid)
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                liveData.value = it
            }, {
                mSharedData.value = SharedData(getTips(it), SharedType.ERROR)
            })
    }
}
