/*
 * Concrete binding for activity_contact_friend_profile. mapBindings fills a two-slot array from
 * the root using the single id entry. The private constructor passes slot 1 as the
 * FriendProfileLayout, keeps slot 0 as the root LinearLayout, then schedules a first rebind.
 * setPresenter only stores its argument, and executeBindings only clears the dirty flags.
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

public class ActivityContactFriendProfileBindingImpl extends ActivityContactFriendProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // friend_profile takes slot 1, which the constructor casts to FriendProfileLayout.
        sViewsWithIds.put(R.id.friend_profile, 1);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityContactFriendProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for friend_profile.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityContactFriendProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // setRootTag attaches this binding to root once the root's own tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the rebind request happens after every field is assigned.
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
        // Accepts only BR.presenter. A value of another type throws ClassCastException at the
        // cast.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.chat.presenter.FriendProfilePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.sp.helper.chat.presenter.FriendProfilePresenter Presenter) {
        // No dirty flag or rebind request follows, so hasPendingBindings is unchanged.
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
    /**
     * Replaced by invalidateAll during construction, since the constructor calls it after field
     * initializers run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
