/*
 * Reports a task's downloaded offset against its total length.
 */
package com.velnonix.downloaddemo.eventbus

import com.liulishuo.okdownload.DownloadTask

data class TaskProgressEvent(val task: DownloadTask, val currentOffset: Long, val totalLength: Long)
