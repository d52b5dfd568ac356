/*
 * Drives the place-picking screen. Once permission is held, it takes a single AMap location fix,
 * then runs a POI search around that point and copies the results into a list the RecyclerView
 * adapter shares. getCurrentLocationLatLng starts the flow, either directly or through the
 * activity's permission callback forwarded to onRequestPermissionsResult. initRecyclerView has to
 * run before a search result arrives, since the result handler redraws through mAdapter. The
 * activity is expected to forward onPause and onDestroy so the location client is stopped and
 * released.
 */
package com.sp.helper.circle.presenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.circle.R;
import com.sp.helper.circle.adapter.LocationAdapter;
import com.sp.helper.circle.bean.LocationItemBean;
import com.sp.helper.circle.databinding.ActivityLocationBinding;
import com.sp.helper.circle.vm.vmac.LocationViewModel;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 所在位置: locates the user once, then lists the places around that point. A row hands the
 * picked place back to the post (ListLocationPresenter).
 */
public class LocationPresenter extends BasePresenter<LocationViewModel, ActivityLocationBinding> {

    /**
     * Request code matched in onRequestPermissionsResult to pick out this screen's permission
     * answer.
     */
    private static final int REQUEST_LOCATION = 157;
    /**
     * Handed by reference to LocationAdapter and refilled in place; the field is final, so the
     * adapter keeps seeing current data.
     */
    private final List<LocationItemBean> mDatas = new ArrayList<>();
    private LocationAdapter mAdapter;
    /**
     * Null until startLocation runs, which is why onPause and onDestroy check it.
     */
    private AMapLocationClient mLocationClient;

    public LocationPresenter(AppCompatActivity activity, LocationViewModel viewModel, ActivityLocationBinding dataBinding) {
        super(activity, viewModel, dataBinding);
        mViewModel.mActivity = activity;
        mDataBinding.actionBar.setTitleText(activity.getString(R.string.txt_location));
        mDataBinding.actionBar.setOnBackClickListener(v -> mActivity.finish());
    }

    /**
     * Asks for the location permission first when it is missing; the answer comes back through
     * onRequestPermissionsResult.
     */
    public void getCurrentLocationLatLng() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocation();
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    private void startLocation() {
        mLocationClient = new AMapLocationClient(mActivity);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        // Once-only location: the listener runs for one fix per startLocation call.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(location -> {
            // A non-null location with error code 0 counts as success. Anything else ends the
            // loading state with a toast and leaves the list as it was.
            if (location != null && location.getErrorCode() == 0) {
                searchNearby(location);
            } else {
                hideLoading();
                ToastUtils.showShort("定位失败");
            }
        });
        // Loading is shown before starting and hidden either in the listener on failure or in
        // onPoiSearched.
        showLoading();
        mLocationClient.startLocation();
    }

    /**
     * Lists up to 20 places within a kilometre of the located point, the nearest first.
     */
    private void searchNearby(AMapLocation location) {
        // The query carries only the fix's city code; the search area comes from the circular
        // bound set below.
        PoiSearch.Query query = new PoiSearch.Query("", "", location.getCityCode());
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(mActivity, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int code) {
                // The list is cleared before the null checks, so a failed or empty search leaves
                // it empty; the result code itself is not inspected.
                hideLoading();
                mDatas.clear();
                if (poiResult != null && poiResult.getPois() != null) {
                    for (PoiItem item : poiResult.getPois()) {
                        LatLonPoint point = item.getLatLonPoint();
                        mDatas.add(new LocationItemBean(item.getTitle(), item.getSnippet(), item.getCityCode(),
                                point.getLatitude(), point.getLongitude()));
                    }
                }
                // mDatas is the adapter's own list, so a redraw shows the new places.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int code) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    public void initRecyclerView() {
        mAdapter = new LocationAdapter(mDatas, R.layout.item_address, mActivity);
        mDataBinding.rvLocation.setLayoutManager(new LinearLayoutManager(mActivity));
        mDataBinding.rvLocation.setAdapter(mAdapter);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        // Only the first result, for fine location, is checked. Granting only coarse location
        // gives [DENIED, GRANTED] and ends in the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            ToastUtils.showShort(R.string.txt_need_empower);
        }
    }

    /**
     * Nothing this screen starts returns a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPause() {
        if (mLocationClient != null) {
            // Stops updates while the screen is hidden; onDestroy later frees the client.
            mLocationClient.stopLocation();
        }
    }

    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
