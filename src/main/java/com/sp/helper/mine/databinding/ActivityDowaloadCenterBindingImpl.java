/*
 * Concrete binding for the download center layout. It maps the view tree into three slots and
 * passes the title bar and recycler view to the parent fields. The presenter is stored through
 * setVariable or its setter, but no view expression reads it. The dirty flags therefore only drive
 * the initial rebind request, and executeBindings writes nothing to the views.
 */
package com.sp.helper.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.BR;
import com.sp.helper.mine.R;

public class ActivityDowaloadCenterBindingImpl extends ActivityDowaloadCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout and these two ids fill slots 1 and 2, which is why
        // mapBindings is given a count of 3.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rv_download_center_list, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDowaloadCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDowaloadCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, list first and then title bar, so
        // bindings[2] comes before bindings[1].
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.sp.provider.view.BoxActionBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones field initializer with 0x2, so hasPendingBindings
                // reports true until the first executeBindings.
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

    /**
     * Accepts only BR.DownLoadCenterPresenter and returns false, changing nothing, for any other
     * id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.DownLoadCenterPresenter == variableId) {
            setDownLoadCenterPresenter((com.sp.helper.mine.presenter.DownLoadCenterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the field. It sets no dirty bit, sends no property change and requests no
     * rebind, so views see nothing new.
     */
    public void setDownLoadCenterPresenter(@Nullable com.sp.helper.mine.presenter.DownLoadCenterPresenter DownLoadCenterPresenter) {
        this.mDownLoadCenterPresenter = DownLoadCenterPresenter;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, which makes hasPendingBindings return false; there is no view
        // state to refresh.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
