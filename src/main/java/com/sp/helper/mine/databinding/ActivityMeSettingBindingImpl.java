/*
 * Binds the settings layout to a MeSettingPresenter. The delete-cache row, the about row and the
 * sign-out button carry expressions and share one click listener that forwards to the presenter's
 * onClick. setPresenter sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings rebuilds
 * the listener and reassigns it to all three views whenever either bit is set. The cache-size text
 * and the other id-only views are mapped but never written by this class.
 */
package com.sp.helper.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.helper.mine.BR;
import com.sp.helper.mine.R;

public class ActivityMeSettingBindingImpl extends ActivityMeSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the id-only views slots 4 to 8. Slots 1 to 3 hold the three clickable views and
        // slot 0 holds the root.
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.tv_cache_size, 5);
        sViewsWithIds.put(R.id.red_tips, 6);
        sViewsWithIds.put(R.id.iv_nickname_right, 7);
        sViewsWithIds.put(R.id.view_setting_line, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityMeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order; for example, slot 3 is the sign-out
        // button and slot 1 is the delete-cache row.
        super(bindingComponent, root, 0
                , (com.sp.provider.view.BoxActionBar) bindings[4]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.view.View) bindings[6]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[8]
        );
        // Clears the tags that mapBindings used to find the expression-bearing views and the root.
        this.btnSignOut.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAboutSpbox.setTag(null);
        this.rlDeleteCache.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces the flags with the full-invalidate bit. It falls inside mask 0x3 in
            // executeBindings.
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
        // Only the presenter belongs to this layout; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.mine.presenter.MeSettingPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.sp.helper.mine.presenter.MeSettingPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 marks a presenter change and triggers a listener rebuild on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so bits set during the pass are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.helper.mine.presenter.MeSettingPresenter presenter = mPresenter;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;

        // Example: the first pass after construction sees 0x2, and 0x2 & 0x3 is non-zero, so the
        // listener is built.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter the local stays null, and all three views lose their click
            // listener.
            if (presenter != null) {
                // read presenter::onClick
                presenterOnClickAndroidViewViewOnClickListener = (mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener;
                presenterOnClickAndroidViewViewOnClickListener = presenterOnClickAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one listener, so the presenter's onClick has to tell them
            // apart by the view it gets.
            this.btnSignOut.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.rlAboutSpbox.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.rlDeleteCache.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.sp.helper.mine.presenter.MeSettingPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.mine.presenter.MeSettingPresenter value) {
            this.value = value;
            // Returns null for a null presenter, otherwise this same instance aimed at the new
            // presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only called while attached, which requires a non-null presenter.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
