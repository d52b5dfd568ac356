/*
 * Application base that stores itself as a static instance, sets the nine-grid image loader and
 * asks OAIDHelper for the device OAID in onCreate.
 */
package com.sp.helper.base;

import android.app.Application;

import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.sp.helper.common.OAIDHelper;
import com.sp.helper.utils.AccNineGridViewLoader;
import com.sp.helper.utils.AppUtils;

/**
 * 基础Application
 **/

public abstract class BaseApplication extends Application {

    /**
     * Stays empty until OnIdsAvalid is called back, so any read before then gets the initial
     * value.
     */
    public static String OAID = "";

    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AppUtils.init(this);

        AssNineGridView.setImageLoader(new AccNineGridViewLoader());

        new OAIDHelper(new OAIDHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(String oaid) {
                OAID = oaid;
            }
        }).getDeviceIds(this);


    }

    public static Application getInstance() {
        return instance;
    }


}
