/*
 * Concrete binding for the "for me" row. It locates the row's eighteen views, passes seventeen of
 * them to the base class and keeps the root LinearLayout itself. None of its variables reach the
 * views: the presenter is only stored, and executeBindings only clears the dirty mask. As a
 * result, nothing in this class writes text or images into the row.
 */
package com.sp.helper.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;

public class ItemForMeBindingImpl extends ItemForMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_for_me_user, 1);
        sViewsWithIds.put(R.id.civ_avatar, 2);
        sViewsWithIds.put(R.id.ll_my_follow, 3);
        sViewsWithIds.put(R.id.txt_nickname, 4);
        sViewsWithIds.put(R.id.tv_creat_time, 5);
        sViewsWithIds.put(R.id.ll_comments, 6);
        sViewsWithIds.put(R.id.tv_comment_content, 7);
        sViewsWithIds.put(R.id.rl_for_me_comments, 8);
        sViewsWithIds.put(R.id.fl_iv, 9);
        sViewsWithIds.put(R.id.iv_origin, 10);
        sViewsWithIds.put(R.id.iv_play, 11);
        sViewsWithIds.put(R.id.llfor_me_comments, 12);
        sViewsWithIds.put(R.id.txt_comment_name, 13);
        sViewsWithIds.put(R.id.tv_comments, 14);
        sViewsWithIds.put(R.id.ll_forward_comments_orginal, 15);
        sViewsWithIds.put(R.id.tv_forward_origin_content, 16);
        sViewsWithIds.put(R.id.view_line, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll sets the mask to 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemForMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the 17 id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemForMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example, slot 2
        // (civ_avatar) comes first and slot 9 (fl_iv) second, so adding a view means updating both
        // the id table and this list.
        super(bindingComponent, root, 0
            , (com.sp.provider.view.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.sp.provider.view.EmojiRichText) bindings[7]
            , (com.sp.provider.view.EmojiRichText) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.sp.provider.view.EmojiRichText) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping; setRootTag then associates this binding
        // with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets. executeBindings tests no bits, so this
                // only schedules a pass that empties the mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.presenter; any other id returns false without touching state.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.chat.presenter.ListForMePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.sp.helper.chat.presenter.ListForMePresenter Presenter) {
        // Stores the presenter without marking anything dirty or requesting a rebind.
        this.mPresenter = Presenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Emptying the mask is what makes hasPendingBindings return false after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }
}
