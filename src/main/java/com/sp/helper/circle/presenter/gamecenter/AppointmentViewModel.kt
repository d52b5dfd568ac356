/*
 * Holds the appointment games for AppointmentGamesPresenter: getAppointments fetches them once
 * through Retrofit and publishes the result in listLiveData, or passes any failure to sendError.
 */
package com.sp.helper.circle.presenter.gamecenter

import com.sp.helper.base.mvvm.BaseViewModel
import com.sp.helper.circle.http.ApiCircle
import com.sp.helper.http.RetrofitManager
import com.sp.helper.rx.RxSchedulers
import com.sp.provider.bean.GameCenterBean

/**
 * 预约页面VM
 */
open class AppointmentViewModel : BaseViewModel<GameCenterBean>() {

    fun getAppointments() {
        RetrofitManager.getInstance()
            .create(ApiCircle::class.java)
            .getAppointmentsList()
            .compose(RxSchedulers.applySchedulers())
            .subscribe({
                listLiveData.value = it
            }, {
                sendError(it)
            })
    }
}
