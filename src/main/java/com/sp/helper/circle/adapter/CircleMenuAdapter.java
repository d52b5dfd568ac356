/*
 * Shows a vertical list of menu sections, each with a title and a four-column grid of topics.
 * setData replaces the adapter's own backing list and redraws every row. onBindViewHolder then
 * builds a fresh inner grid adapter for that section's topics and forwards a tapped topic's
 * position, name and id to the listener set through setOnClickListener. getFirstWordListPosition
 * finds which section row carries a given menu name.
 */
package com.sp.helper.circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.circle.R;
import com.sp.helper.circle.bean.CircleMenuBean;
import com.sp.helper.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CircleMenuAdapter extends RecyclerView.Adapter<CircleMenuAdapter.ItemViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is only set once the first row has been
     * created. Both the grid layout manager and the inner adapter's logo loading read it.
     */
    private Context context;
    /**
     * Owned by this adapter: setData copies the given items into it rather than keeping the
     * caller's list.
     */
    private List<CircleMenuBean> dataList = new ArrayList<>();

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_menu_top, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.textView.setText(this.dataList.get(position).getMenu_name());
        //设置每一条的GridView数据
        MyCircleMenuAdapter itemAdapter = new MyCircleMenuAdapter(R.layout.item_circle_menu, this.dataList.get(position).getTopics());

        // A new layout manager and inner adapter are made on every bind, so a recycled row is
        // always refilled with this section's topics.
        holder.gridView.setLayoutManager(new GridLayoutManager(context, 4));
        //绑定每一条的GridView的Adapter
        holder.gridView.setAdapter(itemAdapter);

        // position2 is the topic's index within this section's grid, not the section's position.
        // For example, the third topic of any section reports 2, along with its name and id.
        itemAdapter.setOnItemClickListener((adapter, view, position2) -> {
            CircleMenuBean.TopicsBean t = itemAdapter.getItem(position2);
            listener.onClick(view,position2,t.getName(),t.getId());
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<CircleMenuBean> list) {
        // Clearing before adding makes the list exactly the given items, and a later change to the
        // caller's list does not reach the adapter.
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public int getFirstWordListPosition(String tag) {
        // Linear scan that returns the first section whose menu name equals tag, or -1 when none
        // matches. tag must be non-null, since equals is called on it.
        for (int i = 0; i < dataList.size(); i++) {
            if (tag.equals(dataList.get(i).getMenu_name())) {
                return i;
            }
        }
        return -1;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private RecyclerView gridView;

        ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.itemTopTag);
            gridView = itemView.findViewById(R.id.itemTopGrid);
        }
    }

    private class MyCircleMenuAdapter extends BaseQuickAdapter<CircleMenuBean.TopicsBean, BaseViewHolder> {
        public MyCircleMenuAdapter(int layoutResId, List<CircleMenuBean.TopicsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CircleMenuBean.TopicsBean item) {

            ImageView imageView = helper.getView(R.id.circle_item_iv);
            if (item != null) {
                // A topic without a name keeps its grid slot but hides the logo, so the columns
                // stay aligned. The name text is still set below either way.
                if (TextUtils.isEmpty(item.getName())) {
                    imageView.setVisibility(View.INVISIBLE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader.load(context, item.getLogo(), imageView);
                }
                helper.setText(R.id.item_tv, item.getName());
            }
        }
    }

    public interface OnClickListener {
        void onClick(View view,int i,String name,String id);
        void onLongClick(View view,int i);
    }

    /**
     * Must be set before any topic can be tapped, because the grid click handler calls it
     * directly.
     */
    private OnClickListener listener;
    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }
}
