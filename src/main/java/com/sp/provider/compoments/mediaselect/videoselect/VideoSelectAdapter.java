/*
 * Binds each VideoBean to a grid cell: it shows the duration when one is present, makes the cover
 * a square one third of the screen wide, and loads the cover with Glide at that same size. Tapping
 * a cell opens PicturePreviewActivity with that bean.
 */
package com.sp.provider.compoments.mediaselect.videoselect;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JZUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.bean.VideoBean;
import com.sp.helper.utils.AppUtils;
import com.sp.provider.R;
import com.sp.provider.compoments.mediaselect.PicturePreviewActivity;

import java.util.List;

public class VideoSelectAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    /**
     * Fixed when the adapter is built. A 1080 px wide screen gives 360 px covers, and integer
     * division drops any remainder (1000 px gives 333).
     */
    private int videoCoverSize = getDeviceWidth() / 3;

    public int getDeviceWidth() {
        return AppUtils.getApp().getResources().getDisplayMetrics().widthPixels;
    }


    public VideoSelectAdapter(int layoutResId, List<VideoBean> data) {
        super(layoutResId, data);
    }


    /**
     * 启动查看页面
     *
     * @param videoPath
     */
    private void start2reviewActivity(String videoPath, VideoBean bean) {
        // The context must be an Activity for the cast below, and the result returns to that
        // Activity with request code 100.
        Intent intent = new Intent(getContext(), PicturePreviewActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("videoBean", bean);
        ((Activity) getContext()).startActivityForResult(intent, 100);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean bean) {

        // The duration is shown only when it is non-empty, and it must parse as an int or parseInt
        // throws.
        if (!TextUtils.isEmpty(bean.getDuraTion())) {
            holder.setText(R.id.video_duration, JZUtils.stringForTime(Integer.parseInt(bean.getDuraTion())));
        }
        ImageView imageView = holder.getView(R.id.cover_image);
        // The cast requires the cover image's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = videoCoverSize;
        layoutParams.height = videoCoverSize;
        imageView.setLayoutParams(layoutParams);
        Glide.with(getContext())
                .load(bean.getPath())
                .centerCrop()
                .placeholder(R.drawable.ic_greyimg)
                .override(videoCoverSize, videoCoverSize)
                .into(imageView);

        // The listener is set on every bind so that a recycled view opens the bean it currently
        // shows.
        holder.itemView.setOnClickListener(view -> start2reviewActivity(bean.getPath(), bean));

    }
}
