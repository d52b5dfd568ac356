/*
 * Implements the reply-details binding by recording which inputs changed in a bit mask and
 * applying them on the next rebind. Construction fills sixteen view slots, clears the helper tags
 * on the views found by tag, and calls invalidateAll so a first pass runs. setPresenter raises bit
 * 0x1 and schedules a rebind. executeBindings then snapshots and clears the mask; when the
 * presenter bit or the full-invalidation bit is set, it installs one shared click listener that
 * forwards to the presenter on the avatar, the praise button and the see-trends text. The bean is
 * only stored and drives no view.
 */
package com.sp.helper.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.ReplyDetailsPresenter;

public class ActivityReplyDetailsBindingImpl extends ActivityReplyDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of the twelve views found by id to slots 4 to 15 of the bindings array.
        // Slots 0 to 3 hold the root and the three views located by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_reply_top, 4);
        sViewsWithIds.put(R.id.action_bar, 5);
        sViewsWithIds.put(R.id.tv_title_nickname, 6);
        sViewsWithIds.put(R.id.tv_reply_time, 7);
        sViewsWithIds.put(R.id.iv_praise, 8);
        sViewsWithIds.put(R.id.tv_praise_num, 9);
        sViewsWithIds.put(R.id.tv_reply_content, 10);
        sViewsWithIds.put(R.id.view_feeds_line, 11);
        sViewsWithIds.put(R.id.smart_refresh, 12);
        sViewsWithIds.put(R.id.rv_all_reply, 13);
        sViewsWithIds.put(R.id.ll_reply_bottom, 14);
        sViewsWithIds.put(R.id.et_remark, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityReplyDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-element array, one slot per mapped
        // view, before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityReplyDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sp.provider.view.BoxActionBar) bindings[5]
            , (com.sp.provider.view.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.sp.provider.view.EmojiRichText) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[11]
            );
        // These views were found by their binding tags; setting the tags back to null leaves no
        // binding markers on them.
        this.civAvatar.setTag(null);
        this.llPraiseBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSeeMasterTrends.setTag(null);
        // setRootTag links the root view back to this binding so a later bind on the same view can
        // find it. invalidateAll must come last, after every view field is assigned, because the
        // rebind it schedules touches those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than or-ing it replaces any earlier bits. 0x4 alone passes
                // the 0x5 test in executeBindings, so every listener is reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit remains set; executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set a variable by its BR id. Unknown ids leave the binding untouched
        // and return false.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.ReplyDetailsPresenter) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.sp.helper.bean.CommondListBean.CommentsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ReplyDetailsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed. The lock keeps this or-assignment from
            // racing with executeBindings, which reads and clears the mask under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        // notifyPropertyChanged informs observers of the binding; requestRebind schedules
        // executeBindings for the new presenter.
        super.requestRebind();
    }
    public void setBean(@Nullable com.sp.helper.bean.CommondListBean.CommentsBean Bean) {
        // Only the field is stored: no dirty bit is raised and no rebind is requested, so a new
        // bean reaches no view through this binding.
        this.mBean = Bean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is registered, no
        // notification can arrive here, and the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the mask in one locked step means a setter running during this
            // pass raises a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl presenterOnClickListener = null;
        ReplyDetailsPresenter presenter = mPresenter;
        // 0x5 combines the presenter bit 0x1 and the full-invalidation bit 0x4. For example, after
        // setPresenter alone the mask is 0x1, and 0x1 & 0x5 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {
            if (presenter != null) {
                // read presenter::onClick
                if (mPresenterOnClickAndroidViewViewOnClickListener == null) {
                    // One listener instance is reused across passes; only its presenter reference
                    // changes.
                    mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                presenterOnClickListener = mPresenterOnClickAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        // When presenter is null, presenterOnClickListener stays null and the three views lose
        // their click handler.
        if ((dirtyFlags & 0x5L) != 0) {
            this.civAvatar.setOnClickListener(presenterOnClickListener);
            this.llPraiseBtn.setOnClickListener(presenterOnClickListener);
            this.tvSeeMasterTrends.setOnClickListener(presenterOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ReplyDetailsPresenter value;
        /**
         * Returns null for a null presenter, so the caller installs no listener at all rather than
         * one holding no presenter.
         */
        public OnClickListenerImpl setValue(ReplyDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on, so a single presenter method receives clicks from all
            // three views.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
