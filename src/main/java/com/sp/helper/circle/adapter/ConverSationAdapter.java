/*
 * Shows topic rows as "#" followed by the topic name, with a create-new-topic marker shown only
 * for entries flagged as new.
 */
package com.sp.helper.circle.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.circle.R;
import com.sp.helper.circle.bean.HotTalkBean;

import java.util.List;

public class ConverSationAdapter extends BaseQuickAdapter<HotTalkBean, BaseViewHolder> {
    public View.OnClickListener onclick = null;

    public ConverSationAdapter(List<HotTalkBean> data) {
        super(R.layout.item_conversation,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTalkBean item) {
        helper.setText(R.id.tv_conversation,"#"+item.getName());
        // GONE rather than INVISIBLE, so a row for an existing topic leaves no space for the
        // marker.
        helper.getView(R.id.tv_creat_new_talk).setVisibility(item.isNew()?View.VISIBLE:View.GONE);
    }

    public void setOnNewTalkItemClickListener(View.OnClickListener listener) {
        // Stores the listener in the public onclick field, replacing any earlier one.
        onclick = listener;
    }
}
