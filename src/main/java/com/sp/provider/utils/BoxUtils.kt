/*
 * Process-wide helper, reached through the lazily built companion instance, that gates route
 * navigation on a login check, shows mobile-network and forced-offline dialogs, clears the session
 * on logout and sets up SDK keys and IM login. On creation it reads a JSON InitBean from the
 * "web_url" preference, and saveWebUrl can replace that bean. reInitAllSDK later passes the bean's
 * initKeyBean to initAllSDK, which copies keys into Constant and then runs the IM login.
 * checkLogin and the navigation methods other than start2TalkDetailForName read isLogin. logout
 * writes TOKEN_INVALID into LoginStatus, so after onForceOffline is confirmed, isLogin reports
 * true and navigation is sent to the login route.
 */
package com.sp.provider.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.bugtags.library.BugtagsOptions
import com.sp.helper.bean.InitBean
import com.sp.helper.bean.InitKeyBean
import com.sp.helper.constant.Constant
import com.sp.helper.utils.AppUtils
import com.sp.helper.utils.L
import com.sp.helper.utils.LocalUtils
import com.sp.helper.utils.LoginStatus
import com.sp.helper.utils.SPUtils
import com.sp.helper.utils.bus.MsgEvent
import com.sp.helper.utils.bus.RxBus
import com.sp.provider.im.ImUtils
import com.sp.provider.view.CircleImageView
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMManager
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

open class BoxUtils private constructor() {
    interface ContinueListen {
        fun isContinue()
    }

    open var initBean: InitBean? = InitBean()

    /**
     * This runs once, for the single instance. A null "web_url" string leaves the default InitBean
     * in place, while a present one replaces it with whatever Gson parses.
     */
    init {
        val webUrl = SPUtils.getInstance().getString("web_url")
        if (webUrl != null) {
            initBean =  GsonUtils.fromJson(webUrl, InitBean::class.java)
        }
    }

    /**
     * The context is not used; this returns the same shared instance as getInstance.
     */
    fun ins(mContext: Context): BoxUtils {
        return instance
    }

    /**
     * 热门话题
     *
     * @param context
     * @param name
     */


    fun start2TalkDetailForName(context: Context, name: String) {
        L.d("============start2TalkDetailForName")
        // Navigation goes ahead only when AppUtils.isFastClick() returns true; otherwise the call
        // returns without routing. The same guard opens each navigation method below.
        if (!AppUtils.isFastClick()) {
            return
        }
        L.d("at person")
        var tempname = name
        // Any '#' anywhere in the name drops the first character, not the '#' itself: "#music"
        // becomes "music", while "a#b" becomes "#b".
        if (name.contains("#")) {
            tempname = name.substring(1, name.length)
        }
        L.d("============ARouter" )
        ARouter.getInstance()
                .build("/circle/HotTalkActivity")
                .withString("KEY_TALK_NAME",tempname)
                .navigation(context)
    }
    /**
     * 个人主页
     *
     * @param mContext
     * @param name
     */
    fun start2UserDetailForName(mContext: Context, name: String) {
        if (!AppUtils.isFastClick()) {
            return
        }
        L.d("at person")
        // Because isLogin is true for an invalid token, this branch sends the user to the login
        // route instead of the profile.
        if (isLogin){
            ARouter.getInstance()
                    .build("/login/LoginActivity")
                    .navigation()
            return
        }
        var mname = name
        // The same rule as for topic names applies: a name containing '@' loses its first
        // character, so "@abc" becomes "abc".
        if (name.contains("@")) {
            mname = name.substring(1,name.length)
        }
        ARouter.getInstance()
                .build("/mine/PersonalDetailsActivity")
                .withString("nickname", mname)
                .navigation(mContext)
    }
    fun startFeedDetail(mContext: Context, id: Int) {
        if (!AppUtils.isFastClick()) {
            return
        }
        L.d("at person")
        if (isLogin){
            ARouter.getInstance()
                    .build("/login/LoginActivity")
                    .navigation()
            return
        }
        ARouter.getInstance()
                .build("/circle/FeedDetailsActivity")
                .withInt("id", id)
                .navigation(mContext)

    }
    fun start2UserDetail(id: Int) {
        if (!AppUtils.isFastClick()) {
            return
        }
        if (isLogin){
            ARouter.getInstance()
                    .build("/login/LoginActivity")
                    .navigation()
            return
        }
        ARouter.getInstance()
                .build("/mine/PersonalDetailsActivity")
                .withInt("id",id )
                .navigation(AppUtils.getApp())
    }


    fun saveWebUrl(initBean: InitBean) {
        this.initBean = initBean
    }


    /**
     * This is true exactly when LoginStatus reports TOKEN_INVALID; every other state reads as
     * false.
     */
    val isLogin: Boolean
        get() {
            val loginState = LoginStatus.getInstance().loginState
            return if (loginState == LoginStatus.TokenStatus.TOKEN_INVALID) {
                true
            } else false
        }

    /**
     * 登录检查
     *
     * @return true 已登录
     */
    fun checkLogin(): Boolean {
        // This opens the login route and returns false when the token is invalid, and returns true
        // otherwise; callers should continue only on true.
        if (isLogin) {
            ARouter.getInstance()
                    .build("/login/LoginActivity")
                    .navigation()
            return false
        }
        return true
    }

    /**
     * 移动网络提示
     *
     * @param mContext
     * @param isContinueListen
     */
    fun checkMobileNet(mContext: Context, isContinueListen: ContinueListen) {
        // The dialog appears only on mobile data. On any other network nothing is shown and
        // isContinue is never called, so callers need their own path for that case.
        if (NetworkUtils.isMobileData()) {
            MaterialDialog.Builder(mContext)
                    .title("温馨提醒")
                    .content("当前处于移动网络数据,是否继续下载")
                    .positiveText("继续")
                    .autoDismiss(false)
                    .negativeText("取消")
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .onAny { dialog, which ->
                        when (which) {
                            DialogAction.POSITIVE -> {
                                isContinueListen.isContinue()
                                dialog?.dismiss()
                            }
                            DialogAction.NEGATIVE -> dialog?.dismiss()
                            else -> {
                            }
                        }
                    }
                    .build()
                    .show()
        }
    }

    /**
     * 个人被挤下线提示
     *
     * @param mContext
     * @param listen
     */
    fun onForceOffline(mContext: Context, listen: ContinueListen) {
        // Neither the back key nor the buttons close this dialog on their own. Only a positive
        // click while mContext is a live Activity dismisses it, logs out and calls isContinue.
        val dialog = MaterialDialog.Builder(mContext)
                .positiveText("确定")
                .title("您的账号在别的设备登录,被迫下线")
                .titleGravity(GravityEnum.CENTER)
                .content("如果这不是您的个人操作,则可能账号密码已经泄漏,请及时修改密码")
                .autoDismiss(false)
                .cancelable(false)
                .onAny { dialog, which ->
                    if (which == DialogAction.POSITIVE) {
                        if (instance.isContextExisted(mContext)) {
                            dialog?.dismiss()
                            //退出登录
                            logout()
                            listen.isContinue()
                        }
                    }
                }
                .build()
        val view = dialog.titleView
        view.textSize = 15f
        dialog.show()
    }

    /**
     * 页面是否处于活动状态
     *
     * @param context
     * @return
     */
    open fun isContextExisted(context: Context?): Boolean {
        // Only an Activity that is not finishing counts; a null, application or service context
        // returns false.
        if (context != null && context is Activity) {
            val activity = context
            return !activity.isFinishing
        }
        return false
    }

    /**
     * 登出账号
     */
    private fun logout() {
        // The stored session is cleared in this order: token emptied, expiry zeroed, then the IM
        // logout, a bus event, and finally the TOKEN_INVALID state that makes isLogin true.
        SPUtils.getInstance().put("is_edit_user_info", true)
        SPUtils.getInstance().put("exp_time", 0L)
        SPUtils.getInstance().put("access_token", "")
        LocalUtils.put(19, 1)
        imLogout()
        RxBus.get().send(MsgEvent<Any?>(17))
        val loginStatus = LoginStatus.getInstance()
        loginStatus.loginState = (LoginStatus.TokenStatus.TOKEN_INVALID)
    }

    private fun imLogout() {
        val status = TIMManager.getInstance().loginStatus

        // IM logout is tried only when the status is 2. TUIKit is uninitialised after the logout
        // call whether it succeeds or fails.
        if (status == 2) {
            TIMManager.getInstance().logout(object : TIMCallBack {
                override fun onError(code: Int, desc: String) { //错误码 code 和错误描述 desc，定义请参考 TIMCallBack 定义处
                    ToastUtil.toastLongMessage("logout fail: $code=$desc")
                    unInit()
                }

                override fun onSuccess() { //登出成功
                    unInit()
                }

                private fun unInit() { //反初始化 TUIKit
                    TUIKit.unInit()
                }
            })
        }
    }

    private fun login(init: InitKeyBean) {
        // The IM SDK is initialised before the credential check, so it is set up even when a
        // missing stored user name or IM token leads to an early return.
        TUIKit.imSdkInit(init)
        var userName = SPUtils.getInstance().getString("user_name")
        val useSig = SPUtils.getInstance().getString("im_token")

        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(useSig)) {
            return
        }
        ImUtils.getInstance().LoginIm(userName, useSig, object : IUIKitCallBack {
            override fun onSuccess(data: Any?) {
                val sharedPreferences = AppUtils.getApp().getSharedPreferences("userInfo", Context.MODE_PRIVATE)

                val edit = sharedPreferences.edit()
                edit.putBoolean("auto_login", true)
                edit.commit()
                RxBus.get().send(MsgEvent<Any?>(40))
            }



            override fun onError(module: String?, errCode: Int, errMsg: String?) {
            }
        })
    }

    /**
     * 用已保存的配置重新初始化各 SDK
     */
    fun reInitAllSDK() {
        val temp = initBean?.initKeyBean
        // This does nothing until an InitBean carrying an initKeyBean has been loaded from
        // preferences or saved through saveWebUrl.
        if (temp != null) initAllSDK(temp)

    }


    fun initAllSDK(initKeyBean: InitKeyBean) {
        L.d("debug==", false.toString())
        //bugTag 配置项
        val builder = BugtagsOptions.Builder()
                .trackingLocation(true)
                .trackingCrashLog(true)
                .trackingConsoleLog(true)
                .trackingUserSteps(true)
                .crashWithScreenshot(true)
                .trackingAnr(true)
                .trackingBackgroundCrash(true)
                .build()



        // The app id, COS bucket and region are copied into the global Constant fields before the
        // IM login, so code that reads Constant sees the new values once this call returns.
        Constant.KEY_SY_APP_ID = initKeyBean.cl253v2.app_id


        Constant.BUCKET_NAME = initKeyBean.cos.bucket

        Constant.AP_GUANGZHOU = initKeyBean.cos.region

        //初始化im
        login(initKeyBean)
    }

    companion object {
        @get:JvmName("sharedInstance")
        val instance: BoxUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BoxUtils()
        }

        fun getInstance(): BoxUtils = instance
    }

    fun setHeadFrame(ivHeadFrame: CircleImageView?, certificate_type: String?, avatarFrameId: Int) {
        // A positive frame id always wins. Otherwise certificate type "1" or "3" gets
        // FRAME_CERTIFIED, and anything else copies the given id. For example, (view, "3", 0)
        // gives FRAME_CERTIFIED, while (view, "2", 0) sets the frame id to 0.
        if (avatarFrameId > 0) {
            ivHeadFrame?.frameId = avatarFrameId
        } else if (!TextUtils.isEmpty(certificate_type)
                && (certificate_type == "3"||certificate_type == "1")) {
            ivHeadFrame?.frameId = CircleImageView.FRAME_CERTIFIED
        } else {
            ivHeadFrame?.frameId = avatarFrameId
        }
    }

}
