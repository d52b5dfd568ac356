/*
 * Wires a ListCommentPresenter into the circle comment row. The presenter's onClick becomes the
 * click listener of both the avatar and the rlComment container, and no text or image is bound
 * from data. setPresenter raises bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the lock and reinstalls the listener when either bit is
 * set. Fourteen views are mapped: slots 0 to 2 are the root, avatar and rlComment, and the rest
 * are found by id.
 */
package com.sp.helper.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.BR;
import com.sp.helper.circle.R;

public class ItemCircleCommentBindingImpl extends ItemCircleCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These ids fill slots 3 to 13 of the bindings array. None of them receives bound data.
        sViewsWithIds.put(R.id.rl_comment_user, 3);
        sViewsWithIds.put(R.id.ll_my_follow, 4);
        sViewsWithIds.put(R.id.txt_nickname, 5);
        sViewsWithIds.put(R.id.txt_tvafter_name, 6);
        sViewsWithIds.put(R.id.ll_comments, 7);
        sViewsWithIds.put(R.id.txt_comments, 8);
        sViewsWithIds.put(R.id.im_comments, 9);
        sViewsWithIds.put(R.id.ll_comment, 10);
        sViewsWithIds.put(R.id.txt_comment_name, 11);
        sViewsWithIds.put(R.id.txt_comments_txt, 12);
        sViewsWithIds.put(R.id.view_line, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A single listener instance, shared by both clickable views and reused across passes.
     */
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAndroidViewViewOnClickListener;

    public ItemCircleCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, matching indices 0 to 13 used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCircleCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters here: each slot is cast to the type the base constructor expects at that
        // position. For example, slot 1 is the CircleImageView avatar and slot 13 is the plain
        // View for viewLine.
        super(bindingComponent, root, 0
            , (com.sp.helper.view.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            );
        this.civAvatar.setTag(null);
        // The root LinearLayout has no field in the base class, so it is held privately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlComment.setTag(null);
        setRootTag(root);
        // Ensures the first pass installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, since 0x2 & 0x3 = 2 makes the next pass rebuild the
                // listener.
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
        // Only the presenter variable belongs to this layout. Any other id, gameBean included,
        // returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.circle.presenter.ListCommentPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.sp.helper.circle.presenter.ListCommentPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets the bit only after the field is written, so the scheduled pass reads the new
            // presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this callback requests nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a setter call during the
            // pass re-raises its bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sp.helper.circle.presenter.ListCommentPresenter Presenter = mPresenter;
        android.view.View.OnClickListener PresenterOnClickCircleCommentAdapterImgAvatarAndroidViewViewOnClickListener = null;

        // 0x3 covers the presenter bit and the full-rebind bit. For example, flags 0x1 after
        // setPresenter give 0x1 & 0x3 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the local stays null, and both views have their listeners
                // cleared below.
                if (Presenter != null) {
                    // read Presenter::onClick
                    PresenterOnClickCircleCommentAdapterImgAvatarAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(Presenter));
                }
            // Both views get the same instance, so the presenter's onClick receives whichever view
            // was clicked as its argument.
            this.civAvatar.setOnClickListener(PresenterOnClickCircleCommentAdapterImgAvatarAndroidViewViewOnClickListener);
            this.rlComment.setOnClickListener(PresenterOnClickCircleCommentAdapterImgAvatarAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter clicks go to. It is replaced in place, so both views follow a change
         * without being reassigned.
         */
        private com.sp.helper.circle.presenter.ListCommentPresenter value;
        public OnClickListenerImpl setValue(com.sp.helper.circle.presenter.ListCommentPresenter value) {
            this.value = value;
            // Returning null for a null presenter clears the views' listeners instead of leaving
            // one that points at null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the current presenter.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
