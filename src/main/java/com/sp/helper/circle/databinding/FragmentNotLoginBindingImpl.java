/*
 * Connects the not-logged-in layout to its presenter. Setting the presenter marks a dirty bit and
 * requests a rebind; executeBindings later reads the bits and attaches a click listener to
 * btnGoLogin. One OnClickListenerImpl is created lazily and reused, forwarding each click to the
 * current presenter's onClick. mDirtyFlags is the shared state, and every read or write of it
 * happens inside synchronized(this), so bits set by a setter are not lost to a rebind running at
 * the same time.
 */
package com.sp.helper.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

public class FragmentNotLoginBindingImpl extends FragmentNotLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the logo and container ids to slots 2 and 3 of the bindings array; slots 0 and 1,
        // the root and the button, are not listed here, so mapBindings finds them from the views'
        // own tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_logo, 2);
        sViewsWithIds.put(R.id.ll_go_login, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private com.sp.helper.circle.databinding.FragmentNotLoginBindingImpl.OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public FragmentNotLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates the four views into an Object array before the private constructor runs, because
        // the super call must receive the views and has to be its first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNotLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tag used to locate the button now that the view is held in a field.
        this.btnGoLogin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first rebind sets the button's listener even if no
        // presenter has been supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, but bit 0x2 alone still passes the 0x3 test in
                // executeBindings, so every binding is redone.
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
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.FragmentNotLoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.sp.helper.circle.presenter.FragmentNotLoginPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 records a presenter change; together with the 0x2 invalidate bit it forms
            // the 0x3 mask checked when rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so no field
        // change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        com.sp.helper.circle.presenter.FragmentNotLoginPresenter presenter = mPresenter;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the listener stays null, and passing null below removes
                // any earlier click handler from the button.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new com.sp.helper.circle.databinding.FragmentNotLoginBindingImpl.OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnGoLogin.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sp.helper.circle.presenter.FragmentNotLoginPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.circle.presenter.FragmentNotLoginPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener and get no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
