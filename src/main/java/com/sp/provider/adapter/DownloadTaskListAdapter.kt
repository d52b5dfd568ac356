package com.sp.provider.adapter

import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.sp.helper.constant.Constant
import com.sp.helper.utils.MMKVUtil
import com.sp.provider.R
import com.sp.provider.bean.TaskBean

/**
 * Rows of the download list: name, progress, speed, a pause button and a delete button (asks
 * first). Deleting also drops the task from the saved task map.
 */
class DownloadTaskListAdapter(data: MutableList<TaskBean>, private val callbacks: IClickCallbacks) :
    BaseQuickAdapter<TaskBean, BaseViewHolder>(R.layout.item_download_task, data) {

    interface IClickCallbacks {
        fun CancelCallback()
        fun onBind()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The download service is bound once the list shows, so a pause can reach it; posted, as the
        // list is attached while the presenter is still being built.
        recyclerView.post { callbacks.onBind() }
    }

    override fun convert(holder: BaseViewHolder, item: TaskBean) {
        holder.setText(R.id.tv_task_name, item.name)
        holder.setText(R.id.tv_task_speed, item.speed)
        holder.setText(R.id.tv_task_percent, "${item.percent.toInt()}%")
        holder.getView<ProgressBar>(R.id.pb_task_progress).progress = item.percent.toInt()
        holder.getView<android.view.View>(R.id.tv_task_pause).setOnClickListener { callbacks.CancelCallback() }
        holder.getView<android.view.View>(R.id.tv_task_delete).setOnClickListener(DeleteTaskClickListener(this, item))
    }

    fun deleteTask(item: TaskBean) {
        remove(item)
        val tasks = MMKVUtil.decodeString(Constant.KEY_DOWNLOAD_TASK)
        if (!tasks.isNullOrEmpty()) {
            val type = object : TypeToken<HashMap<String, TaskBean>?>() {}.type
            val taskSet: HashMap<String, TaskBean>? = GsonUtils.fromJson(tasks, type)
            if (taskSet != null && taskSet.remove(item.url) != null) {
                MMKVUtil.encode(Constant.KEY_DOWNLOAD_TASK, GsonUtils.toJson(taskSet))
            }
        }
    }
}
