/*
 * Collects thirty-three views of a feed item, the root LinearLayout plus thirty-two views with
 * ids, through mapBindings and passes them to the ItemFeedsListBinding constructor. Its one
 * variable, bean, is a DisCoverFeedBean that setVariable routes to setBean, which only stores it.
 * executeBindings writes nothing to the views and just clears the dirty flags. mDirtyFlags starts
 * with all bits set, and invalidateAll resets it to bit 1 and requests a rebind.
 * hasPendingBindings stays true until executeBindings has cleared the flags.
 */
package com.sp.provider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.provider.BR;
import com.sp.provider.R;

public class ItemFeedsListBindingImpl extends ItemFeedsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 32; for example, R.id.tv_praise goes to slot 31,
        // which the constructor casts to a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_feeds_top, 1);
        sViewsWithIds.put(R.id.civ_avatar, 2);
        sViewsWithIds.put(R.id.tv_title_nickname, 3);
        sViewsWithIds.put(R.id.tv_title_after_name, 4);
        sViewsWithIds.put(R.id.iv_feeds_down, 5);
        sViewsWithIds.put(R.id.btn_follow, 6);
        sViewsWithIds.put(R.id.rl_feeds_all, 7);
        sViewsWithIds.put(R.id.tv_feeds_content, 8);
        sViewsWithIds.put(R.id.ll_feeds_mv, 9);
        sViewsWithIds.put(R.id.tv_origin_content, 10);
        sViewsWithIds.put(R.id.multi_image, 11);
        sViewsWithIds.put(R.id.card_view, 12);
        sViewsWithIds.put(R.id.videoplayer, 13);
        sViewsWithIds.put(R.id.videoplayerVertival, 14);
        sViewsWithIds.put(R.id.ll_feeds_circle_and_location, 15);
        sViewsWithIds.put(R.id.ll_feeds_circle, 16);
        sViewsWithIds.put(R.id.iv_circle, 17);
        sViewsWithIds.put(R.id.tv_circle_name, 18);
        sViewsWithIds.put(R.id.ll_feeds_location, 19);
        sViewsWithIds.put(R.id.iv_location, 20);
        sViewsWithIds.put(R.id.tv_location, 21);
        sViewsWithIds.put(R.id.rl_feeds, 22);
        sViewsWithIds.put(R.id.ll_feeds_forward, 23);
        sViewsWithIds.put(R.id.iv_forward, 24);
        sViewsWithIds.put(R.id.tv_forward, 25);
        sViewsWithIds.put(R.id.ll_feeds_remark, 26);
        sViewsWithIds.put(R.id.iv_remark, 27);
        sViewsWithIds.put(R.id.tv_remark, 28);
        sViewsWithIds.put(R.id.ll_feeds_praise, 29);
        sViewsWithIds.put(R.id.iv_praise, 30);
        sViewsWithIds.put(R.id.tv_praise, 31);
        sViewsWithIds.put(R.id.view_feeds_line, 32);
    }

    public ItemFeedsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size: the root at slot 0 plus the 32 slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemFeedsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // view passed is slot 6, the btn_follow Button, and the last is slot 32, a plain View.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (com.sp.provider.view.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[26]
            , (com.sxh.picturebrowse.views.MultiImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (com.sp.provider.view.EmojiRichText) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (com.sp.provider.view.EmojiRichText) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.sp.provider.view.JzvdStdVolumeAfterFullscreen) bindings[13]
            , (com.sp.provider.view.JzvdStdVolumeAfterFullscreen) bindings[14]
            , (android.view.View) bindings[32]
            );
        // llFeeds is the root from slot 0; its tag is cleared, and setRootTag then records this
        // binding on the root.
        this.llFeeds.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate-all flag; bit 0 (0x1) belongs to bean, but setBean
                // doesn't set it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted and other ids return false, so the caller can tell the value
        // was not taken. null is stored as is; a value that isn't a DisCoverFeedBean throws
        // ClassCastException at the cast.
        if (BR.bean == variableId) {
            setBean((com.sp.provider.bean.DisCoverFeedBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.sp.provider.bean.DisCoverFeedBean Bean) {
        // Stores the reference only: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so a field change never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here; after it, hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
