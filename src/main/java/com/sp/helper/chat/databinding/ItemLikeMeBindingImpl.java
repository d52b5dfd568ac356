/*
 * Holds the views of the like-me list item layout and its single presenter variable. The public
 * constructor has mapBindings fill a seventeen-slot array, with the root at slot 0 and each listed
 * view at the slot the static table gives it. The private constructor then casts those slots into
 * the base class fields. Pending work lives in the mDirtyFlags bit set, which invalidateAll,
 * hasPendingBindings and executeBindings read and write under the object lock. No expression here
 * writes to any view: setting the presenter only stores it, and executeBindings only clears the
 * flags.
 */
package com.sp.helper.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.ListLikeMePresenter;

public class ItemLikeMeBindingImpl extends ItemLikeMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no sub-layouts, so mapBindings has only plain views to resolve.
        sIncludes = null;
        // Keys are view resource ids and values are slots in the bindings array. Slots run from 1
        // to 16 because slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_for_me_user, 1);
        sViewsWithIds.put(R.id.civ_avatar, 2);
        sViewsWithIds.put(R.id.ll_my_follow, 3);
        sViewsWithIds.put(R.id.txt_nickname, 4);
        sViewsWithIds.put(R.id.txt_tvafter_name, 5);
        sViewsWithIds.put(R.id.tv_praise_comment, 6);
        sViewsWithIds.put(R.id.ll_comments, 7);
        sViewsWithIds.put(R.id.txt_comments, 8);
        sViewsWithIds.put(R.id.rl_for_me_comments, 9);
        sViewsWithIds.put(R.id.fl_iv, 10);
        sViewsWithIds.put(R.id.im_comments, 11);
        sViewsWithIds.put(R.id.iv_play, 12);
        sViewsWithIds.put(R.id.llfor_me_comments, 13);
        sViewsWithIds.put(R.id.txt_comment_name, 14);
        sViewsWithIds.put(R.id.txt_comments_txt, 15);
        sViewsWithIds.put(R.id.view_line, 16);
    }
    @Nullable
    private final LinearLayout mboundView0;

    public ItemLikeMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length: the root plus the sixteen ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemLikeMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange can return false. Each cast reads the slot set in the table; for example,
        // civ_avatar was put at 2, so bindings[2] becomes the CircleImageView argument.
        super(bindingComponent, root, 0
            , (com.sp.provider.view.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (com.sp.provider.view.EmojiRichText) bindings[8]
            , (com.sp.provider.view.EmojiRichText) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the root carried for mapping, now that its slot is filled.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Comes last so that every bit is marked dirty and the first pass is scheduled only after
        // all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: 0x2 is the whole-layout flag, and it
                // replaces any bits left over.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this returns true from construction, when every bit is set,
            // until executeBindings runs.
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
            setPresenter((ListLikeMePresenter) variable);
        }
        else {
            // Any id other than BR.presenter is rejected, which tells the caller this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ListLikeMePresenter Presenter) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, since nothing in
        // the layout reads it.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, the whole pass is clearing the bits, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
