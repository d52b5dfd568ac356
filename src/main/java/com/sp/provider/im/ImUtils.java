package com.sp.provider.im;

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

    public void LoginIm(String userId,String userSig, IUIKitCallBack callBack){
        TUIKit.login(userId, userSig,callBack);
    }
}
