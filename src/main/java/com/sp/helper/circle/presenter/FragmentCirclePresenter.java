/*
 * Drives the circle page: a header with the circle's name, slogan, logo and topic menus, above a
 * paged feed of posts for the topic in topicId. Requests go out through firstOnResume, reFresh and
 * onRefreshData, each asking the view model for both the circle details and a feed page; the
 * answers come back through the two LiveData observers set up in initRecyclerView. pageSize,
 * hasMore and isLoading are shared by the load-more listener, the feed observer and onNetError,
 * which together keep the page number in step with what has actually loaded. Paging runs through
 * the adapter's load-more module, and the refresh layout's own load-more is kept off.
 */
package com.sp.helper.circle.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.sp.helper.circle.R;
import com.sp.helper.circle.adapter.CircleRecommendAdapter;
import com.sp.helper.circle.bean.CircleDetailBean;
import com.sp.helper.circle.databinding.FragmentCircleBinding;
import com.sp.helper.circle.vm.vmfg.CircleViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.ImageLoader;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.adapter.MyFeedsAdapter;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentCirclePresenter extends BasePresenter<CircleViewModel, FragmentCircleBinding> {

    //自定义VIEW
    private View headView;
    private TextView tvCircleCenterSubtitle;//推荐话题子标题
    private CircleRecommendAdapter circleRecommendAdapter;
    /**
     * Fills the horizontal first-level menu from menus of type 1, while circleRecommendAdapter
     * fills the header grid from menus of type 2.
     */
    private CircleRecommendAdapter circleMenuAdapter;
    private MyFeedsAdapter mAdapter;
    private List<CircleDetailBean.MenusBean.ContentsBean> recommendList;
    private List<CircleDetailBean.MenusBean.ContentsBean> menuList;


    private String topicId; //圈子ID
    private CircleDetailBean mCircleDetailBeans; //圈子信息
    private LinearLayoutManager mLayoutManager;
    /**
     * Backs the feed adapter; onUpData repoints it to the adapter's current list.
     */
    private List<DisCoverFeedBean.ItemsBean> mDatas;
    /**
     * Number of the feed page last requested, starting at 1.
     */
    private int pageSize = 1;
    /**
     * Whether the last feed page received reported more pages after it.
     */
    private boolean hasMore;
    /**
     * True from a load-more request until its page arrives or fails; while it is set, further
     * load-more calls are ignored.
     */
    private boolean isLoading;


    /**
     * Last non-empty slogan link, opened by the arrow and by the slogan text.
     */
    private String slogan_link;

    public FragmentCirclePresenter(String topicId, Fragment fragment, CircleViewModel vm, FragmentCircleBinding dataBinding) {
        super(fragment, vm, dataBinding);
        this.mFragment = fragment;
        this.topicId = topicId;
        mViewModel = vm;
        mDataBinding = dataBinding;
        // Builds the adapters and observers first, then the refresh listener; no request is sent
        // until firstOnResume or onRefreshData runs.
        initRecyclerView();
        initView();
        initData();
    }

    /**
     * Shows the retry view only when the feed is empty, so a feed already on screen stays; the
     * refresh animation is closed as failed either way.
     */
    @Override
    protected void onNetError() {
        //错误处理 包括无网络
        if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
            //刷新加载 状态切换
            mStateView.showRetry();
            ((FragmentCircleBinding) mDataBinding).swipeRefreshLayout.setEnableLoadMore(false);
        }
        ((FragmentCircleBinding) mDataBinding).swipeRefreshLayout.finishRefresh(false);
        // A failed load-more rolls pageSize back, so the next scroll to the bottom asks for the
        // same page: page 2 fails, pageSize returns to 1, and the next attempt raises it to 2
        // again.
        if (isLoading) {
            isLoading = false;
            pageSize--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }

    }

    private void initView() {
        // The state view wraps the whole refresh layout, covering both the header and the feed.
        injectStateView(((FragmentCircleBinding) mDataBinding).swipeRefreshLayout);
        //首次进入绑定刷新监听
        ((FragmentCircleBinding) mDataBinding).swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts from page 1 for both the circle details and the feed.
            reFresh();
        });
        //一开始去除加载更多防止刷新时加载更多操作出现
        ((FragmentCircleBinding) mDataBinding).swipeRefreshLayout.setEnableLoadMore(false);
    }

    //重置页面大小 进行迭代刷新
    private void reFresh() {
        // pageSize must be reset before firstOnResume, which sends whatever page is current.
        pageSize = 1;
        firstOnResume();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The circle icon asks for the circle picker by sending MSG_GO_TO_SELECT_CIRCLE on RxBus.
        if (viewId == R.id.iv_circle_icon) {
            RxBus.get().send(new MsgEvent(Constant.MSG_GO_TO_SELECT_CIRCLE));
        } else if (viewId == R.id.iv_arrow_right) {
            // Needs bindData to have run, since the title comes from mCircleDetailBeans; the arrow
            // is only visible when a slogan link exists.
            Intent intent = new Intent(mFragment.getContext(), WebViewActivity.class);
            intent.putExtra("url", slogan_link);
            intent.putExtra("title", mCircleDetailBeans.getName());
            mFragment.getContext().startActivity(intent);
        } else if (viewId == R.id.btn_game_ordered) {
            // 暂无操作
        } else if (viewId == R.id.tv_game_detailed) {
            // Opens the page only when the current circle has a slogan link; bindData assigns
            // slogan_link only for non-empty links.
            if (!mCircleDetailBeans.getSlogan_link().isEmpty()) {
                Intent intent2 = new Intent(mFragment.getContext(), WebViewActivity.class);
                intent2.putExtra("url", slogan_link);
                intent2.putExtra("title", mCircleDetailBeans.getName());
                mFragment.getContext().startActivity(intent2);
            }
        }
    }


    /**
     * 公共操作 进页面暂停 视频 退出关闭
     */
    public void onPause() {
        // Releases every Jzvd player, so no video keeps playing after the page is paused.
        Jzvd.releaseAllVideos();
    }

    public void onResume() {
        // Does nothing before the fragment's view exists.
        if (mFragment.getView() == null) {
            return;
        }
        // The view must be focusable in touch mode and hold focus for its key listener to receive
        // the back key.
        mFragment.getView().setFocusableInTouchMode(true);
        mFragment.getView().requestFocus();
        mFragment.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is handled; other keys, and the key press
                // itself, pass on through false.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Jzvd.backPress first lets a player leave full screen; both paths return
                    // true, so the back key is consumed here either way.
                    if (Jzvd.backPress()) {
                        return true;
                    }
                    return true;//始终消费返回键事件
                } else {
                    return false;
                }
            }
        });
    }

    /**********************************推荐头部自定义view***********************************/

    private View getHeadView(RecyclerView parent) {
        // Inflated against the feed list for its layout params but not attached; the feed header
        // is added only when a type 2 menu arrives.
        View headView = LayoutInflater.from(mFragment.getContext()).inflate(R.layout.header_circle_feed_menu, parent, false);
        RecyclerView rv1 = headView.findViewById(R.id.rv_circle_recommend);//推荐话题
        tvCircleCenterSubtitle = headView.findViewById(R.id.tv_circle_center_subtitle);

        // Recommended topics show four per row through circleRecommendAdapter, which
        // initRecyclerView creates before calling this method.
        rv1.setLayoutManager(new GridLayoutManager(mFragment.getContext(), 4));
        rv1.setAdapter(circleRecommendAdapter);
        return headView;
    }

    public void initRecyclerView() {
        //初始化自定义
        recommendList = new ArrayList<>();
        menuList = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(mFragment.getContext(), 4);
        circleRecommendAdapter = new CircleRecommendAdapter(R.layout.item_circle_recommend, recommendList);
        circleMenuAdapter = new CircleRecommendAdapter(R.layout.item_circle_menu_first, menuList);
        ((FragmentCircleBinding) mDataBinding).rvCircleMenuFirst.setAdapter(circleMenuAdapter);

        ((FragmentCircleBinding) mDataBinding).rvCircleMenuFirst.setLayoutManager(new LinearLayoutManager(mFragment.getContext(), LinearLayoutManager.HORIZONTAL, false));

        mLayoutManager = new LinearLayoutManager(mFragment.getContext());
        ((FragmentCircleBinding) mDataBinding).rvFeedsView.setLayoutManager(mLayoutManager);
        mDatas = new ArrayList<>();
        mAdapter = new MyFeedsAdapter(mDatas, mFragment.getContext());
        //HEAD
        headView = getHeadView(((FragmentCircleBinding) mDataBinding).rvFeedsView);
        ((FragmentCircleBinding) mDataBinding).rvFeedsView.setAdapter(mAdapter);
        // The load-more module fires when the end of the list is reached, but not while the items
        // fill less than one screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        //当item内容不足一屏时，不让其自动加载
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // A call while a page is in flight is ignored; when hasMore is false, the footer
            // switches to its end state instead of requesting.
            if (!isLoading) {
                L.e("=====", "滑到底部");
                if (hasMore) {
                    isLoading = true;
                    onLoadMores();
                    mAdapter.getLoadMoreModule().setAutoLoadMore(true);
                    mAdapter.getLoadMoreModule().loadMoreToLoading();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        ((CircleViewModel) mViewModel).getLiveData().observe(mFragment, bean -> {

            //停止刷新动画
            ((FragmentCircleBinding) mDataBinding).swipeRefreshLayout.finishRefresh(true);

            //绑定数据
            bindData(bean);

            //设置推荐话题
            for (CircleDetailBean.MenusBean bean1 : bean.getMenus()) {

                // Type 2 menus fill the recommended-topics header, added only once thanks to the
                // hasHeaderLayout check, and the subtitle takes the menu's name; type 1 menus fill
                // the horizontal menu, and other types are skipped.
                if (bean1.getType() == 2) {


                    if (!mAdapter.hasHeaderLayout()) {
                        mAdapter.addHeaderView(headView);
                    }
                    tvCircleCenterSubtitle.setText(bean1.getName());
                    tvCircleCenterSubtitle.setVisibility(View.VISIBLE);
                    circleRecommendAdapter.setNewData(bean1.getContents());

                } else {
                    //设置菜单内容
                    if (bean1.getType() == 1 && bean1.getContents().size() >= 0)
                    {
                        circleMenuAdapter.setNewData(bean1.getContents());
                    }

                }
            }

        });
        ((CircleViewModel) mViewModel).getFeedLiveData().observe(mFragment, bean -> {
            //停止刷新动画
            ((FragmentCircleBinding) mDataBinding).swipeRefreshLayout.finishRefresh(true);
            // hasMore and the footer state follow each page's has_more flag, and isLoading is
            // cleared so the next scroll can request again.
            hasMore = bean.isHas_more();
            isLoading = false;
            if (hasMore) {
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Page 1 replaces the feed, as after a refresh or a topic change, and later pages
            // append: page 1 with 10 items, then page 2 with 10 items, shows 20.
            if (pageSize == 1) {
                mAdapter.setNewData(bean.getItems());
            } else {
                mAdapter.addData(bean.getItems());
            }
        });

    }

    private void onLoadMores() {
        L.d("加载更多");
        // Increments before requesting, so pageSize names the page in flight; onNetError undoes
        // this on failure.
        pageSize++;
        isLoading = true;
        mViewModel.getCircleFeedData(pageSize, topicId);
    }


    private void initData() {

    }

    /**
     * Sends both requests with the current pageSize; reFresh and onRefreshData set it to 1 first
     * when a fresh start is needed.
     */
    public void firstOnResume() {
        //请求圈子详情和动态列表
        mViewModel.getCirCleDetails(topicId);
        mViewModel.getCircleFeedData(pageSize, topicId);

    }

    public void bindData(CircleDetailBean bean) {
        mCircleDetailBeans = bean;

        ((FragmentCircleBinding) mDataBinding).tvCircleName.setText(mCircleDetailBeans.getName());//圈子名
        ((FragmentCircleBinding) mDataBinding).tvGameDetailed.setText(mCircleDetailBeans.getSlogan());


        // Without a link, the arrow is hidden and slogan_link keeps its earlier value.
        if (mCircleDetailBeans.getSlogan_link().isEmpty()) {
            ((FragmentCircleBinding) mDataBinding).ivArrowRight.setVisibility(View.GONE);
        } else {
            ((FragmentCircleBinding) mDataBinding).ivArrowRight.setVisibility(View.VISIBLE);
            slogan_link = mCircleDetailBeans.getSlogan_link();
            Log.d("spbox", "slogan_link :" + slogan_link);
        }
        // Publishes the circle's background on RxBus with the message "personbg".
        RxBus.get().send(new MsgEvent("personbg", mCircleDetailBeans.getBackground()));

        ImageLoader.load(mFragment.getContext(), mCircleDetailBeans.getLogo(), R.drawable.shape_txt_grey_bg, ((FragmentCircleBinding) mDataBinding).ivCircleIcon);

    }

    public void updateView() {
        // Replaces the state view's content with the fragment_circle layout.
        mStateView.showCustom(R.layout.fragment_circle);

    }

    public void onDestroy() {
    }

    /**
     * 监听接口 修改关注用户状态并刷新数据
     */
    public void onUpData(MsgEvent msgEvent) {
        // Unfollow: every feed item whose author has the event's user id gets is_follow false, so
        // several posts by one author change together; getMsg() must not be null, because equals
        // is called on it.
        if (msgEvent.getMsg().equals("msg_cancelfucususer_bean")) {
            DisCoverFeedBean.ItemsBean itemsBean = (DisCoverFeedBean.ItemsBean) msgEvent.getData();
            mDatas = mAdapter.getData();
            for (int j = 0; j < mDatas.size(); j++) {
                if (mDatas.get(j).getUser().getId() == itemsBean.getUser().getId()) {
                    mDatas.get(j).getUser().setIs_follow(false);
                }
            }
            // Resets the adapter with its own list and redraws every row, so the follow buttons
            // update.
            mAdapter.setNewData(mDatas);
            mAdapter.notifyDataSetChanged();

        }
        // Follow: same match by author id, this time setting is_follow to true.
        if (msgEvent.getMsg().equals("msg_discoverfeed_bean")) {
            DisCoverFeedBean.ItemsBean itemsBean = (DisCoverFeedBean.ItemsBean) msgEvent.getData();
            mDatas = mAdapter.getData();
            for (int j = 0; j < mDatas.size(); j++) {
                if (mDatas.get(j).getUser().getId() == itemsBean.getUser().getId()) {
                    mDatas.get(j).getUser().setIs_follow(true);
                }
            }
            mAdapter.setNewData(mDatas);
            mAdapter.notifyDataSetChanged();
        }

    }

    public void onRefreshData(String trid) {
        // An empty trid keeps the current topic and the current page; a new topic starts again
        // from page 1.
        if (!TextUtils.isEmpty(trid)) {
            topicId = trid;
            pageSize = 1;
        }
        mViewModel.getCirCleDetails(topicId);
        mViewModel.getCircleFeedData(pageSize, topicId);
        // Stores the shown topic id under "circleId" in SPUtils after each call, whether or not it
        // changed.
        SPUtils.getInstance().put("circleId", topicId);
    }

}
