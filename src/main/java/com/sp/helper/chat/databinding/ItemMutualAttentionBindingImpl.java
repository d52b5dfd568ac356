/*
 * Fills a mutual-attention list item with a user's avatar and nickname. setUserBean records the
 * bean, sets dirty bit 0x1, fires a property change and asks for a rebind. setPresenter only
 * records its argument. executeBindings takes and clears the bits under the lock, then writes the
 * bean's avatar and nickname to the two bound views whenever bit 0x1 or the whole-layout bit 0x4
 * was set. Construction maps eight slots, clears the tags of the root, avatar and nickname views,
 * and finishes with invalidateAll so the first pass runs.
 */
package com.sp.helper.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.BR;
import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.ListMutualAttentionPresenter;
import com.sp.provider.bean.MyFollowBean;

public class ItemMutualAttentionBindingImpl extends ItemMutualAttentionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included sub-layouts to resolve.
    sIncludes = null;
    // Only slots 3 to 7 come from ids. Slots 0 to 2 are the tagged bound views: the root, the
    // avatar and the nickname.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_remark_top, 3);
    sViewsWithIds.put(R.id.ll_my_follow, 4);
    sViewsWithIds.put(R.id.tv_after_name, 5);
    sViewsWithIds.put(R.id.tv_fans_num, 6);
    sViewsWithIds.put(R.id.btn_follow, 7);
  }

  public ItemMutualAttentionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 covers the root, the two bound children and the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemMutualAttentionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are matched to base parameters by position in this call; for example, bindings[1]
    // becomes civAvatar and bindings[2] becomes tvTitleNickname.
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
    // Clears the tags of the views that executeBindings writes to.
    this.civAvatar.setTag(null);
    this.rlMyFollow.setTag(null);
    this.tvTitleNickname.setTag(null);
    setRootTag(root);
    // Must follow every assignment so that the first pass reads complete state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside the 0x5 mask, so the next pass rewrites both views.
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
    // Any id other than userBean or presenter yields false.
    if (BR.userBean == variableId) {
      setUserBean((MyFollowBean.UsersBean) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((ListMutualAttentionPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUserBean(@Nullable MyFollowBean.UsersBean UserBean) {
    // Assigned before the dirty bit so that the triggered pass sees this bean.
    this.mUserBean = UserBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.userBean);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable ListMutualAttentionPresenter Presenter) {
    // Stored without a dirty bit or rebind, because no view reads it.
    this.mPresenter = Presenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing in one locked step means bits set during the pass are kept for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userBeanNickname = null;
    java.lang.String userBeanAvatar = null;
    com.sp.provider.bean.MyFollowBean.UsersBean userBean = mUserBean;

    // Example: after setUserBean, the flags are 0x1, and 0x1 & 0x5 = 0x1, so the nickname and
    // avatar are read. With only 0x2, the result would be 0 and nothing would be read.
    if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves both values null, and they are still written below, so old
                // text and image are replaced.
                if (userBean != null) {
                    // read userBean.nickname
                    userBeanNickname = userBean.getNickname();
                    // read userBean.avatar
                    userBeanAvatar = userBean.getAvatar();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Both drawable arguments are the same default user icon.
        com.sp.helper.base.mvvm.adapter.BindingAdapter.loadImage(this.civAvatar, userBeanAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.civAvatar.getContext(), R.drawable.ic_default_user_icon), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.civAvatar.getContext(), R.drawable.ic_default_user_icon));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleNickname, userBeanNickname);
    }
  }
  /**
   * Starts with every bit set, so work is pending before the first pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userBean
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
  flag mapping end*/
}
