/*
 * Concrete binding for item_chat_comment. Its static table assigns sixteen view ids to slots 1
 * through 16. The constructor has mapBindings fill a seventeen-slot array with the root at slot 0,
 * casts each slot to its field type, tags the root and schedules a first rebind. The layout binds
 * no expressions, so executeBindings only clears the dirty flags and the presenter setter only
 * stores the value.
 */
package com.sp.helper.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;

public class ItemChatCommentBindingImpl extends ItemChatCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot. For example, R.id.civ_avatar goes to slot 2, and the
        // constructor reads bindings[2] as the CircleImageView passed first to the parent. A new
        // view needs its own unused slot here and a matching array count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_comment_user, 1);
        sViewsWithIds.put(R.id.civ_avatar, 2);
        sViewsWithIds.put(R.id.ll_my_follow, 3);
        sViewsWithIds.put(R.id.txt_nickname, 4);
        sViewsWithIds.put(R.id.txt_tvafter_name, 5);
        sViewsWithIds.put(R.id.txt_comments, 6);
        sViewsWithIds.put(R.id.ll_comments, 7);
        sViewsWithIds.put(R.id.txt_replay, 8);
        sViewsWithIds.put(R.id.rl_comment, 9);
        sViewsWithIds.put(R.id.fl_iv, 10);
        sViewsWithIds.put(R.id.im_comments, 11);
        sViewsWithIds.put(R.id.iv_play, 12);
        sViewsWithIds.put(R.id.ll_comment, 13);
        sViewsWithIds.put(R.id.txt_comment_name, 14);
        sViewsWithIds.put(R.id.txt_comments_txt, 15);
        sViewsWithIds.put(R.id.view_line, 16);
    }

    public ItemChatCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus the sixteen table entries. It must be at
        // least one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemChatCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are checked at runtime, so a layout view whose class differs from its field
        // type fails here with a ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (com.sp.provider.view.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (com.sp.provider.view.EmojiRichText) bindings[6]
            , (com.sp.provider.view.EmojiRichText) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (com.sp.provider.view.EmojiRichText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            );
        // Removes the layout tag that mapBindings read from the root, smartRefresh at slot 0.
        // setRootTag then records this binding on the root view.
        this.smartRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because both the field
            // initializer and invalidateAll leave nonzero flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.chat.presenter.ListCommentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.chat.presenter.ListCommentPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
