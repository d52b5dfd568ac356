/*
 * Runs a search screen that sends each non-empty change of the search box to the view model and
 * shows the results as a user list and a feed list. The constructor registers the presenter with
 * RxBus, observes results, then builds the adapters and listeners. The result observer uses the
 * adapters made in initViewsListener, which runs right after initData in the constructor. RxBus
 * follow and unfollow events change the follow flag on the feed items already shown. onDestroy
 * must be called to unregister from RxBus.
 */
package com.sp.helper.circle.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.circle.R;
import com.sp.helper.circle.adapter.SearchAdapter;
import com.sp.helper.circle.databinding.ActivitySearchBinding;
import com.sp.helper.circle.vm.vmac.SearchViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.adapter.MyFeedsAdapter;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.livedata.SearchData;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.utils.BoxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchPresenter extends BasePresenter<SearchViewModel, ActivitySearchBinding> {

    private List<DisCoverFeedBean.ItemsBean> items = new ArrayList<>();
    private List<SearchData.UsersBean> users = new ArrayList<>();


    private SearchAdapter mUserItemAdapter;
    private MyFeedsAdapter mFeedsAdapter;

    public SearchPresenter(AppCompatActivity activity, SearchViewModel SearchViewModel, ActivitySearchBinding baseBinding) {
        super(activity, SearchViewModel, baseBinding);
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        initData();
        initViewsListener();
    }

    /**
     * RxBus接收
     * 关注/取消关注
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent event) {
        // Every feed item by the unfollowed user is changed, because one user may have several
        // items in the results.
        if (event.getMsg().equals("msg_cancelfucususer_bean")) {
            DisCoverFeedBean.ItemsBean msgBean = (DisCoverFeedBean.ItemsBean) event.getData();
            items = mFeedsAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getUser().getId() == msgBean.getUser().getId()) {
                    items.get(i).getUser().setIs_follow(false);
                }
            }
            // setNewData gets the list taken from the adapter a few lines above;
            // notifyDataSetChanged then redraws the rows with the new follow flags.
            mFeedsAdapter.setNewData(items);
            mFeedsAdapter.notifyDataSetChanged();
        }

        // Same pass as above, but it sets the flag to followed for every item by that user.
        if (event.getMsg().equals("msg_discoverfeed_bean")) {
            DisCoverFeedBean.ItemsBean msgBean = (DisCoverFeedBean.ItemsBean) event.getData();
            items = mFeedsAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getUser().getId() == msgBean.getUser().getId()) {
                    items.get(i).getUser().setIs_follow(true);
                }
            }
            mFeedsAdapter.setNewData(items);
            mFeedsAdapter.notifyDataSetChanged();
        }
    }


    private void initViewsListener() {
        mDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text sends no request, so clearing the box leaves the last results on
                // screen.
                if (s.toString().length() > 0) {
                    mViewModel.search(s.toString());
                }

            }
        });

        mUserItemAdapter = new SearchAdapter(users);
        // Both adapters start with the empty lists from the field initializers until the first
        // result comes in.
        mFeedsAdapter = new MyFeedsAdapter(items, mActivity);

        mDataBinding.rvSearchResultUsers.setLayoutManager(new LinearLayoutManager(mActivity));
        mDataBinding.rvSearchResultUsers.setNestedScrollingEnabled(false);
        mDataBinding.rvSearchResultUsers.setAdapter(mUserItemAdapter);

        mDataBinding.rvSearchFeeds.setLayoutManager(new LinearLayoutManager(mActivity));
        mDataBinding.rvSearchFeeds.setNestedScrollingEnabled(false);
        mDataBinding.rvSearchFeeds.setAdapter(mFeedsAdapter);

        mDataBinding.etSearch.setFocusable(true);
        mDataBinding.etSearch.setFocusableInTouchMode(true);
        mDataBinding.etSearch.requestFocus();

        // Opens the profile of the tapped user by the id taken from the adapter's current data.
        mUserItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchAdapter adapter1 = (SearchAdapter) adapter;
            int id = adapter1.getData().get(position).getId();
            BoxUtils.Companion.getInstance().start2UserDetail(id);
        });

    }

    private void initData() {
        // Matched by the unRegister call in onDestroy.
        RxBus.get().register(this);
        //添加观察者
        String key = mActivity.getIntent().getStringExtra("KEY_SEARCH_TIPS");
        if (!TextUtils.isEmpty(key)) {
            mDataBinding.etSearch.setHint(key);
        }
        mViewModel.getLiveData().observe(mActivity, bean -> {
            users = bean.getUsers();
            // An empty users list shows the no-data text and clears the previous users from the
            // adapter.
            if (users.size() <= 0) {
                mDataBinding.tvNodata.setVisibility(View.VISIBLE);
                mUserItemAdapter.setNewData(users);
            } else {
                mDataBinding.tvNodata.setVisibility(View.GONE);
                mUserItemAdapter.setNewData(users);
            }
            items = bean.getItems();
            // The more-tips text appears only when results arrive while the feed list is empty.
            // For example, a first result with 3 items shows it, a later non-empty result leaves
            // it as it is, and an empty result hides it and empties the list so it can show again.
            if (items.size() <= 0) {
                mDataBinding.tvMoreTips.setVisibility(View.INVISIBLE);
                mFeedsAdapter.setNewData(items);
            } else {
                if (mFeedsAdapter.getData().size() <= 0) {
                    mDataBinding.tvMoreTips.setVisibility(View.VISIBLE);
                }
                mFeedsAdapter.setNewData(items);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_more) {
            // the more button has no action
        }
    }

    public void onDestroy() {
        RxBus.get().unRegister(this);
    }
}
