/*
 * Fills the login binding's fields from an 11-slot view array and keeps six clickable views'
 * listeners in step with the presenter. setPresenter and invalidateAll set bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * under the same lock. If either low bit was set, it points all six views at one shared listener
 * that forwards to presenter.onClick. The listener object is made once and reused; only its target
 * changes.
 */
package com.sp.helper.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.login.BR;
import com.sp.helper.login.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 10 are matched by view id; slot 0 (the root) and the clickable views in
        // slots 1 to 6 come from their binding tags, giving 11 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 7);
        sViewsWithIds.put(R.id.et_account, 8);
        sViewsWithIds.put(R.id.et_password, 9);
        sViewsWithIds.put(R.id.login_privacy_checkbox, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the slot array; for example, the view
        // with id et_password lands in slot 9 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: tvAgreement is read from slot 3 while
        // tvCheckbox is read from slot 2, so the casts must stay aligned with the slot numbers.
        super(bindingComponent, root, 0
            , (com.sp.provider.view.BoxActionBar) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Binding tags are cleared after mapping.
        this.btnAccountLogin.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvCheckbox.setTag(null);
        this.tvMeetQuestion.setTag(null);
        this.tvQuickLogin.setTag(null);
        this.tvUseSyLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups of the root return it instead of
        // binding again.
        setRootTag(root);
        // Schedules the first pass even before any presenter is set; with a null presenter that
        // pass installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending presenter bit is replaced by 0x2;
                // executeBindings tests 0x3, so the pass still rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whether from setPresenter, from invalidateAll or from the
            // initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.login.ui.present.LoginPresenter) variable);
        }
        else {
            // Unknown variable ids come back as not set, so a caller can tell this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.login.ui.present.LoginPresenter Presenter) {
        // The field is written before the flag, so the pass that the flag triggers reads the new
        // presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change can make this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step means a setPresenter call landing during
            // this pass sets a fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }
        com.sp.helper.login.ui.present.LoginPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // Example: right after the constructor the bits are 0x2, and after a later setPresenter
        // they are 0x1; either gives a non-zero result against 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the local stays null, so all six views below get a null
                // listener.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.btnAccountLogin.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvAgreement.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvCheckbox.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvMeetQuestion.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvQuickLogin.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvUseSyLogin.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sp.helper.login.ui.present.LoginPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.login.ui.present.LoginPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks from all six views arrive here, and the clicked view is passed on unchanged.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
