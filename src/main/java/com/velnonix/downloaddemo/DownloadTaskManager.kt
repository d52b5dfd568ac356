package com.velnonix.downloaddemo

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Environment
import com.liulishuo.okdownload.DownloadTask
import com.sp.provider.download.Const
import com.sp.provider.download.TaskService
import com.velnonix.downloaddemo.sqlite.TaskDatabaseHelper
import java.io.File

/**
 * The app's download queue: the okdownload tasks TaskService runs, each kept as a row of the task
 * table (name, url, id, tag, completion and offsets).
 */
object DownloadTaskManager {
    private lateinit var helper: TaskDatabaseHelper
    lateinit var parentFile: File
    val downloadTaskQueue: MutableList<DownloadTask> = mutableListOf()

    fun initManager(context: Context) {
        if (::helper.isInitialized) return
        helper = TaskDatabaseHelper(context.applicationContext, "task.db", 1)
        parentFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    }

    fun StartNewTask(context: Context, task: TaskBean.Task) {
        context.startService(
            Intent(context, TaskService::class.java).setAction(Const.TAG_START_NEW_TASK).putExtra(Const.TAG_TASK, task)
        )
    }

    fun addTaskToDownloadQueue(task: DownloadTask) {
        downloadTaskQueue.add(task)
        val values = ContentValues()
        values.put(Const.NAME, task.filename)
        values.put(Const.URL, task.url)
        values.put(Const.ID, task.id)
        values.put(Const.TASKTAG, task.getTag(Const.TASK_TAG_KEY)?.toString())
        values.put(Const.ISCOMPLETED, 0)
        values.put(Const.CURRENTOFFSET, 0L)
        values.put(Const.TOTALLENGTH, 0L)
        helper.writableDatabase.insert(Const.TABLENAME, null, values)
    }

    /** The task at index finished: its row is marked complete and it leaves the queue. */
    fun SynchronizeTask(index: Int) {
        val task = downloadTaskQueue.getOrNull(index) ?: return
        val values = ContentValues()
        values.put(Const.ISCOMPLETED, 1)
        task.info?.let {
            values.put(Const.CURRENTOFFSET, it.totalOffset)
            values.put(Const.TOTALLENGTH, it.totalLength)
        }
        helper.writableDatabase.update(Const.TABLENAME, values, "${Const.URL} = ?", arrayOf(task.url))
        downloadTaskQueue.removeAt(index)
    }

    /** The task at index stopped: its row keeps how far it got. */
    fun SynchronizeProgrss(index: Int) {
        val task = downloadTaskQueue.getOrNull(index) ?: return
        val info = task.info ?: return
        val values = ContentValues()
        values.put(Const.CURRENTOFFSET, info.totalOffset)
        values.put(Const.TOTALLENGTH, info.totalLength)
        helper.writableDatabase.update(Const.TABLENAME, values, "${Const.URL} = ?", arrayOf(task.url))
    }
}
