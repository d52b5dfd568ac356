/*
 * Handles clicks on an appointment-game list item. Toggling the auto-download checkbox saves a
 * true or false flag in SPUtils, keyed by the bound game's id.
 */
package com.sp.helper.circle.presenter

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sp.helper.circle.R
import com.sp.helper.circle.databinding.ItemAppointmentGamesListBinding
import com.sp.helper.utils.SPUtils
import com.sp.provider.presenter.BasePresenter
import com.sp.provider.vm.ListFeedsViewModel

class ListAppointmentGamesPresenter(
    activity: AppCompatActivity,
    viewModel: ListFeedsViewModel?,
    dataBinding: ItemAppointmentGamesListBinding?
) : BasePresenter<ListFeedsViewModel, ItemAppointmentGamesListBinding>(
    activity,
    viewModel,
    dataBinding
) {

    /**
     * Holds the same binding that is also passed to the base class as mDataBinding.
     */
    var dataBinding: ItemAppointmentGamesListBinding?

    init {

        this.dataBinding = dataBinding
        // Stores the activity in the base class field mActivity.
        this.mActivity = activity

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cb_game_auto_download -> {
                // The key is the id as a string; if gameBean or id is null, Kotlin's toString on a
                // null value gives the key "null".
                if (mDataBinding!!.cbGameAutoDownload.isChecked) {
                    SPUtils.getInstance().put(dataBinding?.gameBean?.id.toString(), true)
                } else {
                    SPUtils.getInstance().put(dataBinding?.gameBean?.id.toString(), false)

                }
            }
        }
    }
}
