/*
 * Concrete binding for the friends fragment. It maps eleven slots from the root LinearLayout and
 * turns the presenter into one shared click listener on five views. setPresenter raises flag 0x1
 * and requests a rebind. executeBindings then reads the presenter, wraps it in a reused
 * OnClickListenerImpl, and assigns that listener, or null when the presenter is null, to the four
 * notice rows and the add-friends text.
 */
package com.sp.helper.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.FriendsPresenter;

public class FragmentFriendsBindingImpl extends FragmentFriendsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without expressions need id entries, in slots 6 to 10. Slots 1 to 5 hold the
        // clickable views, found by their layout tags, and slot 0 is the root. That makes 11
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.tv_like_num, 7);
        sViewsWithIds.put(R.id.tv_comment_num, 8);
        sViewsWithIds.put(R.id.tv_at_num, 9);
        sViewsWithIds.put(R.id.rv_message, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public FragmentFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In parent order, slots 4, 3, 2 and 5 are the @, comment, like and system rows, and slot
        // 1 is the add-friends text.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // The tags on the five clickable views and the root existed only so mapBindings could find
        // them, and are cleared once mapped.
        this.llAtMe.setTag(null);
        this.llCommentMe.setTag(null);
        this.llLikeMe.setTag(null);
        this.llSystemMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddFriends.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, which the mask 0x3L in executeBindings also matches. So a full
                // invalidate rebuilds the listeners even if the presenter never changed.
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
        // Only BR.presenter is accepted. Any other id returns false, and a wrong object type fails
        // at the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.chat.presenter.FriendsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.chat.presenter.FriendsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The update is done under the lock so it cannot interleave with executeBindings
            // snapshotting and zeroing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the presenter property changed, before the rebind
        // is scheduled.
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
            // The flags are copied and cleared together, so a setPresenter arriving during the
            // work below sets a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.helper.chat.presenter.FriendsPresenter presenter = mPresenter;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3L covers flag 0 (presenter) and flag 1 (full invalidate).
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: setPresenter(p) sets flags to 0x1, one listener is created with value
                // p, and all five views share it. After setPresenter(null) this branch is skipped,
                // the local stays null, and every listener is removed; the cached instance keeps p
                // but is no longer attached.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.llAtMe.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            // All five views get the same instance, so the View passed to onClick is the only way
            // to tell them apart.
            this.llCommentMe.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llLikeMe.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llSystemMsg.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvAddFriends.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the presenter that receives clicks. The instance is reused across rebinds, with
         * only this value replaced.
         */
        private FriendsPresenter value;
        public OnClickListenerImpl setValue(FriendsPresenter value) {
            this.value = value;
            // Returning null for a null presenter means a view is given no listener, rather than
            // one that would call onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the tapped view straight to FriendsPresenter.onClick.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
