/*
 * Adapter for search results whose convert is empty, so rows show only what the layout itself
 * provides. It keeps the activity and a reference to the same list handed to the base adapter.
 */
package com.sp.helper.chat.adapter;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.provider.livedata.SearchData;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchData, BaseViewHolder> {

    private AppCompatActivity mActivity;
    private List<SearchData> mDatas;

    public SearchAdapter(List<SearchData> data, int layoutResId, AppCompatActivity mActivity) {
        super(layoutResId, data);
        this.mActivity = mActivity;
        mDatas = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchData item) {

    }
}
