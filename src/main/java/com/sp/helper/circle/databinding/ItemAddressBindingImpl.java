/*
 * Binds one address row. The presenter supplies the click handler for the whole row, and the
 * location supplies the two street texts. Each setter stores its value, ORs a dirty bit and
 * requests a rebind. executeBindings then takes the bits and updates only the views whose inputs
 * changed: mask 0x5 for the listener and 0x6 for the texts. One OnClickListenerImpl is created on
 * first use and retargeted to each new presenter, so rebinding does not allocate a new listener.
 */
package com.sp.helper.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.BR;

public class ItemAddressBindingImpl extends ItemAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings finds all three views through their tags.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private com.sp.helper.circle.databinding.ItemAddressBindingImpl.OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ItemAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0 and the two TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.llLocationItem.setTag(null);
        this.tvStreet.setTag(null);
        this.tvStreetnum.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit, so the first rebind sets the listener and both
        // texts even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both the 0x5 and 0x6 masks, so this one bit forces every
                // binding to be redone.
                mDirtyFlags = 0x4L;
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
        // Ids are compared with BR constants; an unknown id leaves both variables untouched and
        // returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.ListLocationPresenter) variable);
        }
        else if (BR.location == variableId) {
            setLocation((com.sp.helper.circle.bean.LocationItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.sp.helper.circle.presenter.ListLocationPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 only: a presenter change refreshes the listener but not the texts, because
            // 0x1 lies outside the 0x6 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setLocation(@Nullable com.sp.helper.circle.bean.LocationItemBean Location) {
        this.mLocation = Location;
        synchronized(this) {
            // Bit 0x2 only: a location change refreshes the texts but not the listener. For
            // example, setLocation alone leaves flags at 0x2, so 0x2 & 0x5 = 0 and 0x2 & 0x6 =
            // 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so bits a setter sets during this pass
            // stay for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        com.sp.helper.circle.presenter.ListLocationPresenter presenter = mPresenter;
        java.lang.String locationSnippet = null;
        com.sp.helper.circle.bean.LocationItemBean location = mLocation;
        java.lang.String locationCityname = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new com.sp.helper.circle.databinding.ItemAddressBindingImpl.OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null location leaves both strings null, and those nulls are still written to
                // the TextViews below.
                if (location != null) {
                    // read location.snippet
                    locationSnippet = location.getSnippet();
                    // read location.cityname
                    locationCityname = location.getCityname();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener, which comes from a null presenter, removes any handler left by an
            // earlier presenter.
            this.llLocationItem.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The city name goes to tvStreet and the snippet goes to tvStreetnum.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStreet, locationCityname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStreetnum, locationSnippet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sp.helper.circle.presenter.ListLocationPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.circle.presenter.ListLocationPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the row gets no listener instead of one that
            // holds null.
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
        flag 1 (0x2L): location
        flag 2 (0x4L): null
    flag mapping end*/
}
