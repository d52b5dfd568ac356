/*
 * Exposes the views and two bindable variables of the mutual-attention list item layout, along
 * with static factories that inflate it or bind an existing view. The subclass hands in the mapped
 * views through the protected constructor and implements setUserBean and setPresenter. The
 * matching getters return the protected fields those setters fill. Factories without a component
 * argument fetch the default component and delegate to overloads that pass
 * R.layout.item_mutual_attention to inflateInternal or the base bind.
 */
package com.sp.helper.chat.databinding;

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

import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.ListMutualAttentionPresenter;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.view.CircleImageView;

public abstract class ItemMutualAttentionBinding extends ViewDataBinding {
  /**
   * The views are final fields set once in the constructor, so they never change after the binding
   * is built.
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
   * Written by the subclass setter and returned by getUserBean.
   */
  @Bindable
  protected MyFollowBean.UsersBean mUserBean;

  /**
   * Written by the subclass setter and returned by getPresenter.
   */
  @Bindable
  protected ListMutualAttentionPresenter mPresenter;

  protected ItemMutualAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFollow, CircleImageView civAvatar, LinearLayout llMyFollow,
      RelativeLayout rlMyFollow, RelativeLayout rlRemarkTop, TextView tvAfterName,
      TextView tvFansNum, TextView tvTitleNickname) {
    // The local field count passes straight through; the subclass chooses how many observables it
    // tracks.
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

  /**
   * Abstract so that the subclass can store the bean and schedule the refresh together.
   */
  public abstract void setUserBean(@Nullable MyFollowBean.UsersBean userBean);

  @Nullable
  public MyFollowBean.UsersBean getUserBean() {
    return mUserBean;
  }

  public abstract void setPresenter(@Nullable ListMutualAttentionPresenter presenter);

  @Nullable
  public ListMutualAttentionPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Fetches the default component and calls the four-argument overload.
   */
  @NonNull
  public static ItemMutualAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMutualAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the new layout is added to root. Otherwise
    // it is returned unattached.
    return ViewDataBinding.<ItemMutualAttentionBinding>inflateInternal(inflater, R.layout.item_mutual_attention, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMutualAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMutualAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no parent layout params apply.
    return ViewDataBinding.<ItemMutualAttentionBinding>inflateInternal(inflater, R.layout.item_mutual_attention, null, false, component);
  }

  /**
   * Expects the root view of an item_mutual_attention layout.
   */
  public static ItemMutualAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMutualAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the base bind to this type.
    return (ItemMutualAttentionBinding)bind(component, view, R.layout.item_mutual_attention);
  }
}
