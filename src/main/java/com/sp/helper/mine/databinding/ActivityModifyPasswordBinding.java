/*
 * Declares the view fields and inflate/bind entry points for the password-change layout: an action
 * bar, three password inputs, a confirm button and their container. The fields are filled once
 * from the subclass constructor, and the presenter is exposed through getPresenter. Overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated ones,
 * which inflate or bind R.layout.activity_modify_password.
 */
package com.sp.helper.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.R;
import com.sp.helper.mine.presenter.ModifyPasswordPresenter;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAgainNewPasswords;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final LinearLayout llModifyPassword;

  /**
   * Exposed through getPresenter. It is written only through the abstract setPresenter that a
   * subclass implements.
   */
  @Bindable
  protected ModifyPasswordPresenter mPresenter;

  /**
   * A subclass must pass the views in this exact order, each cast from its mapped slot, along with
   * its count of observable fields.
   */
  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoxActionBar actionBar, Button btnConfirm,
      EditText etAgainNewPasswords, EditText etNewPassword, EditText etOldPassword,
      LinearLayout llModifyPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnConfirm = btnConfirm;
    this.etAgainNewPasswords = etAgainNewPasswords;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.llModifyPassword = llModifyPassword;
  }

  public abstract void setPresenter(@Nullable ModifyPasswordPresenter presenter);

  @Nullable
  public ModifyPasswordPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and inflates under root, attaching only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the password layout and creates the binding registered for it.
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, null, false, component);
  }

  public static ActivityModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree of this layout through the base class and casts the
    // result to this type.
    return (ActivityModifyPasswordBinding)bind(component, view, R.layout.activity_modify_password);
  }
}
