/*
 * Requests a single high-accuracy device location through the AMap client tied to an activity, and
 * fetches the unread chat message count into the base view model's LiveData. initAmap must run
 * before startLocation and onDestroy, because both call methods on mLocationClient, which stays
 * null until initAmap creates it. Location results arrive asynchronously in the listener set up by
 * initAmap. On a success code the listener logs the city and shows the province in a toast; on any
 * other code it logs the error code and message. getDefaultOption returns a separate option set
 * for continuous location.
 */
package com.sp.helper.ui.main.vm;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.chat.bean.UnReadMsg;
import com.sp.helper.chat.http.ApiChat;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.rx.RxSchedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BoxViewModel extends BaseViewModel<UnReadMsg> {

    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明mLocationClient对象
    public AMapLocationClient mLocationClient = null;

    /**
     * Each call creates a new client and option pair, replacing any earlier ones. Mode and
     * interval are set on the option after the listener is attached, and they still apply because
     * setLocationOption passes this same object to the client as the last step.
     */
    public void initAmap(AppCompatActivity  activity) {
        //初始化定位
        mLocationClient = new AMapLocationClient(activity);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // The listener treats error code 0 as success. Any other code goes to the else
                    // branch, which reports getErrorCode and getErrorInfo; a null location is
                    // ignored.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息
                        //定位的类型
                        amapLocation.getLocationType();
                        //获取纬度
                        amapLocation.getLatitude();
                        //获取经度
                        amapLocation.getLongitude();
                        //获取精度信息
                        amapLocation.getAccuracy();
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        //定位时间
                        df.format(new Date(amapLocation.getTime()));
                        //地址，如果option中设置isNeedAddress为false，则没有此结果
                        amapLocation.getAddress();
                        //国家信息
                        amapLocation.getCountry();
                        //省信息
                        amapLocation.getProvince();
                        //城市信息
                        amapLocation.getCity();
                        //城区信息
                        amapLocation.getDistrict();
                        //街道信息
                        amapLocation.getStreet();
                        //街道门牌号信息
                        amapLocation.getStreetNum();
                        //城市编码
                        amapLocation.getCityCode();
                        amapLocation.getAdCode();
                        // The toast uses the activity captured from initAmap, so the listener
                        // holds a reference to that activity for as long as the client keeps it.
                        Log.e("aMapLocation", "定位 : " + amapLocation.getCity());
                        Toast.makeText(activity,"定位 : " + amapLocation.getProvince(),Toast.LENGTH_SHORT).show();
                    } else {
                        //显示错误信息，ErrCode是错误码，errInfo是错误信息
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        });
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Requires initAmap to have run first. The toast is shown before the request starts, and the
     * fix is reported later through the listener, not returned here.
     */
    public void startLocation(AppCompatActivity  activity){
        //启动定位
        Toast.makeText(activity,"开始定位",Toast.LENGTH_SHORT).show();
        mLocationClient.startLocation();
    }

    //默认的定位参数
    public AMapLocationClientOption getDefaultOption(){
        // Builds a new object on every call, and nothing here is shared with mLocationOption. It
        // differs from the initAmap settings: it requests continuous location
        // (setOnceLocation(false)), does not prefer GPS, uses a 30000 ms network timeout, and
        // enables Wi-Fi scanning and cached locations.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先
        mOption.setGpsFirst(false);
        //可选，设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔
        mOption.setInterval(2000);
        //可选，设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位
        mOption.setOnceLocation(false);
        //可选，设置是否等待设备wifi刷新
        mOption.setOnceLocationLatest(false);
        //可选，设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位
        mOption.setLocationCacheEnable(true);
        //可选，设置逆地理地址的语言
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }

    //销毁定位
    public void onDestroy(){
        // Requires initAmap to have run, since it calls onDestroy on the client field directly.
        mLocationClient.onDestroy();
    }



    /**
     * The Retrofit request delivers the parsed UnReadMsg to the LiveData and sends any failure to
     * sendError from the base class. LiveData.setValue must be called on the main thread, so the
     * result has to be delivered there by the scheduler transform applied before subscribe.
     */
    public void getUnReadMsg() {
        RetrofitManager.getInstance()
                .create(ApiChat.class)
                .getUnReadMsgNum()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        // 成功回调
                        (UnReadMsg result) -> getLiveData().setValue(result), // 失败回调
                        throwable -> sendError(throwable));

    }

}
