/*
 * Concrete binding for activity_for_me. mapBindings fills a four-slot array from the root through
 * the id-to-slot table. The private constructor casts slots 1 to 3 into the parent's view fields,
 * keeps slot 0 as the root LinearLayout, and calls invalidateAll to schedule the first rebind. The
 * presenter setter only stores its value, and executeBindings updates no view; it just clears the
 * dirty flags.
 */
package com.sp.helper.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;

public class ActivityForMeBindingImpl extends ActivityForMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        // smart_refresh is slot 2 and rv_for_me slot 3, which the constructor passes to the parent
        // as bindings[3] and then bindings[2].
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(R.id.rv_for_me, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityForMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root and 1 to 3 for the registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityForMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sp.provider.view.BoxActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding to root after the root's own tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
        // Only BR.formepresenter is handled; other ids return false and leave the field unchanged.
        if (BR.formepresenter == variableId) {
            setFormepresenter((com.sp.helper.chat.presenter.ForMePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormepresenter(@Nullable com.sp.helper.chat.presenter.ForMePresenter Formepresenter) {
        // Stores only, with no flag change and no rebind request.
        this.mFormepresenter = Formepresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is registered, matching the local field count
        // of 0 passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
