/*
 * Tinker application delegate that sets up every app-wide SDK and static default at startup.
 * Tinker calls onBaseContextAttached first, which installs MultiDex and then Tinker through Beta.
 * onCreate then runs in a fixed order: utilities, routing, crash reporting, one-key login, IM UI
 * kit, screen adaptation, the network framework, the nine-grid image loader and the refresh header
 * and footer. Most of these calls set process-wide singletons or statics, so later screens depend
 * on this method having finished.
 */
package com.sp.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.blankj.utilcode.util.Utils;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.helper.http.kt.common.MyRetrofitConfig;
import com.sp.helper.utils.AccNineGridViewLoader;
import com.sp.helper.utils.AppUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.face.CustomFace;
import com.tencent.qcloud.tim.uikit.component.face.CustomFaceGroup;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.telnovel.mvvm.KtArmor;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

/**
 * 类SampleApplicationLike的实现描述：Application初始化
 */
public class SampleApplicationLike extends DefaultApplicationLike {

    /**
     * Passed both to TIMSdkConfig and to TUIKit.init, so the two uses always share one value.
     */
    public static final int SDKAPPID = 0;    //腾讯IM sdkappid
    public static final String APPID = "YOUR_SHANYAN_APP_ID"; //闪验id
    public static final String TAG = "Tinker.SampleApplicationLike";

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // AppUtils gets the Application before any other initializer in this method runs.
        AppUtils.init(getApplication());

        // Routes are registered before any screen can navigate; a failure here throws and stops
        // startup.
        initRouter();

        //发布去掉日志记录 true表示开启
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);

        //一键登录SDK初始化
        initShanyanSDK(getApplication().getApplicationContext());

        //TUIKit 配置
        TUIKitConfigs configs = TUIKit.getConfigs();
        // The configs object is filled in before TUIKit.init, which receives it together with the
        // same SDKAPPID.
        configs.setSdkConfig(new TIMSdkConfig(SDKAPPID));
        configs.setCustomFaceConfig(initCustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(getApplication(), SDKAPPID, configs);

        Utils.init(getApplication());

        //屏幕适配
        screenAdaptation();

        //kt框架
        KtArmor.INSTANCE.init(new MyRetrofitConfig());

        // Sets a static loader, so every AssNineGridView loads images through
        // AccNineGridViewLoader; BaseApplication sets the same loader.
        AssNineGridView.setImageLoader(new AccNineGridViewLoader());

        //刷新控件的默认头部和尾部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // Both creators are static defaults for each SmartRefreshLayout created afterwards that
        // does not set its own header or footer.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));

    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);

        // MultiDex must be installed here, before onCreate touches classes outside the main dex,
        // and Tinker is installed right after it.
        MultiDex.install(base);

        Beta.installTinker(getApplication());

    }


    /**
     * ApplicationLike is not itself an Application, so lifecycle callbacks are forwarded to the
     * wrapped one.
     */
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * ARouter's own services and the app's route groups are registered by hand, since no route
     * index is generated at build time.
     */
    private void initRouter() {
        try {
            // The built-in 'arouter' group is added before ARouter.init. Then loadInto fills a map
            // of group name to group class, and each class is created by reflection and added.
            // newInstance needs a public no-argument constructor.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            ARouter.init(getApplication());
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            new ARouter$$Root$$app().loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
        } catch (Exception e) {
            // Any failure is rethrown unchecked, so the app crashes at startup instead of running
            // with missing routes.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Builds one face group paged as 5 columns by 2 rows, so up to 10 faces fit on a page, and
     * uses tt01 as the group icon.
     */
    private CustomFaceConfig initCustomFaceConfig() {
        CustomFaceConfig customFaceConfig = new CustomFaceConfig();

        CustomFaceGroup customFaceGroup = new CustomFaceGroup();
        customFaceGroup.setPageColumnCount(5);
        customFaceGroup.setPageRowCount(2);
        customFaceGroup.setFaceGroupId(1);
        customFaceGroup.setFaceIconPath("4350/tt01@2x.png");
        customFaceGroup.setFaceIconName("4350");
        for (int i = 0; i <= 2; i++) {
            CustomFace customFace = new CustomFace();
            String num = i + "";
            if (i < 10) {
                num = "0" + i;
            }
            customFace.setAssetPath("4350/" + "tt" + num + "@2x.png");
            customFace.setFaceName(("tt" + num) + "@2x");
            // Every face is declared 170 by 170.
            customFace.setFaceWidth(170);
            customFace.setFaceHeight(170);
            customFaceGroup.addCustomFace(customFace);
        }
        customFaceConfig.addFaceGroup(customFaceGroup);
        return customFaceConfig;
    }

    private void initShanyanSDK(Context context) {
        // The result arrives through getInitStatus; the code and message are only logged, and
        // nothing retries or waits on failure.
        OneKeyLoginManager.getInstance().init(context, APPID, new InitListener() {
            @Override
            public void getInitStatus(int i, String s) {
                Log.e("SPBOX", "初始化： code==" + i + "   result==" + s);
            }
        });
    }

    /**
     * initCompatMultiProcess starts AutoSize for this process. setCustomFragment turns on
     * adaptation for fragments too, and the listener only logs the target's class before and after
     * each adaptation.
     */
    private void screenAdaptation() {
        //可以用来替换系统的 Density, ScaledDensity
        AutoSize.initCompatMultiProcess(getApplication());
        //自定义全局的一些配置项
        AutoSizeConfig.getInstance()
                .setCustomFragment(true)
                .setExcludeFontScale(true)  //true：字体不跟随系统大小;false：字体随系统大小改变
                .setOnAdaptListener(new onAdaptListener() {
                    @Override
                    public void onAdaptBefore(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
                    }

                    @Override
                    public void onAdaptAfter(Object target, Activity activity) {
                        AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
                    }
                });
    }

}
