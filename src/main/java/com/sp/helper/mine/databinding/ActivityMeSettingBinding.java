/*
 * Declares the view fields and inflate/bind entry points for the settings layout, with the
 * presenter handled by a subclass. The view fields are filled once from the subclass constructor.
 * redTips and viewSettingLine are typed as plain View. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated ones, which inflate or bind
 * R.layout.activity_me_setting.
 */
package com.sp.helper.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.R;
import com.sp.helper.mine.presenter.MeSettingPresenter;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivityMeSettingBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final ImageView ivNicknameRight;

  @NonNull
  public final View redTips;

  @NonNull
  public final RelativeLayout rlAboutSpbox;

  @NonNull
  public final RelativeLayout rlDeleteCache;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final View viewSettingLine;

  /**
   * Exposed through getPresenter. It is written by the subclass's setPresenter, which also
   * schedules a rebind.
   */
  @Bindable
  protected MeSettingPresenter mPresenter;

  /**
   * The argument order here fixes the order in which the subclass must pass its cast views.
   */
  protected ActivityMeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, Button btnSignOut, ImageView ivNicknameRight, View redTips,
      RelativeLayout rlAboutSpbox, RelativeLayout rlDeleteCache, TextView tvCacheSize,
      View viewSettingLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnSignOut = btnSignOut;
    this.ivNicknameRight = ivNicknameRight;
    this.redTips = redTips;
    this.rlAboutSpbox = rlAboutSpbox;
    this.rlDeleteCache = rlDeleteCache;
    this.tvCacheSize = tvCacheSize;
    this.viewSettingLine = viewSettingLine;
  }

  public abstract void setPresenter(@Nullable MeSettingPresenter presenter);

  @Nullable
  public MeSettingPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and inflates under root, attaching only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the settings layout and creates the binding registered for it.
    return ViewDataBinding.<ActivityMeSettingBinding>inflateInternal(inflater, R.layout.activity_me_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the root is returned detached, for the caller to
    // add.
    return ViewDataBinding.<ActivityMeSettingBinding>inflateInternal(inflater, R.layout.activity_me_setting, null, false, component);
  }

  public static ActivityMeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class bind an existing view tree. The result is cast to this
    // type.
    return (ActivityMeSettingBinding)bind(component, view, R.layout.activity_me_setting);
  }
}
