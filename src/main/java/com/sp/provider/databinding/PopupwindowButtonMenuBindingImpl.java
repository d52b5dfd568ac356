/*
 * Finds the popup's nine views, the root LinearLayout and eight views with ids, through
 * mapBindings. It passes the eight to the superclass and keeps the root in mboundView0. The
 * presenter variable is only stored: setPresenter sets no dirty bit, and executeBindings clears
 * the flags without touching any view. invalidateAll sets bit 1, the invalidate-all flag, and
 * requests a rebind; hasPendingBindings stays true until executeBindings runs.
 */
package com.sp.provider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.provider.BR;
import com.sp.provider.R;

public class PopupwindowButtonMenuBindingImpl extends PopupwindowButtonMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Rows and dividers alternate in slot order: tv_one 1, view_one 2, tv_two 3, view_two 4,
        // tv_three 5, view_three 6, tv_four 7, then tv_cancel 8.
        sViewsWithIds.put(R.id.tv_one, 1);
        sViewsWithIds.put(R.id.view_one, 2);
        sViewsWithIds.put(R.id.tv_two, 3);
        sViewsWithIds.put(R.id.view_two, 4);
        sViewsWithIds.put(R.id.tv_three, 5);
        sViewsWithIds.put(R.id.view_three, 6);
        sViewsWithIds.put(R.id.tv_four, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupwindowButtonMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at slot 0 plus the eight slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupwindowButtonMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the first argument, tvCancel, is slot 8, and the sixth, viewOne, is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the invalidate-all flag; bit 0 belongs to presenter.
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
        // Only BR.presenter is accepted and other ids return false; a value of another type throws
        // ClassCastException at the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.provider.presenter.ButtonMenuPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.provider.presenter.ButtonMenuPresenter Presenter) {
        // Stores the reference only, so no view is rebound; callers read it back with
        // getPresenter.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so a field change never asks for a rebind.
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
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
