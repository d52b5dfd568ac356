/*
 * Binds the essay-forward layout: the refresh-layout root and the forward list come from a
 * two-slot array, the root's tag is cleared, and the first rebind is scheduled in the constructor.
 * Setting the presenter only stores it, so every rebind just resets the dirty flags and changes no
 * view.
 */
package com.sp.helper.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

public class FragmentEssayforwardBindingImpl extends FragmentEssayforwardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts the forward list in slot 1, and mapBindings places the root in slot 0.
        sViewsWithIds.put(R.id.rv_forward, 1);
    }

    public FragmentEssayforwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root plus one view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentEssayforwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.smartRefresh.setTag(null);
        setRootTag(root);
        // Sets bit 1 in place of the all-ones start value and asks the base class for a rebind.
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
            // Only BR.presenter is recognised, and the result tells the caller whether the id
            // matched; a wrong type fails on this cast.
            setPresenter((com.sp.helper.circle.presenter.FragmentEssayForwardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.circle.presenter.FragmentEssayForwardPresenter Presenter) {
        // No flag is set here, so a new presenter does not trigger a rebind on its own.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Done under the same lock as invalidateAll so a concurrent flag write is not lost
            // between the read and the reset.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
