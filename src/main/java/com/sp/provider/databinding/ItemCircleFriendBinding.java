/*
 * Declares typed references for item_circle_friend, which are an avatar, a nickname text and the
 * root LinearLayout, plus a bindable ListCircleFriendPresenter. The inflate overloads create a new
 * row from that layout, and bind wraps an existing one. Each path ends in ViewDataBinding, which
 * builds the concrete subclass, and getPresenter returns whatever setPresenter last stored.
 */
package com.sp.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.provider.R;
import com.sp.provider.presenter.ListCircleFriendPresenter;
import com.sp.provider.view.CircleImageView;

public abstract class ItemCircleFriendBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final LinearLayout llRelayCircleFriend;

  @NonNull
  public final TextView tvNickname;

  @Bindable
  protected ListCircleFriendPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable sources this binding watches for changes.
   */
  protected ItemCircleFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar, LinearLayout llRelayCircleFriend, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.llRelayCircleFriend = llRelayCircleFriend;
    this.tvNickname = tvNickname;
  }

  public abstract void setPresenter(@Nullable ListCircleFriendPresenter presenter);

  @Nullable
  public ListCircleFriendPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemCircleFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil. With attachToRoot true, the new
    // row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircleFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCircleFriendBinding>inflateInternal(inflater, R.layout.item_circle_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircleFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the row themselves.
    return ViewDataBinding.<ItemCircleFriendBinding>inflateInternal(inflater, R.layout.item_circle_friend, null, false, component);
  }

  public static ItemCircleFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_circle_friend layout.
    return (ItemCircleFriendBinding)bind(component, view, R.layout.item_circle_friend);
  }
}
