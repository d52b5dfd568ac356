/*
 * Finds the sheet's nine views, the root LinearLayout in slot 0 and eight views with ids, through
 * mapBindings. It hands the eight to the superclass and keeps the root in mboundView0. Its single
 * variable, a RelayPresenter, is stored by setPresenter without marking anything dirty.
 * executeBindings only clears mDirtyFlags, so no view is written from the presenter. mDirtyFlags
 * begins with all bits set, and invalidateAll sets bit 1 and requests a rebind.
 */
package com.sp.provider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.provider.BR;
import com.sp.provider.R;

public class PopupwindowRelayMenuBindingImpl extends PopupwindowRelayMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the contact strip, and the rows follow: more 2, trends 3, collection 4 with
        // its text 5, url 6, report 7, delete 8.
        sViewsWithIds.put(R.id.rv_circle_friend, 1);
        sViewsWithIds.put(R.id.rl_relay_more, 2);
        sViewsWithIds.put(R.id.rl_relay_trends, 3);
        sViewsWithIds.put(R.id.rl_relay_collection, 4);
        sViewsWithIds.put(R.id.tv_collection_txt, 5);
        sViewsWithIds.put(R.id.rl_relay_url, 6);
        sViewsWithIds.put(R.id.rl_relay_report, 7);
        sViewsWithIds.put(R.id.rl_relay_delete, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupwindowRelayMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupwindowRelayMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; for example, the first,
        // rlRelayCollection, is slot 4, and the seventh, rvCircleFriend, is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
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
                // Bit 1 (0x2) is the invalidate-all flag from the mapping below; bit 0 belongs to
                // presenter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.presenter is taken and other ids return false; a value that isn't a
        // RelayPresenter throws ClassCastException at the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.provider.presenter.RelayPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.provider.presenter.RelayPresenter Presenter) {
        // Stores the reference only; no dirty bit is set and nothing is rebound.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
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
