/*
 * Runs a friend search screen. Each non-empty edit of the search box resets to page 1, shows
 * loading and asks the view model for matching friends, and load-more asks for further pages while
 * hasMore is true. Friend results arrive through one LiveData and either replace or extend the
 * adapter's list, depending on pageSize. General user search results arrive through a second
 * LiveData and are converted for the same adapter. Tapping a result opens the user's detail page
 * when msgAt is 0; for any other value it posts the user on RxBus and closes the screen.
 */
package com.sp.helper.chat.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sp.helper.chat.R;
import com.sp.helper.chat.adapter.FriendSearchAdapter;
import com.sp.helper.chat.bean.SearchFriendsBean;
import com.sp.helper.chat.databinding.ActivityFriendsSearchBinding;
import com.sp.helper.chat.vm.FriendSearchViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.livedata.SearchData;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.utils.BoxUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendPresenter extends BasePresenter<FriendSearchViewModel, ActivityFriendsSearchBinding> {

    private FriendSearchAdapter adapter;
    private List<SearchFriendsBean.UsersBean> mList;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page number of the last friend request; 1 selects replace, anything higher selects append,
     * and network errors step it back.
     */
    private int pageSize = 1;
    /**
     * Copied from the latest friend result; load-more sends a request only while it is true.
     */
    private boolean hasMore;
    /**
     * The last non-empty search text, reused by load-more and by the fallback general search.
     */
    private String keyWords;
    private SearchFriendsBean.UsersBean searchFriendsBean;
    /**
     * Decides tap behaviour and the empty-result fallback, and is also handed to the adapter; only
     * the values 0 and 7 are tested here.
     */
    private int msgAt;


    public SearchFriendPresenter(AppCompatActivity mActivity, FriendSearchViewModel mViewModel, ActivityFriendsSearchBinding mDataBinding, int atArticle) {
        super(mActivity, mViewModel, mDataBinding);
        this.mViewModel = mViewModel;
        this.mDataBinding = mDataBinding;
        this.msgAt = atArticle;
        // initData creates mList before initViewsListener builds the adapter over it, so this
        // order gives the adapter the list rather than null.
        initData();
        initViewsListener();
        // The state view wraps llList, and both observers below call it, so it must exist before
        // any result arrives.
        injectStateView(mDataBinding.llList);
        mViewModel.getLiveData().observe(mActivity, new Observer<SearchFriendsBean>() {
            @Override
            public void onChanged(@Nullable SearchFriendsBean searchFriendsBean) {

                // The fields hasMore and mList are overwritten by every friend result, including
                // results for later pages.
                hasMore = searchFriendsBean.isHas_more();
                mStateView.showContent();
                mList = searchFriendsBean.getUsers();
                if (mDataBinding.smartRefresh.isRefreshing()) {
                    mDataBinding.smartRefresh.finishRefresh(true);
                }
                if (pageSize == 1) {
                    if (null != mList && mList.size() <= 0) {
                        // in mode 7 an empty friend result falls back to a general user search
                        if (msgAt == 7) {
                            if (!TextUtils.isEmpty(keyWords)) {
                                mViewModel.search(keyWords);
                            }
                        } else {
                            mStateView.showEmpty();
                            mDataBinding.smartRefresh.setEnableLoadMore(false);
                        }

                    } else {
                        // A non-empty or null first page re-enables load-more, which an earlier
                        // empty search may have turned off.
                        mDataBinding.smartRefresh.setEnableLoadMore(true);
                    }
                    // On page 1, setNewData runs even for an empty list, so rows from a previous
                    // search are cleared; in mode 7 the general search result later replaces them
                    // again.
                    adapter.setNewData(mList);
                } else {
                    if (mDataBinding.smartRefresh.isLoading()) {
                        mDataBinding.smartRefresh.finishLoadMore(true);
                    }
                    adapter.addData(mList);
                }

                // Each friend result ends the load-more state, marking no more data when the
                // result says so and otherwise finishing it as a success.
                if (!hasMore) {
                    mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mDataBinding.smartRefresh.finishLoadMore(true);
                }

            }
        });

        mViewModel.getSearchLiveData().observe(mActivity, new Observer<SearchData>() {
            @Override
            public void onChanged(@Nullable SearchData searchData) {


                // General search users are copied into friend-search beans so the same adapter can
                // show them; only avatar, id, IM name, type and nickname are copied.
                List<SearchFriendsBean.UsersBean> list = new ArrayList<>();
                for (SearchData.UsersBean usersBean : searchData.getUsers()) {
                    SearchFriendsBean.UsersBean bean = new SearchFriendsBean.UsersBean();
                    bean.setAvatar(usersBean.getAvatar());
                    bean.setId(usersBean.getId());
                    bean.setName(usersBean.getName());
                    bean.setType(usersBean.getType());
                    bean.setNickname(usersBean.getNickname());
                    list.add(bean);
                }
                // The converted list always replaces the adapter's contents rather than being
                // appended, and mList is pointed at it.
                adapter.setNewData(list);
                mStateView.showContent();
                mList = list;
                if (mDataBinding.smartRefresh.isRefreshing()) {
                    mDataBinding.smartRefresh.finishRefresh();
                }
                if (mDataBinding.smartRefresh.isLoading()) {
                    // A load-more still running is closed as having no more data, because this
                    // path requests no further pages.
                    mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
                }

                mStateView.showContent();
            }
        });
    }

    @Override
    protected void onNetError() {
        super.onNetError();
        // Same rollback as a failed page: if page 2 fails, pageSize returns to 1, so the next
        // load-more requests page 2 again.
        if (pageSize == 1) {
            mStateView.showRetry();
        } else {
            mStateView.showContent();
            pageSize--;
        }
        mDataBinding.smartRefresh.finishLoadMore(false);
        mDataBinding.smartRefresh.finishRefresh(false);
    }

    /**
     * 注册 监听输入框 editText
     */
    private void initViewsListener() {
        mDataBinding.etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit, including clearing the box, resets paging to the first page.
                pageSize = 1;
                if (s.length() > 0) {
                    keyWords = s.toString();
                    mStateView.showLoading();
                    // Refresh is enabled only long enough to finish any refresh that is running,
                    // then disabled, so pull-to-refresh stays off while searching.
                    // setNoMoreData(false) re-arms load-more after a previous search reached its
                    // end.
                    mDataBinding.smartRefresh.setEnableRefresh(true);
                    mDataBinding.smartRefresh.finishRefresh();
                    mDataBinding.smartRefresh.setNoMoreData(false);
                    mDataBinding.smartRefresh.setEnableRefresh(false);

                    mViewModel.searchFriends(keyWords, pageSize);
                }
                // For empty text no request is sent and the previous rows stay in place; only a
                // redraw is triggered.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new FriendSearchAdapter(mList, R.layout.item_friend_praise, mActivity, msgAt);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.rvSearchResult.setLayoutManager(mLayoutManager);
        mDataBinding.rvSearchResult.setAdapter(adapter);
        // The item is read from the adapter's current data by position, so it comes from whichever
        // list was last set or appended.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            searchFriendsBean = (SearchFriendsBean.UsersBean) adapter.getData().get(position);
            if (msgAt == 0) {
                BoxUtils.Companion.getInstance().ins(mActivity).start2UserDetail(searchFriendsBean.getId());
            } else {
                // For any msgAt other than 0, the chosen user is sent as a msg_at_search_user
                // event and the screen closes, handing the selection to whoever listens on the
                // bus.
                RxBus.get().send(new MsgEvent("msg_at_search_user", searchFriendsBean));
                mActivity.finish();
            }

        });
        mDataBinding.etSearch.setFocusable(true);
        mDataBinding.etSearch.setFocusableInTouchMode(true);
        mDataBinding.etSearch.requestFocus();
        // A second watcher on the same field only toggles the delete icon. beforeTextChanged shows
        // it when the new text will contain characters, and onTextChanged settles it from the
        // actual length.
        mDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (after > 0) {
                    mDataBinding.imgDelete.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.imgDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mDataBinding.imgDelete.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.imgDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    private void initData() {
        mList = new ArrayList<>();

        // Requests the next page with the current keyWords only while the last friend result
        // reported more.
        mDataBinding.smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            pageSize++;
            if (hasMore) {
                mViewModel.searchFriends(keyWords, pageSize);
            }

        });
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, then this class handles the cancel and delete
        // buttons.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.txt_cancel) {
            mActivity.finish();
        } else if (id == R.id.img_delete) {
            // Clearing the text fires both watchers, so paging resets to 1 and the delete icon
            // hides; no request is sent for empty text.
            mDataBinding.etSearch.setText("");
            mDataBinding.llMyFriend.setVisibility(View.GONE);
        }


    }
}
