/*
 * Keeps the item_my_fans views in step with userBean through dirty bits. setUserBean records 0x1
 * and requests a rebind, and invalidateAll records 0x4. executeBindings takes and clears the bits
 * under the lock and, when either bit is set, reloads the avatar and the nickname.
 * hasPendingBindings reports any nonzero bits.
 */
package com.sp.helper.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.BR;
import com.sp.helper.mine.R;

/**
 * Binds item_my_fans. Only userBean reaches the views: it sets the avatar and the nickname. The
 * presenter is stored but never read here.
 */
public class ItemMyFansBindingImpl extends ItemMyFansBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the five views without bound values are listed, at slots 3 to 7. Slots 0 to 2 are
        // the root, the avatar and the nickname, which mapBindings finds through their binding
        // tags.
        sViewsWithIds.put(R.id.rl_remark_top, 3);
        sViewsWithIds.put(R.id.ll_my_fans, 4);
        sViewsWithIds.put(R.id.tv_after_name, 5);
        sViewsWithIds.put(R.id.tv_fans_num, 6);
        sViewsWithIds.put(R.id.btn_fans, 7);
    }

    /**
     * Starts with every bit set; the constructor replaces it with 0x4 through invalidateAll before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;
    public ItemMyFansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMyFansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.sp.provider.view.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the three slots that were found by tag, after mapping is done.
        this.civAvatar.setTag(null);
        this.rlMyFans.setTag(null);
        this.tvTitleNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // userBean is checked before presenter; an unknown id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (BR.userBean == variableId) {
            setUserBean((com.sp.provider.bean.MyFollowBean.UsersBean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((com.sp.helper.mine.presenter.ListMyFansPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserBean(@Nullable com.sp.provider.bean.MyFollowBean.UsersBean UserBean) {
        this.mUserBean = UserBean;
        synchronized(this) {
            // The OR keeps bits that are already pending, so a change made while a rebind is
            // queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userBean);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.sp.helper.mine.presenter.ListMyFansPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step means bits set during this pass survive for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String userBeanAvatar = null;
        java.lang.String userBeanNickname = null;
        com.sp.provider.bean.MyFollowBean.UsersBean userBean = mUserBean;

        // 0x5 covers userBean (0x1) and the invalidateAll bit (0x4). After invalidateAll the bits
        // are 0x4, and 0x4 & 0x5 = 0x4, so both views refresh; the presenter bit 0x2 is outside
        // the mask.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null userBean both strings stay null and reach the adapters as null.
            if (userBean != null) {
                // read userBean.nickname
                userBeanNickname = userBean.getNickname();
                // read userBean.avatar
                userBeanAvatar = userBean.getAvatar();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same default user icon drawable is passed for both drawable arguments of
            // loadImage.
            com.sp.helper.base.mvvm.adapter.BindingAdapter.loadImage(this.civAvatar, userBeanAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.civAvatar.getContext(), com.sp.helper.mine.R.drawable.ic_default_user_icon), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.civAvatar.getContext(), com.sp.helper.mine.R.drawable.ic_default_user_icon));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleNickname, userBeanNickname);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
