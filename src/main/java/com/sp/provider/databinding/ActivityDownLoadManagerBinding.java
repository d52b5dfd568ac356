/*
 * Declares typed view references for the download manager layout and the static entry points that
 * create them. The inflate overloads build a new tree from activity_down_load_manager, and bind
 * wraps an already inflated root. Both go through ViewDataBinding and return the concrete
 * subclass, and getPresenter returns what that subclass's setPresenter last stored.
 */
package com.sp.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.provider.R;
import com.sp.provider.presenter.DownLoadManagerPresenter;

public abstract class ActivityDownLoadManagerBinding extends ViewDataBinding {
  @NonNull
  public final SpboxTitleBinding boxTitle;

  @NonNull
  public final RecyclerView rvDownloadTaskList;

  @Bindable
  protected DownLoadManagerPresenter mPresenter;

  protected ActivityDownLoadManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SpboxTitleBinding boxTitle, RecyclerView rvDownloadTaskList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxTitle = boxTitle;
    // Links the included title binding to this one so that its pending bindings run as part of
    // this binding's pass.
    setContainedBinding(this.boxTitle);
    this.rvDownloadTaskList = rvDownloadTaskList;
  }

  public abstract void setPresenter(@Nullable DownLoadManagerPresenter presenter);

  @Nullable
  public DownLoadManagerPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityDownLoadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true, the inflated tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownLoadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownLoadManagerBinding>inflateInternal(inflater, R.layout.activity_down_load_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownLoadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownLoadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view stays detached, and its layout_ params are not applied.
    return ViewDataBinding.<ActivityDownLoadManagerBinding>inflateInternal(inflater, R.layout.activity_down_load_manager, null, false, component);
  }

  public static ActivityDownLoadManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownLoadManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_down_load_manager layout.
    return (ActivityDownLoadManagerBinding)bind(component, view, R.layout.activity_down_load_manager);
  }
}
