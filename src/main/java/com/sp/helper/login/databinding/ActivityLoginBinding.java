/*
 * Declares the typed view handles and presenter slot of the login layout, plus the static entry
 * points that create or attach a binding for it. Each inflate overload and bind passes
 * R.layout.activity_login to the ViewDataBinding helpers, and those return
 * ActivityLoginBindingImpl. That subclass fills these fields from its slot array and wires six
 * views' clicks to the presenter. Callers inflate or bind first, then call setPresenter;
 * getPresenter only reads what that setter stored.
 */
package com.sp.helper.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.login.R;
import com.sp.helper.login.ui.present.LoginPresenter;
import com.sp.provider.view.BoxActionBar;

/**
 * Base binding for R.layout.activity_login, the login screen: account and password fields, the
 * privacy box and the links below the login button. It holds one bindable variable, presenter.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final Button btnAccountLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final CheckBox loginPrivacyCheckbox;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCheckbox;

  @NonNull
  public final TextView tvMeetQuestion;

  @NonNull
  public final TextView tvQuickLogin;

  @NonNull
  public final TextView tvUseSyLogin;

  @Bindable
  protected LoginPresenter mPresenter;

  /**
   * Receives views already looked up; the subclass passes 0 for _localFieldCount, matching its
   * onFieldChange that reacts to no field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, Button btnAccountLogin, EditText etAccount, EditText etPassword,
      CheckBox loginPrivacyCheckbox, TextView tvAgreement, TextView tvCheckbox,
      TextView tvMeetQuestion, TextView tvQuickLogin, TextView tvUseSyLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnAccountLogin = btnAccountLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.loginPrivacyCheckbox = loginPrivacyCheckbox;
    this.tvAgreement = tvAgreement;
    this.tvCheckbox = tvCheckbox;
    this.tvMeetQuestion = tvMeetQuestion;
    this.tvQuickLogin = tvQuickLogin;
    this.tvUseSyLogin = tvUseSyLogin;
  }

  /**
   * The subclass also marks the binding dirty and requests a rebind; with null, the next pass
   * gives every clickable view a null listener.
   */
  public abstract void setPresenter(@Nullable LoginPresenter presenter);

  @Nullable
  public LoginPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent layout params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_login inflation, since the cast relies on the
    // binding built for that layout id.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
