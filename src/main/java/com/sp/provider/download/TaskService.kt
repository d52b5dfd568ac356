/*
 * Runs app downloads as an Android service. Intents handled in onStartCommand create, re-enqueue
 * or cancel okdownload tasks held in DownloadTaskManager.downloadTaskQueue, and every task reports
 * to the single shared listener. The listener's callbacks update one notification per task, send
 * TaskBean progress messages on RxBus, post EventBus events while TaskListActivity is in front,
 * and save per-URL progress to MMKV as JSON. Callbacks from several tasks share the service fields
 * notifiId, fileName and mNotification, so each callback first calls selectTask to load that
 * task's values from the three maps filled at enqueue time. A completed download starts the APK
 * install and stops the service once no other queued task is pending or running.
 */
package com.sp.provider.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.IBinder
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.ToastUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.sp.helper.constant.Constant
import com.sp.helper.utils.InstallApkUtil
import com.sp.helper.utils.MMKVUtil
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus
import com.sp.helper.utils.bus.Subscribe
import com.sp.helper.utils.bus.ThreadMode
import com.sp.provider.R
import com.sp.provider.bean.TaskBean
import com.velnonix.downloaddemo.DownloadTaskManager
import com.velnonix.downloaddemo.TaskBean.Task
import com.velnonix.downloaddemo.isForeground
import com.velnonix.downloaddemo.eventbus.TaskEndEvent
import com.velnonix.downloaddemo.eventbus.TaskProgressEvent
import com.velnonix.downloaddemo.eventbus.TaskStartEvent

import java.io.File

import org.greenrobot.eventbus.EventBus

class TaskService : Service() {



    /**
     * Notification id passed to startForeground by initService. It is kept separate from the
     * per-task notification ids.
     */
    private val FOREGROUND_SERVICE = 101

    /**
     * Assigned in onCreate. Every per-task notify and cancel call goes through it.
     */
    private lateinit var mNM: NotificationManager

    private var task : DownloadTask?  = null

    /**
     * Assigned only by initService, so calls made through it with ?. do nothing until initService
     * has run.
     */
    private var manager: NotificationManager? = null

    private var notification: Notification? = null

    /**
     * Notification id of whichever task called back most recently. It is set from the new Task on
     * TAG_START_NEW_TASK and restored per task by selectTask.
     */
    private var notifiId = 100

    private var apkUrl : String? = null

    private var type = 0

    /**
     * Title text for the current task's notification, tracked the same way as notifiId.
     */
    private var fileName: String = ""



    val TAG = "DownloadIntentService"

    private var downFile: File? = null

    private var downloading_task : Int = 0

    private var isReset = false

    /**
     * Builder for the task whose callback is running. It is lateinit, so taskStart must assign it
     * before notification() or selectTask's fallback reads it.
     */
    private lateinit var mNotification: NotificationCompat.Builder

    /**
     * Maps okdownload's DownloadTask.id to the caller's Task.id, which is used as the notification
     * id.
     */
    private val taskIds = HashMap<Int, Int>()

    /**
     * Maps DownloadTask.id to the display name shown in the notification title.
     */
    private val taskNames = HashMap<Int, String>()

    /**
     * Maps DownloadTask.id to the builder created for that task in taskStart.
     */
    private val taskBuilders = HashMap<Int, NotificationCompat.Builder>()


    override fun onCreate() {
        super.onCreate()
        mNM = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Registering here lets receive get RxBus messages; onDestroy unregisters to balance it.
        RxBus.get().register(this)
        Log.d("TAG", "Service Start")
    }

    /**
     * 暂停: the game buttons and the download list send "com.sp.helper.download"; the running
     * downloads stop (their rows keep how far they got).
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    fun receive(msgEvent: MsgEvent<Any>) {
        // Cancels every task in the queue, pending or running. The tasks stay queued, so
        // TAG_START_ALL_TASK can enqueue them again.
        if ("com.sp.helper.download" == msgEvent.msg) {
            for (downloadTask in DownloadTaskManager.downloadTaskQueue) {
                downloadTask.cancel()
            }
        }
    }

    /**
     * Each action is checked independently against the intent, and a null intent does nothing.
     * START_NOT_STICKY keeps the system from recreating the service after a kill when no intents
     * are pending.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("TAG", "onStartCommand")

        intent?.let {
            if (it.action == Const.TAG_START_NEW_TASK) {
                // The !! throws if the intent carries no Task extra.
                val newTask = it.getParcelableExtra<Task>(Const.TAG_TASK)!!
                fileName = newTask.name
                notifiId = newTask.id


                if (newTask != null) {
                    // Saves under parentFile with the task's name, uses one connection and reports
                    // progress at most once per second. setPassIfAlreadyCompleted(false) downloads
                    // again even if the file is already complete.
                    val downloadTask = DownloadTask.Builder(
                        newTask.url,
                        DownloadTaskManager.parentFile
                    ) // the minimal requirement
                         .setFilename(newTask.name) // the minimal requirement
                         .setConnectionCount(1)
                         .setMinIntervalMillisCallbackProcess(1000)
                         .setPassIfAlreadyCompleted(false)
                         .setWifiRequired(false)
                         .build()
                    // Restart, stop and taskEnd find queued tasks by comparing this tag, not by
                    // okdownload id.
                    downloadTask.addTag(
                        Const.TASK_TAG_KEY,
                        newTask.tag
                    ) // the unique tag on the task. Additional data you want to save
                    // These entries are recorded before enqueue so that the first callback's
                    // selectTask can already find them.
                    taskIds[downloadTask.id] = newTask.id
                    taskNames[downloadTask.id] = newTask.name
                    DownloadTaskManager.addTaskToDownloadQueue(downloadTask)
                    downloadTask.enqueue(listener)
                }
            }

            // Re-enqueues, with the shared listener, each queued task whose tag equals the intent
            // Task's tag.
            if (it.action == Const.TAG_RESTART_TASK) {
                val restartTask = it.getParcelableExtra<Task>(Const.TAG_TASK)!!
                for (downloadTask in DownloadTaskManager.downloadTaskQueue) {
                    if (downloadTask.getTag(Const.TASK_TAG_KEY).equals(restartTask.tag)) {
                        downloadTask.enqueue(listener)
                    }
                }
            }

            // Enqueues every task in the queue again, whatever state it is in.
            if (it.action == Const.TAG_START_ALL_TASK) {
                if (DownloadTaskManager.downloadTaskQueue.size != 0) {
                    for (task in DownloadTaskManager.downloadTaskQueue) {
                        task.enqueue(listener)
                    }
                }
            }

            // Cancels only tasks whose tag matches; they stay in the queue for a later restart.
            if (it.action == Const.TAG_STOP_TASK) {
                val stopTask = it.getParcelableExtra<Task>(Const.TAG_TASK)!!
                for (downloadTask in DownloadTaskManager.downloadTaskQueue) {
                    if (downloadTask.getTag(Const.TASK_TAG_KEY) == stopTask.tag) {
                        downloadTask.cancel()
                    }
                }
            }

            // Cancels all queued tasks and then asks the service to stop, which leads to
            // onDestroy.
            if (it.action == Const.TAG_STOP_ALL_TASK) {
                if (DownloadTaskManager.downloadTaskQueue.size != 0) {
                    for (task in DownloadTaskManager.downloadTaskQueue) {
                        task.cancel()
                    }
                }
                stopSelf()
            }
        }

        return START_NOT_STICKY
    }



    /**
     * Builds the foreground notification on the "downloading" channel; tapping it opens
     * TaskListActivity.
     */
    private fun initService() {
        manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 绑定通知渠道（兼容 Android 8.0）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "downloading",
                "Downloading",
                NotificationManager.IMPORTANCE_DEFAULT)
            manager!!.createNotificationChannel(channel)
        }

        // 点击通知跳转页面，PendingIntent 是等待的意思，当用户点击时执行此 Intent
        val intent1 = Intent(this, TaskListActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity context. SINGLE_TOP reuses
        // the list if it is already on top.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val pendingIntent = PendingIntent.getActivity(applicationContext, 0, intent1, 0)

        // 创建通知
        notification = NotificationCompat.Builder(this, "downloading")
            .setContentTitle("SP盒子")
            .setContentText("正在下载...")
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.spbox_icon)
            .setContentIntent(pendingIntent)
            .build()

        // 开启服务
        startForeground(FOREGROUND_SERVICE, notification)
    }

    override fun onBind(intent: Intent): IBinder {
        TODO("Return the communication channel to the service.")
    }

    override fun onDestroy() {
        // Cancels everything in OkDownload's dispatcher, not only the tasks in this service's
        // queue.
        OkDownload.with().downloadDispatcher().cancelAll()
        RxBus.get().unRegister(this)
        super.onDestroy()
        Log.d(TAG, "onDestroy")


    }



    /**
     * Creates the channel with sound cleared and importance set to IMPORTANCE_LOW, which replaces
     * the level argument. It returns channelID on API 26 and later and null before that. The
     * caller applies !! only on the API 26 branch.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelID: String, channelNAME: String, level: Int) : String?{
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val manager = application.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(channelID, channelNAME, level)
            channel.setSound(null,null)
            channel.importance = NotificationManager.IMPORTANCE_LOW
            manager.createNotificationChannel(channel)
            return channelID
        } else {
            return null
        }
    }

    /**
     * One listener object serves every task. totalLength, readableTotalLength and percent are
     * single values overwritten by whichever task reports, while the maps are keyed per task.
     */
    val listener = object : DownloadListener4WithSpeed() {
        // Fallback total that progress uses when totalLengths has no entry for the task.
        private var totalLength : Long = 0
        private var readableTotalLength: String? = null
        private var percent: Float = 0.0f
        // URL to latest TaskBean. The whole map is written to MMKV under "key_download_task" on
        // each progress callback.
        private val taskSet = HashMap<String, TaskBean>()
        private val totalLengths = HashMap<Int, Long>()

        override fun taskStart(task: DownloadTask) {
            Log.d(TAG, "taskStart : ${task.filename}")
            // Runs first so that notifiId and fileName refer to this task before the notification
            // is built.
            selectTask(task)

            // Events go to EventBus only while TaskListActivity is in the foreground. Otherwise
            // the RxBus messages and MMKV data carry the state.
            if (isForeground(this@TaskService, "TaskListActivity")) {
                EventBus.getDefault().post(TaskStartEvent(task))
            }

            apkUrl = task.url
            // The download list reads the saved tasks; this one joins them.
            val saved = MMKVUtil.decodeString("key_download_task")
            if (!saved.isNullOrEmpty()) {
                taskSet.putAll(GsonUtils.fromJson<HashMap<String, TaskBean>>(saved, object : TypeToken<HashMap<String, TaskBean>>() {}.type))
            }

            val CHANNELID = createNotificationChannel("my_channel_ID", "my_channel_NAME",
                NotificationManager.IMPORTANCE_DEFAULT)

            mNotification = if (VERSION.SDK_INT >= VERSION_CODES.O) {
                NotificationCompat.Builder(application, CHANNELID!!)
            } else {
                NotificationCompat.Builder(application)
            }

            mNotification.setContentTitle("正在下载："+fileName)
                .setContentText("下载速度:")
                .setSmallIcon(R.mipmap.spbox_icon)
                .setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false)

            // Stored so that later callbacks for this task, through selectTask, update this
            // builder and not another task's.
            taskBuilders[task.id] = mNotification
            mNM?.notify(notifiId, mNotification.build())
            manager?.cancelAll()
        }

        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            realCause: java.lang.Exception?,
            taskSpeed: SpeedCalculator
        ) {
            Log.d(TAG, "taskEnd : ${task.filename} cause: $cause")
            selectTask(task)
            // i stays 0 when no tag matches, and the loop keeps the last match. For example, with
            // queue tags [a, b, a] and task tag a, i ends as 2.
            var i = 0
            for (downloadTask in DownloadTaskManager.downloadTaskQueue) {
                if (downloadTask.getTag(Const.TASK_TAG_KEY).equals(task.getTag(Const.TASK_TAG_KEY))) {
                    i = DownloadTaskManager.downloadTaskQueue.indexOf(downloadTask)
                }
            }
            // COMPLETED syncs the whole task; CANCELED and ERROR sync progress. Any other EndCause
            // changes nothing in DownloadTaskManager.
            when (cause) {
                EndCause.COMPLETED -> DownloadTaskManager.SynchronizeTask(i)
                EndCause.CANCELED -> DownloadTaskManager.SynchronizeProgrss(i)
                EndCause.ERROR -> DownloadTaskManager.SynchronizeProgrss(i)
                else -> {}
            }
            if (isForeground(this@TaskService, "TaskListActivity")) {
                EventBus.getDefault().post(
                    TaskEndEvent(
                        task,
                        cause,
                        realCause
                    )
                )
            }

            if (cause == EndCause.COMPLETED){
                val taskBean = TaskBean()
                taskBean.speed = "0/0"
                // Sends 200 as percent, a value outside the 0–100 range of normal progress, to
                // mark completion for RxBus receivers.
                taskBean.percent = 200.toFloat()
                taskBean.url = task.url
                taskBean.filePath = task.file?.path
                RxBus.get().send(MsgEvent(Constant.MSG_DOWN_PERCENT, taskBean))

                // Passing exactly 100 makes notification() cancel this task's notification after
                // updating it.
                notification(1.0f*100,"0/0")
                //执行安装
                task.file?.let { installnormal(it) }
                //关闭Service
                if (DownloadTaskManager.downloadTaskQueue.none { it !== task && StatusUtil.isSameTaskPendingOrRunning(it) }) {
                    stopSelf()
                }

            }else if (cause == EndCause.CANCELED){
                ToastUtils.showShort(R.string.txt_download_pause)
                val taskBean = TaskBean()
                taskBean.speed = "已暂停"
                // A pause reports percent 0 with the speed text "已暂停", and the task's notification
                // is removed.
                taskBean.percent = 0f
                taskBean.url = task.url

                RxBus.get().send(MsgEvent(Constant.MSG_DOWN_PERCENT, taskBean))
                mNM?.cancel(notifiId)
            }else{
                ToastUtils.showShort(R.string.txt_download_fail)
                val taskBean = TaskBean()
                taskBean.speed = "0/0"
                // Failure reports 500 as percent, and the notification is left showing with that
                // value.
                taskBean.percent = 500f
                taskBean.url = task.url

                RxBus.get().send(MsgEvent(Constant.MSG_DOWN_PERCENT, taskBean))
                notification(500f,"0/0")
            }
            // Stops the service whenever the queue is empty, whatever the cause.
            if (DownloadTaskManager.downloadTaskQueue.size == 0) {
                this@TaskService.stopSelf()
            }
        }

        override fun blockEnd(
            task: DownloadTask,
            blockIndex: Int,
            info: BlockInfo?,
            blockSpeed: SpeedCalculator
        ) {
        }

        override fun infoReady(
            task: DownloadTask,
            info: BreakpointInfo,
            fromBreakpoint: Boolean,
            model: Listener4SpeedAssistExtend.Listener4SpeedModel
        ) {
            // Arrives before progress and records the task's total, which progress needs to
            // compute a percent.
            totalLength = info.totalLength
            totalLengths[task.id] = totalLength
            readableTotalLength = Util.humanReadableBytes(totalLength, true)
        }

        override fun connectEnd(
            task: DownloadTask,
            blockIndex: Int,
            responseCode: Int,
            responseHeaderFields: MutableMap<String, MutableList<String>>
        ) {
        }

        override fun connectStart(
            task: DownloadTask,
            blockIndex: Int,
            requestHeaderFields: MutableMap<String, MutableList<String>>
        ) {
        }

        override fun progress(
            task: DownloadTask,
            currentOffset: Long,
            taskSpeed: SpeedCalculator
        ) {
            Log.d(TAG, "progress : ${task.filename} $currentOffset")
            selectTask(task)
            // Uses this task's own total when one is recorded and otherwise the last total seen by
            // any task.
            val totalLength = totalLengths[task.id] ?: totalLength
            val readableTotalLength = Util.humanReadableBytes(totalLength, true)
            val progressStatus = Util.humanReadableBytes(currentOffset, true) + "/" + readableTotalLength
            val speed = taskSpeed.speed()
            // Example: 5 MB of 20 MB gives 25.0. A total of 0 makes the float division return
            // Infinity, or NaN when the offset is also 0.
            val progress = currentOffset.toFloat() / totalLength * 100
            Log.i("dlog", "【6、progress】" + currentOffset + "[" + progressStatus + "]，速度：" + speed+ "，进度：" + progress + "%")

            notification(progress,speed)



            val taskBean = TaskBean()
            taskBean.speed = speed
            taskBean.percent = progress
            // notifiId was just set by selectTask, so the id sent is this task's Task.id.
            taskBean.id = notifiId
            taskBean.url = task.url
            taskBean.name = task.filename
            taskBean.filePath = task.file?.path

            RxBus.get().send(MsgEvent(Constant.MSG_DOWN_PERCENT, taskBean))
            taskSet[task.url] = taskBean
            // Rewrites the whole map every callback, at most once per second per task because of
            // the builder's interval.
            MMKVUtil.encode("key_download_task", GsonUtils.toJson(taskSet))



            if (isForeground(this@TaskService, "TaskListActivity")) {
                EventBus.getDefault().post(
                    TaskProgressEvent(
                        task,
                        currentOffset,
                        totalLength
                    )
                )
            }
        }

        override fun progressBlock(
            task: DownloadTask,
            blockIndex: Int,
            currentBlockOffset: Long,
            blockSpeed: SpeedCalculator
        ) {
        }
    }

    /**
     * Updates the current task's builder with the progress bar (truncated, so 99.6 shows 99) and
     * the speed text, then posts it under notifiId. Only a progress of exactly 100f cancels the
     * notification.
     */
    private fun notification(progress:Float,speed:String){
        mNotification?.setProgress(100, progress.toInt(), false)?.setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
        mNotification?.setContentText("下载速度:$speed")

        mNM?.notify(notifiId, mNotification.build())    //开始显示通知

        if (progress == 1.0f*100){
            mNotification?.setProgress(100, progress.toInt(), false)
            mNM?.cancel(notifiId)
        }
    }

    /**
     * Restores the values recorded for this task. For ids not in the maps, the current values stay
     * as they are.
     */
    private fun selectTask(task: DownloadTask) {
        notifiId = taskIds[task.id] ?: notifiId
        fileName = taskNames[task.id] ?: fileName
        taskBuilders[task.id]?.let { mNotification = it }
    }

    /**
     * 安装apk
     */
    private fun installnormal(file: File) {

        // Called only from taskEnd with COMPLETED, passing the downloaded file's path to
        // InstallApkUtil.
        InstallApkUtil.installApk(applicationContext, file.path!!)

    }



}
