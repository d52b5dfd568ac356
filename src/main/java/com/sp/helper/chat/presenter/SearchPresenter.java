package com.sp.helper.chat.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.chat.R;
import com.sp.helper.chat.adapter.SearchAdapter;
import com.sp.helper.chat.databinding.ActivityChatSearchBinding;
import com.sp.helper.circle.vm.vmac.SearchViewModel;
import com.sp.provider.livedata.SearchData;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天搜索: every change of the text searches; the latest result is listed.
 */
public class SearchPresenter extends BasePresenter<SearchViewModel, ActivityChatSearchBinding> {

    private List<SearchData> mList = new ArrayList<>();
    private SearchAdapter adapter;

    public SearchPresenter(AppCompatActivity activity, SearchViewModel viewModel, ActivityChatSearchBinding dataBinding) {
        super(activity, viewModel, dataBinding);
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        adapter = new SearchAdapter(mList, R.layout.item_praise, mActivity);
        mDataBinding.rvSearchResult.setLayoutManager(new LinearLayoutManager(mActivity));
        mDataBinding.rvSearchResult.setAdapter(adapter);
        mViewModel.getLiveData().observe(mActivity, searchData -> {
            mList.clear();
            mList.add(searchData);
            adapter.notifyDataSetChanged();
        });
        mDataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mViewModel.search(s.toString());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
