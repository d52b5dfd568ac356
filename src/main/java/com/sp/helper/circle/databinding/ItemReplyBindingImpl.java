/*
 * Connects the item_reply layout to ItemReplyBinding. A static table maps each view id to a slot,
 * mapBindings fills a nine-slot array from the inflated tree, and the private constructor casts
 * those slots into the base class fields. A long of dirty flags, guarded by locking on this,
 * records whether the presenter changed or a full pass is due. executeBindings only clears the
 * flags, since no view here takes a value from the presenter.
 */
package com.sp.helper.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

/**
 * Only looks the row views up by id; ReplyAdapter fills them and sets their listeners.
 */
public class ItemReplyBindingImpl extends ItemReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the array that mapBindings returns. Slot 0 is the root, so
        // the ids start at 1, and the array size passed below is one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_avatar, 1);
        sViewsWithIds.put(R.id.tv_title_nickname, 2);
        sViewsWithIds.put(R.id.tv_author, 3);
        sViewsWithIds.put(R.id.tv_creat_time, 4);
        sViewsWithIds.put(R.id.ll_praise_btn, 5);
        sViewsWithIds.put(R.id.iv_praise, 6);
        sViewsWithIds.put(R.id.tv_praise_num, 7);
        sViewsWithIds.put(R.id.tv_reply_content, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.tv_title_nickname maps to 2, so bindings[2] becomes tvTitleNickname, the
        // last argument of the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sp.provider.view.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.sp.provider.view.EmojiRichText) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root so that
        // DataBindingUtil.getBinding(root) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value drops to just bit 0x2 after
                // the constructor's call.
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
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.ListReplyPresenter) variable);
        }
        else {
            // Any id other than BR.presenter is refused so the caller can tell this layout has no
            // such variable; a presenter of the wrong type fails the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.sp.helper.circle.presenter.ListReplyPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the same lock that setPresenter uses, so no flag
            // is lost between the read and the reset.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
