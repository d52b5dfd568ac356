/*
 * Binds one row of the recent-contact list. It maps twenty slots into the parent binding and wires
 * a single click handler from a ListMessagePresenter onto the clickable row layout. Calling
 * setListpresenter raises flag 0x1, notifies observers and requests a rebind. executeBindings then
 * reuses one OnClickListenerImpl, sets its presenter, and attaches it, or null when there is no
 * presenter, to itemLightRelativeLayout. Avatar, name, time, message, unread and sticky views
 * carry no expressions and are left for other code to fill.
 */
package com.sp.helper.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.ListMessagePresenter;

public class ItemNimRecentContactListBindingImpl extends ItemNimRecentContactListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids cover slots 2 to 19. Slots 0 and 1 have no id entry and are found by their layout
        // tags instead, giving 20 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top_margin, 2);
        sViewsWithIds.put(R.id.portrait_panel, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.ic_game_type, 5);
        sViewsWithIds.put(R.id.iv_v, 6);
        sViewsWithIds.put(R.id.unread_number_tip, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.tv_nickname, 9);
        sViewsWithIds.put(R.id.iv_after_name, 10);
        sViewsWithIds.put(R.id.tv_online_state, 11);
        sViewsWithIds.put(R.id.tv_date_time, 12);
        sViewsWithIds.put(R.id.img_msg_status, 13);
        sViewsWithIds.put(R.id.tv_message, 14);
        sViewsWithIds.put(R.id.iv_not_disturb, 15);
        sViewsWithIds.put(R.id.tv_unread_msg_count, 16);
        sViewsWithIds.put(R.id.tv_sticky, 17);
        sViewsWithIds.put(R.id.v_line, 18);
        sViewsWithIds.put(R.id.v_bottom_margin, 19);
    }
    /**
     * Created on the first rebind that has a presenter, then kept for the life of this row
     * binding.
     */
    private OnClickListenerImpl mListpresenterOnClickAndroidViewViewOnClickListener;

    public ItemNimRecentContactListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemNimRecentContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. The two LinearLayouts
        // from slots 1 and 0 are the ones whose tags are cleared below.
        super(bindingComponent, root, 0
            , (com.sp.provider.view.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[2]
            );
        // Clears the layout tags that let mapBindings locate these two views; nothing else needs
        // them afterwards.
        this.itemLightRelativeLayout.setTag(null);
        this.layoutItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1. The 0x3L mask in executeBindings also covers it, so a full
                // invalidate rebuilds the click listener.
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
        // Only BR.listpresenter is accepted. Other ids return false, and a wrong object type with
        // this id fails at the cast.
        if (BR.listpresenter == variableId) {
            setListpresenter((com.sp.helper.chat.presenter.ListMessagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListpresenter(@Nullable com.sp.helper.chat.presenter.ListMessagePresenter Listpresenter) {
        // mListpresenter is declared in the parent binding; executeBindings reads it back.
        this.mListpresenter = Listpresenter;
        synchronized(this) {
            // The lock keeps this update from racing the snapshot-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listpresenter);
        // The rebind is requested rather than run here, so several changes before the next pass
        // are applied together.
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
            // The flags are taken and zeroed in one locked step, so a presenter set during this
            // pass leaves a flag for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.helper.chat.presenter.ListMessagePresenter listpresenter = mListpresenter;
        OnClickListenerImpl listpresenterOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: a row is first bound with presenter p. The listener is created with
                // value p and set on the row. Binding the same row to presenter q later only swaps
                // the value to q, with no new object. If the presenter is null, the local stays
                // null and the row loses its click listener.
                if (listpresenter != null) {
                    // read listpresenter::onClick
                    listpresenterOnClickAndroidViewViewOnClickListener = (((mListpresenterOnClickAndroidViewViewOnClickListener == null) ? (mListpresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListpresenterOnClickAndroidViewViewOnClickListener).setValue(listpresenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.itemLightRelativeLayout.setOnClickListener(listpresenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that receives this row's clicks. It is replaced on each rebind that sees a
         * presenter.
         */
        private ListMessagePresenter value;
        public OnClickListenerImpl setValue(ListMessagePresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the view is given no listener instead of one
            // that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the tapped view to ListMessagePresenter.onClick.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listpresenter
        flag 1 (0x2L): null
    flag mapping end*/
}
