/*
 * Adds equal horizontal gaps around the cells of a grid whose column count is passed in. Each
 * item's left and right offsets together equal the same per-item share of the spacing, so every
 * column keeps the same width.
 */
package com.sp.helper.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayoutManager的间距工具类
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    private final int column;
    private int mSpanCount = 1;

    public SpaceItemDecoration(int space, int column) {
        this.space = space;
        this.column = column;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A column count of zero or less would make the modulo and the division below fail, so no
        // offsets are set.
        if (column <= 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int column = position % this.column;
        // For example, space 10 and column 3 give itemSpace 40/3 = 13. Column 0 gets left 10 and
        // right 3, column 1 gets 7 and 6, and column 2 gets 4 and 9. Each pair sums to 13.
        int itemSpace = ((this.column + 1) * this.space) / this.column;
        outRect.left = this.space * (column + 1) - itemSpace * column;
        outRect.right = itemSpace * (column + 1) - this.space * (column + 1);
    }
}
