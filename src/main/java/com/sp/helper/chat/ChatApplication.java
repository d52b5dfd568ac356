/*
 * Sets up the app's third-party libraries once at process start: the Tencent IM UI kit with a
 * custom emoji group, the ARouter navigation library, and the image loader for the nine-grid image
 * view.
 */
package com.sp.helper.chat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.sp.helper.base.BaseApplication;
import com.sp.helper.utils.AccNineGridViewLoader;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.face.CustomFace;
import com.tencent.qcloud.tim.uikit.component.face.CustomFaceGroup;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class ChatApplication extends BaseApplication {

    // Tencent IM SDK app id (placeholder)
    private static final int SDK_APP_ID = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // The configs object is filled in completely before TUIKit.init, so the SDK, face and
        // general settings are all passed in that one call.
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new TIMSdkConfig(SDK_APP_ID));
        configs.setCustomFaceConfig(initCustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(this,SDK_APP_ID, configs);

        // ARouter's log and debug switches are turned on before init, which is the order that
        // library needs for them to take effect.
        ARouter.openLog();     // 打印日志
        ARouter.openDebug();
        ARouter.init(this);

        AssNineGridView.setImageLoader(new AccNineGridViewLoader());

    }

    /**
     * 配置自定义表情
     */
    private CustomFaceConfig initCustomFaceConfig() {
        CustomFaceConfig customFaceConfig = new CustomFaceConfig();
        CustomFaceGroup emojiFaceGroup = new CustomFaceGroup();
        emojiFaceGroup.setPageColumnCount(5);
        emojiFaceGroup.setPageRowCount(2);
        emojiFaceGroup.setFaceGroupId(1);
        emojiFaceGroup.setFaceIconPath("4350/sp00@2x.png");
        emojiFaceGroup.setFaceIconName("4350");
        for (int j=0;j<=21;j++){
            CustomFace customFace = new CustomFace();
            String i = j+"";
            if (j < 10){
                i = "0"+i;
            }
            customFace.setAssetPath("4350/sp"+i+"@2x.png");
            customFace.setFaceName("sp"+i+"@2x");
            customFace.setFaceWidth(170);
            customFace.setFaceHeight(170);
            emojiFaceGroup.addCustomFace(customFace);
        }
        customFaceConfig.addFaceGroup(emojiFaceGroup);
        return customFaceConfig;
    }
}
