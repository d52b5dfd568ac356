/*
 * Concrete binding for the chat activity layout. A static table maps the chat layout id to binding
 * slot 1, and slot 0 holds the root LinearLayout. The constructor maps the view tree into those
 * two slots and schedules a first rebind. The layout has no binding expressions, so a rebind only
 * clears the dirty flags, and the presenter is stored without updating any view.
 */
package com.sp.helper.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 becomes the chatLayout field; mapBindings below is told there are 2 slots in
        // total, counting the root.
        sViewsWithIds.put(R.id.chat_layout, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there are no observables to watch, and onFieldChange always
        // returns false to match.
        super(bindingComponent, root, 0
            , (com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a pending rebind; requestRebind later leads to executeBindings,
                // which resets the flags to 0.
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
            setPresenter((com.sp.helper.chat.presenter.ChatPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.chat.presenter.ChatPresenter Presenter) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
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
