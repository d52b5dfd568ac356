/*
 * Drives a picture grid whose items are image paths, with an empty string acting as the add
 * placeholder. Thumbnails load through AssNineGridView's image loader. Tapping a thumbnail opens
 * Transferee's full-screen viewer at that index over the current list, and tapping the placeholder
 * calls the OnAddPicturesListener. The delete button removes a path and re-adds a trailing
 * placeholder when none is left. The constructor builds the viewer config, which setMaxSize then
 * writes into.
 */
package com.sp.helper.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.sp.helper.circle.R;
import com.sp.provider.giftedcat.photoview.GlideImageLoader;
import com.sp.provider.giftedcat.photoview.style.index.NumberIndexIndicator;
import com.sp.provider.giftedcat.photoview.style.progress.ProgressBarIndicator;
import com.sp.provider.giftedcat.photoview.transfer.TransferConfig;
import com.sp.provider.giftedcat.photoview.transfer.Transferee;
import com.sp.provider.interfaces.OnAddPicturesListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NineGridAdapter extends CommonAdapter<String> {
    /**
     * The viewer and its config are built once, in the constructor, and reused for every tap.
     */
    protected Transferee transferee;
    protected TransferConfig config;
    OnAddPicturesListener listener;
    private int deletePosition;
    private Context mContext;

    public NineGridAdapter(Context context, List<String> datas, RecyclerView recyclerView) {
        super(context, R.layout.item_img, datas);
        mContext = context;
        initTransfer(recyclerView);
    }

    public void setMaxSize(int maxSize) {
        config.setMax(maxSize);
    }

    public void setOnAddPicturesListener(OnAddPicturesListener listener) {
        this.listener = listener;
    }

    private void initTransfer(RecyclerView recyclerView) {
        transferee = Transferee.getDefault(mContext);
        // The viewer is bound to the given RecyclerView and the iv_thum view id, which it uses to
        // locate thumbnails.
        config = TransferConfig.build()
                .setSourceImageList(getDatas())
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(mContext.getApplicationContext()))
                .setJustLoadHitImage(true)
                .bindRecyclerView(recyclerView, R.id.iv_thum);
    }

    @Override
    protected void convert(ViewHolder holder, String datas, final int position) {

        final ImageView imageView = holder.getView(R.id.iv_thum);
        ImageView iv_add = holder.getView(R.id.iv_add);
        ImageView iv_del = holder.getView(R.id.iv_del);

        // An empty entry is the "add picture" placeholder
        if (datas.equals("")) {
            imageView.setVisibility(View.GONE);
            iv_del.setVisibility(View.GONE);
            // At position 0 the add button keeps whatever visibility the view already has. From
            // position 1 on it is made visible.
            if (position > 0) {
                iv_add.setVisibility(View.VISIBLE);
            }
        } else {
            imageView.setVisibility(View.VISIBLE);
            iv_del.setVisibility(View.VISIBLE);
            iv_add.setVisibility(View.GONE);
        }

        // Runs for placeholders too, with an empty path.
        AssNineGridView.getImageLoader().onDisplayImage(mContext, imageView, datas);

        // Both click targets share one listener class, which tells them apart by view id.
        imageView.setOnClickListener(new PicturesClickListener(position));
        iv_add.setOnClickListener(new PicturesClickListener(position));

        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was bound, and the
                // notifyDataSetChanged below rebinds every row so captured positions match the
                // list again. For example, deleting "a" from [a, b, ""] gives [b, ""], and no
                // placeholder is added.
                getDatas().remove(position);
                // With no trailing placeholder, removing one path appends "". For example,
                // [p1..p9] becomes [p2..p9, ""] and the add slot returns.
                if (!getDatas().get(getDatas().size() - 1).equals("")) {
                    getDatas().add("");
                }

                notifyDataSetChanged();
            }
        });
    }


    private class PicturesClickListener implements View.OnClickListener {
        int position;


        public PicturesClickListener(int i) {
            this.position = i;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.iv_thum) {
                // The source list is set again before showing, so the viewer sees any additions or
                // deletions since construction. An empty list opens nothing.
                config.setNowThumbnailIndex(position);
                if (getDatas() != null && getDatas().size() > 0) {
                    config.setSourceImageList(getDatas());
                    transferee.apply(config).show();
                }
            } else if (id == R.id.iv_add) {
                if (listener != null) {
                    listener.onAdd();
                }
            } else {
                // Only the thumbnail and add ids are expected here; any other view id throws.
                throw new IllegalStateException("Unexpected value: " + view.getId());
            }

        }
    }
}
