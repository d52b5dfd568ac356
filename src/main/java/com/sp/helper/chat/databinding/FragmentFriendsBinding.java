/*
 * Declares the binding for the friends fragment. It exposes the title bar with the add-friends
 * text, four notice rows (likes, comments, @mentions, system messages), the three unread-count
 * TextViews and the conversation RecyclerView. All ten are final fields set once by the protected
 * constructor. One bindable FriendsPresenter is stored for the subclass, which wires it to the
 * clickable views. The static inflate and bind overloads reach ViewDataBinding with
 * R.layout.fragment_friends; each overload without a component argument passes the default
 * component to its deprecated twin.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.FriendsPresenter;

/**
 * Binding for R.layout.fragment_friends: the title bar with the add-friends button, the notice
 * entries with their unread counts, and the conversation list.
 */
public abstract class FragmentFriendsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAtMe;

  /**
   * Row for comments, clickable through the presenter.
   */
  @NonNull
  public final LinearLayout llCommentMe;

  /**
   * Row for likes, clickable through the presenter.
   */
  @NonNull
  public final LinearLayout llLikeMe;

  /**
   * Row for system messages, clickable through the presenter.
   */
  @NonNull
  public final LinearLayout llSystemMsg;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Add-friends text. It shares the same click listener as the four rows.
   */
  @NonNull
  public final TextView tvAddFriends;

  /**
   * The three count TextViews carry no binding expression, so other code must fill them.
   */
  @NonNull
  public final TextView tvAtNum;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  /**
   * Set through the subclass's setPresenter, which also triggers a rebind that reattaches the
   * click listeners.
   */
  @Bindable
  protected FriendsPresenter mPresenter;

  /**
   * The parameter order is fixed: the implementation passes mapped views in exactly this sequence,
   * so adding or reordering a view changes both classes.
   */
  protected FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAtMe, LinearLayout llCommentMe, LinearLayout llLikeMe, LinearLayout llSystemMsg, RecyclerView rvMessage, RelativeLayout toolbar, TextView tvAddFriends, TextView tvAtNum, TextView tvCommentNum, TextView tvLikeNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAtMe = llAtMe;
    this.llCommentMe = llCommentMe;
    this.llLikeMe = llLikeMe;
    this.llSystemMsg = llSystemMsg;
    this.rvMessage = rvMessage;
    this.toolbar = toolbar;
    this.tvAddFriends = tvAddFriends;
    this.tvAtNum = tvAtNum;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
  }

  public abstract void setPresenter(@Nullable FriendsPresenter presenter);

  @Nullable
  public FriendsPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only lends layout params.
    return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached, with no parent layout params.
    return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, null, false, component);
  }

  public static FragmentFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the children of a view already inflated from fragment_friends instead of inflating new
    // ones.
    return (FragmentFriendsBinding)bind(component, view, R.layout.fragment_friends);
  }
}
