/*
 * Concrete binding for the friend-search screen. Whenever the presenter changes, it attaches one
 * shared click listener to the search field, the delete icon and the cancel text, and that
 * listener forwards to SearchFriendPresenter.onClick. Setters record what changed in mDirtyFlags
 * under the object's lock and ask for a rebind. executeBindings later takes and clears those flags
 * and does only the work they call for. The search data is stored, but executeBindings never reads
 * it.
 */
package com.sp.helper.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.SearchFriendPresenter;

// 搜索好友页面

public class ActivityFriendsSearchBindingImpl extends ActivityFriendsSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views that carry an id but no binding expression to their slot in the bindings
        // array. Slots 1 to 3 and the root at 0 are instead found through the tags on the views
        // with expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 4);
        sViewsWithIds.put(R.id.ll_my_friend, 5);
        sViewsWithIds.put(R.id.ll_list, 6);
        sViewsWithIds.put(R.id.smart_refresh, 7);
        sViewsWithIds.put(R.id.rv_search_result, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityFriendsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFriendsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange returns false. Each cast
        // index must match the slot given in sViewsWithIds or by the layout tags.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the layout used to mark bound views, now that mapping is done.
        this.etSearch.setTag(null);
        this.imgDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means "rebind everything". It falls inside the 0x6 mask in
                // executeBindings, so a full rebind reapplies the listeners.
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
        if (BR.searchData == variableId) {
            setSearchData((com.sp.helper.chat.livedata.FriendSearchData) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.chat.presenter.SearchFriendPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchData(@Nullable com.sp.helper.chat.livedata.FriendSearchData SearchData) {
        // Only stores the value: no dirty bit is set and no rebind is requested, which matches
        // executeBindings never reading it.
        this.mSearchData = SearchData;
    }
    @Override
    public void setPresenter(@Nullable com.sp.helper.chat.presenter.SearchFriendPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 marks the presenter as changed, and the rebind that follows swaps the three
            // listeners.
            mDirtyFlags |= 0x2L;
        }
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock. A setter that runs during the bind
            // therefore sets fresh bits and schedules another pass, and its change is not lost.
            mDirtyFlags = 0;
        }
        com.sp.helper.chat.presenter.SearchFriendPresenter presenter = mPresenter;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null presenter the listener stays null, so the three views lose their
                // click handler. Otherwise the cached OnClickListenerImpl is reused and pointed at
                // the new presenter.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.etSearch.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.imgDelete.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.txtCancel.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SearchFriendPresenter value;
        public OnClickListenerImpl setValue(SearchFriendPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
