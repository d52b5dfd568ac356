/*
 * Handles taps on one address row of a location picker. A tap on the row packs the street text
 * shown in the binding, plus the coordinates, city code and city name of the stored
 * LocationItemBean, into a result Intent, then finishes the hosting activity. setLocationItem must
 * be called before any tap, since onClick reads the bean.
 */
package com.sp.helper.circle.presenter;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.helper.circle.R;
import com.sp.helper.circle.bean.LocationItemBean;
import com.sp.helper.circle.databinding.ItemAddressBinding;
import com.sp.helper.circle.vm.vmac.LocationViewModel;
import com.sp.helper.constant.Constant;
import com.sp.provider.presenter.BasePresenter;

public class ListLocationPresenter extends BasePresenter<LocationViewModel, ItemAddressBinding> {

    /**
     * Row data supplied by setLocationItem and read only when the row is clicked.
     */
    private LocationItemBean locationItemBean;

    public ListLocationPresenter(AppCompatActivity mActivity, LocationViewModel mViewModel, ItemAddressBinding mDataBinding) {
        super(mActivity, mViewModel, mDataBinding);
        this.mActivity = mActivity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_location_item) {
            Intent intent = new Intent();
            intent.putExtra("location", mDataBinding.tvStreet.getText().toString());
            intent.putExtra("lat", locationItemBean.getLatitude());
            intent.putExtra("lot", locationItemBean.getLongitude());
            intent.putExtra("city_code", locationItemBean.getCityCode());
            intent.putExtra("city_name", locationItemBean.getCityname());
            // The caller receives this under result code Constant.REQUEST_EDIT_LOCATION with
            // extras location, lat, lot, city_code and city_name.
            mActivity.setResult(Constant.REQUEST_EDIT_LOCATION, intent);
            mActivity.finish();
        }
    }

    public void setLocationItem(LocationItemBean locationItemBean){
        this.locationItemBean = locationItemBean;
    }
}
