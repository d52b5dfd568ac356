/*
 * Concrete binding for the system-message screen. It maps the title bar and the list out of the
 * root LinearLayout and keeps a presenter when asked. The presenter feeds no view expression, so
 * setting it marks nothing dirty and requests no rebind. As a result, executeBindings only clears
 * the flag left by invalidateAll. The presenter can be set directly or through setVariable with
 * BR.SystemMsgPresenter.
 */
package com.sp.helper.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;

public class ActivitySystemMsgBindingImpl extends ActivitySystemMsgBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, the title bar is slot 1 and the list is slot 2. That gives an array
        // size of 3 in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rv_system_msg_list, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySystemMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySystemMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the list first, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.sp.provider.view.BoxActionBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout gave the root so mapBindings could find it; the view is
        // already held in mboundView0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it.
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
        // Only BR.SystemMsgPresenter is accepted. For any other id the method returns false,
        // telling the caller the variable is not declared here. Passing a non-presenter object
        // with this id throws ClassCastException at the cast.
        if (BR.SystemMsgPresenter == variableId) {
            setSystemMsgPresenter((com.sp.helper.chat.presenter.chat.SystemMsgPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemMsgPresenter(@Nullable com.sp.helper.chat.presenter.chat.SystemMsgPresenter SystemMsgPresenter) {
        // Only stores the field. Unlike FragmentFriendsBindingImpl.setPresenter, it sets no flag,
        // sends no notifyPropertyChanged and requests no rebind.
        this.mSystemMsgPresenter = SystemMsgPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so the flag is simply reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
