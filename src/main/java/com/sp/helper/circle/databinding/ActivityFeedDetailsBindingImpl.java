/*
 * Wires the feed-details screen to a FeedDetailsPresenter. The constructor collects all 36 views
 * in one mapBindings pass, passes them to the parent class's public fields, then marks the whole
 * binding dirty. setPresenter, called directly or through setVariable with BR.presenter, stores
 * the presenter, raises its dirty bit and requests a rebind. executeBindings later takes and
 * clears the flags under the instance lock and points nine views at one shared click listener.
 * That listener forwards each click, with the clicked view, to the presenter's onClick, so the
 * presenter has to tell the views apart itself.
 */
package com.sp.helper.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

@SuppressWarnings("unchecked")
public class ActivityFeedDetailsBindingImpl extends ActivityFeedDetailsBinding  {

    /**
     * Null because the layout has no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slots 10 to 35 are views known only by id,
     * while slots 0 to 9 are the views located through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tb_feeds_derails, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.rootView, 12);
        sViewsWithIds.put(R.id.abl_feed_details, 13);
        sViewsWithIds.put(R.id.rl_feeds, 14);
        sViewsWithIds.put(R.id.rl_feeds_top, 15);
        sViewsWithIds.put(R.id.tv_feeds_content, 16);
        sViewsWithIds.put(R.id.ll_feeds_circle_and_location, 17);
        sViewsWithIds.put(R.id.ll_feeds_circle, 18);
        sViewsWithIds.put(R.id.iv_circle, 19);
        sViewsWithIds.put(R.id.tv_circle_name, 20);
        sViewsWithIds.put(R.id.ll_feeds_location, 21);
        sViewsWithIds.put(R.id.iv_location, 22);
        sViewsWithIds.put(R.id.tv_location, 23);
        sViewsWithIds.put(R.id.ll_feeds_mv, 24);
        sViewsWithIds.put(R.id.tv_origin_content, 25);
        sViewsWithIds.put(R.id.angv, 26);
        sViewsWithIds.put(R.id.videoplayer, 27);
        sViewsWithIds.put(R.id.tl_details, 28);
        sViewsWithIds.put(R.id.vp_details_page, 29);
        sViewsWithIds.put(R.id.iv_forward, 30);
        sViewsWithIds.put(R.id.tv_forward, 31);
        sViewsWithIds.put(R.id.iv_remark, 32);
        sViewsWithIds.put(R.id.tv_remark, 33);
        sViewsWithIds.put(R.id.iv_praise, 34);
        sViewsWithIds.put(R.id.tv_praise, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityFeedDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array length, one past the highest slot, 35. A view mapped to a higher slot
        // would need this count raised, or its slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityFeedDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order exactly, since each
        // argument lands in the field at that position. The 0 says no observable fields are
        // tracked, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.assionhonty.lib.assninegridview.AssNineGridView) bindings[26]
            , (android.widget.Button) bindings[6]
            , (com.sp.provider.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (com.sp.provider.view.EmojiRichText) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (com.sp.provider.view.EmojiRichText) bindings[25]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.sp.provider.view.JzvdStdVertical) bindings[27]
            , (com.sp.provider.view.MainViewPager) bindings[29]
            );
        // Slots 0 to 9 were found through the binding tags in the layout; clearing them resets
        // each of those views' tag to null, so app code sees no leftover tag.
        this.btnFollow.setTag(null);
        this.civAvatar.setTag(null);
        this.ivBack.setTag(null);
        this.ivMore.setTag(null);
        this.llFeedsForward.setTag(null);
        this.llFeedsPraise.setTag(null);
        this.llFeedsRemark.setTag(null);
        // The root LinearLayout at slot 0 has no field in the parent class, so it is held here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitleAfterName.setTag(null);
        this.tvTitleNickname.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that view can find
        // it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings. Listeners are therefore set once even before any presenter arrives, to
        // null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a full rebind already covers every other bit, so
                // pending bits can be dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been pushed to the views by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // presenter is the only variable. Any other id returns false so the caller knows it was
        // not taken, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.FeedDetailsPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.circle.presenter.FeedDetailsPresenter Presenter) {
        // The field is written before the flag is raised, so the executeBindings pass requested
        // below reads the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding as an Observable that the presenter property
        // changed.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a setPresenter call arriving while this pass runs leaves
        // its bit set for a following pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.helper.circle.presenter.FeedDetailsPresenter presenter = mPresenter;
        // Stays null when the presenter is null, so the views below get their listeners removed.
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers the presenter bit (0x1) and the invalidateAll bit (0x2). After the
        // constructor the flags are 0x2, and after a later setPresenter they are 0x1. A
        // setPresenter before the first pass gives 0x3. Each is nonzero, so each wires the
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                // One OnClickListenerImpl is created lazily and reused across passes; setValue
                // swaps in the current presenter and returns the same instance.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All nine views share the single listener, so a new presenter reaches every one of
            // them in this pass.
            this.btnFollow.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.civAvatar.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivMore.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llFeedsForward.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llFeedsPraise.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llFeedsRemark.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvTitleAfterName.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.tvTitleNickname.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter that clicks are forwarded to; replaced by each setValue call.
         */
        private com.sp.helper.circle.presenter.FeedDetailsPresenter value;
        /**
         * Returns null for a null presenter, so executeBindings installs no listener instead of
         * one that would call onClick on null.
         */
        public OnClickListenerImpl setValue(com.sp.helper.circle.presenter.FeedDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the presenter, which is where the nine click sources are
            // told apart.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
