/*
 * Concrete binding for activity_comment. mapBindings walks the root and fills a five-slot array
 * using the id-to-slot table. The private constructor passes slots 1 to 4 to the parent's view
 * fields, keeps slot 0 as the root LinearLayout, and calls invalidateAll to schedule a first
 * rebind. The one variable is stored but never read by executeBindings, which only clears the
 * dirty flags.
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

public class ActivityCommentBindingImpl extends ActivityCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        // Slot order differs from field order: smart_refresh takes 2 and ll_common takes 3, so the
        // constructor passes bindings[3] before bindings[2].
        sViewsWithIds.put(R.id.smart_refresh, 2);
        sViewsWithIds.put(R.id.ll_common, 3);
        sViewsWithIds.put(R.id.rv_comment, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root plus the four registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sp.provider.view.BoxActionBar) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared first, then setRootTag links this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings stays true until executeBindings runs.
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
        // Accepts only BR.CommentPresenter. Other ids return false and change nothing.
        boolean variableSet = true;
        if (BR.CommentPresenter == variableId) {
            setCommentPresenter((com.sp.helper.chat.presenter.CommentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentPresenter(@Nullable com.sp.helper.chat.presenter.CommentPresenter CommentPresenter) {
        // Assigns the field only; no flag is set and no rebind is requested.
        this.mCommentPresenter = CommentPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes nothing to the views; resetting the flags to 0 is the whole effect of a
            // rebind.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
