package com.sp.helper.common;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sp.helper.arouter.RouteMap;
import com.sp.provider.utils.BoxUtils;

/**
 * The SDK re-init a restored screen asks for: the SDKs are set up again from the start-up config
 * saved at launch.
 */
@Route(path = RouteMap.INIT_SDK)
public class InitSdkImpl implements IReInit {

    @Override
    public void init(Context context) {
    }

    @Override
    public void initSdk() {
        BoxUtils.Companion.getInstance().reInitAllSDK();
    }
}
