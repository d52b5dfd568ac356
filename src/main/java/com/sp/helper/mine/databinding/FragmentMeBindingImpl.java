/*
 * Binds a MeBean and a MePresenter onto the profile screen's views. Each setter records what
 * changed as a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and pushes only the affected values. Bit 0x1 drives the avatar, nickname, three
 * counts and progress label, and bit 0x2 drives one shared click listener installed on seven
 * views. invalidateAll sets 0x4, which falls inside both masks, so the first pass after
 * construction fills every bound view.
 */
package com.sp.helper.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.BR;
import com.sp.helper.mine.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is nothing to map for included bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.pb_me, 14);
        sViewsWithIds.put(R.id.ll_me_btn_top, 15);
        sViewsWithIds.put(R.id.tv_no_trends_num, 16);
        sViewsWithIds.put(R.id.tv_trends, 17);
        sViewsWithIds.put(R.id.tv_no_follow_num, 18);
        sViewsWithIds.put(R.id.tv_follow, 19);
        sViewsWithIds.put(R.id.tv_no_fans_num, 20);
        sViewsWithIds.put(R.id.tv_fans, 21);
        sViewsWithIds.put(R.id.rv_me_items, 22);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Cached across rebinds, so replacing the presenter only retargets this one object instead of
     * allocating a new listener each time.
     */
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count, one per indexed view from 0 to 22; every index cast in the private
        // constructor must fall below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.sp.provider.view.CircleImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that located these views so they no longer carry binding markers once
        // mapped.
        this.btnLogin.setTag(null);
        this.civAvatar.setTag(null);
        this.flEditPersonal.setTag(null);
        this.ivSetting.setTag(null);
        this.llMe.setTag(null);
        this.llMeFans.setTag(null);
        this.llMeFollow.setTag(null);
        this.llMeTrends.setTag(null);
        // Slot 5 is bound to the progress label but has no public field in the superclass, so it
        // is kept here privately.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvFansNum.setTag(null);
        this.tvFollowNum.setTag(null);
        this.tvTrendsNum.setTag(null);
        this.txtNickname.setTag(null);
        setRootTag(root);
        // Must run last: it marks everything dirty so the first executeBindings writes all values,
        // including a null bean's defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, replacing any pending bits; 0x4 matches both the 0x5
                // and 0x6 masks, so both sections run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones initial value before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller can tell this layout does not declare
        // that variable; a value of the wrong type fails at the cast.
        if (BR.meBean == variableId) {
            setMeBean((com.sp.provider.bean.MeBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.mine.presenter.MePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views do not change here: the new bean is stored, bit 0x1 is marked, observers of
     * BR.meBean are notified, and the values appear on the next executeBindings.
     */
    public void setMeBean(@Nullable com.sp.provider.bean.MeBean MeBean) {
        this.mMeBean = MeBean;
        synchronized(this) {
            // Locked because executeBindings reads and clears the same field under this lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.meBean);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, so only the listener section runs on the next pass, leaving the text and
     * avatar untouched.
     */
    public void setPresenter(@Nullable com.sp.helper.mine.presenter.MePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, changes made inside an existing MeBean do not reach the views;
        // setMeBean must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The defaults matter: with a null bean the counts stay 0 and render as "0", while the
        // nickname and avatar stay null.
        long dirtyFlags = 0;
        int meBeanFollowNum = 0;
        int meBeanItemCount = 0;
        int meBeanFansNum = 0;
        com.sp.provider.bean.MeBean meBean = mMeBean;
        java.lang.String meBeanNickname = null;
        java.lang.String stringValueOfMeBeanProgress1 = null;
        java.lang.String meBeanProgress = null;
        java.lang.String stringValueOfMeBeanFollowNum = null;
        int meBeanProgress1 = 0;
        java.lang.String meBeanAvatar = null;
        com.sp.helper.mine.presenter.MePresenter presenter = mPresenter;
        java.lang.String stringValueOfMeBeanItemCount = null;
        com.sp.helper.mine.databinding.FragmentMeBindingImpl.OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;
        java.lang.String stringValueOfMeBeanProgress = null;
        java.lang.String stringValueOfMeBeanFansNum = null;

        synchronized(this) {
            // Snapshot and clear under the lock, so setter calls made during this pass set fresh
            // bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x5 is the bean bit or the full-invalidate bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // For a null bean the getters are skipped and the defaults above flow through, so
                // the label falls to its fixed 0% text.
                if (meBean != null) {
                    // read meBean.nickname
                    meBeanNickname = meBean.getNickname();
                    // read meBean.follow_num
                    meBeanFollowNum = meBean.getFollow_num();
                    // read meBean.fans_num
                    meBeanFansNum = meBean.getFans_num();
                    // read meBean.progress
                    meBeanProgress = meBean.getProgress();
                    // read meBean.item_count
                    meBeanItemCount = meBean.getItem_count();
                    // read meBean.avatar
                    meBeanAvatar = meBean.getAvatar();
                }


                // read String.valueOf(meBean.follow_num)
                stringValueOfMeBeanFollowNum = java.lang.String.valueOf(meBeanFollowNum);
                // read String.valueOf(meBean.fans_num)
                stringValueOfMeBeanFansNum = java.lang.String.valueOf(meBeanFansNum);
                // read (meBean.progress!=null)
                meBeanProgress1 = (meBeanProgress!=null) ? 1 : 0;
                // read String.valueOf(meBean.item_count)
                stringValueOfMeBeanItemCount = java.lang.String.valueOf(meBeanItemCount);
            // Records which progress branch applies, in the local copy only; mDirtyFlags is not
            // changed here.
            if((dirtyFlags & 0x5L) != 0) {
                if(meBeanProgress1 != 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Progress is a string appended as-is: "40" yields the label prefix, then 40, then
                // "%", while null yields the fixed text ending in 0%.
                if (meBeanProgress1 != 0) {
                    // read ("编辑个人资料 "+meBean.progress)
                    stringValueOfMeBeanProgress = ("编辑个人资料 "+meBeanProgress);
                    // read (("编辑个人资料 "+meBean.progress)+"%")
                    stringValueOfMeBeanProgress1 = (stringValueOfMeBeanProgress+"%");
                }
                else {
                    // read "编辑个人资料 0%"
                    stringValueOfMeBeanProgress1 = "编辑个人资料 0%";
                }
        }

        // 0x6 is the presenter bit or the full-invalidate bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null presenter the local listener stays null, so the views below receive
                // a null listener. The cached object is created on first use and then reused.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new com.sp.helper.mine.databinding.FragmentMeBindingImpl.OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }

        // All seven views share one listener, so the presenter's onClick must tell them apart by
        // the view it receives.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnLogin.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.civAvatar.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.flEditPersonal.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivSetting.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llMeFans.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llMeFollow.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llMeTrends.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        // Runs for bean changes and full invalidation; the avatar loader receives the default user
        // icon for both of its drawable arguments.
        if ((dirtyFlags & 0x5L) != 0) {

            com.sp.helper.base.mvvm.adapter.BindingAdapter.loadImage(this.civAvatar, meBeanAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(civAvatar.getContext(), R.drawable.ic_default_user_icon), androidx.appcompat.content.res.AppCompatResources.getDrawable(civAvatar.getContext(), R.drawable.ic_default_user_icon));
            // The private slot-5 view receives the composed progress label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfMeBeanProgress1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNum, stringValueOfMeBeanFansNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowNum, stringValueOfMeBeanFollowNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrendsNum, stringValueOfMeBeanItemCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtNickname, meBeanNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): meBean
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
        flag 3 (0x8L): meBean.progress == null
        flag 4 (0x10L): meBean.progress != null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to; it is replaced on each rebind that touches
         * the presenter.
         */
        private com.sp.helper.mine.presenter.MePresenter value;
        /**
         * Returns this for a non-null presenter and null otherwise, so the binding installs no
         * listener when the presenter is null.
         */
        public OnClickListenerImpl setValue(com.sp.helper.mine.presenter.MePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view through to the presenter's onClick unchanged.
            this.value.onClick(view); 
        }
    }
}
