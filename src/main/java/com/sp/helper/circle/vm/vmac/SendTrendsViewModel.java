/*
 * Supports composing and forwarding a post by publishing the post with flattened resource
 * parameters, fetching an upload token and loading hot-topic lists for suggestions. A successful
 * post reaches the base LiveData as a MsgSendTrend and sets "is_edit_user_info", while failures
 * become SharedData messages. Topic lists come from getHotTalkData or from two
 * getHotTalkSearchData overloads, which ask for 10 results on the send screen and 5 on the forward
 * screen. When the query is empty, the overloads flag the presenter and put the current user's
 * saved topics from MMKV in front. They then drop later duplicates by name and post the result to
 * mHotTalkBeanLiveData.
 */
package com.sp.helper.circle.vm.vmac;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.bean.CosBean;
import com.sp.helper.circle.bean.HotTalkBean;
import com.sp.helper.circle.bean.MsgSendTrend;
import com.sp.helper.circle.databinding.ActivityForwardTrendsBinding;
import com.sp.helper.circle.databinding.ActivitySendTrendsBinding;
import com.sp.helper.circle.http.ApiCircle;
import com.sp.helper.http.RetrofitManager;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.rx.RxSchedulers;
import com.sp.helper.utils.L;
import com.sp.helper.utils.MMKVUtil;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.SingleLiveEvent;
import com.sp.provider.bean.ResourcesBean;
import com.sp.provider.view.richtext.RichEditText;
import com.sp.provider.view.richtext.model.TopicModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SendTrendsViewModel extends BaseViewModel<MsgSendTrend> {

    public Activity mActivity = null;
    private ApiCircle apiCircle = RetrofitManager.getInstance().create(ApiCircle.class);
    /**
     * Delivers the CosBean produced by getCosToken once to its observer.
     */
    private SingleLiveEvent<CosBean> mSingleLiveData = new SingleLiveEvent<>();

    public SingleLiveEvent<CosBean> getSingleLiveData() {
        return mSingleLiveData;
    }

    private MutableLiveData<List<HotTalkBean>> mHotTalkBeanLiveData = new MutableLiveData<>();

    public MutableLiveData<List<HotTalkBean>> getHotTalkSearchBeanLiveData() {
        return mHotTalkBeanLiveData;
    }


    /**
     * resources must be non-null, because its size is read before any request is made; an empty
     * list sends no resource keys.
     */
    public void pushDynamic(int type, String content, String topicModels, double coordinateValue,
                            double value, String address, String cityName, List<ResourcesBean> resources) {


        // Keys are flat form-style names such as "resources[0][link]" and "resources[0][type]". A
        // TreeMap sorts them as strings, so with 11 entries "resources[10]..." sorts before
        // "resources[2]...", and the index must be read from the key name rather than from its
        // position.
        Map<String, Object> parameter = new TreeMap<>();
        for (int i = 0; i < resources.size(); i++) {
            ResourcesBean bean;
            bean = resources.get(i);
            // An exception while reading one bean is caught, so that entry may lack one or both
            // keys while the loop moves on to the next index.
            try {
                parameter.put("resources[" + i + "][link]", bean.getLink());
                parameter.put("resources[" + i + "][type]", bean.getType());
            } catch (Exception e) {

            }

        }
        L.d(parameter.toString());
        apiCircle.pushDynamic(type, content,
                topicModels, coordinateValue,
                value, address,
                cityName, parameter)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        msgSendTrend -> {
                            getLiveData().setValue(msgSendTrend);
                            SPUtils.getInstance().put("is_edit_user_info", true);

                        }, throwable -> {
                            // Errors here go into SharedData tagged SharedType.ERROR, with the
                            // message built by getTips, rather than through sendError.
                            getSharedData().setValue(new SharedData(getTips(throwable), SharedType.ERROR));

                        });
    }


    /**
     * On success the token is emitted once; on failure a toast is shown and nothing is emitted, so
     * a waiting observer receives no signal.
     */
    public void getCosToken(String filename) {
        apiCircle.getCosToken(filename)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(auth -> {
                    getSingleLiveData().setValue(auth);
                }, throwable -> {
                    ToastUtils.showShort("临时秘钥获取失败");

                });

    }

    //查询出系统推荐的热门话题列表
    public void getHotTalkData(String content) {
        apiCircle.getHotTalkData()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    // The list is posted as returned, without the saved-topic prepend or the
                    // de-duplication that the search overloads apply.
                    getHotTalkSearchBeanLiveData().setValue(s);
                }, throwable -> {
                    String tips = getTips(throwable);
                    getSharedData().setValue(new SharedData(tips));
                });

    }


    //查询出输入内容相关的热门话题列表
    public void getHotTalkSearchData(ActivitySendTrendsBinding binding, String content) {
        // The search is capped at ten suggestions for the send screen.
        apiCircle.getHotTalkSearchData(content, 10)//十条热门话题
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    // With an empty query the presenter flag is set before the list is posted, so
                    // it is already in place when observers receive the list.
                    if (TextUtils.isEmpty(content)) { //初始化热门话题表
                        binding.getPresenter().setNewTalk(true);
                    }
                    List<HotTalkBean> hotTalkBeans = getHotTalkBeans(content, s);
                    getHotTalkSearchBeanLiveData().setValue(hotTalkBeans);


                }, throwable -> {
                    String tips = getTips(throwable);
                    getSharedData().setValue(new SharedData(tips));

                });

    }


    /**
     * 获取热门话题列表 如果一开始没有文字则插入最近编的
     *
     * @param content
     * @param hotTags
     * @return
     */
    private List<HotTalkBean> getHotTalkBeans(String content, List<HotTalkBean> hotTags) {
        // Saved topics are added only for an empty query. Typed searches return the API list,
        // de-duplicated.
        if (TextUtils.isEmpty(content)) { //一开始没有文字显示推荐热门话题
            //MMKV编辑好的显示话题列表
            String topicStr = MMKVUtil.INSTANCE.
                    decodeString(SPUtils.getInstance().getInt("userid") + "");
            List<TopicModel> list = new ArrayList<>();
            if (!TextUtils.isEmpty(topicStr)) {
                list = RichEditText.toList(topicStr, TopicModel.class);
            }
            // The loop walks backwards and inserts each topic at index 0, which keeps the saved
            // order. Saved [A, B] in front of hot [C] gives [A, B, C]. hotTags is changed in
            // place, so the list from the API must accept inserts.
            for (int i = list.size() - 1; i >= 0; i--) {
                hotTags.add(0, new HotTalkBean(list.get(i).getTopicName()));

            }
        }
        //去重
        return removeDuplicateWithOrder(hotTags);
    }


    //查询出输入内容相关的热门话题列表
    public void getHotTalkSearchData(ActivityForwardTrendsBinding binding, String content) {
        // The forward screen asks for five suggestions instead of ten.
        apiCircle.getHotTalkSearchData(content, 5)//转发详情5条热门话题
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    if (TextUtils.isEmpty(content)) { //初始化热门话题表
                        binding.getPresenter().setNewTalk(true);
                    }
                    List<HotTalkBean> hotTalkBeans = getHotTalkBeans(content, s);
                    getHotTalkSearchBeanLiveData().setValue(hotTalkBeans);

                }, throwable -> {

                    String tips = getTips(throwable);
                    getSharedData().setValue(new SharedData(tips));
                });

    }

    /**
     * 返回去重后的list
     *
     * @param lst
     * @return
     */
    public static List<HotTalkBean> removeDuplicateWithOrder(List<HotTalkBean> lst) {

        // Keeps the first occurrence of each name and removes later ones from the same list, which
        // it then returns. For each i, j walks down from the end, so a removal never shifts an
        // index still to be checked. [A, B, A, C, B] loses index 2 when i is 0 and index 3 when i
        // is 1, leaving [A, B, C]. A list of size 0 or 1 comes back unchanged, and getName at
        // index j must not be null.
        for (int i = 0; i < lst.size() - 1; i++) {
            for (int j = lst.size() - 1; j > i; j--) {
                if (lst.get(j).getName().equals(lst.get(i).getName())) {
                    lst.remove(j);
                }
            }
        }
        return lst;
    }

}
