/*
 * Wraps one download task for posting as a start event.
 */
package com.velnonix.downloaddemo.eventbus

import com.liulishuo.okdownload.DownloadTask

data class TaskStartEvent(val task: DownloadTask)
