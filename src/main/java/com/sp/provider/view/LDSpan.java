package com.sp.provider.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.sp.provider.R;
import com.sp.provider.bean.FriendData;

/**
 * Marks an "@name" mention in an edit text: the mention is drawn as one picture of its text in the
 * link colour, so it is kept and deleted as a whole. It carries the friend it stands for so the
 * text's mentions can be read back from its spans.
 */
public class LDSpan extends DynamicDrawableSpan {
    private final Context context;
    private final FriendData friend;

    public LDSpan(Context context, FriendData friend) {
        super(ALIGN_BOTTOM);
        this.context = context;
        this.friend = friend;
    }

    /**
     * A mention known only by its text, e.g. "@Tom".
     */
    public LDSpan(Context context, String name) {
        this(context, nameOnly(name));
    }

    private static FriendData nameOnly(String name) {
        FriendData friend = new FriendData();
        friend.setName(name);
        return friend;
    }

    public FriendData getFriend() {
        return friend;
    }

    @Override
    public Drawable getDrawable() {
        String name = friend.getName() == null ? "" : friend.getName().trim();
        String text = name.startsWith("@") ? name : "@" + name;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.color_box_blue));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics()));
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)));
        int height = Math.max(1, metrics.descent - metrics.ascent);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }
}
