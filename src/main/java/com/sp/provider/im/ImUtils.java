package com.sp.provider.im;

import com.sp.helper.bean.InitBean;
import com.sp.provider.utils.BoxUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class ImUtils {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ImUtils imInstance = new ImUtils();

    public static ImUtils getInstance() {
        return imInstance;
    }

    private ImUtils() {
    }

    /**
     * A sign-out un-initialises the IM SDK, so it is set up again from the saved start-up config
     * before each login.
     */
    public void LoginIm(String userId,String userSig, IUIKitCallBack callBack){
        InitBean initBean = BoxUtils.Companion.getInstance().getInitBean();
        if (initBean != null && initBean.getInitKeyBean() != null) {
            TUIKit.imSdkInit(initBean.getInitKeyBean());
        }
        TUIKit.login(userId, userSig,callBack);
    }
}
