package com.sp.helper.utils;

import android.content.Context;

import com.sp.helper.http.RetrofitManager;

/**
 * The device id the legacy SDK server gets: the same one the REST client sends as X-Device-ID.
 */
public class DeviceManager {

    private static final DeviceManager INSTANCE = new DeviceManager();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public String getImei(Context context) {
        return RetrofitManager.getImei();
    }
}
