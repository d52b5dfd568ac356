/*
 * Concrete binding for the mail-list screen that routes clicks on the new-friend and search texts
 * to MailPresenter.onClick. setMailpresenter marks bit 0x1 and invalidateAll marks 0x2.
 * executeBindings takes and clears the flags under the object's lock. If either bit is set, it
 * rebuilds the shared listener and attaches it to both texts. The other views are only located.
 */
package com.sp.helper.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.MailPresenter;

public class ActivityMaillistBindingImpl extends ActivityMaillistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression map to slots 3 to 6. The two click targets at 1 and 2
        // and the root at 0 are located by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.tl_follow, 5);
        sViewsWithIds.put(R.id.vp_follow_page, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mMailpresenterOnClickAndroidViewViewOnClickListener;

    public ActivityMaillistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMaillistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sp.provider.view.BoxActionBar) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            , (com.sp.provider.view.MainViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Drops the marker tags from the bound views once they have been found.
        this.txtNewFriend.setTag(null);
        this.txtSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, so a full rebind replaces any pending bits; 0x2
                // alone already passes the 0x3 check.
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
        if (BR.mailpresenter == variableId) {
            setMailpresenter((com.sp.helper.chat.presenter.MailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMailpresenter(@Nullable com.sp.helper.chat.presenter.MailPresenter Mailpresenter) {
        this.mMailpresenter = Mailpresenter;
        // The lock guards the flags against an executeBindings that is reading and clearing them
        // at the same time.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules a pass instead of binding at once.
        // Several setter calls in a row therefore collapse into one executeBindings.
        notifyPropertyChanged(BR.mailpresenter);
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
            mDirtyFlags = 0;
        }
        com.sp.helper.chat.presenter.MailPresenter mailpresenter = mMailpresenter;
        OnClickListenerImpl mailpresenterOnClickAndroidViewViewOnClickListener = null;

        // Example: after setMailpresenter the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is rebuilt. With a null presenter the listener stays null, and both texts lose
        // their handler.
        if ((dirtyFlags & 0x3L) != 0) {

                if (mailpresenter != null) {
                    // read mailpresenter::onClick
                    mailpresenterOnClickAndroidViewViewOnClickListener = (((mMailpresenterOnClickAndroidViewViewOnClickListener == null) ? (mMailpresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMailpresenterOnClickAndroidViewViewOnClickListener).setValue(mailpresenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.txtNewFriend.setOnClickListener(mailpresenterOnClickAndroidViewViewOnClickListener);
            this.txtSearch.setOnClickListener(mailpresenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MailPresenter value;
        /**
         * Reusing one instance avoids a new allocation per rebind. Returning null for a null
         * presenter lets the caller clear the listener directly.
         */
        public OnClickListenerImpl setValue(MailPresenter value) {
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
    /* flag mapping
        flag 0 (0x1L): mailpresenter
    flag mapping end*/
}
