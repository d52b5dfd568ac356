/*
 * On click, shows a confirmation dialog in the adapter's context whose positive button passes this
 * listener to DeleteTaskCallback, which then deletes item through adapter.
 */
package com.sp.provider.adapter

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.sp.provider.bean.TaskBean

internal class DeleteTaskClickListener(
    val adapter: DownloadTaskListAdapter,
    val item: TaskBean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MaterialDialog.Builder(adapter.context)
            .title("温馨提示")
            .content("确定删除任务吗")
            .positiveText("确定")
            .onPositive(DeleteTaskCallback(this))
            .show()
    }
}
