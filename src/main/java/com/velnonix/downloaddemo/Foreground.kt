package com.velnonix.downloaddemo

import android.app.ActivityManager
import android.content.Context

/** Whether the activity with that simple name is on top of this app's task. */
fun isForeground(context: Context, activityName: String): Boolean {
    val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val top = manager.appTasks.firstOrNull()?.taskInfo?.topActivity ?: return false
    return top.className.substringAfterLast('.') == activityName
}
