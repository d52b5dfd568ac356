package com.sp.helper.chat.vm;

import androidx.lifecycle.MutableLiveData;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.chat.bean.SearchFriendsBean;
import com.sp.helper.chat.http.ApiChat;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.rx.RxSchedulers;
import com.sp.provider.livedata.SearchData;

/**
 * Friend search: pages of friends matching a keyword, and the general user search used when no
 * friend matches.
 */
public class FriendSearchViewModel extends BaseViewModel<SearchFriendsBean> {

    private static final int PER_PAGE = 15;

    private MutableLiveData<SearchData> mSearchLiveData = new MutableLiveData<>();

    public MutableLiveData<SearchData> getSearchLiveData() {
        return mSearchLiveData;
    }

    public void searchFriends(String keyword, int page) {
        RetrofitManager.getInstance().create(ApiChat.class)
                .searchFriends(keyword, page, PER_PAGE)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> getLiveData().setValue(bean), e -> sendError(e));
    }

    public void search(String keyword) {
        RetrofitManager.getInstance().create(ApiChat.class)
                .search(keyword)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> mSearchLiveData.setValue(bean), e -> sendError(e));
    }
}
