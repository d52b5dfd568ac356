/*
 * Exposes the RecyclerView and SmartRefreshLayout of the fragment_remark layout as final fields
 * and keeps a bindable presenter for a concrete subclass. The static inflate and bind methods hand
 * the layout id to ViewDataBinding, which builds the matching subclass. Callers therefore never
 * construct this type directly.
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
import com.sp.helper.circle.presenter.FragmentRemarkPresenter;

@SuppressWarnings("unused")
public abstract class FragmentRemarkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRemark;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Stored by the subclass's setPresenter and returned unchanged by getPresenter; null until set.
   */
  @Bindable
  protected FragmentRemarkPresenter mPresenter;

  /**
   * Both views arrive already located, so both fields are fixed for the life of the binding.
   */
  protected FragmentRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRemark, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRemark = rvRemark;
    this.smartRefresh = smartRefresh;
  }

  public abstract void setPresenter(@Nullable FragmentRemarkPresenter presenter);

  @Nullable
  public FragmentRemarkPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, giving the same result as passing that component
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root as part of this call;
    // otherwise root only supplies its layout parameters.
    return ViewDataBinding.<FragmentRemarkBinding>inflateInternal(inflater, R.layout.fragment_remark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRemarkBinding>inflateInternal(inflater, R.layout.fragment_remark, null, false, component);
  }

  public static FragmentRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating; the cast is valid only for a view inflated from
    // fragment_remark.
    return (FragmentRemarkBinding)bind(component, view, R.layout.fragment_remark);
  }
}
