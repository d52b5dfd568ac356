/*
 * Binds the follow-and-fans layout to a FollowAndFansPresenter. Only the back icon carries an
 * expression: its click listener forwards to the presenter's onClick. setPresenter sets dirty bit
 * 0x1 and invalidateAll sets 0x2. executeBindings acts when either bit is set, creating one cached
 * OnClickListenerImpl and pointing it at the current presenter.
 */
package com.sp.helper.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.helper.mine.BR;
import com.sp.helper.mine.R;

public class ActivityFollowAndFansBindingImpl extends ActivityFollowAndFansBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the top bar, tab layout and view pager, which have ids but no expressions, into slots 2
     * to 4. Slot 0 is the root and slot 1 is ivBack.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 2);
        sViewsWithIds.put(R.id.tl_follow_and_fans, 3);
        sViewsWithIds.put(R.id.vp_details_page, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityFollowAndFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFollowAndFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (com.sp.provider.view.MainViewPager) bindings[4]
        );
        // Clears the tags on ivBack and the root, which mapBindings used to locate these views.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit. The constructor's call replaces the field's all-ones
            // start value with just this bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.mine.presenter.FollowAndFansPresenter) variable);
        } else {
            // Any other variable id is not part of this layout, so false is returned.
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.sp.helper.mine.presenter.FollowAndFansPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 marks a presenter change. Mask 0x3 in executeBindings covers both this bit
            // and the full-invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setPresenter that runs during this
        // pass schedules a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.helper.mine.presenter.FollowAndFansPresenter presenter = mPresenter;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;

        // Example: after setPresenter, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the listener is
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null presenter leaves the listener null, which clears the back icon's click
            // handling.
            if (presenter != null) {
                // read presenter::onClick
                presenterOnClickAndroidViewViewOnClickListener = (mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener;
                presenterOnClickAndroidViewViewOnClickListener = presenterOnClickAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ivBack is the only view that gets the listener; the tab layout and pager are left
            // alone.
            this.ivBack.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.sp.helper.mine.presenter.FollowAndFansPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.mine.presenter.FollowAndFansPresenter value) {
            this.value = value;
            // Returns null for a null presenter so the caller can clear the listener directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only while attached, and the listener is attached only with a non-null
            // presenter.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
