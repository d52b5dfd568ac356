/*
 * Loads a hot talk's detail and its page of feeds, and publishes each result to its own LiveData.
 * Both requests build a fresh ApiCircle from RetrofitManager, apply RxSchedulers.applySchedulers
 * and pass failures to sendError from the Kotlin base view model, which is parameterized with
 * HotTalkRepository. The two loads are independent. Callers observe getLiveData for the detail and
 * getLiveListData for the feed page.
 */
package com.sp.helper.circle.vm.vmac;

import androidx.lifecycle.MutableLiveData;

import com.sp.helper.circle.bean.TalkDetailBean;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.circle.vm.repository.HotTalkRepository;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.mvvm.BaseViewModel;
import com.sp.helper.rx.RxSchedulers;
import com.sp.provider.bean.DisCoverFeedBean;

public class HotTalkViewModel extends BaseViewModel<HotTalkRepository> {

    private MutableLiveData<TalkDetailBean> mLiveData = new MutableLiveData<>();
    private MutableLiveData<DisCoverFeedBean> mLiveListData = new MutableLiveData<>();


    public MutableLiveData<TalkDetailBean> getLiveData() {
        return mLiveData;
    }

    public MutableLiveData<DisCoverFeedBean> getLiveListData() {
        return mLiveListData;
    }


    public void getHotTalkDetail(String talkId) {
        RetrofitManager.getInstance().create(ApiCircle.class)
            .getHotTalkDetail(talkId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                    bean -> {
                        getLiveData().setValue(bean);
                    }, throwable -> {
                        sendError(throwable);
                    });
    }

    /**
     * This method takes (page, keyword), but the API call takes (keyword, page), so keep that
     * order when editing the call.
     */
    public void getHotTalkFeedList(int page, String keyword) {
        RetrofitManager.getInstance().create(ApiCircle.class)
            .getHotTalkFeedList(keyword, page)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(
                    bean -> {
                        // Each page replaces the stored value rather than appending to it, so any
                        // merging of pages is left to the observers.
                        getLiveListData().setValue(bean);
                    }, throwable -> {
                        sendError(throwable);
                    });
    }
}
