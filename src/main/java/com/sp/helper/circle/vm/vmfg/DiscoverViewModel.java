/*
 * Fetches the discover page's content through the shared circle API client on RxSchedulers'
 * schedulers: the game center list, a paged recommended-post feed, recommended game blocks and hot
 * topics. Each result goes to its own LiveData, except the game center data, which goes to the
 * base class's list LiveData. Most failures become a SharedData of getTips text with no explicit
 * type. The feed instead routes its errors through sendError.
 */
package com.sp.helper.circle.vm.vmfg;

import androidx.lifecycle.MutableLiveData;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.circle.bean.HotTalkBean;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.SingleLiveEvent;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.bean.DiscoverReCommendBean;

import java.util.List;

public class DiscoverViewModel extends BaseViewModel {
    
    ApiCircle circleApi = RetrofitManager.getInstance().create(ApiCircle.class);
    /**
     * Unlike the other result holders here, the feed uses SingleLiveEvent rather than a plain
     * MutableLiveData.
     */
    private final SingleLiveEvent<DisCoverFeedBean> mFeedLiveData = new SingleLiveEvent<>();
    
    public SingleLiveEvent<DisCoverFeedBean> getFeedLiveData() {
        return mFeedLiveData;
    }
    
    
    private MutableLiveData<List<HotTalkBean>> mHotTalkBeanLiveData = new MutableLiveData<>();
    
    public MutableLiveData<List<HotTalkBean>> getHotTalkBeanLiveData() {
        return mHotTalkBeanLiveData;
    }
    
    
    private MutableLiveData<List<DiscoverReCommendBean>> mRecommendBlockLiveData = new MutableLiveData<>();
    
    public MutableLiveData<List<DiscoverReCommendBean>> getRecommendBlockLiveData() {
        return mRecommendBlockLiveData;
    }
    
    
    public void getGameCenterData() {
        // The result goes to getListLiveData from the base class, not to a field declared here.
        circleApi.gameCenterData()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getListLiveData().setValue(bean),
                        e -> getSharedData().setValue(new SharedData(getTips(e))));
        
    }
    
    /**
     * 发现页推荐帖子feed
     */
    public void getDiscoverFeedData(int page) {
        // The page size is fixed at 10, so each call requests the given page of ten posts and the
        // caller controls only the page number.
        circleApi.getDiscoverFeedData(page, 10)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getFeedLiveData().setValue(bean),
                        e -> sendError(e));
    }
    
    /**
     * 游戏推荐
     */
    public void getRecommendBlockData() {
        circleApi.getRecommendBlockData()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getRecommendBlockLiveData().setValue(bean),
                        e -> getSharedData().setValue(new SharedData(getTips(e))));
    }
    
    /**
     * 话题推荐
     */
    public void getHotTalkData() {
        circleApi.getHotTalkData()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getHotTalkBeanLiveData().setValue(bean),
                        e -> getSharedData().setValue(new SharedData(getTips(e))));
    }
    
    
}
