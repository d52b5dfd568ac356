/*
 * Declares the binding type for a friend-praise row. It has three view references (avatar, remark
 * container and nickname) and two bindable variables, a presenter and a friend bean. Static
 * factories inflate R.layout.item_friend_praise or attach to an existing view. The concrete
 * subclass fills the views through the constructor and implements both setters.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.R;
import com.sp.helper.chat.adapter.ListFriendPraisePresenter;
import com.sp.helper.chat.bean.SearchFriendsBean;
import com.sp.provider.view.CircleImageView;

public abstract class ItemFriendPraiseBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final TextView tvTitleNickname;

  @Bindable
  protected ListFriendPraisePresenter mPresenter;

  /**
   * The subclass reads this bean's avatar URL and nickname when it rebinds.
   */
  @Bindable
  protected SearchFriendsBean.UsersBean mBean;

  /**
   * The views arrive already cast from the subclass's bindings array.
   */
  protected ItemFriendPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar, RelativeLayout rlRemark, TextView tvTitleNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.rlRemark = rlRemark;
    this.tvTitleNickname = tvTitleNickname;
  }

  public abstract void setPresenter(@Nullable ListFriendPraisePresenter Presenter);

  @Nullable
  public ListFriendPraisePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The subclass decides whether setting the bean marks the row dirty.
   */
  public abstract void setBean(@Nullable SearchFriendsBean.UsersBean Bean);

  @Nullable
  public SearchFriendsBean.UsersBean getBean() {
    // Returns the last bean set, or null before any set.
    return mBean;
  }

  @NonNull
  public static ItemFriendPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_friend_praise and builds the matching binding.
    return ViewDataBinding.<ItemFriendPraiseBinding>inflateInternal(inflater, R.layout.item_friend_praise, parent, attachToParent, component);
  }

  @NonNull
  public static ItemFriendPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFriendPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is neither attached nor given parent-based layout params.
    return ViewDataBinding.<ItemFriendPraiseBinding>inflateInternal(inflater, R.layout.item_friend_praise, null, false, component);
  }

  public static ItemFriendPraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFriendPraiseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for the view.
    return (ItemFriendPraiseBinding)bind(component, view, R.layout.item_friend_praise);
  }
}
