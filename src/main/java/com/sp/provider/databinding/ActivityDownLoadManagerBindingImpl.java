/*
 * Maps the download manager layout's views out of the inflated tree, holds the included title
 * binding and tracks pending work in a dirty-flag bitmask. The public constructor gathers views
 * into a three-slot array, the private one hands them to the base class, and invalidateAll
 * schedules the first rebind. executeBindings clears the flags and rebinds the included title.
 */
package com.sp.provider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.provider.BR;
import com.sp.provider.R;

public class ActivityDownLoadManagerBindingImpl extends ActivityDownLoadManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root view at index 0 holds one include tagged spbox_title, whose binding lands in
        // slot 1 of the bindings array.
        sIncludes.setIncludes(0, new String[] {"spbox_title"}, new int[] {1}, new int[] {R.layout.spbox_title});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id but no expressions, and it takes slot 2.
        sViewsWithIds.put(R.id.rv_download_task_list, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDownLoadManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDownLoadManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the included title binding, which onFieldChange sees as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.sp.provider.databinding.SpboxTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 in the mapping below. The title is invalidated as well, so both
                // rebind in the next pass.
                mDirtyFlags = 0x4L;
        }
        boxTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (boxTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.sp.provider.presenter.DownLoadManagerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.provider.presenter.DownLoadManagerPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        boxTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoxTitle((com.sp.provider.databinding.SpboxTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoxTitle(com.sp.provider.databinding.SpboxTitleBinding BoxTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A change to any title field sets flag 0 (0x1). hasPendingBindings then
                    // returns true until the next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset under the lock before rebinding. A change that arrives during
            // the pass sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(boxTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): boxTitle
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
