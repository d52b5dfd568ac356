package com.sp.provider.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.vm.ListFeedsViewModel;

/**
 * Captures a row's bean, views and model when it is bound, so one shared handler,
 * MyFeedsAdapter.onPraiseClick, receives the clicked row's state.
 */
public final class FeedClickListener implements View.OnClickListener {
    public final MyFeedsAdapter adapter;
    public final DisCoverFeedBean.ItemsBean bean;
    public final ImageView imageView;
    public final ListFeedsViewModel model;
    public final TextView textView;

    public FeedClickListener(MyFeedsAdapter myFeedsAdapter, DisCoverFeedBean.ItemsBean itemsBean, ImageView imageView, ListFeedsViewModel listFeedsViewModel, TextView textView) {
        this.adapter = myFeedsAdapter;
        this.bean = itemsBean;
        this.imageView = imageView;
        this.model = listFeedsViewModel;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        adapter.onPraiseClick(bean, imageView, model, textView, view);
    }
}
