/*
 * Binds the circle fragment layout to a FragmentCirclePresenter by attaching one shared click
 * listener to btnGameOrdered, ivArrowRight, ivCircleIcon and tvGameDetailed. That listener
 * forwards their clicks to the presenter's onClick. The constructor maps the inflated tree into a
 * 15-slot array, passes the views to FragmentCircleBinding, and invalidates so that a first pass
 * runs. setPresenter and invalidateAll set bits in mDirtyFlags. executeBindings reads and clears
 * those bits under the object lock, then reattaches the listener, or removes it when no presenter
 * is set.
 */
package com.sp.helper.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

public class FragmentCircleBindingImpl extends FragmentCircleBinding  {

    /**
     * There are no included layouts, so mapBindings receives null and collects only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id take slots 5 to 14. Slots 0 to 4 hold the tagged views that the
     * constructor untags: swipeRefreshLayout is slot 0 and also the root, ivCircleIcon is 1,
     * tvGameDetailed is 2, ivArrowRight is 3 and btnGameOrdered is 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_circle_centre, 5);
        sViewsWithIds.put(R.id.rv_circle_menu_first, 6);
        sViewsWithIds.put(R.id.abl_bar, 7);
        sViewsWithIds.put(R.id.ctl, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.ll_top, 10);
        sViewsWithIds.put(R.id.rl_into_circle, 11);
        sViewsWithIds.put(R.id.ll_circle_name, 12);
        sViewsWithIds.put(R.id.tv_circle_name, 13);
        sViewsWithIds.put(R.id.rv_feeds_view, 14);
    }
    // listeners
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public FragmentCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot used, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root view itself, the SmartRefreshLayout, so unlike layouts with an unnamed
     * root no separate root field is kept.
     */
    private FragmentCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // The five tagged views, including the root, have their tags reset to null once they are
        // held in fields.
        this.btnGameOrdered.setTag(null);
        this.ivArrowRight.setTag(null);
        this.ivCircleIcon.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvGameDetailed.setTag(null);
        // Records this binding on the root view, so looking the binding up from that view returns
        // this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone reruns the listener step, because executeBindings tests mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.presenter is accepted. A value that is not a FragmentCirclePresenter fails at
        // the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.FragmentCirclePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; at the next pass all four views then lose their listener.
     */
    public void setPresenter(@Nullable com.sp.helper.circle.presenter.FragmentCirclePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change here and the
        // result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so changes made during the pass queue another
        // pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.helper.circle.presenter.FragmentCirclePresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // Example: with mask 0x1 after setPresenter(p), the listener is created if it is absent
        // and setValue(p) returns it. If p is null, the local stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (presenter != null) {
                // read presenter::onClick
                if (mPresenterOnClickAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                presenterOnClickAndroidViewViewOnClickListener = mPresenterOnClickAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        // The same value goes to all four views, and the presenter tells them apart by the View
        // argument.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnGameOrdered.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivArrowRight.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivCircleIcon.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvGameDetailed.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Shared by all four views; replaced on each pass that has a presenter.
         */
        private com.sp.helper.circle.presenter.FragmentCirclePresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.circle.presenter.FragmentCirclePresenter value) {
            // Returning null for a null presenter keeps a listener with no target from being
            // attached.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
