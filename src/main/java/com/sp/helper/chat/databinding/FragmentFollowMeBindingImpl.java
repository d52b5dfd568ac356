/*
 * Concrete binding for the follow-me fragment, where the SmartRefreshLayout is itself the root
 * view. The constructor therefore keeps no separate root field and clears the tag straight on
 * swipeRefreshLayout. The presenter is only stored: no expression reads it, so executeBindings
 * just resets the dirty flag set by invalidateAll.
 */
package com.sp.helper.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;

public class FragmentFollowMeBindingImpl extends FragmentFollowMeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the list needs an id entry. The root sits at slot 0, so the mapped array has size
        // 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_follow_me, 1);
    }

    public FragmentFollowMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentFollowMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the list and slot 0, the root, is the refresh layout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // The root was found through its layout tag; clearing it leaves the tag slot free for
        // setRootTag.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag is all hasPendingBindings checks; executeBindings sets it back to
                // zero.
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
        // Accepts only BR.presenter and returns false for any other id. A wrong object type with
        // this id fails at the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.chat.presenter.FragmentFollowMePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.chat.presenter.FragmentFollowMePresenter Presenter) {
        // No dirty flag, notifyPropertyChanged or rebind follows, because no binding expression
        // uses the presenter.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the presenter, so only the flag is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
