// Stand-in for AMap's location SDK (com.amap.api:location), whose positioning service can't be
// reached here: the fix is the device's own, the newest last known location of Android's
// LocationManager, and its address comes from the nearest place of the map service's table
// (PlaceTable) within 50 km. Without the location permission it answers error 12, without a fix
// error 13, as the SDK does. Answers come on the main thread, once or every interval.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (listener != null) {
            listener.onLocationChanged(fix());
            if (!option.onceLocation) {
                handler.postDelayed(locate, option.interval);
            }
        }
    }

    private AMapLocation fix() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new AMapLocation(12, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        if (last == null) {
            return new AMapLocation(13, "定位失败，设备没有位置");
        }
        AMapLocation fix = new AMapLocation(last);
        List<PoiItem> near = PlaceTable.around(new LatLonPoint(last.getLatitude(), last.getLongitude()), 50_000);
        if (option.needAddress && !near.isEmpty()) {
            PoiItem place = near.get(0);
            fix.province = place.getProvinceName();
            fix.city = place.getCityName();
            fix.cityCode = place.getCityCode();
            fix.adCode = place.getAdCode();
            fix.address = (fix.province.equals(fix.city) ? "" : fix.province) + fix.city + place.getSnippet();
        }
        return fix;
    }
}
