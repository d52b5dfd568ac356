/*
 * Implements the circle-menu binding. The static id map assigns each view with an id a slot in the
 * bindings array, and the private constructor unpacks that array into the parent's fields. No
 * expressions are bound, so the dirty flags only record that a first pass is due, and
 * executeBindings just clears them.
 */
package com.sp.helper.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.CircleMenuPresenter;
import com.sp.provider.view.DropView;
import com.sp.provider.view.IndexView;

public class ActivityCircleMenuBindingImpl extends ActivityCircleMenuBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots are rv_circle_menu 1, index_list 2 and drop_view 3. The constructor below
        // passes them as 3, 2, 1 to match the parent's dropView, indexList, rvCircleMenu parameter
        // order.
        sViewsWithIds.put(R.id.rv_circle_menu, 1);
        sViewsWithIds.put(R.id.index_list, 2);
        sViewsWithIds.put(R.id.drop_view, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x2 right away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCircleMenuBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers slot 0 for the root plus three slots for the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCircleMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DropView) bindings[3]
                , (IndexView) bindings[2]
                , (RecyclerView) bindings[1]
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the root's existing tag so that setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single dirty bit, 0x2, then asks the base class to schedule
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any flag bit remains, which means from construction or
            // invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Matches only BR.presenter; a presenter of the wrong type would fail at the cast with
        // ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((CircleMenuPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CircleMenuPresenter Presenter) {
        // Just stores the value; no view reads it, so nothing needs refreshing.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so this always returns false and never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass, since the layout has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
