/*
 * Declares the register layout's typed view handles and presenter slot, and the static inflate and
 * bind entry points that hand R.layout.activity_register to the ViewDataBinding helpers.
 * ActivityRegisterBindingImpl fills the five view fields from its slot array and routes only the
 * register button's clicks to the presenter. getPresenter returns whatever that subclass's
 * setPresenter last stored.
 */
package com.sp.helper.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.login.R;
import com.sp.helper.login.ui.present.RegisterPresenter;
import com.sp.provider.view.BoxActionBar;

/**
 * Base binding for R.layout.activity_register, the register screen: user name, password and its
 * confirmation, and the register button. It holds one bindable variable, presenter.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final Button btnAccountRegister;

  @NonNull
  public final EditText etPassword;

  /**
   * etPasswords is a separate field from etPassword; the subclass fills it from slot 5 and
   * etPassword from slot 4.
   */
  @NonNull
  public final EditText etPasswords;

  @NonNull
  public final EditText etUsername;

  @Bindable
  protected RegisterPresenter mPresenter;

  /**
   * Views arrive already resolved; the subclass passes 0 as _localFieldCount because it observes
   * no fields.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, Button btnAccountRegister, EditText etPassword, EditText etPasswords,
      EditText etUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnAccountRegister = btnAccountRegister;
    this.etPassword = etPassword;
    this.etPasswords = etPasswords;
    this.etUsername = etUsername;
  }

  public abstract void setPresenter(@Nullable RegisterPresenter presenter);

  @Nullable
  public RegisterPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned root view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view comes back detached and without parent layout params.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view that is the root of an activity_register inflation, since the cast
    // relies on that layout id.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
