/*
 * Backs profile editing: each method issues one ApiMe request and routes the result to one of
 * three live-data channels. Sex, birthday, area and avatar edits emit an empty BaseData on the
 * inherited live data as a done signal, the upload credentials go to mCosData, and the profile
 * page data goes to meBeanLiveData. Failures are mostly turned into tip strings on the shared-data
 * channel, but which failures reach it differs from method to method.
 */
package com.sp.helper.mine.vm.vmac;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.bean.CosBean;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.mine.R;
import com.sp.helper.mine.http.ApiMe;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.bean.MeBean;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.HttpException;

public class EditPersonalViewModel extends BaseViewModel<BaseData> {

    /**
     * Holds the latest upload credentials; only getCosToken writes it.
     */
    private MutableLiveData<CosBean> mCosData = new MutableLiveData<>();

    /**
     * Public field whose getter returns this same instance; only mePageInfo sets it.
     */
    public MutableLiveData<MeBean> meBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<MeBean> getMeBeanLiveData() {
        return meBeanLiveData;
    }

    public MutableLiveData<CosBean> getCosData() {
        return mCosData;
    }

    private final ApiMe apiMe = RetrofitManager.getInstance().create(ApiMe.class);

    /**
     * 修改头像与背景图
     *
     * @param avatar
     * @param strings
     */
    public void editAvatars(String avatar, List<String> strings) {
        // TreeMap orders keys as strings, so with eleven pictures background_pictures[10] sorts
        // before background_pictures[2]; each key still embeds its list index. An empty list sends
        // an empty map.
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i < strings.size(); i++) {
            try {
                map.put("background_pictures[" + i + "]", strings.get(i));
            } catch (Exception e) {

            }
        }
        L.d("okhttp", map.toString());
        // Every failure, HTTP or not, is turned into a tip and posted with SharedType.ERROR.
        apiMe.editAvatars(avatar, map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseData -> getLiveData().setValue(new BaseData()), throwable -> getSharedData().setValue(new SharedData(getTips(throwable), SharedType.ERROR))
                );

    }

    /**
     * 修改个人信息
     *
     * @param nickname
     * @param gender
     * @param birthday
     * @param region
     * @param bio
     */
    public void edieNickname(String nickname, int gender, String birthday, String region, String bio) {
        // Updates all five fields in one request; success is only logged, so observers get no
        // live-data event, and non-HTTP failures are dropped.
        apiMe.editInfo(nickname, gender, birthday, region, bio).compose(RxSchedulers.applySchedulers())
                .subscribe(s -> L.d("请求成功"), throwable -> {
                    if (throwable instanceof HttpException) {
                        String tips = getTips(throwable);
                        getSharedData().setValue(new SharedData(tips));
                    }
                });
    }

    public void edieSex(int sex) {
        // Single-field edit: success records the is_edit_user_info flag, shows a toast and emits
        // an empty BaseData. edieBirthday and edieArea follow the same pattern with their own
        // endpoints.
        apiMe.editInfo_to_sex(sex).compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    ToastUtils.showShort(R.string.txt_change_success);
                    getLiveData().setValue(new BaseData());
                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        String tips = getTips(throwable);
                        getSharedData().setValue(new SharedData(tips));
                    }
                });
    }

    public void edieBirthday(String birthday) {
        apiMe.editInfo_to_birthday(birthday).compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    ToastUtils.showShort(R.string.txt_change_success);
                    getLiveData().setValue(new BaseData());
                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        String tips = getTips(throwable);
                        getSharedData().setValue(new SharedData(tips));
                    }
                });
    }

    public void edieArea(String area) {
        apiMe.editInfo_to_area(area).compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    SPUtils.getInstance().put("is_edit_user_info", true);
                    ToastUtils.showShort(R.string.txt_change_success);
                    getLiveData().setValue(new BaseData());
                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        String tips = getTips(throwable);
                        getSharedData().setValue(new SharedData(tips));
                    }
                });
    }

    /**
     * 获取cos oss临时密钥
     *
     * @param cosPath
     */
    public void getCosToken(String cosPath) {
        // Failure shows a fixed toast only; mCosData keeps its previous value and no shared-data
        // event is sent.
        apiMe.getCosToken(cosPath).compose(RxSchedulers.applySchedulers())
                .subscribe(cosBean -> {
                    getCosData().setValue(cosBean);
                }, throwable -> {
                    ToastUtils.showShort("临时秘钥获取失败");
                });
    }


    /**
     * 我的页面
     *
     * @param userId
     */
    public void mePageInfo(int userId) {
        apiMe.mePageInfo(userId).compose(RxSchedulers.applySchedulers())
                .subscribe(meBean -> {
                    L.d("请求成功mePageInfo");
                    getMeBeanLiveData().setValue(meBean);
                }, throwable -> {
                    // Every failure type goes through getTips here, not only HttpException.
                    String tips = getTips(throwable);
                    getSharedData().setValue(new SharedData(tips));
                });
    }
}
