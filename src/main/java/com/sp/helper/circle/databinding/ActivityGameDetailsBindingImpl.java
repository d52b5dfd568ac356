/*
 * Concrete binding that takes the layout's views from numbered slots, records pending changes as
 * bits in mDirtyFlags and applies them in executeBindings. Bit 0x1 marks a new game bean, 0x2 a
 * new presenter and 0x4 a full rebind; only the last two lead to view work, which is setting or
 * clearing the click listener of tvIntoCircle. A non-null presenter is wrapped in one reused
 * OnClickListenerImpl that forwards each click to the presenter's onClick.
 */
package com.sp.helper.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

/**
 * Routes clicks on the enter-circle button to the presenter; gameBean is only kept for the presenter to read back.
 */
public class ActivityGameDetailsBindingImpl extends ActivityGameDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots for the views found by id; slot 0, the root, and slot 1, tvIntoCircle, have no
        // entry here and are read from the same array by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.iv_game_icon, 3);
        sViewsWithIds.put(R.id.tv_game_name, 4);
        sViewsWithIds.put(R.id.tv_game_summary, 5);
        sViewsWithIds.put(R.id.tv_game_download, 6);
        sViewsWithIds.put(R.id.circle_progres, 7);
        sViewsWithIds.put(R.id.rv_game_details_img, 8);
        sViewsWithIds.put(R.id.tv_game_detailes, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ActivityGameDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable objects are watched, matching the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (com.sp.provider.view.BoxActionBar) bindings[2]
            , (com.sp.provider.view.CircleProgreessView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIntoCircle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4; as executeBindings tests 0x6, the next pass
                // reassigns the listener from the current presenter, or clears it when there is
                // none.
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
        // Unknown ids change nothing and return false.
        boolean variableSet = true;
        if (BR.gameBean == variableId) {
            setGameBean((com.sp.provider.bean.GameCenterBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.gamecenter.GameDetailsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGameBean(@Nullable com.sp.provider.bean.GameCenterBean GameBean) {
        this.mGameBean = GameBean;
        synchronized(this) {
            // 0x1 lies outside the 0x6 mask, so a new game bean schedules a pass that changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameBean);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.sp.helper.circle.presenter.gamecenter.GameDetailsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy then clear under the lock, so a setter running during this pass marks bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        com.sp.helper.circle.presenter.gamecenter.GameDetailsPresenter presenter = mPresenter;

        // Example: after only setGameBean, dirtyFlags is 0x1 and 0x1 & 0x6 is 0, so nothing runs;
        // after setPresenter it is 0x2, 0x2 & 0x6 is 0x2, and the listener is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {



                // One OnClickListenerImpl is kept across passes and repointed at the current
                // presenter; with a null presenter the local stays null and the button's listener
                // is cleared.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.tvIntoCircle.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sp.helper.circle.presenter.gamecenter.GameDetailsPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.circle.presenter.gamecenter.GameDetailsPresenter value) {
            this.value = value;
            // Returning null for a null presenter makes the caller set no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is handed on to the presenter's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameBean
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
