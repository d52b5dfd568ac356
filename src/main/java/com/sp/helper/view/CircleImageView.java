package com.sp.helper.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar under this package's name; it is {@link com.sp.provider.view.CircleImageView}.
 */
public class CircleImageView extends com.sp.provider.view.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
