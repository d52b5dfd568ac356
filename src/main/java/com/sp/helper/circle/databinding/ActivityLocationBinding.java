/*
 * Abstract binding for activity_location that exposes the title bar and the address list as final
 * fields and one bindable variable, the presenter, whose setter ActivityLocationBindingImpl
 * supplies. The static inflate overloads all reach ViewDataBinding.inflateInternal with this
 * layout and the bind overloads reach ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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

import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.LocationPresenter;
import com.sp.provider.view.BoxActionBar;

/**
 * Base binding for activity_location: the title bar and the list of nearby addresses.
 */
public abstract class ActivityLocationBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final RecyclerView rvLocation;

  /**
   * Written by the subclass setter and returned unchanged by getPresenter; null until a presenter
   * is set.
   */
  @Bindable
  protected LocationPresenter mPresenter;

  /**
   * The subclass passes 0 as _localFieldCount, since no observable fields are watched.
   */
  protected ActivityLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, RecyclerView rvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.rvLocation = rvLocation;
  }

  public abstract void setPresenter(@Nullable LocationPresenter presenter);

  @Nullable
  public LocationPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view comes back detached.
   */
  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLocationBinding>inflateInternal(inflater, R.layout.activity_location, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_location layout and casts the result of
   * ViewDataBinding.bind.
   */
  public static ActivityLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLocationBinding)bind(component, view, R.layout.activity_location);
  }
}
