/*
 * Declares the view fields and the inflate/bind entry points for the follow-and-fans layout, and
 * leaves variable handling to a subclass. The overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those inflate or
 * bind R.layout.activity_follow_and_fans through ViewDataBinding. The four view fields are filled
 * from whatever the subclass constructor passes in.
 */
package com.sp.helper.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.sp.helper.mine.R;
import com.sp.helper.mine.presenter.FollowAndFansPresenter;
import com.sp.provider.view.MainViewPager;

public abstract class ActivityFollowAndFansBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tlFollowAndFans;

  @NonNull
  public final MainViewPager vpDetailsPage;

  /**
   * Read by getPresenter. Only the subclass's setPresenter writes it, and that setter also
   * schedules a rebind.
   */
  @Bindable
  protected FollowAndFansPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The shown subclass
   * passes 0.
   */
  protected ActivityFollowAndFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlTop, TabLayout tlFollowAndFans,
      MainViewPager vpDetailsPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlTop = rlTop;
    this.tlFollowAndFans = tlFollowAndFans;
    this.vpDetailsPage = vpDetailsPage;
  }

  public abstract void setPresenter(@Nullable FollowAndFansPresenter presenter);

  @Nullable
  public FollowAndFansPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the layout is inflated under root and attached only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding to create for
    // it.
    return ViewDataBinding.<ActivityFollowAndFansBinding>inflateInternal(inflater, R.layout.activity_follow_and_fans, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowAndFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false inflate the layout standalone, and the caller attaches
    // the root view.
    return ViewDataBinding.<ActivityFollowAndFansBinding>inflateInternal(inflater, R.layout.activity_follow_and_fans, null, false, component);
  }

  public static ActivityFollowAndFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowAndFansBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the binding for an existing view. The result is cast
    // to this type.
    return (ActivityFollowAndFansBinding)bind(component, view, R.layout.activity_follow_and_fans);
  }
}
