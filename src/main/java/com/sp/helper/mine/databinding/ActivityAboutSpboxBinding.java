/*
 * Exposes the views of the activity_about_spbox layout as final fields and carries one bindable
 * presenter. Instances come from inflate or bind, which pass the layout id to ViewDataBinding to
 * obtain the concrete ActivityAboutSpboxBindingImpl. That subclass implements setPresenter, which
 * stores the value that getPresenter reads and schedules a rebind that wires the presenter's click
 * handler to the clickable rows.
 */
package com.sp.helper.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.R;
import com.sp.helper.mine.presenter.AboutSpBoxPresenter;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivityAboutSpboxBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final ImageView ivCheckNewVersionRight;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llChangeUrl;

  @NonNull
  public final View redTips;

  @NonNull
  public final RelativeLayout rlCheckNewEdition;

  @NonNull
  public final TextView tvSignatureTxt;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTip;

  /**
   * Written only by the subclass's setPresenter; it is null until a presenter is set, and
   * getPresenter returns it as is.
   */
  @Bindable
  protected AboutSpBoxPresenter mPresenter;

  /**
   * Receives each view already found in the inflated layout and keeps it for the life of the
   * binding; _localFieldCount is the number of observed fields, which the subclass passes as zero.
   */
  protected ActivityAboutSpboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, ImageView ivCheckNewVersionRight, LinearLayout llAgreement,
      LinearLayout llChangeUrl, View redTips, RelativeLayout rlCheckNewEdition,
      TextView tvSignatureTxt, TextView tvVersion, TextView tvVersionTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.ivCheckNewVersionRight = ivCheckNewVersionRight;
    this.llAgreement = llAgreement;
    this.llChangeUrl = llChangeUrl;
    this.redTips = redTips;
    this.rlCheckNewEdition = rlCheckNewEdition;
    this.tvSignatureTxt = tvSignatureTxt;
    this.tvVersion = tvVersion;
    this.tvVersionTip = tvVersionTip;
  }

  public abstract void setPresenter(@Nullable AboutSpBoxPresenter presenter);

  @Nullable
  public AboutSpBoxPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityAboutSpboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutSpboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityAboutSpboxBinding>inflateInternal(inflater, R.layout.activity_about_spbox, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutSpboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutSpboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is returned
    // detached.
    return ViewDataBinding.<ActivityAboutSpboxBinding>inflateInternal(inflater, R.layout.activity_about_spbox, null, false, component);
  }

  public static ActivityAboutSpboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutSpboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_about_spbox layout; the cast assumes the binding
    // found for it is of this type.
    return (ActivityAboutSpboxBinding)bind(component, view, R.layout.activity_about_spbox);
  }
}
