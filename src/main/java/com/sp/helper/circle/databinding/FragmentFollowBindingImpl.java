/*
 * Binds the follow layout: the refresh-layout root, a linear container and the follow list come
 * from a three-slot array, the root's tag is cleared, and one rebind starts pending. A presenter
 * is accepted and stored but never read, so rebinding only resets the dirty flags.
 */
package com.sp.helper.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

public class FragmentFollowBindingImpl extends FragmentFollowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The two id-mapped views take slots 1 and 2; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.ll_common, 1);
        sViewsWithIds.put(R.id.rv_follow, 2);
    }

    public FragmentFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover the root and the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is ll_common and slot 2 is rv_follow, matching the puts above; changing one side
        // without the other would cast the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Puts bit 1 in the flags and requests a rebind, so the first frame after creation clears
        // the pending state.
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
            // Returns true only for BR.presenter; other ids leave the binding untouched and return
            // false.
            setPresenter((com.sp.helper.circle.presenter.FragmentFollowPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.circle.presenter.FragmentFollowPresenter Presenter) {
        // Stored without marking anything dirty, because no binding reads the presenter.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings is false until invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
