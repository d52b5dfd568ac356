/*
 * Exposes rvDiscoverDynamicList and swipeRefreshLayout from the fragment_discover layout, along
 * with a bindable FragmentDiscoverPresenter. Static factories either inflate that layout or attach
 * to an existing tree. Every factory ends in inflateInternal or bind with
 * R.layout.fragment_discover, so the concrete binding returned is the one the data binding library
 * registers for that layout.
 */
package com.sp.helper.circle.databinding;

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
import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.FragmentDiscoverPresenter;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  /**
   * Both view fields are assigned once in the constructor and are never null afterwards.
   */
  @NonNull
  public final RecyclerView rvDiscoverDynamicList;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @Bindable
  protected FragmentDiscoverPresenter mPresenter;

  /**
   * The subclass passes the views in this parameter order, plus its count of observable fields.
   */
  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDiscoverDynamicList, SmartRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDiscoverDynamicList = rvDiscoverDynamicList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setPresenter(FragmentDiscoverPresenter presenter);

  /**
   * Returns the last presenter stored, or null before any was set.
   */
  public FragmentDiscoverPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default component; attachToRoot controls whether the new tree is added to root.
   */
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view.
   */
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_discover tree using the default component.
   */
  public static FragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDiscoverBinding)bind(component, view, R.layout.fragment_discover);
  }
}
