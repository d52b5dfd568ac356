/*
 * Typed binding for the fragment_mutual_attention layout, exposing its RecyclerView and its
 * SmartRefreshLayout root as final fields along with one bindable presenter. The static inflate
 * methods create the views from that layout, and bind wraps a view inflated elsewhere. Each
 * returns an instance of the concrete subclass, which implements setPresenter.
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
import com.sp.helper.chat.presenter.FragmentMutualAttentionPresenter;

public abstract class FragmentMutualAttentionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMutualAttention;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Protected so the subclass setter can assign it. getPresenter reads it back and returns null
   * until a presenter is set.
   */
  @Bindable
  protected FragmentMutualAttentionPresenter mPresenter;

  /**
   * Both views arrive in the order the subclass passes its casts, RecyclerView first and then the
   * refresh layout. Swapping them would fail with a ClassCastException when the binding is built.
   */
  protected FragmentMutualAttentionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMutualAttention,
      SmartRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMutualAttention = rvMutualAttention;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setPresenter(@Nullable FragmentMutualAttentionPresenter presenter);

  @Nullable
  public FragmentMutualAttentionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentMutualAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMutualAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMutualAttentionBinding>inflateInternal(inflater, R.layout.fragment_mutual_attention, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMutualAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMutualAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMutualAttentionBinding>inflateInternal(inflater, R.layout.fragment_mutual_attention, null, false, component);
  }

  public static FragmentMutualAttentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMutualAttentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_mutual_attention, because the layout id passed here decides
    // which binding class is built for it.
    return (FragmentMutualAttentionBinding)bind(component, view, R.layout.fragment_mutual_attention);
  }
}
