// Stand-in for the picturebrowse library (com.sxh.picturebrowse), an image grid and viewer that no
// registry serves: the grid. setList lays out up to nine images (one big cell for a single image,
// 2 x 2 for four, else three columns) loaded with Glide; a tap reports the index and the grid's
// ImageViews to the item click listener.
package com.sxh.picturebrowse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class MultiImageView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int index, ImageView[] imageViews);
    }

    private static final int MAX_IMAGES = 9;
    private static final int DEFAULT_WIDTH_DP = 300;
    private static final int GAP_DP = 4;

    private OnItemClickListener onItemClickListener;
    private ImageView[] imageViews = new ImageView[0];
    private int columns = 3;
    private int cellSize;

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setList(List<String> urls) {
        removeAllViews();
        int count = urls == null ? 0 : Math.min(urls.size(), MAX_IMAGES);
        columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
        imageViews = new ImageView[count];
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, index, imageViews);
                }
            });
            imageViews[i] = imageView;
            addView(imageView);
            Glide.with(getContext()).load(urls.get(i)).into(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int gap = (int) (GAP_DP * density);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (DEFAULT_WIDTH_DP * density) : MeasureSpec.getSize(widthMeasureSpec);
        int content = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        cellSize = count == 1 ? content * 2 / 3 : (content - 2 * gap) / 3;
        int rows = (count + columns - 1) / columns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        int height = rows == 0 ? 0 : rows * cellSize + (rows - 1) * gap;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int gap = (int) (GAP_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % columns) * (cellSize + gap);
            int top = getPaddingTop() + (i / columns) * (cellSize + gap);
            getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
