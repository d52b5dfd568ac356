/*
 * Binds the edit-personal-info layout to a MeBean and an EditPersonalPresenter. The constructor
 * maps the inflated view tree into a 19-slot array, hands the views to the base class and
 * schedules a first full bind through invalidateAll. Each setter ORs a dirty bit into mDirtyFlags
 * and requests a rebind. executeBindings then reads those bits to decide whether to refresh the
 * three text views, the five row click listeners, or both. One cached OnClickListenerImpl forwards
 * every row click to the presenter's onClick.
 */
package com.sp.helper.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.helper.mine.BR;
import com.sp.helper.mine.R;

public class ActivityEditPersonalBindingImpl extends ActivityEditPersonalBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings gets no include
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have an id but no binding expression fixed slots 9 to 18 in the bindings
     * array. Slots 0 to 8 hold the root and the views that do carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 9);
        sViewsWithIds.put(R.id.rv_head_pic, 10);
        sViewsWithIds.put(R.id.iv_nickname_right, 11);
        sViewsWithIds.put(R.id.tv_sex, 12);
        sViewsWithIds.put(R.id.iv_sex_right, 13);
        sViewsWithIds.put(R.id.iv_birthday_right, 14);
        sViewsWithIds.put(R.id.tv_city, 15);
        sViewsWithIds.put(R.id.iv_city_right, 16);
        sViewsWithIds.put(R.id.tv_signature_txt, 17);
        sViewsWithIds.put(R.id.iv_signature_right, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created lazily in executeBindings and then reused, so a presenter change only swaps the
     * target of the same listener object.
     */
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityEditPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length, slots 0 to 18, which matches the highest slot, 18, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityEditPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the base constructor's parameter order. Slot numbers
        // come from the layout and sViewsWithIds, for example the action bar at 9 and the birthday
        // row at 4.
        super(bindingComponent, root, 0
                , (com.sp.provider.view.BoxActionBar) bindings[9]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[17]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags on the root and on the expression-bearing views removes the markers
        // mapBindings used to find them.
        this.mboundView0.setTag(null);
        this.rlEditBirthday.setTag(null);
        this.rlEditCity.setTag(null);
        this.rlEditNickname.setTag(null);
        this.rlEditSex.setTag(null);
        this.rlEditSignature.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvNickname.setTag(null);
        this.tvSignature.setTag(null);
        // The root is tagged with this binding first, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit. It replaces the flags instead of being ORed in, and
            // both masks used in executeBindings (0x5 and 0x6) contain it, so a full pass
            // refreshes both the texts and the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits set after requestRebind but before the
            // pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids that match neither variable fall through to false, so a caller can tell this layout
        // has no such variable.
        if (BR.meBean == variableId) {
            setMeBean((com.sp.provider.bean.MeBean) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.mine.presenter.EditPersonalPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMeBean(@Nullable com.sp.provider.bean.MeBean MeBean) {
        // Bit 0x1 only selects the text branch (mask 0x5), so swapping the bean leaves the
        // listeners untouched.
        this.mMeBean = MeBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.meBean);
        super.requestRebind();
    }

    public void setPresenter(@Nullable com.sp.helper.mine.presenter.EditPersonalPresenter Presenter) {
        // Bit 0x2 only selects the listener branch (mask 0x6).
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero local fields, so no observable field is watched and a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during this pass then
        // sets fresh bits and gets its own rebind, instead of its change being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.provider.bean.MeBean meBean = mMeBean;
        java.lang.String tvNicknameSignature = null;
        java.lang.String meBeanBirthday = null;
        com.sp.helper.mine.presenter.EditPersonalPresenter presenter = mPresenter;
        java.lang.String tvSignatureStringUnset = null;
        java.lang.String meBeanNickname = null;
        java.lang.String meBeanSignature = null;
        boolean tvSignatureStringUnsetTvNicknameSignatureJavaLangStringNull = false;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;

        // Example: after only setMeBean, dirtyFlags is 0x1. 0x1 & 0x5 is non-zero, so the texts
        // are read; 0x1 & 0x6 is zero, so the listener work is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null bean leaves nickname, birthday and signature null, so the nickname and
            // birthday views get null text and the signature falls back to the placeholder.
            if (meBean != null) {
                meBeanBirthday = meBean.getBirthday();
                meBeanNickname = meBean.getNickname();
                meBeanSignature = meBean.getSignature();
            }


            tvSignatureStringUnsetTvNicknameSignatureJavaLangStringNull = (meBeanSignature) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (tvSignatureStringUnsetTvNicknameSignatureJavaLangStringNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // A null signature shows a fixed placeholder string. Nickname and birthday have no
            // such fallback.
            if (tvSignatureStringUnsetTvNicknameSignatureJavaLangStringNull) {
                tvSignatureStringUnset = "未设置";
            } else {
                tvSignatureStringUnset = meBeanSignature;
            }
            // The birthday value travels to tvBirthday through this local.
            tvNicknameSignature = meBeanBirthday;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null presenter the local listener stays null, so all five rows get a null
            // listener.
            if (presenter != null) {
                // read presenter::onClick
                presenterOnClickAndroidViewViewOnClickListener = (mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener;
                // setValue returns null for a null presenter; otherwise it returns the same cached
                // instance, now aimed at this presenter.
                presenterOnClickAndroidViewViewOnClickListener = presenterOnClickAndroidViewViewOnClickListener.setValue(presenter);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // All five rows share one listener, so the presenter's onClick gets the clicked view
            // and has to tell the rows apart itself.
            this.rlEditBirthday.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.rlEditCity.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.rlEditNickname.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.rlEditSex.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.rlEditSignature.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, tvNicknameSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, meBeanNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignature, tvSignatureStringUnset);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The presenter that receives clicks. It is replaced on each bind that touches the
         * presenter bit.
         */
        private com.sp.helper.mine.presenter.EditPersonalPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.mine.presenter.EditPersonalPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the result go straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This listener is only attached after setValue got a non-null presenter.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
