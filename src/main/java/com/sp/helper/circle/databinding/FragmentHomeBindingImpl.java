/*
 * Wires the home fragment's layout to its presenter: ten views come from an eleven-slot array, and
 * the post, QR-code and search images share one click listener that forwards to the presenter.
 * setPresenter marks the presenter bit and schedules a rebind; executeBindings takes and clears
 * the flags under the lock and, if either bit was set, attaches or removes that listener on all
 * three images. A single OnClickListenerImpl is reused, so a new presenter only swaps its target.
 */
package com.sp.helper.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 4 through 10; slots 1 to 3 are not listed, so mapBindings finds the
        // three clickable images by their view tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_home_bg, 4);
        sViewsWithIds.put(R.id.vp_home_page, 5);
        sViewsWithIds.put(R.id.tb_home, 6);
        sViewsWithIds.put(R.id.tl_home, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.iv_new_tip, 9);
        sViewsWithIds.put(R.id.iv_new_tip_red_dot, 10);
    }
    /**
     * The RelativeLayout root, held so its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private FragmentHomeBindingImpl.OnClickListenerImpl presenterClickListener;
    // bit 0: presenter changed, bit 1: full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, three tag-located images and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the tags of the three images found by tag now that direct references are held.
        this.ivPost.setTag(null);
        this.ivQrCode.setTag(null);
        this.ivSearch.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 1 makes the first executeBindings apply the listeners even if setPresenter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setPresenter((com.sp.helper.circle.presenter.FragmentHomePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.circle.presenter.FragmentHomePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Written under the lock because executeBindings reads and resets the flags on
            // whatever thread runs the rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the presenter property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.presenter);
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
            // Copying then zeroing inside one lock means a setPresenter call after this point sets
            // a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.helper.circle.presenter.FragmentHomePresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterClickListener1 = null;
        // Mask 0x3 covers both bits: after setPresenter(p) the flags are 0x1, and 0x1 & 0x3 = 1,
        // so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter the local stays null, and the calls below remove any listener
            // set earlier.
            if (presenter != null) {
                // read presenter::onClick
                presenterClickListener1 = (((presenterClickListener == null) ? (presenterClickListener = new FragmentHomeBindingImpl.OnClickListenerImpl()) : presenterClickListener).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever either bit was set, so clearing the presenter also takes the listeners
            // off the images.
            this.ivPost.setOnClickListener(presenterClickListener1);
            this.ivQrCode.setOnClickListener(presenterClickListener1);
            this.ivSearch.setOnClickListener(presenterClickListener1);
        }
    }
    /**
     * Forwards every click on the three images to the presenter's onClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sp.helper.circle.presenter.FragmentHomePresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.circle.presenter.FragmentHomePresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener and detach the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is never null once this listener is attached, since executeBindings calls
            // setValue only with a non-null presenter.
            this.value.onClick(view);
        }
    }
}
