/*
 * Binds the send-trends activity layout to a SendTrendsPresenter2, attaching one click listener to
 * ten views so that every click reaches the presenter's onClick. The constructor walks the
 * inflated tree once into a 25-slot array and hands those views to the superclass. It then calls
 * invalidateAll so that a first binding pass runs. setPresenter and invalidateAll only set bits in
 * mDirtyFlags and request a rebind; executeBindings later reads and clears those bits under the
 * object lock and reattaches the listener. The listener object is built once and repointed at each
 * new presenter rather than rebuilt.
 */
package com.sp.helper.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

public class ActivitySendTrendsBindingImpl extends ActivitySendTrendsBinding  {

    /**
     * There are no included layouts, so mapBindings receives null here and collects only plain
     * views from this tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 24 of the bindings array. Slots 0 to 10 hold the views that
     * mapBindings finds by their binding tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_send_trends, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.et_trends_words, 13);
        sViewsWithIds.put(R.id.rv_conversation, 14);
        sViewsWithIds.put(R.id.rv_images, 15);
        sViewsWithIds.put(R.id.videoplayer, 16);
        sViewsWithIds.put(R.id.iv_circle, 17);
        sViewsWithIds.put(R.id.tv_game_center_subtitle, 18);
        sViewsWithIds.put(R.id.tv_select_circle, 19);
        sViewsWithIds.put(R.id.iv_circle_right, 20);
        sViewsWithIds.put(R.id.iv_location, 21);
        sViewsWithIds.put(R.id.tv_location, 22);
        sViewsWithIds.put(R.id.iv_location_right, 23);
        sViewsWithIds.put(R.id.more_groups, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ActivitySendTrendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 25 passed to mapBindings is the highest slot in use (24) plus one; a smaller count
        // would make the casts below index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass constructor's parameter order exactly. The 0 says no
     * observable fields are tracked, which is why onFieldChange never reacts.
     */
    private ActivitySendTrendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.sp.provider.view.richtext.RichEditText) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (cn.jzvd.JzvdStd) bindings[16]
            );
        // Each view located through its layout tag gets its tag reset to null now that a field
        // holds it.
        this.btnSend.setTag(null);
        this.ivAt.setTag(null);
        this.ivBack.setTag(null);
        this.ivDel.setTag(null);
        this.ivDown.setTag(null);
        this.ivExpression.setTag(null);
        this.ivPicture.setTag(null);
        this.llLocationClose.setTag(null);
        // Slot 0 is the root RelativeLayout, which has no public field, so this class keeps it
        // itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlChoiceCircle.setTag(null);
        this.rlChoiceLocation.setTag(null);
        // Records this binding on the root view, so looking the binding up from that view later
        // returns this object.
        setRootTag(root);
        // Invalidating here gives the first executeBindings a nonzero mask even when no presenter
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Flag 1 on its own is enough, because executeBindings
                // tests flags 0 and 1 together with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll or setPresenter, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.presenter; any other id is ignored and reported as false. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.SendTrendsPresenter2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter, marks flag 0, notifies observers of the presenter property, then
     * schedules a rebind. A null presenter is accepted, and the next pass then removes the click
     * listeners.
     */
    public void setPresenter(@Nullable com.sp.helper.circle.presenter.SendTrendsPresenter2 Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setPresenter that runs during
        // this pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so that every view below gets a listener for the same presenter.
        com.sp.helper.circle.presenter.SendTrendsPresenter2 presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;

        // Example: right after construction the mask is 0x2 with no presenter, so the listener
        // stays null. After setPresenter(p) the mask is 0x1, so the listener is built, pointed at
        // p and attached.
        if ((dirtyFlags & 0x3L) != 0) {


            if (presenter != null) {
                // read presenter::onClick
                if (mPresenterOnClickAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                presenterOnClickAndroidViewViewOnClickListener = mPresenterOnClickAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        // With a null presenter this passes null to all ten views, which removes any listener
        // attached earlier.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSend.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivAt.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivDel.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivDown.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivExpression.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.ivPicture.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.llLocationClose.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.rlChoiceCircle.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.rlChoiceLocation.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to. One instance serves all ten views, so the
         * presenter tells them apart by the View passed to onClick.
         */
        private com.sp.helper.circle.presenter.SendTrendsPresenter2 value;
        /**
         * Returns null for a null presenter, so the caller attaches no listener; otherwise it
         * returns itself for direct use.
         */
        public OnClickListenerImpl setValue(com.sp.helper.circle.presenter.SendTrendsPresenter2 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The clicked view is passed on unchanged.
            this.value.onClick(view); 
        }
    }
}
