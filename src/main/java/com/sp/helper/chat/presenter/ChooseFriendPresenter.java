/*
 * Runs a friend picker screen. The constructor binds a SearchData to the layout through the view
 * model's LiveData, builds local sample data, and then wires the search box and the list. mList
 * feeds a search adapter that the text watcher refreshes, and mFriendDataList feeds the friend
 * adapter that the list ends up showing. Tapping a friend returns its id and name to the caller as
 * an OK result and closes the activity.
 */
package com.sp.helper.chat.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.chat.R;
import com.sp.helper.chat.adapter.FriendAdapter;
import com.sp.helper.chat.adapter.SearchAdapter;
import com.sp.helper.chat.databinding.ActivityChooseFriendBinding;
import com.sp.helper.chat.vm.vmac.ChooseFriendViewModel;
import com.sp.provider.bean.FriendData;
import com.sp.provider.livedata.SearchData;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述: 选择朋友的控制器
 */
public class ChooseFriendPresenter extends BasePresenter<ChooseFriendViewModel, ActivityChooseFriendBinding> {


    /**
     * Search results shown by SearchAdapter; the list is emptied whenever the search box is
     * cleared.
     */
    private List<SearchData> mList;
    /**
     * A sample map from title to text, filled in initData.
     */
    private Map<String, String> temp;
    private List<FriendData> mFriendDataList;

    private SearchAdapter adapter;
    private FriendAdapter friendAdapter;

    public ChooseFriendPresenter(AppCompatActivity mActivity, ChooseFriendViewModel mViewModel, ActivityChooseFriendBinding dataBinding) {
        super(mActivity, mViewModel, dataBinding);
        // Every SearchData posted to the LiveData is pushed into the binding, so posting a new
        // instance right after gives the layout an initial value.
        mViewModel.getLiveData().observe(mActivity, index -> {
            mDataBinding.setSearchData(index);
        });
        SearchData index = new SearchData();
        mViewModel.getLiveData().setValue(index);
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        // initData must run before initViewsListener, because both adapters are built around mList
        // and mFriendDataList, which would otherwise still be null.
        initData();
        initViewsListener();
    }

    /**
     * 给控件设置监听
     */
    private void initViewsListener() {
        mDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty query changes mList: deleting all the text clears the search
                // results.
                if (s.length() > 0) {
                    for (String key : temp.keySet()) {
                    }
                } else {
                    mList.clear();
                }
                // The watcher is registered before the adapter is created, so the check covers a
                // text change that arrives in between.
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        adapter = new SearchAdapter(mList, R.layout.item_praise, mActivity);
        friendAdapter = new FriendAdapter(mFriendDataList, R.layout.item_praise, mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.rvMyFriends.setLayoutManager(layoutManager);
        mDataBinding.rvMyFriends.setAdapter(adapter);

        friendAdapter.setOnItemClickListener(new FriendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, List<FriendData> data) {
                // position indexes the adapter's own list; the id and name go back under key_id
                // and key_name with RESULT_OK.
                FriendData person = data.get(position);
                Intent intent = new Intent();
                intent.putExtra("key_id", person.getId());
                intent.putExtra("key_name", person.getName());
                Log.i("spbox", "person.getId() = " + person.getId() + "  person.getName() = " + person.getName());
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
        // This second setAdapter call replaces SearchAdapter, so the list displays friendAdapter's
        // 31 friends.
        mDataBinding.rvMyFriends.setAdapter(friendAdapter);

        mDataBinding.etSearch.setFocusable(true);
        mDataBinding.etSearch.setFocusableInTouchMode(true);
        // Clearing focus and then requesting it leaves the search box focused once the screen is
        // built.
        mDataBinding.etSearch.clearFocus();
        mDataBinding.etSearch.requestFocus();
    }

    private void initData() {
        mList = new ArrayList<>();
        temp = new HashMap<>();
        // The two loops add 10 keys each with different prefixes, so the map ends up with 20
        // entries.
        for (int i = 0; i < 10; i++) {
            String title = "小明" + i;
            String value = "我是用户" + title;
            temp.put(title, value);
        }

        for (int i = 0; i < 10; i++) {
            String title = "动态" + i;
            String value = "发了个动态" + title;
            temp.put(title, value);
        }

        mFriendDataList = new ArrayList<>();
        mFriendDataList.clear();
        // Ids 0 to 29, named 张三0 to 张三29.
        for (int index = 0; index < 30; index++) {
            FriendData person = new FriendData();
            person.setId(String.valueOf(index));
            person.setName("张三" + index);
            mFriendDataList.add(person);
        }
        // A 31st entry with id 30 repeats the name 张三29, so two friends share a name but differ by
        // id.
        FriendData filterPerson = new FriendData();
        filterPerson.setId(String.valueOf(30));
        filterPerson.setName("张三" + 29);
        mFriendDataList.add(filterPerson);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }
}
