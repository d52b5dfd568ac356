// Stand-in for AMap's search SDK (com.amap.api:search), whose map service can't be reached here:
// geocoding looks up PlaceTable and answers, on the main thread with code 1000, one address for each
// place whose city is named in the queried address (the query's city doesn't narrow it).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> found = new ArrayList<>();
        for (PoiItem place : PlaceTable.PLACES) {
            if (query.getLocationName().contains(place.getCityName())) {
                found.add(new GeocodeAddress(place.getLatLonPoint(), place.getAdCode()));
            }
        }
        GeocodeResult result = new GeocodeResult(found);
        new Handler(Looper.getMainLooper()).post(() -> listener.onGeocodeSearched(result, 1000));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }
}
