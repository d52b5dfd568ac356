/*
 * Wires the forward-trends screen to a ForwardTrendsPresenter through a single shared click
 * listener. mapBindings fills a 19-slot array in one pass over the layout. The constructor hands
 * the slots to the parent's fields, keeps two tagged LinearLayouts of its own and marks everything
 * dirty. setPresenter, or setVariable with BR.presenter, stores the presenter, raises bit 0x1 and
 * requests a rebind. executeBindings then clears the flags under the lock and sets or clears the
 * listener on six views, each of whose clicks goes to the presenter's onClick with the clicked
 * view.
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
public class ActivityForwardTrendsBindingImpl extends ActivityForwardTrendsBinding  {

    /**
     * No included layouts carry bindings of their own, so there is nothing to pass to mapBindings
     * for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot for views found only by id (slots 8 to 18); slots 0 to 7 are located through
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_actionbar, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.et_trends_words, 10);
        sViewsWithIds.put(R.id.rv_conversation, 11);
        sViewsWithIds.put(R.id.fl_feed_thumbnail, 12);
        sViewsWithIds.put(R.id.iv_feed_thumbnail, 13);
        sViewsWithIds.put(R.id.iv_play, 14);
        sViewsWithIds.put(R.id.tv_nickname, 15);
        sViewsWithIds.put(R.id.tv_feeds_content, 16);
        sViewsWithIds.put(R.id.cb_remark, 17);
        sViewsWithIds.put(R.id.more_groups, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivityForwardTrendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length, one past the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityForwardTrendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order; a swapped cast would put a view in the
        // wrong field or fail with ClassCastException. The 0 means no observables are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[17]
            , (com.sp.provider.view.richtext.RichEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.sp.provider.view.EmojiRichText) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags on the tag-located views, so their tag slot is back to null for
        // other uses.
        this.btnSend.setTag(null);
        this.ivAt.setTag(null);
        this.ivBack.setTag(null);
        this.ivDown.setTag(null);
        this.ivExpression.setTag(null);
        this.llCheckBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 3 is a tagged LinearLayout that the parent class has no field for, so it is kept
        // here along with the root.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting flags into 0x2 and schedules the first pass. If no presenter
        // is present yet, that pass sets the six listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because a full rebind makes the other bits
                // redundant.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings still has work to push to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenter id is accepted; the cast throws if an object of another type is
        // passed.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.ForwardTrendsPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.circle.presenter.ForwardTrendsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Raised under the same lock that executeBindings uses to read and clear the flags, so
            // the bit is never lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        // Schedules executeBindings, which will read the presenter just stored.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked observables, nothing here can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then clear, so a flag raised during this pass survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.helper.circle.presenter.ForwardTrendsPresenter presenter = mPresenter;
        OnClickListenerImpl presenterOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 joins the presenter and invalidateAll bits: 0x1, 0x2 or 0x3 all reach the
        // listener code, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
                // The cached listener is built on first use and reused afterwards; a null
                // presenter leaves the local variable null.
                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six views get the same listener instance, or all get null.
            this.btnSend.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivAt.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivDown.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivExpression.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llCheckBox.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.sp.helper.circle.presenter.ForwardTrendsPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.circle.presenter.ForwardTrendsPresenter value) {
            this.value = value;
            // A null presenter yields a null listener, so executeBindings never installs a handler
            // without a presenter behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view so the presenter can tell which of the six views fired.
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
