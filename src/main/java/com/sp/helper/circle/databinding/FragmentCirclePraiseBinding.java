/*
 * Exposes rvPraise and smartRefresh from the fragment_circle_praise layout, along with a bindable
 * FragmentCirclePraisePresenter. Static factories either inflate the layout or attach to an
 * existing tree. All of them end in inflateInternal or bind with that layout id, so the concrete
 * binding class comes from the data binding library's registry.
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
import com.sp.helper.circle.presenter.FragmentCirclePraisePresenter;

public abstract class FragmentCirclePraiseBinding extends ViewDataBinding {
  /**
   * Both view fields are set once in the constructor and are never null afterwards.
   */
  @NonNull
  public final RecyclerView rvPraise;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Remains null until a subclass stores a presenter through setPresenter.
   */
  @Bindable
  protected FragmentCirclePraisePresenter mPresenter;

  /**
   * The subclass supplies the views in this order along with its count of observable fields.
   */
  protected FragmentCirclePraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPraise, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPraise = rvPraise;
    this.smartRefresh = smartRefresh;
  }

  public abstract void setPresenter(FragmentCirclePraisePresenter presenter);

  /**
   * Returns whatever presenter was last stored, or null if none was.
   */
  public FragmentCirclePraisePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated tree joins root.
   */
  @NonNull
  public static FragmentCirclePraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCirclePraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCirclePraiseBinding>inflateInternal(inflater, R.layout.fragment_circle_praise, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view itself.
   */
  @NonNull
  public static FragmentCirclePraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCirclePraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCirclePraiseBinding>inflateInternal(inflater, R.layout.fragment_circle_praise, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_circle_praise tree using the default component.
   */
  public static FragmentCirclePraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCirclePraiseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCirclePraiseBinding)bind(component, view, R.layout.fragment_circle_praise);
  }
}
