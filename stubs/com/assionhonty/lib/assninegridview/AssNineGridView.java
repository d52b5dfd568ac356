// Stand-in for AssNineGridView (com.assionhonty.lib.assninegridview), a nine-image grid that no
// registry serves. It lays out up to nine ImageViews (one big cell for a single image, 2 x 2 for
// four, else three columns), has the app's image loader (set once with setImageLoader) fill them
// with the thumbnails, and, when clickable, hands a tap to the adapter, which opens the preview.
// Given images it shows itself; given none it hides.
package com.assionhonty.lib.assninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class AssNineGridView extends ViewGroup {

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }

    private static final int MAX_IMAGES = 9;
    private static final int DEFAULT_WIDTH_DP = 300;
    private static final int GAP_DP = 4;

    private static ImageLoader imageLoader;

    private AssNineGridViewAdapter adapter;
    private boolean clickable = true;
    private int columns = 3;
    private int cellSize;

    public AssNineGridView(Context context) {
        super(context);
    }

    public AssNineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void clickAble(boolean clickable) {
        this.clickable = clickable;
    }

    public void setAdapter(AssNineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        int count = infos == null ? 0 : Math.min(infos.size(), MAX_IMAGES);
        columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
        setVisibility(count > 0 ? VISIBLE : GONE);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (clickable) {
                    adapter.onImageItemClick(getContext(), this, index, adapter.getImageInfo());
                }
            });
            addView(imageView);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), imageView, infos.get(i).getThumbnailUrl());
            }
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
        // A lone image takes two thirds of the width; otherwise three cells fill the width.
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
