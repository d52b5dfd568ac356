/*
 * Declares the item_my_follow binding: eight non-null view handles fixed in the constructor, plus
 * a user bean and a presenter. These two are held in protected fields that the subclass setters
 * fill and the public getters return. The static inflate and bind methods route to ViewDataBinding
 * with R.layout.item_my_follow, and the overloads without a component use DataBindingUtil's
 * default.
 */
package com.sp.helper.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.R;
import com.sp.helper.mine.presenter.ListMyFollowPresenter;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.view.CircleImageView;

/**
 * Holds the views of the item_my_follow layout and its two variables. The subclass decides which
 * setters schedule a rebind.
 */
public abstract class ItemMyFollowBinding extends ViewDataBinding {
  /**
   * This handle and the seven after it are assigned once in the constructor in parameter order, so
   * the subclass must pass its views in that same order.
   */
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final LinearLayout llMyFollow;

  @NonNull
  public final RelativeLayout rlMyFollow;

  @NonNull
  public final RelativeLayout rlRemarkTop;

  @NonNull
  public final TextView tvAfterName;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvTitleNickname;

  /**
   * Null until setUserBean runs; getUserBean returns whatever was last stored.
   */
  @Bindable
  protected MyFollowBean.UsersBean mUserBean;

  /**
   * Written by the subclass setPresenter; getPresenter returns it unchanged.
   */
  @Bindable
  protected ListMyFollowPresenter mPresenter;

  protected ItemMyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFollow, CircleImageView civAvatar, LinearLayout llMyFollow,
      RelativeLayout rlMyFollow, RelativeLayout rlRemarkTop, TextView tvAfterName,
      TextView tvFansNum, TextView tvTitleNickname) {
    // The count passed here sizes the base class's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.civAvatar = civAvatar;
    this.llMyFollow = llMyFollow;
    this.rlMyFollow = rlMyFollow;
    this.rlRemarkTop = rlRemarkTop;
    this.tvAfterName = tvAfterName;
    this.tvFansNum = tvFansNum;
    this.tvTitleNickname = tvTitleNickname;
  }

  public abstract void setUserBean(@Nullable MyFollowBean.UsersBean userBean);

  @Nullable
  public MyFollowBean.UsersBean getUserBean() {
    return mUserBean;
  }

  public abstract void setPresenter(@Nullable ListMyFollowPresenter presenter);

  @Nullable
  public ListMyFollowPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyFollowBinding>inflateInternal(inflater, R.layout.item_my_follow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent, so the view is inflated without parent layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  @Deprecated
  public static ItemMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyFollowBinding>inflateInternal(inflater, R.layout.item_my_follow, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_my_follow layout, because the layout id is
   * checked against that resource.
   */
  public static ItemMyFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyFollowBinding)bind(component, view, R.layout.item_my_follow);
  }
}
