// Stand-in for TUIKit (the IM UI kit, served by no registry), with the project's imSdkInit. It
// initialises the IM SDK stand-in, loads the configured faces, and logs users in; there is no IM
// server, so state lives in this process.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.sp.helper.bean.InitKeyBean;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

public class TUIKit {
    private static final String MODULE = "TUIKit";

    private static Context sAppContext;
    private static TUIKitConfigs sConfigs;

    /**
     * Starts the kit with the app's process (its Application calls this once). The in-memory IM
     * data lives as long as that process, so it starts empty here.
     */
    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sConfigs = configs;
        TIMFriendshipManager.getInstance().clear();
        ConversationManagerKit.getInstance().clear();
        initSdk(sdkAppId);
    }

    /** Initialises the IM SDK again, with the IM app id from the bootstrap config. */
    public static void imSdkInit(InitKeyBean initKeyBean) {
        initSdk(initKeyBean.im.sdk_app_id);
    }

    private static void initSdk(int sdkAppId) {
        TUIKitConfigs configs = getConfigs();
        if (configs.getSdkConfig() == null || configs.getSdkConfig().getSdkAppId() != sdkAppId) {
            configs.setSdkConfig(new TIMSdkConfig(sdkAppId));
        }
        TIMManager.getInstance().init(sAppContext, configs.getSdkConfig());
        FaceManager.loadFaceFiles(sAppContext, configs.getCustomFaceConfig());
    }

    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }

            @Override
            public void onSuccess() {
                callBack.onSuccess(null);
            }
        });
    }

    /** Ends the IM session and the SDK; init or imSdkInit must run before the next login. */
    public static void unInit() {
        TIMManager.getInstance().unInit();
    }
}
