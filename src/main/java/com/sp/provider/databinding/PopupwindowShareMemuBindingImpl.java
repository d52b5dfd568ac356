/*
 * Concrete binding for the share-menu popup: it finds the views that have ids under an inflated
 * root, passes them to the parent constructor and keeps a dirty-flag word for the library's rebind
 * cycle. invalidateAll marks work as pending and requests a rebind, and executeBindings later
 * clears the flags without writing to any view. hasPendingBindings reports true while any flag is
 * set. setVariable sends the presenter variable to setPresenter.
 */
package com.sp.provider.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.provider.BR;
import com.sp.provider.R;

public class PopupwindowShareMemuBindingImpl extends PopupwindowShareMemuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // eleven ids take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_share, 1);
        sViewsWithIds.put(R.id.rv_circle_friend, 2);
        sViewsWithIds.put(R.id.rl_share_more, 3);
        sViewsWithIds.put(R.id.v_rl_share_line, 4);
        sViewsWithIds.put(R.id.rl_share_note, 5);
        sViewsWithIds.put(R.id.rl_share_blacklist, 6);
        sViewsWithIds.put(R.id.tv_blacklist_txt, 7);
        sViewsWithIds.put(R.id.rl_share_shield, 8);
        sViewsWithIds.put(R.id.tv_shield_txt, 9);
        sViewsWithIds.put(R.id.rl_share_report, 10);
        sViewsWithIds.put(R.id.rl_share_url, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupwindowShareMemuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root plus the eleven ids above; mapBindings walks the root and fills
        // each slot with the matching view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopupwindowShareMemuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices follow sViewsWithIds, not the field order: rlShareBlacklist is slot 6
        // because R.id.rl_share_blacklist was put at 6. Changing a slot number there means
        // changing the matching index here too.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker the library used to find the root; setRootTag
        // then ties this binding to the root view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers have already run at this point, so this call replaces the all-ones
        // starting value of mDirtyFlags with the single flag 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        // Any other variable id returns false, so the caller can tell that the variable does not
        // belong to this layout.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.provider.compoments.ShareMenuPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.provider.compoments.ShareMenuPresenter Presenter) {
        // Stores the presenter without touching mDirtyFlags or calling requestRebind;
        // executeBindings reads no variable.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and nothing is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
