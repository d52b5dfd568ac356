/*
 * Binds one games-list row: the game name and summary texts come from a GameBeans, and a click on
 * the whole row goes to the ListGamesPresenter. Each setter stores its variable, sets its dirty
 * bit under a lock and asks for a rebind. executeBindings later takes and clears the bits and
 * updates only the views whose inputs changed. Bit 0x1 marks the bean, 0x2 the presenter and 0x4 a
 * full refresh, so the masks 0x5 and 0x6 each select one variable or a full refresh. A single
 * OnClickListenerImpl is kept and retargeted instead of building a new listener on each pass.
 */
package com.sp.helper.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

public class ItemGamesListBindingImpl extends ItemGamesListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The count text, icon, download text and progress view are reached by id in slots 3 to 6.
        // Slots 0 to 2 hold the root and the two bound texts, giving 7 slots in all.
        sViewsWithIds.put(R.id.tv_game_count, 3);
        sViewsWithIds.put(R.id.iv_game_icon, 4);
        sViewsWithIds.put(R.id.tv_game_download, 5);
        sViewsWithIds.put(R.id.circle_progres, 6);
    }
    // listeners
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ItemGamesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGamesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sp.provider.view.CircleProgreessView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag each bound view carried in the layout once the view has been mapped.
        this.llGameItemList.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 matches both masks in executeBindings, since 0x4 & 0x5 and 0x4 & 0x6 are
            // both nonzero, so every bound view is refreshed.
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
        if (BR.gameBean == variableId) {
            setGameBean((com.sp.helper.circle.bean.GameBeans) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.ListGamesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameBean(@Nullable com.sp.helper.circle.bean.GameBeans GameBean) {
        this.mGameBean = GameBean;
        synchronized(this) {
            // OR keeps bits that are already pending. Setting the bean and then the presenter
            // before a pass leaves 0x3, and both groups update in that one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gameBean);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.sp.helper.circle.presenter.ListGamesPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a setter that runs during this pass
        // sets a bit that the next pass will handle.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameBeanGameName = null;
        java.lang.String gameBeanGameSummary = null;
        com.sp.helper.circle.bean.GameBeans gameBean = mGameBean;
        com.sp.helper.circle.presenter.ListGamesPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null bean both strings stay null, which clears the name and summary
                // texts.
                if (gameBean != null) {
                    // read gameBean.game_name
                    gameBeanGameName = gameBean.getGame_name();
                    // read gameBean.game_summary
                    gameBeanGameSummary = gameBean.getGame_summary();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null presenter leaves the listener null, which removes the row's click handler.
            if (presenter != null) {
                // read presenter::onClick
                presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.llGameItemList.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, gameBeanGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameSummary, gameBeanGameSummary);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sp.helper.circle.presenter.ListGamesPresenter value;
        /**
         * Returns this so the call can be chained, or null when value is null so that no listener
         * gets installed.
         */
        public OnClickListenerImpl setValue(com.sp.helper.circle.presenter.ListGamesPresenter value) {
            this.value = value;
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
        flag 0 (0x1L): gameBean
        flag 1 (0x2L): presenter
    flag mapping end*/
}
