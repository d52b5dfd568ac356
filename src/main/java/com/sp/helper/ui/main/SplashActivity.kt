/*
 * Shows the splash layout, requests startup configuration, and switches to BoxActivity through a
 * Handler message. onCreate starts the request in initWebUrl and then sends MSG at once, so the
 * switch to BoxActivity does not wait for the response. On success, the config field is
 * Base64-decoded, AES-decrypted into JSON and parsed into an InitKeyBean. That result is stored
 * with the response through SPUtils and BoxUtils and used to initialise the SDKs, and avatar frame
 * images are preloaded on a background executor. On failure, the error is posted on RxBus instead.
 */
package com.sp.helper.ui.main

import android.os.Bundle
import android.os.Handler
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.sp.helper.R
import com.sp.helper.bean.InitKeyBean
import com.sp.helper.constant.Constant
import com.sp.helper.http.RetrofitManager
import com.sp.helper.http.kt.api.ApiService
import com.sp.helper.rx.RxSchedulers
import com.sp.helper.utils.L
import com.sp.helper.utils.SPUtils
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus
import com.sp.provider.utils.BoxUtils
import com.tencent.qcloud.tim.uikit.component.face.CustomFace
import com.tencent.qcloud.tim.uikit.component.face.CustomFaceGroup
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig
import com.tencent.qcloud.tim.uikit.utils.ThreadHelper

import io.reactivex.functions.Consumer

import java.nio.charset.Charset

import org.json.JSONObject

class SplashActivity : AppCompatActivity() {


    private val MSG = 1
    /**
     * Only messages whose what equals MSG trigger navigation; returning false also passes each
     * message on to the Handler's own handleMessage.
     */
    var handler: Handler = Handler(Handler.Callback { msg ->
        if (msg.what == MSG) {
            startMainActivity()
        }
        false
    })

    private fun startMainActivity() {
        // Calling finish removes the splash from the back stack, so Back from BoxActivity does not
        // return here.
        startActivity(Intent(SplashActivity@ this, BoxActivity::class.java))
        overridePendingTransition(0, 0)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initWebUrl()
        // The message is sent with no delay, so BoxActivity starts on a following main-looper turn
        // whether or not the request has finished.
        handler.sendEmptyMessage(MSG)
    }

    /**
     * On error, the failure is announced as Constant.MSG_INIT_FAIL on RxBus rather than handled
     * here, since this activity may already have finished.
     */
    fun initWebUrl() {
        RetrofitManager.getInstance().create(ApiService::class.java).initWebPath()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(Consumer {
                L.d("初始化成功")
                val config: String? = it.config
                // The config field is asserted non-null. The key, IV and decrypted text all use
                // gb2312, so they are read in the same charset.
                val ciphertext: ByteArray = config!!.toByteArray(Charset.forName("gb2312"))
                val secretKey: ByteArray = "YOUR_AES_KEY_16B".toByteArray(Charset.forName("gb2312"))
                // With NoPadding, the decoded ciphertext must be a multiple of the 16-byte AES
                // block, and the IV must encode to 16 bytes.
                val transformation = "AES/CBC/NoPadding"
                val iv = it.iv
                val iv1: ByteArray = iv.toByteArray(Charset.forName("gb2312"))
                val decryptToByte = EncryptUtils.decryptBase64AES(
                    ciphertext,
                    secretKey,
                    transformation,
                    iv1
                )
                // JSONObject throws on text that is not valid JSON, so malformed plaintext stops
                // the handler before anything is stored.
                val jsonObject = JSONObject(
                    String(
                        decryptToByte,
                        Charset.forName("gb2312")
                    )
                )
                val initKeyBean =
                    Gson().fromJson(jsonObject.toString(), InitKeyBean::class.java)
                // The keys are attached before serialising, so the stored "web_url" JSON includes
                // them.
                it.setInitKeyBean(initKeyBean)
                SPUtils.getInstance().put("web_url", GsonUtils.toJson(it))
                BoxUtils.getInstance().saveWebUrl(it)
                val instance = BoxUtils.getInstance()
                instance.initAllSDK(initKeyBean)
                SPUtils.getInstance().put("web_url", GsonUtils.toJson(it))
                BoxUtils.getInstance().saveWebUrl(it)
                // Each frame link is saved under "Frame_" plus its id (id 7 gives "Frame_7").
                // submit() downloads the image into Glide's disk cache without a view target, and
                // applicationContext is used because the activity may already be gone.
                ThreadHelper.INST.execute(Runnable {
                    val avatarFrames = it.avatar_frames
                    if (avatarFrames != null && avatarFrames.size > 0) {
                        for (avatarFrame in avatarFrames) {
                            SPUtils.getInstance()
                                .put("Frame_" + avatarFrame.id, avatarFrame.link)
                            Glide.with(applicationContext)
                                .load(avatarFrame.link)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .submit()
                        }
                    }
                })
            }) {
                L.d("初始化失败")
                RxBus.get().send(MsgEvent<Any?>(Constant.MSG_INIT_FAIL))
            }
    }

    private fun initCustomFaceConfig(): CustomFaceConfig {
        val faceConfig = CustomFaceConfig()
        val customFaceGroup = CustomFaceGroup()
        customFaceGroup.setPageColumnCount(5)
        customFaceGroup.setPageRowCount(2)
        customFaceGroup.setFaceGroupId(1)
        customFaceGroup.setFaceIconPath("4350/sp01@2x.png")
        customFaceGroup.setFaceIconName("4350")
        for (i in 0..21) {
            val customFace = CustomFace()
            var rname = "" + i
            if (i < 10) {
                rname = "0$i"
            }
            customFace.setAssetPath("4350/sp$rname@2x.png")
            customFace.setFaceName("sp$rname@2x")
            customFace.setFaceWidth(170)
            customFace.setFaceHeight(170)
            customFaceGroup.addCustomFace(customFace)
        }
        faceConfig.addFaceGroup(customFaceGroup)
        return faceConfig
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes a still-pending MSG so that startMainActivity is not run after destruction.
        handler.removeCallbacksAndMessages(null)
    }


    override fun onBackPressed() {
        // Back is ignored while the splash screen is shown
    }
}
