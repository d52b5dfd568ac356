/*
 * Loads the circle menu list from the API and publishes the outcome: the list LiveData gets a
 * non-null response, while the shared state gets EMPTY for a null response or ERROR with a tip for
 * a failure.
 */
package com.sp.helper.circle.popwindow.vm;

import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.circle.bean.CircleMenuBean;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.rx.RxSchedulers;

public class CircleMenuViewModel extends BaseViewModel<CircleMenuBean> {


    public void getCirCleMenuListData() {

        RetrofitManager.getInstance().create(ApiCircle.class).getCircleMenuList()
                .compose(RxSchedulers.applySchedulers()).subscribe(data -> {
            if (data != null) {
                getListLiveData().setValue(data);
            } else {
                // A null body is reported as EMPTY with an empty message, so observers of the list
                // LiveData receive nothing in that case.
                getSharedData().setValue(new SharedData("", SharedType.EMPTY));
            }
        }, throwable -> {
            // A network or parse failure never touches the list LiveData; only the shared state
            // gets the error tip.
            getSharedData().setValue(new SharedData(getTips(throwable), SharedType.ERROR));
        });
    }

}
