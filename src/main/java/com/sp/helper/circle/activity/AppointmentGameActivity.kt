/*
 * Opens the appointment games screen. It inflates the layout through data binding, gets an
 * activity-scoped AppointmentViewModel from an AndroidViewModelFactory, and passes the activity,
 * view model and binding to an AppointmentGamesPresenter. That presenter is set as the layout's
 * presenter variable.
 */
package com.sp.helper.circle.activity

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sp.helper.base.mvvm.BaseActivity
import com.sp.helper.circle.R
import com.sp.helper.circle.databinding.ActivityAppointmentGamesBinding
import com.sp.helper.circle.presenter.gamecenter.AppointmentGamesPresenter
import com.sp.helper.circle.presenter.gamecenter.AppointmentViewModel

class AppointmentGameActivity : BaseActivity<ActivityAppointmentGamesBinding, AppointmentViewModel>(){
    override fun initDataBinding() {
        mDataBinding =  DataBindingUtil.setContentView(this, R.layout.activity_appointment_games)
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(AppointmentViewModel::class.java)
        mDataBinding?.setPresenter(AppointmentGamesPresenter(this,mViewModel,mDataBinding))
    }
}
