/*
 * Holds typed references to the search layout's views and its one bound variable, a search
 * presenter. The static inflate and bind methods hand the activity_search layout to the data
 * binding library, which creates the concrete subclass and passes the resolved views to the
 * protected constructor. setPresenter is left to that subclass.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.SearchPresenter;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSearchFeeds;

  @NonNull
  public final RecyclerView rvSearchResultUsers;

  @NonNull
  public final TextView tvMoreTips;

  @NonNull
  public final TextView tvNodata;

  /**
   * Written by the subclass's setPresenter and read back by getPresenter; null until a presenter
   * is set.
   */
  @Bindable
  protected SearchPresenter mPresenter;

  /**
   * Each view argument is stored in a final field, so the references stay fixed for the binding's
   * lifetime.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, EditText etSearch, RecyclerView rvSearchFeeds,
      RecyclerView rvSearchResultUsers, TextView tvMoreTips, TextView tvNodata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etSearch = etSearch;
    this.rvSearchFeeds = rvSearchFeeds;
    this.rvSearchResultUsers = rvSearchResultUsers;
    this.tvMoreTips = tvMoreTips;
    this.tvNodata = tvNodata;
  }

  public abstract void setPresenter(@Nullable SearchPresenter presenter);

  @Nullable
  public SearchPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Default-component form. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component; the three-argument overload delegates
   * here.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as passing a null root and false.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Wraps an existing view using the default component. The view must come from activity_search,
   * since the library looks up the binding by that layout id.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
