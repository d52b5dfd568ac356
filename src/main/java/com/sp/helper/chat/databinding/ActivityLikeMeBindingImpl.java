/*
 * Concrete binding for the like-me screen that only locates its three child views and the root. No
 * view is bound to an expression, so executeBindings does no view work and only clears the dirty
 * flags. Setting the presenter just stores it.
 */
package com.sp.helper.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;

// 谁喜欢我的页面

public class ActivityLikeMeBindingImpl extends ActivityLikeMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child view is reached by id here; only the root, at slot 0, is found through its
        // layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(R.id.rv_like_me, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLikeMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLikeMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sp.provider.view.BoxActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind. Any nonzero value makes hasPendingBindings
                // report true until executeBindings runs.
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
        if (BR.likemepresenter == variableId) {
            setLikemepresenter((com.sp.helper.chat.presenter.LikeMePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLikemepresenter(@Nullable com.sp.helper.chat.presenter.LikeMePresenter Likemepresenter) {
        // Stored without marking a flag or requesting a rebind, since executeBindings never reads
        // the presenter.
        this.mLikemepresenter = Likemepresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, and it is what lets hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
