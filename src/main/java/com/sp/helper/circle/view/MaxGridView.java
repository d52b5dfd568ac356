/*
 * A GridView whose height is measured with an AT_MOST limit of Integer.MAX_VALUE >> 2 in place of
 * the parent's height spec. As a result, GridView sizes itself to the full height of all its rows
 * rather than to a window onto them.
 */
package com.sp.helper.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MaxGridView extends GridView {
    public boolean isOnMeasure = false;

    public MaxGridView(Context context) {
        super(context);
    }

    public MaxGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxGridView(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //下面这个setMeasureSpec，包含尺寸和测量标，
        //MeasureSpec.AT_MOST表示测量最大值;MeasureSpec.UNSPECIFIED为不指定;MeasureSpec.EXACTLY,精确测量值
        int measureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, measureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // isOnMeasure is reset to false on every layout pass.
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }
}
