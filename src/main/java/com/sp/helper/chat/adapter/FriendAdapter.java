/*
 * Shows a list of FriendData rows with only the name, and reports row taps to an optional external
 * listener together with the tapped position and the list given to the constructor.
 */
package com.sp.helper.chat.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.chat.R;
import com.sp.provider.bean.FriendData;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<FriendData, BaseViewHolder> {

    /**
     * Null until set; taps are ignored until then.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * The list passed to the constructor, handed to the listener on each tap.
     */
    private List<FriendData> mDatas;
    private AppCompatActivity mActivity;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public FriendAdapter(List<FriendData> list, int layoutResId, AppCompatActivity activity) {
        super(layoutResId, list);
        mActivity = activity;
        this.mDatas = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendData item) {
        // The position is read when the tap happens, so it reflects moves made after binding.
        // RecyclerView returns NO_POSITION (-1) for a row being removed.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, helper.getAdapterPosition(), mDatas);
                }
            }
        });
        helper.setText(R.id.tv_title_nickname, item.getName());
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, List<FriendData> mDatas);
    }
}
