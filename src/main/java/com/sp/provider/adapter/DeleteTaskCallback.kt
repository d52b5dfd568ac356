/*
 * Handles the positive button of the delete confirmation dialog: it dismisses the dialog, then has
 * the listener's adapter delete the listener's item.
 */
package com.sp.provider.adapter

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

internal class DeleteTaskCallback(private val listener: DeleteTaskClickListener) :
    MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
        listener.adapter.deleteTask(listener.item)
    }
}
