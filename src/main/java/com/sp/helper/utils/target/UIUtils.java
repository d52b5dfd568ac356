package com.sp.helper.utils.target;

import android.content.Context;

import com.sp.helper.utils.HelperUtil;

/**
 * Screen-unit helpers for views laid out in code.
 */
public class UIUtils {

    /**
     * dp to pixels at the context's display density, rounded to the nearest pixel.
     */
    public static int dip2Px(Context context, int dp) {
        return HelperUtil.dip2px(context, dp);
    }
}
