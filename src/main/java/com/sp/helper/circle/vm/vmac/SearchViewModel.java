/*
 * Sends a text search to the circle API, posts the SearchData result to the base LiveData and
 * passes failures to sendError. Each call builds a fresh ApiCircle, and the text goes to the API
 * unchanged.
 */
package com.sp.helper.circle.vm.vmac;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.rx.RxSchedulers;
import com.sp.provider.livedata.SearchData;

public class SearchViewModel extends BaseViewModel<SearchData> {


    public void search(String text) {
        RetrofitManager.getInstance().create(ApiCircle.class)
                .search(text).compose(RxSchedulers.applySchedulers())
                .subscribe(
                        searchData -> {
                            getLiveData().setValue(searchData);
                        }, throwable -> {
                            sendError(throwable);
                        });

    }

}
