/*
 * Binds menu sections through BaseQuickAdapter, giving each row a title and a GridView filled by a
 * per-section CommonAdapter of topics. A tap on a grid cell reads the topic from that grid's own
 * adapter and passes its position and name to the listener set by setOnClickListener.
 * getFirstWordListPosition searches the adapter's current data for a section by menu name.
 */
package com.sp.helper.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.circle.R;
import com.sp.helper.circle.bean.CircleMenuBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class CircleMenubackAdapter extends BaseQuickAdapter<CircleMenuBean, BaseViewHolder> {
    /**
     * Overwritten on every convert with the context of the grid being bound.
     */
    private Context context;
    public interface OnClickListener {
        void onClick(View view,int i,String name);
        void onLongClick(View view,int i);
    }

    private OnClickListener listener;
    public void setOnClickListener(OnClickListener listener){
        this.listener=listener;
    }

    public CircleMenubackAdapter(List<CircleMenuBean> menus ) {
        super(R.layout.item_circle_menu_top,menus);
    }

    // 获得 Tag 首次出现的 position
    public int getFirstWordListPosition(final String tag) {
        // Reads getData() on each pass, so it searches whatever list the base adapter holds at
        // call time. It returns -1 when no section matches and needs a non-null tag.
        for (int i = 0; i < getData().size(); i++) {
            if (tag.equals(getData().get(i).getMenu_name())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMenuBean menuBean) {
        helper.setText(R.id.itemTopTag,menuBean.getMenu_name());

        GridView gridView = helper.getView(R.id.itemTopGrid);
        // No context is passed to the constructor, so it is taken from the grid view. The inner
        // CommonAdapter needs it to inflate its cells.
        context = gridView.getContext();
        // A new inner adapter is set on every bind, so a reused row shows only this section's
        // topics.
        gridView.setAdapter(new CommonAdapter<CircleMenuBean.TopicsBean>(context,R.layout.item_circle_menu,menuBean.getTopics() ) {
            @Override
            protected void convert(ViewHolder viewHolder, final CircleMenuBean.TopicsBean item, final int position) {
                ImageView imageView = viewHolder.getView(R.id.circle_item_iv);
                if(item != null) {
                    imageView.setVisibility(View.INVISIBLE);
                }else{
                    imageView.setVisibility(View.VISIBLE);
                }
                viewHolder.setText(R.id.item_tv,item.getName());
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the cell index inside this section's grid. The topic comes from the
                // grid's adapter, so it matches the cell that was tapped. The listener must
                // already be set when a tap arrives.
                CircleMenuBean.TopicsBean topic = (CircleMenuBean.TopicsBean) parent.getAdapter().getItem(position);
                String menuName = topic.getName();
                listener.onClick(view, position, menuName);
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private GridView gridView;

        ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.itemTopTag);
            gridView = itemView.findViewById(R.id.itemTopGrid);
        }
    }
}
