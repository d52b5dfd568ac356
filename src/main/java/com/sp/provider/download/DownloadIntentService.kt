/*
 * Downloads an APK named by the start intent into the public Downloads folder, shows its progress
 * in a notification and installs it once it completes. onStartCommand reads the URL, file name and
 * id into fields, and downApp hands a Task built from them to DownloadTaskManager. The inner
 * listener turns okdownload callbacks into TaskBean events on RxBus, refreshes the notification
 * and keeps a per-URL progress map in MMKV under "key_download_task". onCreate must run first,
 * since it sets mNM and registers the receiver and RxBus subscriber that onDestroy unregisters.
 * showNotification must run before notification(), because only it creates mNotification, and
 * infoReady must precede progress so totalLength is known.
 */
package com.sp.provider.download

import android.app.IntentService
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.IBinder
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.sp.helper.constant.Constant
import com.sp.helper.utils.AppUtils
import com.sp.helper.utils.ClassUtil
import com.sp.helper.utils.InstallApkUtil
import com.sp.helper.utils.L
import com.sp.helper.utils.MMKVUtil
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus
import com.sp.helper.utils.bus.Subscribe
import com.sp.helper.utils.bus.ThreadMode
import com.sp.provider.R
import com.sp.provider.bean.TaskBean
import com.velnonix.downloaddemo.DownloadTaskManager
import com.velnonix.downloaddemo.TaskBean.Task

import java.io.File
import java.util.HashMap

class DownloadIntentService : IntentService("Download") {

    var TAG = "DownloadIntentService"

    /**
     * Defaults to 100 and is overwritten from the "gameId" extra; the same value is the
     * notification id, the Task id argument and TaskBean.id.
     */
    private var notifiId = 100


    /**
     * Read from "key_apkurl"; downApp dereferences it with !!, so a start intent without that
     * extra throws there.
     */
    private var apkUrl: String? = null
    private var fileName: String = ""

    private var type = 0
    private var isReset = false
    private lateinit var mNM: NotificationManager
    private lateinit var mNotification: NotificationCompat.Builder

    private lateinit var downFile: File


    init {
        val thread = Thread.currentThread()
        Log.i("DemoLog", "DownloadIntentService构造函数, Thread: " + thread.name)
    }

    /**
     * 下载apk
     */
    private fun downApp() {
        // The target file is Downloads/fileName with no extension added, while the Task name
        // appends ".apk", so fileName "game" gives downFile "game" but task name "game.apk".
        downFile = File(
            Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS),
            fileName
        )

        // The manager is initialised again on every start, before each new task is submitted.
        DownloadTaskManager.initManager(AppUtils.getApp().applicationContext)
        DownloadTaskManager.StartNewTask(
            this,
            Task(
                "${downFile.name}.apk",
                apkUrl!!,
                notifiId,
                ""
            )
        )

    }


    /**
     * A client in the same process can cast the IBinder from onBind to MyBinder and reach this
     * instance through service, for example to call showNotification or onTaskPause.
     */
    inner class MyBinder : Binder() {
        val service: DownloadIntentService
        get() = this@DownloadIntentService
    }

    override fun onBind(intent: Intent?): IBinder {
        Log.e("TAG", "onBind()")
        val mb = MyBinder()
        return mb
    }

    override fun onUnbind(intent: Intent): Boolean {
        val bindFlag = intent.getStringExtra("from") // 获取Intent里面携带的数据
        Log.i("xiao", "MyService - onUnbind - from = $bindFlag")

        // Returning false means onRebind is not called when clients bind again later.
        return false
    }

   private lateinit var myBroadCastReceiver: MyBroadCastReceiver

    override fun onCreate() {
        super.onCreate()
        // Must be assigned here before any receive or notification call, because both use this
        // lateinit field.
        mNM = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        /**注册广播**/
        val intentFilter = IntentFilter()
        // Listens for the same action string that receive and onTaskPause use as the RxBus
        // message.
        intentFilter.addAction("com.sp.helper.download")
        myBroadCastReceiver = MyBroadCastReceiver()
        registerReceiver(myBroadCastReceiver, intentFilter)

        // Registration here is paired with unRegister in onDestroy, so events stop reaching this
        // instance once it is destroyed.
        RxBus.get().register(this)
        val thread = Thread.currentThread()

        Log.i("DemoLog", "DownloadIntentService -> onCreate, Thread: " + thread.name)
    }

    /**
     * CURRENT_THREAD delivers the event on whichever thread sent it; a matching message cancels
     * every notification of the app and then stops the service.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    fun receive(msgEvent: MsgEvent<Any>) {
        if ("com.sp.helper.download" == msgEvent.msg) {
            L.d("登录态失效,请重新登陆")
            mNM.cancelAll()
            onDestroyService()
        }
    }


    private fun onDestroyService() {
        this.stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // intent!! throws on a null intent; without setIntentRedelivery(true), the super call
        // returns START_NOT_STICKY, so the system does not restart the service with a null intent.
        apkUrl = intent!!.getStringExtra("key_apkurl")
        // The !! throws NullPointerException when "key_apk_filename" is missing.
        fileName = intent.getStringExtra("key_apk_filename")!!
        isReset = intent.getBooleanExtra("key_apk_down_is_reset", false)
        // 保存当前任务id
        notifiId = intent.getIntExtra("gameId", 100)

        // Runs on the main thread and submits the download before super queues the intent for the
        // worker thread.
        downApp()
        val thread = Thread.currentThread()
        Log.i(
            "DemoLog", "DownloadIntentService -> onStartCommand, Thread: "
                    + thread.name + " , startId: " + startId
        )
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Does no download work; IntentService calls stopSelf(startId) once this returns, so the
     * download's lifetime is not tied to this method.
     */
    override fun onHandleIntent(p0: Intent?) {
        L.e("onHandleIntent")

    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)

        unregisterReceiver(myBroadCastReceiver)

        val thread = Thread.currentThread()
        Log.e("DemoLog", "DownloadIntentService -> onDestroy, Thread: " + thread.name)
    }

    inner class MyBroadCastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == "com.sp.helper.download") {

            }

        }

    }

    open inner class MyDownloadListener4WithSpeed : DownloadListener4WithSpeed() {
        /**
         * Maps a URL to its latest TaskBean; loaded from MMKV in taskStart and rewritten as JSON
         * on every progress callback.
         */
        private var taskSet = HashMap<String, TaskBean>()
        private var totalLength: Long = 0
        private var readableTotalLength: String? = null
        /**
         * Kept between callbacks so a CANCELED end can report the last percentage reached.
         */
        private var percent = 0f

        override fun taskStart(task: DownloadTask) {
            L.d("taskStart==$task")
            // TextUtils.isEmpty covers both a null and an empty stored string, leaving the
            // in-memory map as it is.
            var taskStr = MMKVUtil.decodeString("key_download_task")

            // The anonymous TypeToken subclass carries the generic type, so Gson builds TaskBean
            // values rather than generic maps.
            val mapType = object : TypeToken<HashMap<String, TaskBean>?>() {}.type

            if (!TextUtils.isEmpty(taskStr)) {
                val map: HashMap<String, TaskBean> = GsonUtils.fromJson(taskStr, mapType)
                if (map != null && map.size > 0) {
                    taskSet = map
                }
            }
        }

        override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {
            L.d("taskStart==$task")
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
            L.d("taskStart==$task")

            // On completion it sends percent 200, calls notification(100f), which cancels all
            // notifications, installs the file if the task has one, then stops the service.
            if (cause == EndCause.COMPLETED) {
                val temp = TaskBean()
                temp.speed = "0/0"
                temp.percent = (200).toFloat()
                temp.url = task.url
                temp.filePath = task.file?.path

                RxBus.get().send(
                    MsgEvent<Any>(
                        Constant.MSG_DOWN_PERCENT,
                        temp
                    )
                )

                notification((100).toFloat(), "0/0")

                val file = task.file
                if (file != null) {
                    installnormal(file)
                }
                stopSelf()
            } else if (cause == EndCause.CANCELED) {
                ToastUtils.showShort(R.string.txt_download_pause)

                val temp = TaskBean()
                temp.speed = "已暂停"
                temp.percent = percent
                temp.url = task.url

                RxBus.get().send(
                    MsgEvent<Any>(
                        Constant.MSG_DOWN_PERCENT,
                        temp
                    )
                )
                if (null != mNM) {
                    mNM.cancel(notifiId)
                }
            } else {
                // Any other end cause sends percent 500 and posts notification(500f); this value
                // lies outside 0–100, so the notification is not cancelled.
                ToastUtils.showShort(R.string.txt_download_fail)

                val temp = TaskBean()
                temp.speed = "0/0"
                temp.percent = (500).toFloat()
                temp.url = task.url

                RxBus.get().send(
                    MsgEvent<Any>(
                        Constant.MSG_DOWN_PERCENT,
                        temp
                    )
                )

                notification((500).toFloat(), "0/0")
            }
        }

        override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
            val current = Util.humanReadableBytes(currentOffset, true)
            val progressStatus = "$current/$readableTotalLength"

            val speed = taskSpeed.speed()
            // Example: totalLength 10,485,760 and currentOffset 5,242,880 give 50.0; if
            // totalLength is still 0, float division yields Infinity or NaN rather than throwing.
            percent = currentOffset.toFloat() / totalLength * 100
            Log.i(
                "bqt", "【6、progress】" + currentOffset
                        + "[" + progressStatus + "]，" + "速度：" + speed + "，进度：" + percent + "%"
            )
            notification(percent, speed)
            val temp = TaskBean()
            temp.speed = speed
            temp.percent = percent
            temp.id = notifiId
            // These fields come from the service's current apkUrl and downFile rather than from
            // task, so they describe the most recently started download.
            temp.url = apkUrl
            temp.parentFile = downFile.parentFile
            temp.name = downFile.name
            temp.filePath = downFile.path

            RxBus.get().send(
                MsgEvent<Any>(
                    Constant.MSG_DOWN_PERCENT,
                    temp
                )
            )

            // Keyed by URL, so later progress for the same URL replaces the earlier entry before
            // the whole map is saved.
            taskSet[temp.url!!] = temp
            val s = GsonUtils.toJson(taskSet)
            L.d("===tojson---------$s")

            MMKVUtil.encode("key_download_task", s)
        }

        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: Map<String, List<String>>) {
            L.d("taskStart==$task")
        }

        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: Map<String, List<String>>) {
            L.d("taskStart==$task")
        }

        override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
            // Sets the divisor that progress needs; when resuming from a breakpoint,
            // info.totalOffset gives the percentage already done, as logged below.
            totalLength = info.totalLength
            readableTotalLength = Util.humanReadableBytes(totalLength, true)
            Log.i(
                "bqt", "【2、infoReady】" + "当前进度"
                        + (info.totalOffset.toFloat() / totalLength * 100) + "%，" + info.toString()
            )
        }

        override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {
            L.d("taskStart==$task")
        }

    }

    /**
     * 安装apk
     */
    private fun installnormal(file: File) {
        InstallApkUtil.installApk(applicationContext, file.path)
    }

    /**
     * 得到SD卡路径
     */
    val sDPath: String
        get() {
            // If external storage is not mounted, sdDir stays null and the Kotlin null toString
            // returns the text "null".
            var sdDir: File? = null
            val sdCardExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
            if (sdCardExist) {
                sdDir = Environment.getExternalStorageDirectory()
            }

            return sdDir.toString()
        }

    /**
     * 通知栏显示
     */
     fun showNotification() {
        // Loads the activity class by name; if it cannot be loaded, nothing is built, and
        // mNotification stays uninitialised for later notification() calls.
        val c = ClassUtil.classForName("com.sp.helper.ui.main.BoxActivity")
        c?.let {
            val intent = Intent(application, it)
            // NEW_TASK with CLEAR_TASK makes a tap open the activity in a fresh task, with this
            // download's id in "gameId".
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("gameId", notifiId)
            val contentIntent = PendingIntent.getActivity(application, 0, intent, 0)

            // Below API 26 the channel helper returns null, so no notification is built or shown.
            val channelID = createNotificationChannel("my_channel_ID", "my_channel_NAME", NotificationManager.IMPORTANCE_DEFAULT)
                ?: return

            // Progress starts at 0 of 100; setOnlyAlertOnce keeps the repeated updates from
            // alerting again, and setAutoCancel removes it when tapped.
            mNotification = NotificationCompat.Builder(application, channelID)
                    .setContentTitle(
                        "正在下载："  +  fileName
                    )
                    .setContentText("下载速度:")
                    .setSmallIcon(R.mipmap.spbox_icon)
                    .setDefaults(8)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(true)
                    .setProgress(100, 0, false)
            mNM.let { nm->
                nm.notify(notifiId, mNotification.build())
            }
        }

    }

    /**
     * 通知栏刷新
     *
     * @param progress
     * @param speed
     */
    private fun notification(progress: Float, speed: String) {
        // The float is truncated to int against a max of 100, for example 37.8 shows as 37.
        mNotification.setProgress(100, progress.toInt(), false).setDefaults(8)
        mNotification?.setContentText("下载速度:$speed")

        if (null != mNM) {
            mNM.notify(notifiId, mNotification.build())
        }

        // Only an exact 100f triggers this, and cancelAll removes every notification of the app,
        // including the one just posted.
        if (progress == 100f) {
            mNotification?.setProgress(100, progress.toInt(), false)
            mNM.cancelAll()
        }
    }

    private fun createNotificationChannel(channelID: String, channelNAME: String, level: Int): String? {
        // The requested level is replaced by IMPORTANCE_LOW with no sound; creating a channel with
        // an existing ID again keeps that existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(channelID, channelNAME, level)
            channel.setSound(null, null)
            channel.importance = NotificationManager.IMPORTANCE_LOW
            manager?.createNotificationChannel(channel)
        } else {
            return null
        }
        return channelID
    }

    /**
     * The download runs in TaskService, which stops it on this message.
     */
    fun onTaskPause() {
        // This service's own receive subscribes to this message, so it also cancels all
        // notifications and calls stopSelf; onDestroyService then calls stopSelf again.
        RxBus.get().send(MsgEvent<Any>("com.sp.helper.download"))
        onDestroyService()
    }

}
