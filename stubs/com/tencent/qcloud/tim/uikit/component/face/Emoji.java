// Stand-in for TUIKit's Emoji: one loaded face; its filter ("[name]") is the text put in a message
// and the key of its image in FaceManager's cache.
package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Bitmap;

public class Emoji {
    private final String filter;
    private final Bitmap icon;

    public Emoji(String filter, Bitmap icon) {
        this.filter = filter;
        this.icon = icon;
    }

    public String getFilter() {
        return filter;
    }

    public Bitmap getIcon() {
        return icon;
    }
}
