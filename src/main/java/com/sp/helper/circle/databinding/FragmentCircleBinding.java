/*
 * Holds typed, final references to the fifteen views of the fragment_circle layout, along with the
 * FragmentCirclePresenter they are bound to. Static factories either inflate that layout or attach
 * to a tree that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_circle, so the object returned is the concrete binding the data
 * binding library registers for that layout. A subclass fills the fields through the protected
 * constructor and implements setPresenter.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.FragmentCirclePresenter;

public abstract class FragmentCircleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablBar;

  @NonNull
  public final Button btnGameOrdered;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivCircleIcon;

  @NonNull
  public final LinearLayout llCircleCentre;

  @NonNull
  public final LinearLayout llCircleName;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlIntoCircle;

  @NonNull
  public final RecyclerView rvCircleMenuFirst;

  @NonNull
  public final RecyclerView rvFeedsView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvGameDetailed;

  @Bindable
  protected FragmentCirclePresenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The subclass must
   * pass the views in exactly this parameter order, since fields are assigned positionally.
   */
  protected FragmentCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablBar, Button btnGameOrdered, CollapsingToolbarLayout ctl,
      ImageView ivArrowRight, ImageView ivCircleIcon, LinearLayout llCircleCentre,
      LinearLayout llCircleName, LinearLayout llTop, RelativeLayout rlIntoCircle,
      RecyclerView rvCircleMenuFirst, RecyclerView rvFeedsView, SmartRefreshLayout swipeRefreshLayout,
      Toolbar toolbar, TextView tvCircleName, TextView tvGameDetailed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablBar = ablBar;
    this.btnGameOrdered = btnGameOrdered;
    this.ctl = ctl;
    this.ivArrowRight = ivArrowRight;
    this.ivCircleIcon = ivCircleIcon;
    this.llCircleCentre = llCircleCentre;
    this.llCircleName = llCircleName;
    this.llTop = llTop;
    this.rlIntoCircle = rlIntoCircle;
    this.rvCircleMenuFirst = rvCircleMenuFirst;
    this.rvFeedsView = rvFeedsView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCircleName = tvCircleName;
    this.tvGameDetailed = tvGameDetailed;
  }

  /**
   * The subclass implements this and also schedules rebinding of the click listeners there.
   */
  public abstract void setPresenter(FragmentCirclePresenter presenter);

  /**
   * Returns the presenter set most recently, or null before any setPresenter call.
   */
  public FragmentCirclePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the app-wide default component. When attachToRoot is true, the inflated tree is added to
   * root.
   */
  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleBinding>inflateInternal(inflater, R.layout.fragment_circle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleBinding>inflateInternal(inflater, R.layout.fragment_circle, null, false, component);
  }

  /**
   * Attaches to an already inflated fragment_circle tree using the default component, then casts
   * the result from the base binding type.
   */
  public static FragmentCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCircleBinding)bind(component, view, R.layout.fragment_circle);
  }
}
