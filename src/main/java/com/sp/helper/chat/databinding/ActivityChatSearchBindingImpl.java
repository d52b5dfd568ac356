/*
 * Concrete binding for the chat search layout. A static table maps the action bar, search field
 * and result list ids to binding slots 1 to 3, and slot 0 is the root LinearLayout. The
 * constructor passes those views to the base class and schedules a first rebind. With no binding
 * expressions, a rebind only clears the dirty flags, and the presenter is simply stored.
 */
package com.sp.helper.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;

public class ActivityChatSearchBindingImpl extends ActivityChatSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers fix the constructor argument order: 1 is the action bar, 2 the search
        // field and 3 the result list. With the root, mapBindings gets 4 slots.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.rv_search_result, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChatSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityChatSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there are no observables, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.sp.provider.view.BoxActionBar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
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
                // Bit 0x2 marks a pending rebind that executeBindings later clears to 0.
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
        // Only BR.presenter is accepted and returns true; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.chat.presenter.SearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.chat.presenter.SearchPresenter Presenter) {
        // Stores the presenter without setting a dirty bit or requesting a rebind.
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
