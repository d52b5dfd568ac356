/*
 * Requests the device's OAID from the miitmdid identifier SDK and hands it to an AppIdsUpdater
 * callback. getDeviceIds starts the SDK with this object as the listener and logs the returned
 * code. The SDK then calls OnSupport, which forwards the OAID when a supplier is present.
 */
package com.sp.helper.common;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OAIDHelper implements IIdentifierListener {

    private final AppIdsUpdater _listener;

    public OAIDHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        System.currentTimeMillis();
        //访问oaid sdk api获取oaid
        int result = CallFromReflect(cxt);
        System.currentTimeMillis();
        Log.d(getClass().getSimpleName(),"return value: " + String.valueOf(result));
    }

    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt,true,this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // Without a supplier no id can be read, so the callback is skipped.
        if (_supplier == null) {
            return;
        }

        String oaid = _supplier.getOAID();
        if (_listener != null) _listener.OnIdsAvalid(oaid);
    }

    public interface AppIdsUpdater {
        /**
         * OAID callback
         */
        void OnIdsAvalid(String oaid);
    }
}
