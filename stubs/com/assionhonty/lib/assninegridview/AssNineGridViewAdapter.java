// Stand-in for AssNineGridView (com.assionhonty.lib.assninegridview): what a grid shows, and what a
// tap on one of its images does.
package com.assionhonty.lib.assninegridview;

import android.content.Context;

import java.util.List;

public abstract class AssNineGridViewAdapter {

    protected final Context context;
    private final List<ImageInfo> imageInfo;

    public AssNineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    protected abstract void onImageItemClick(Context context, AssNineGridView view, int index, List<ImageInfo> imageInfo);
}
