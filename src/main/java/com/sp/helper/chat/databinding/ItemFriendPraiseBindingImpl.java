/*
 * Fills a friend-praise row from a SearchFriendsBean user. The avatar URL goes to the round image
 * through loadImage with the default user icon, and the nickname goes to the title text. setBean
 * sets bit 0x2 and requests a rebind. executeBindings snapshots and clears the mask under the
 * lock, then writes both views when bit 0x2 or the invalidate-all bit 0x4 is set. The presenter is
 * stored but never read here.
 */
package com.sp.helper.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;

public class ItemFriendPraiseBindingImpl extends ItemFriendPraiseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;
    public ItemFriendPraiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root RelativeLayout, 1 the avatar and 2 the nickname, going by the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFriendPraiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.sp.provider.view.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags after mapping; setRootTag then links this binding to root.
        this.civAvatar.setTag(null);
        this.rlRemark.setTag(null);
        this.tvTitleNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside the 0x6 mask, so a full invalidate rewrites both views even
                // with no bean set.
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

    /**
     * Returns false for ids other than presenter and bean; an object of the wrong type fails in
     * the casts with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.chat.adapter.ListFriendPraisePresenter) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.sp.helper.chat.bean.SearchFriendsBean.UsersBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.sp.helper.chat.adapter.ListFriendPraisePresenter Presenter) {
        // Only stores the presenter; no dirty bit or rebind follows.
        this.mPresenter = Presenter;
    }
    public void setBean(@Nullable com.sp.helper.chat.bean.SearchFriendsBean.UsersBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // For example, setBean(x) on a fully bound row leaves the mask at 0x2; 0x2 & 0x6 is
            // nonzero, so both views update on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps bits set by a concurrent setter for the following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanAvatar = null;
        java.lang.String beanNickname = null;
        com.sp.helper.chat.bean.SearchFriendsBean.UsersBean bean = mBean;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null bean both strings stay null, so loadImage receives a null URL and
            // setText receives null.
            if (bean != null) {
                // read bean.nickname
                beanNickname = bean.getNickname();
                // read bean.avatar
                beanAvatar = bean.getAvatar();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The default user icon is resolved twice and passed as both drawable arguments of
            // loadImage.
            com.sp.helper.base.mvvm.adapter.BindingAdapter.loadImage(this.civAvatar, beanAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.civAvatar.getContext(), com.sp.helper.chat.R.drawable.ic_default_user_icon), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.civAvatar.getContext(), com.sp.helper.chat.R.drawable.ic_default_user_icon));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleNickname, beanNickname);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observables are registered and none can fire.
        return false;
    }
}
