/*
 * Abstract binding for the bind-phone layout. It exposes seven views as final fields and the
 * presenter through getPresenter and an abstract setPresenter. The inflate overloads load
 * R.layout.activity_binding_phone through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to a view that is already inflated. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.sp.helper.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.login.R;
import com.sp.helper.login.ui.present.BindingPhonePresenter;
import com.sp.helper.login.view.CountDownButton;
import com.sp.provider.view.BoxActionBar;

/**
 * Base binding for R.layout.activity_binding_phone, the bind-phone screen: phone and code fields,
 * the countdown code button, the bind button and the already-bound note. It holds one bindable
 * variable, presenter.
 */
public abstract class ActivityBindingPhoneBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final Button btnBinding;

  @NonNull
  public final CountDownButton btnGetCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llBindingPhone;

  @NonNull
  public final TextView tvComplete;

  /**
   * Set through setPresenter, which also requests a rebind; null until then.
   */
  @Bindable
  protected BindingPhonePresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ActivityBindingPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, Button btnBinding, CountDownButton btnGetCode, EditText etCode,
      EditText etPhone, LinearLayout llBindingPhone, TextView tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnBinding = btnBinding;
    this.btnGetCode = btnGetCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.llBindingPhone = llBindingPhone;
    this.tvComplete = tvComplete;
  }

  public abstract void setPresenter(@Nullable BindingPhonePresenter presenter);

  @Nullable
  public BindingPhonePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the root supplies layout params but the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindingPhoneBinding>inflateInternal(inflater, R.layout.activity_binding_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are dropped, and the caller adds the returned
    // view itself.
    return ViewDataBinding.<ActivityBindingPhoneBinding>inflateInternal(inflater, R.layout.activity_binding_phone, null, false, component);
  }

  public static ActivityBindingPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindingPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the data binding mappers, so the view must carry the tag
    // "layout/activity_binding_phone_0" that the login mapper checks, or the call throws.
    return (ActivityBindingPhoneBinding)bind(component, view, R.layout.activity_binding_phone);
  }
}
