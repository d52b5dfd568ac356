package com.sp.provider.download

/**
 * Names shared by the download service and the task table: the service's actions and extra, the
 * okdownload tag key of a task, and the table's columns.
 */
object Const {
    const val TAG_START_NEW_TASK = "com.sp.provider.download.START_NEW_TASK"
    const val TAG_RESTART_TASK = "com.sp.provider.download.RESTART_TASK"
    const val TAG_START_ALL_TASK = "com.sp.provider.download.START_ALL_TASK"
    const val TAG_STOP_TASK = "com.sp.provider.download.STOP_TASK"
    const val TAG_STOP_ALL_TASK = "com.sp.provider.download.STOP_ALL_TASK"
    const val TAG_TASK = "task"

    /**
     * Key of DownloadTask.addTag / getTag under which a task keeps its own tag.
     */
    const val TASK_TAG_KEY = 1

    const val TABLENAME = "task"
    const val NAME = "name"
    const val URL = "url"
    const val ID = "task_id"
    const val TASKTAG = "tasktag"
    const val THUMBNAIL = "thumbnail"
    const val ISCOMPLETED = "iscompleted"
    const val CURRENTOFFSET = "currentoffset"
    const val TOTALLENGTH = "totallength"
}
