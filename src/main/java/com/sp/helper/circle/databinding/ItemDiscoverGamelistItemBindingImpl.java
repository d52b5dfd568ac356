/*
 * Binds one discover game list entry. The GameCenterBean's name fills tvGame1, and the
 * DiscoverGameListPresenter's onClick is installed on the icon, the background container and the
 * title. Each setter stores its value, raises its dirty bit (0x1 for the presenter, 0x2 for the
 * bean) and requests a rebind. invalidateAll sets 0x4, which both update masks include.
 * executeBindings takes and clears the bits under the lock, then refreshes the listeners under
 * mask 0x5 and the text under 0x6.
 */
package com.sp.helper.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

public class ItemDiscoverGamelistItemBindingImpl extends ItemDiscoverGamelistItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The progress bar and details button are found by id at slots 3 and 4 and get no binding.
        // Slots 0 to 2 are the root, icon and title.
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.bt_game_details, 4);
    }
    /**
     * One listener, created on first use and shared by all three clickable views.
     */
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ItemDiscoverGamelistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverGamelistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type at that position of the base constructor: 4 is the button,
        // 1 the icon, 3 the progress bar, 0 the root and 2 the title.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.ivFindIcon.setTag(null);
        this.rlDiscoverGameBg.setTag(null);
        this.tvGame1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets both the listeners and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so this single bit refreshes every
                // bound view.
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
        // Any other id returns false. A value of the wrong type fails the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.adapter.DiscoverGameListAdapter.DiscoverGameListPresenter) variable);
        }
        else if (BR.gameBean == variableId) {
            setGameBean((com.sp.provider.bean.GameCenterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.circle.adapter.DiscoverGameListAdapter.DiscoverGameListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setGameBean(@Nullable com.sp.provider.bean.GameCenterBean GameBean) {
        // The bean is stored before bit 0x2 is raised, so the pass triggered by this call reads
        // it.
        this.mGameBean = GameBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gameBean);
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
            // Clearing under the lock means a setter call made during this pass raises its bit
            // again rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameBeanName = null;
        com.sp.helper.circle.adapter.DiscoverGameListAdapter.DiscoverGameListPresenter Presenter = mPresenter;
        com.sp.provider.bean.GameCenterBean GameBean = mGameBean;
        android.view.View.OnClickListener PresenterOnClickDiscoverGameListViewViewOnClickListener = null;

        // The bean changed or a full rebind is due. For example, flags 0x2 give 0x2 & 0x6 = 2,
        // while 0x2 & 0x5 = 0 skips the listener block.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves gameBeanName null, and tvGame1 is emptied.
                if (GameBean != null) {
                    // read gameBean.name
                    gameBeanName = GameBean.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null presenter the three views have their listeners cleared.
                if (Presenter != null) {
                    // read Presenter::onClick
                    PresenterOnClickDiscoverGameListViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(Presenter));
                }
            // All three views share one instance, so the presenter's onClick receives the clicked
            // view to tell them apart.
            this.ivFindIcon.setOnClickListener(PresenterOnClickDiscoverGameListViewViewOnClickListener);
            this.rlDiscoverGameBg.setOnClickListener(PresenterOnClickDiscoverGameListViewViewOnClickListener);
            this.tvGame1.setOnClickListener(PresenterOnClickDiscoverGameListViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // tvGame1 gets both the listener and the text, each under its own mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGame1, gameBeanName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Replaced in place by setValue, so views already holding this instance follow a presenter
         * change.
         */
        private com.sp.helper.circle.adapter.DiscoverGameListAdapter.DiscoverGameListPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.circle.adapter.DiscoverGameListAdapter.DiscoverGameListPresenter value) {
            this.value = value;
            // Returning null for a null presenter removes the listener instead of installing one
            // that would call null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked view to the current presenter.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): gameBean
        flag 2 (0x4L): null
    flag mapping end*/
}
