/*
 * Confirm-button callback for a dialog that cancels a game appointment: it sends the cancel
 * request for the item's id, and on success CancelAppointmentSuccessConsumer updates the item and
 * the adapter held here.
 */
package com.sp.helper.circle.adapter

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.sp.helper.circle.http.ApiCircle
import com.sp.helper.rx.RxSchedulers
import com.sp.provider.bean.GameCenterBean

/**
 * 取消预约回调
 */
internal class CancelAppointmentCallback(
    var adapter: DiscoverGameListAdapter,
    create: ApiCircle,
    var item: GameCenterBean
) :
    MaterialDialog.SingleButtonCallback {
    private val create: ApiCircle

    init {
        this.create = create
    }

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // Schedulers come from RxSchedulers; a failure only shows a toast through
        // CancelAppointmentFailConsumer.
        create.gameCancelAppointments(item.id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(CancelAppointmentSuccessConsumer(this),
                CancelAppointmentFailConsumer)
    }
}
