/*
 * Binds one row of a game list to a GameCenterBean and a ListAppointmentGamesPresenter. The bean's
 * name and slogan fill two text views, and the presenter's onClick becomes the check box's click
 * listener. Each setter stores its value, raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views that
 * depend on them. The constructor calls invalidateAll, so the first pass writes every bound view.
 */
package com.sp.helper.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

public class ItemAppointmentGamesListBindingImpl extends ItemAppointmentGamesListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon is found by id at slot 4. Slots 0 to 3 are the root, the two text views and the
        // check box, whose tags the constructor clears.
        sViewsWithIds.put(R.id.iv_game_icon, 4);
    }
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ItemAppointmentGamesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the four bound views plus the icon located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAppointmentGamesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position: slot 3 is
        // the check box, 4 the icon, 0 the root, 1 the name and 2 the summary. A local field count
        // of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cbGameAutoDownload.setTag(null);
        this.llGameItemList.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameSummary.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x4 alone satisfies both masks in
                // executeBindings: 0x4 & 0x6 = 4 and 0x4 & 0x5 = 4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.ListAppointmentGamesPresenter) variable);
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
    public void setPresenter(@Nullable com.sp.helper.circle.presenter.ListAppointmentGamesPresenter Presenter) {
        // The field is written before the bit is raised, so the pass triggered by this call reads
        // the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setGameBean(@Nullable com.sp.provider.bean.GameCenterBean GameBean) {
        // Follows the same pattern as setPresenter, using bit 0x2.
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
            // The snapshot is taken and cleared under the lock. A setter running during this pass
            // sets its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameBeanSlogan = null;
        com.sp.helper.circle.presenter.ListAppointmentGamesPresenter Presenter = mPresenter;
        java.lang.String gameBeanName = null;
        com.sp.provider.bean.GameCenterBean GameBean = mGameBean;
        android.view.View.OnClickListener PresenterOnClickGameListViewViewOnClickListener = null;

        // 0x6 means the bean changed or a full rebind is due. For example, after setGameBean alone
        // the flags are 0x2: 0x2 & 0x6 = 2, so the texts update, while 0x2 & 0x5 = 0 leaves the
        // listener untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves both strings null, which empties the name and summary views.
                if (GameBean != null) {
                    // read gameBean.slogan
                    gameBeanSlogan = GameBean.getSlogan();
                    // read gameBean.name
                    gameBeanName = GameBean.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null presenter the listener stays null and the check box's listener is
            // cleared. Otherwise the cached instance is retargeted and returned.
            if (Presenter != null) {
                // read Presenter::onClick
                PresenterOnClickGameListViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(Presenter));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.cbGameAutoDownload.setOnClickListener(PresenterOnClickGameListViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, gameBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameSummary, gameBeanSlogan);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to. It is replaced in place, so views already
         * holding this instance follow the change.
         */
        private com.sp.helper.circle.presenter.ListAppointmentGamesPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.circle.presenter.ListAppointmentGamesPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the view gets no listener rather than one that
            // would dispatch to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the current presenter.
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
