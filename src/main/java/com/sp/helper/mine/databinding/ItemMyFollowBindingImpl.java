/*
 * Connects the item_my_follow views to a user bean. A new bean or invalidateAll sets dirty bits,
 * requestRebind schedules a pass, and executeBindings copies the bean's nickname and avatar into
 * the nickname text and avatar image. The presenter is only stored. setUserBean, invalidateAll,
 * hasPendingBindings and the rebind access mDirtyFlags under the object's lock.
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
import com.sp.helper.mine.presenter.ListMyFollowPresenter;
import com.sp.provider.bean.MyFollowBean;

public class ItemMyFollowBindingImpl extends ItemMyFollowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views at slots 3 to 7 are found by id. Slots 0 to 2, the root, the avatar and the nickname,
    // are found by their binding tags, which the constructor clears after mapping.
    sViewsWithIds.put(R.id.rl_remark_top, 3);
    sViewsWithIds.put(R.id.ll_my_follow, 4);
    sViewsWithIds.put(R.id.tv_after_name, 5);
    sViewsWithIds.put(R.id.tv_fans_num, 6);
    sViewsWithIds.put(R.id.btn_follow, 7);
  }

  public ItemMyFollowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the slot count, 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemMyFollowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes views in field order, not slot order: the button from slot 7
    // comes first and the root RelativeLayout from slot 0 comes fourth.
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
    this.civAvatar.setTag(null);
    this.rlMyFollow.setTag(null);
    this.tvTitleNickname.setTag(null);
    setRootTag(root);
    // Sets only bit 0x4, replacing the all-ones starting value, and schedules the first rebind.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.userBean == variableId) {
      setUserBean((MyFollowBean.UsersBean) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((ListMyFollowPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUserBean(@Nullable MyFollowBean.UsersBean UserBean) {
    this.mUserBean = UserBean;
    synchronized(this) {
      // Bit 0x1 marks userBean, and the OR keeps any other pending bits.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.userBean);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable ListMyFollowPresenter Presenter) {
    // Sets no dirty bit and requests no rebind, so a new presenter alone changes no view.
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
      // Snapshot and reset happen together, so bits set during this pass wait for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userBeanNickname = null;
    java.lang.String userBeanAvatar = null;
    com.sp.provider.bean.MyFollowBean.UsersBean userBean = mUserBean;

    // Mask 0x5 covers userBean and the invalidateAll bit. Setting only userBean gives 0x1 & 0x5 =
    // 0x1, so both views update; a null bean leaves both strings null.
    if ((dirtyFlags & 0x5L) != 0) {



                if (userBean != null) {
                    // read userBean.nickname
                    userBeanNickname = userBean.getNickname();
                    // read userBean.avatar
                    userBeanAvatar = userBean.getAvatar();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // loadImage gets the same default user icon drawable for both drawable arguments.
        com.sp.helper.base.mvvm.adapter.BindingAdapter.loadImage(this.civAvatar, userBeanAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.civAvatar.getContext(), R.drawable.ic_default_user_icon), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.civAvatar.getContext(), R.drawable.ic_default_user_icon));
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleNickname, userBeanNickname);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userBean
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
  flag mapping end*/
}
