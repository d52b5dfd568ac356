package com.sp.provider.view;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.sp.provider.R;
import com.sp.provider.bean.FriendData;

/**
 * Marks an "@name" mention in an edit text, in the link colour, and carries the friend it stands
 * for so the text's mentions can be read back from its spans.
 */
public class LDSpan extends ForegroundColorSpan {
    private final FriendData friend;

    public LDSpan(Context context, FriendData friend) {
        super(ContextCompat.getColor(context, R.color.color_box_blue));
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
}
