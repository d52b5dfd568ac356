/*
 * Declares the binding for the system-message screen. It exposes the title bar and the message
 * RecyclerView as final fields, filled once by the protected constructor, and holds one bindable
 * SystemMsgPresenter. The static inflate and bind overloads all reach ViewDataBinding with
 * R.layout.activity_system_msg; each overload without a component argument passes the default
 * component to its deprecated twin. The concrete subclass supplies setSystemMsgPresenter.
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

import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.chat.SystemMsgPresenter;
import com.sp.provider.view.BoxActionBar;

/**
 * Binding for R.layout.activity_system_msg: the title bar and the message list.
 */
public abstract class ActivitySystemMsgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSystemMsgList;

  @NonNull
  public final BoxActionBar titleBar;

  /**
   * Written only through the subclass's setter and read back by getSystemMsgPresenter. It stays
   * null until a presenter is set.
   */
  @Bindable
  protected SystemMsgPresenter mSystemMsgPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The implementation
   * passes 0.
   */
  protected ActivitySystemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSystemMsgList, BoxActionBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSystemMsgList = rvSystemMsgList;
    this.titleBar = titleBar;
  }

  public abstract void setSystemMsgPresenter(@Nullable SystemMsgPresenter SystemMsgPresenter);

  @Nullable
  public SystemMsgPresenter getSystemMsgPresenter() {
    return mSystemMsgPresenter;
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns the component set app-wide on DataBindingUtil, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns the binding type registered for it. When attachToRoot
    // is false, a non-null root only supplies layout params to the inflated view.
    return ViewDataBinding.<ActivitySystemMsgBinding>inflateInternal(inflater, R.layout.activity_system_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the view is inflated detached and gets no parent
    // layout params.
    return ViewDataBinding.<ActivitySystemMsgBinding>inflateInternal(inflater, R.layout.activity_system_msg, null, false, component);
  }

  public static ActivitySystemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_system_msg, mapping its child views
    // without inflating again.
    return (ActivitySystemMsgBinding)bind(component, view, R.layout.activity_system_msg);
  }
}
