/*
 * Carries an ended download task, its end cause and optional exception.
 */
package com.velnonix.downloaddemo.eventbus

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause

data class TaskEndEvent(val task: DownloadTask, val cause: EndCause, val realCause: Exception?)
