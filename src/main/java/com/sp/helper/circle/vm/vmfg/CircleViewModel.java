/*
 * Loads a circle's details and its feed posts through the circle API, on the schedulers from
 * RxSchedulers. Details go to the base class LiveData and posts go to a separate feed LiveData.
 * Any failure becomes an error-typed SharedData built from getTips.
 */
package com.sp.helper.circle.vm.vmfg;

import androidx.lifecycle.MutableLiveData;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.circle.bean.CircleDetailBean;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.rx.RxSchedulers;
import com.sp.provider.bean.DisCoverFeedBean;

public class CircleViewModel extends BaseViewModel<CircleDetailBean> {
    
    ApiCircle circleApi = RetrofitManager.getInstance().create(ApiCircle.class);
    
    public void getCirCleDetails(String playId) {
        circleApi.getCirCleDetails(playId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getLiveData().setValue(bean),
                        e -> getSharedData().setValue(new SharedData(getTips(e), SharedType.ERROR)));
        
    }
    
    /**
     * Feed results are kept apart from getLiveData, which carries only CircleDetailBean.
     */
    private final MutableLiveData<DisCoverFeedBean> mFeedLiveData = new MutableLiveData<>();
    
    public MutableLiveData<DisCoverFeedBean> getFeedLiveData() {
        return mFeedLiveData;
    }
    
    /**
     * 圈子帖子
     */
    public void getCircleFeedData(int size, String id) {
        // The API takes the id first and the size second, the reverse of this method's parameter
        // order.
        circleApi.getCircleFeedData(id, size)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getFeedLiveData().setValue(bean),
                        e -> getSharedData().setValue(new SharedData(getTips(e), SharedType.ERROR)));
        
    }
}
