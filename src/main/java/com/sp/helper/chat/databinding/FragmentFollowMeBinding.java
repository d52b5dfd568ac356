/*
 * Declares the binding for the follow-me fragment. It holds a RecyclerView and the
 * SmartRefreshLayout around it, both fixed at construction, plus one bindable
 * FragmentFollowMePresenter. The inflate overloads without a component argument pass the default
 * component on to the deprecated variants, which call inflateInternal with
 * R.layout.fragment_follow_me. bind wraps a view already inflated from that layout. The subclass
 * implements setPresenter and decides whether a presenter change triggers a rebind.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.FragmentFollowMePresenter;

/**
 * Binding for R.layout.fragment_follow_me: the fans list inside its refresh layout.
 */
public abstract class FragmentFollowMeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFollowMe;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Null until setPresenter runs. getPresenter returns whatever was last stored, null included.
   */
  @Bindable
  protected FragmentFollowMePresenter mPresenter;

  /**
   * The subclass passes 0 for _localFieldCount, because the layout observes no fields.
   */
  protected FragmentFollowMeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFollowMe, SmartRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFollowMe = rvFollowMe;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setPresenter(@Nullable FragmentFollowMePresenter presenter);

  @Nullable
  public FragmentFollowMePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentFollowMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent may return null, which the deprecated overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only provides layout params and the view
    // is not added to it.
    return ViewDataBinding.<FragmentFollowMeBinding>inflateInternal(inflater, R.layout.fragment_follow_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentFollowMeBinding>inflateInternal(inflater, R.layout.fragment_follow_me, null, false, component);
  }

  public static FragmentFollowMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_follow_me; bind maps that view's existing
    // children instead of inflating new ones.
    return (FragmentFollowMeBinding)bind(component, view, R.layout.fragment_follow_me);
  }
}
