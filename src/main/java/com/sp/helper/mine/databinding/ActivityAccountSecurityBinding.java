/*
 * Exposes the views of the activity_account_security layout as final fields and carries two
 * bindable variables: a presenter for clicks and a MeBean for user data. inflate and bind obtain
 * the binding through ViewDataBinding. The concrete ActivityAccountSecurityBindingImpl implements
 * both setters; each stores its value for the matching getter and schedules a rebind that shows
 * the nickname and attaches the presenter's click handler to three rows.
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
import com.sp.helper.mine.presenter.AccountSecurityPresenter;
import com.sp.provider.bean.MeBean;
import com.sp.provider.view.BoxActionBar;
import com.sp.provider.view.CircleImageView;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivBindingPhoneIcon;

  @NonNull
  public final ImageView ivCertificationIcon;

  @NonNull
  public final ImageView ivModifyPasswordIcon;

  /**
   * Receives the layout's root view; ActivityAccountSecurityBindingImpl passes slot 0 here.
   */
  @NonNull
  public final LinearLayout llAccountSecurity;

  @NonNull
  public final LinearLayout llAccountSecurityCenter;

  @NonNull
  public final RelativeLayout rlBindingPhone;

  @NonNull
  public final RelativeLayout rlCertification;

  @NonNull
  public final RelativeLayout rlModifyPassword;

  @NonNull
  public final TextView tvBindingPhoneTxt;

  @NonNull
  public final TextView tvCertificationTxt;

  @NonNull
  public final TextView tvModifyPasswordTxt;

  @NonNull
  public final TextView tvUserName;

  /**
   * Null until setPresenter runs; getPresenter returns it unchanged.
   */
  @Bindable
  protected AccountSecurityPresenter mPresenter;

  /**
   * The source of the nickname shown on screen; it is null until setMeBean runs, and a null bean
   * yields a null nickname at bind time.
   */
  @Bindable
  protected MeBean mMeBean;

  /**
   * Views are matched to parameters by position, so the subclass's constructor call must keep this
   * exact order; swapping two views of the same type, such as the three RelativeLayout rows, would
   * still compile but bind the wrong view.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoxActionBar actionBar, CircleImageView civAvatar,
      ImageView ivBindingPhoneIcon, ImageView ivCertificationIcon, ImageView ivModifyPasswordIcon,
      LinearLayout llAccountSecurity, LinearLayout llAccountSecurityCenter,
      RelativeLayout rlBindingPhone, RelativeLayout rlCertification,
      RelativeLayout rlModifyPassword, TextView tvBindingPhoneTxt, TextView tvCertificationTxt,
      TextView tvModifyPasswordTxt, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.civAvatar = civAvatar;
    this.ivBindingPhoneIcon = ivBindingPhoneIcon;
    this.ivCertificationIcon = ivCertificationIcon;
    this.ivModifyPasswordIcon = ivModifyPasswordIcon;
    this.llAccountSecurity = llAccountSecurity;
    this.llAccountSecurityCenter = llAccountSecurityCenter;
    this.rlBindingPhone = rlBindingPhone;
    this.rlCertification = rlCertification;
    this.rlModifyPassword = rlModifyPassword;
    this.tvBindingPhoneTxt = tvBindingPhoneTxt;
    this.tvCertificationTxt = tvCertificationTxt;
    this.tvModifyPasswordTxt = tvModifyPasswordTxt;
    this.tvUserName = tvUserName;
  }

  /**
   * Implemented by the subclass, which marks flag 0x2 dirty and requests a rebind of the three
   * click listeners.
   */
  public abstract void setPresenter(@Nullable AccountSecurityPresenter presenter);

  @Nullable
  public AccountSecurityPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implemented by the subclass, which marks flag 0x1 dirty so that only the nickname text is
   * refreshed.
   */
  public abstract void setMeBean(@Nullable MeBean meBean);

  @Nullable
  public MeBean getMeBean() {
    return mMeBean;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller must add the
    // returned root view.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view starts detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_account_security layout for this cast to hold.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
