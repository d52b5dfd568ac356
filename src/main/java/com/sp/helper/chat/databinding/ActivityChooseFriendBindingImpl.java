/*
 * Concrete binding for activity_choose_friend. A static table maps six view ids to slots, and the
 * public constructor has mapBindings fill a seven-slot array from the root. The private
 * constructor hands slots 1 to 6 to the parent's view fields and keeps slot 0 as the root layout.
 * The variable setters only store values, and executeBindings writes nothing to any view, so a
 * rebind just clears the dirty flags that invalidateAll sets.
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

public class ActivityChooseFriendBindingImpl extends ActivityChooseFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings[] indices in the private constructor. For example,
        // R.id.et_search maps to 3, and bindings[3] becomes etSearch.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.view_line, 4);
        sViewsWithIds.put(R.id.tv_my_friend, 5);
        sViewsWithIds.put(R.id.rv_my_friends, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityChooseFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests seven slots: index 0 for the root and 1 through 6 for the ids registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChooseFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable field is tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.sp.provider.view.BoxActionBar) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag, then setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned. It marks the binding dirty and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it to 0.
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
        // Returns true only for BR.searchData or BR.presenter. Any other id leaves both fields
        // untouched and returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.searchData == variableId) {
            setSearchData((com.sp.provider.livedata.SearchData) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.chat.presenter.ChooseFriendPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchData(@Nullable com.sp.provider.livedata.SearchData SearchData) {
        // Stores the value without setting a dirty flag or requesting a rebind, so
        // hasPendingBindings is unaffected.
        this.mSearchData = SearchData;
    }
    public void setPresenter(@Nullable com.sp.helper.chat.presenter.ChooseFriendPresenter Presenter) {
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
     * The constructor's call to invalidateAll overwrites this initial value, because that call
     * runs after field initializers.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
