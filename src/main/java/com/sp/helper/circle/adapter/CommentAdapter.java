/*
 * Holds plain strings for a data-bound item layout whose id comes from the constructor. Each row's
 * binding is made once when its holder is created, and convert sets nothing per item.
 */
package com.sp.helper.circle.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private AppCompatActivity mActivity;

    public CommentAdapter(List<String> data, int mId, AppCompatActivity activity) {
        super(mId, data);
        this.mActivity = activity;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        // Creates the row's data binding once per holder rather than on each bind.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
