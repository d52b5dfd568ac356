// Stand-in for AssNineGridView (com.assionhonty.lib.assninegridview): the adapter whose tap opens
// the full-screen preview (AssImgPreviewActivity) at the tapped image.
package com.assionhonty.lib.assninegridview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.assionhonty.lib.assninegridview.assImgPreview.AssImgPreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssNineGridViewClickAdapter extends AssNineGridViewAdapter {

    public AssNineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, AssNineGridView view, int index, List<ImageInfo> imageInfo) {
        Intent intent = new Intent(context, AssImgPreviewActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("imageInfo", (Serializable) new ArrayList<>(imageInfo));
        extras.putInt("currentIndex", index);
        intent.putExtras(extras);
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
