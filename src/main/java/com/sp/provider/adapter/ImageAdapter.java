/*
 * A banner adapter that shows one image URL per page. Each page is a full-size, center-cropped
 * ImageView filled by Glide, and updateData replaces the whole list and redraws it.
 */
package com.sp.provider.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<String, ImageAdapter.ImageHolder> {
    public ImageAdapter(List<String> datas) {
        super(datas);
    }


    /**
     * The list is cleared before the copy, so passing the adapter's own mDatas list would leave it
     * empty.
     */
    public void updateData(List<String> data) {
        //更新数据
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The ImageView itself serves as the holder's item view, and ImageHolder casts it back to
        // reach it.
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // Glide.with(itemView) ties the request to that view, so the load follows the view's
        // lifecycle.
        Glide.with(holder.itemView)
                .load(data)
                .into(holder.imageView);
    }


    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }
}
