/*
 * Base binding type for activity_game_center. It exposes the action bar, the category TabLayout
 * and the category MainViewPager, holds a bindable presenter and offers static inflate and bind
 * factories. The subclass fills the three view fields through the protected constructor and
 * implements setPresenter.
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

import com.google.android.material.tabs.TabLayout;
import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.gamecenter.GameCenterPresenter;
import com.sp.provider.view.BoxActionBar;
import com.sp.provider.view.MainViewPager;

public abstract class ActivityGameCenterBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final TabLayout tlGameCategory;

  @NonNull
  public final MainViewPager vpGameCategoryPage;

  @Bindable
  protected GameCenterPresenter mPresenter;

  /**
   * Each view argument is stored in the field of the same name, so the subclass has to pass them
   * in this order.
   */
  protected ActivityGameCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, TabLayout tlGameCategory, MainViewPager vpGameCategoryPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tlGameCategory = tlGameCategory;
    this.vpGameCategoryPage = vpGameCategoryPage;
  }

  /**
   * Left to the subclass, which decides whether a new presenter causes any rebind.
   */
  public abstract void setPresenter(@Nullable GameCenterPresenter presenter);

  @Nullable
  public GameCenterPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or whether root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityGameCenterBinding>inflateInternal(inflater, R.layout.activity_game_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the tree comes back unattached, and the root's layout_ attributes are not
    // applied.
    return ViewDataBinding.<ActivityGameCenterBinding>inflateInternal(inflater, R.layout.activity_game_center, null, false, component);
  }

  public static ActivityGameCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_game_center view; the layout id picks the binding class
    // before the cast.
    return (ActivityGameCenterBinding)bind(component, view, R.layout.activity_game_center);
  }
}
