/*
 * Binds a MeBean's nickname into a text view and an AccountSecurityPresenter's onClick to the
 * modify-password, certification and binding-phone rows. The setters and invalidateAll record
 * which inputs changed as bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, then updates only what depends on them: bit 0x1 drives the
 * nickname, 0x2 drives the listeners, and 0x4 drives both.
 */
package com.sp.helper.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.BR;
import com.sp.helper.mine.R;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids to binding slots 5 to 14; slots 0 to 4 are the root, the
        // nickname text and the three clickable rows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.civ_avatar, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.ll_account_security_center, 8);
        sViewsWithIds.put(R.id.iv_modify_password_icon, 9);
        sViewsWithIds.put(R.id.tv_modify_password_txt, 10);
        sViewsWithIds.put(R.id.iv_certification_icon, 11);
        sViewsWithIds.put(R.id.tv_certification_txt, 12);
        sViewsWithIds.put(R.id.iv_binding_phone_icon, 13);
        sViewsWithIds.put(R.id.tv_binding_phone_txt, 14);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityAccountSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indices 0 to 14, one for each view the binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass parameter order; for example, slot 4 is the
        // binding-phone row, slot 3 the certification row and slot 2 the modify-password row.
        super(bindingComponent, root, 0
            , (com.sp.provider.view.BoxActionBar) bindings[5]
            , (com.sp.provider.view.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.llAccountSecurity.setTag(null);
        // Slot 1 is the text view that shows the nickname; it has no public field, only this
        // private one.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlBindingPhone.setTag(null);
        this.rlCertification.setTag(null);
        this.rlModifyPassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x5 and the 0x6 masks, so a full invalidation
                // refreshes both the nickname and the listeners.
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
        // Recognises meBean and presenter; any other id returns false and sets nothing.
        if (BR.meBean == variableId) {
            setMeBean((com.sp.provider.bean.MeBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.mine.presenter.AccountSecurityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMeBean(@Nullable com.sp.provider.bean.MeBean MeBean) {
        this.mMeBean = MeBean;
        synchronized(this) {
            // Flag 0x1: only the nickname depends on it, so a bean change leaves the listeners
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.meBean);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.sp.helper.mine.presenter.AccountSecurityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x2: only the three click listeners depend on it.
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
            // Takes a snapshot and clears it under the lock, so changes made during this pass set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.provider.bean.MeBean meBean = mMeBean;
        java.lang.String meBeanNickname = null;
        com.sp.helper.mine.presenter.AccountSecurityPresenter presenter = mPresenter;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Worked case: after only setMeBean, the flags are 0x1; 0x1 & 0x5 = 1, so the nickname is
        // read, while 0x1 & 0x6 = 0, so the listener block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves the nickname null, and that null is passed to setText below.
                if (meBean != null) {
                    // read meBean.nickname
                    meBeanNickname = meBean.getNickname();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null presenter leaves the listener null, which removes the click listeners
                // from all three rows below.
                if (presenter != null) {
                    // read presenter::onClick
                    androidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, meBeanNickname);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rlBindingPhone.setOnClickListener(androidViewViewOnClickListener);
            this.rlCertification.setOnClickListener(androidViewViewOnClickListener);
            this.rlModifyPassword.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sp.helper.mine.presenter.AccountSecurityPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.mine.presenter.AccountSecurityPresenter value) {
            this.value = value;
            // Returns null for a null presenter so no listener is attached; otherwise it returns
            // this same reused instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Runs only while this listener is attached, and it is attached only when the
            // presenter is non-null.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meBean
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
