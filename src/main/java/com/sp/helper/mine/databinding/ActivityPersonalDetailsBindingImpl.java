/*
 * Maps 35 view slots from activity_personal_details into the typed fields of
 * ActivityPersonalDetailsBinding and keeps two variables, presenter and meBean, with one dirty bit
 * each plus bit 2 for a full refresh. Each setter raises its bit under the object's lock and
 * requests a rebind. executeBindings takes and clears the flags, then tests two masks: 0x5 rewires
 * the shared click listener on seven views, 0x6 rewrites the nickname, follow and fans texts, so
 * changing one variable leaves the other's views alone.
 */
package com.sp.helper.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.BR;
import com.sp.helper.mine.R;

/**
 * Binds activity_personal_details to a MeBean and a PersonalDetailsPresenter. The bean fills the
 * nickname (header and collapsed title) and the follow and fans counts; the presenter receives the
 * clicks of the back and more icons, the follow and fans counters, the edit button and the bottom
 * follow and message buttons.
 */
public class ActivityPersonalDetailsBindingImpl extends ActivityPersonalDetailsBinding {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 hold the views with expressions, found by their binding tags; the views
        // below have only an id and take slots 12 to 34.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 12);
        sViewsWithIds.put(R.id.abl_personal, 13);
        sViewsWithIds.put(R.id.ctl_personal_details, 14);
        sViewsWithIds.put(R.id.rl_personal, 15);
        sViewsWithIds.put(R.id.banner, 16);
        sViewsWithIds.put(R.id.tv_remarks_name, 17);
        sViewsWithIds.put(R.id.tv_sex_age, 18);
        sViewsWithIds.put(R.id.tv_constellation, 19);
        sViewsWithIds.put(R.id.tv_city, 20);
        sViewsWithIds.put(R.id.tv_personal_signature, 21);
        sViewsWithIds.put(R.id.ll_follow_and_fans, 22);
        sViewsWithIds.put(R.id.tv_my_follow, 23);
        sViewsWithIds.put(R.id.view_one, 24);
        sViewsWithIds.put(R.id.tv_my_fans, 25);
        sViewsWithIds.put(R.id.view_two, 26);
        sViewsWithIds.put(R.id.tb_personal, 27);
        sViewsWithIds.put(R.id.tl_details, 28);
        sViewsWithIds.put(R.id.vp_details_page, 29);
        sViewsWithIds.put(R.id.ll_personal_details_bottom, 30);
        sViewsWithIds.put(R.id.iv_follow, 31);
        sViewsWithIds.put(R.id.tv_follow, 32);
        sViewsWithIds.put(R.id.iv_personal_message, 33);
        sViewsWithIds.put(R.id.tv_personal_message, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept across passes so a new presenter reuses the same listener object rather than allocating
     * one each time.
     */
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityPersonalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: the root at 0, the eleven tagged views at 1 to 11 and the id-only views at 12
        // to 34.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, so onFieldChange never triggers
        // a rebind; each cast assumes its slot holds that view type.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.youth.banner.Banner) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (com.google.android.material.tabs.TabLayout) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (com.sp.provider.view.MainViewPager) bindings[29]
            );
        // Clears the binding tag on each of the eleven tagged views now that they are mapped.
        this.ivBack.setTag(null);
        this.ivMore.setTag(null);
        this.llMyFans.setTag(null);
        this.llMyFollow.setTag(null);
        this.llPersonalFollow.setTag(null);
        this.llPersonalMessage.setTag(null);
        this.tvEdit.setTag(null);
        this.tvFansNum.setTag(null);
        this.tvFollowNum.setTag(null);
        this.tvNickname.setTag(null);
        this.tvTitle.setTag(null);
        // Slot 0 is the root, whose tag is cleared the same way.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, which lies in both masks 0x5 and 0x6, so the next pass rewrites
                // listeners and texts alike.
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
        // Recognises BR.presenter and BR.meBean; any other id returns false and changes nothing.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.mine.presenter.PersonalDetailsPresenter) variable);
        }
        else if (BR.meBean == variableId) {
            setMeBean((com.sp.provider.bean.MeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.sp.helper.mine.presenter.PersonalDetailsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0 marks the presenter; notifyPropertyChanged informs observers of BR.presenter
            // before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setMeBean(@Nullable com.sp.provider.bean.MeBean MeBean) {
        this.mMeBean = MeBean;
        synchronized(this) {
            // Bit 1 marks meBean; passing the same bean again still marks it dirty, since the
            // setter does no comparison.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.meBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a setter called during this pass
            // raises a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.helper.mine.presenter.PersonalDetailsPresenter presenter = mPresenter;
        com.sp.provider.bean.MeBean meBean = mMeBean;
        // These defaults stand when a variable is null: listener null, nickname null, counts 0.
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;
        java.lang.String meBeanNickname = null;
        int meBeanFollowNum = 0;
        int meBeanFansNum = 0;
        java.lang.String stringValueOfMeBeanFollowNum = null;
        java.lang.String stringValueOfMeBeanFansNum = null;

        // 0x5 is the presenter bit or the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null presenter the listener stays null and the seven views lose their
                // click handling.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0x6 is the meBean bit or the full-refresh bit. Example: after setMeBean alone the flags
        // are 0x2, so 0x2 & 0x5 = 0 skips the listeners and 0x2 & 0x6 = 2 updates the texts.
        if ((dirtyFlags & 0x6L) != 0) {



                if (meBean != null) {
                    // read meBean.nickname
                    meBeanNickname = meBean.getNickname();
                    // read meBean.follow_num
                    meBeanFollowNum = meBean.getFollow_num();
                    // read meBean.fans_num
                    meBeanFansNum = meBean.getFans_num();
                }


                // read String.valueOf(meBean.follow_num)
                stringValueOfMeBeanFollowNum = java.lang.String.valueOf(meBeanFollowNum);
                // read String.valueOf(meBean.fans_num)
                stringValueOfMeBeanFansNum = java.lang.String.valueOf(meBeanFansNum);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.ivBack.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivMore.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llMyFans.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llMyFollow.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llPersonalFollow.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llPersonalMessage.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvEdit.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNum, stringValueOfMeBeanFansNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowNum, stringValueOfMeBeanFollowNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, meBeanNickname);
            // The nickname feeds both tvNickname and tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, meBeanNickname);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sp.helper.mine.presenter.PersonalDetailsPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.mine.presenter.PersonalDetailsPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller installs no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In this class the listener is installed only after setValue with a non-null
            // presenter, so value is set whenever a click arrives.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): meBean
        flag 2 (0x4L): null
    flag mapping end*/
}
