/*
 * Declares the typed view handles and presenter slot of the activity_sy_account_auth layout, plus
 * the static inflate and bind entry points that pass that layout id to the ViewDataBinding
 * helpers. ActivitySyAccountAuthBindingImpl fills the five view fields from its slot array and
 * routes four of them, all but the action bar, to the presenter's click handler. getPresenter
 * returns what that subclass's setPresenter last stored.
 */
package com.sp.helper.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.login.R;
import com.sp.helper.login.ui.present.SyAccountAuthPresenter;
import com.sp.provider.view.BoxActionBar;

/**
 * Base binding for R.layout.activity_sy_account_auth, the one-key auth screen: the login button,
 * the other-way link and the two agreement links. It holds one bindable variable, presenter.
 */
public abstract class ActivitySyAccountAuthBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final Button btnSyLogin;

  @NonNull
  public final TextView tvAccountOtherLoginWay;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAgreement2;

  @Bindable
  protected SyAccountAuthPresenter mPresenter;

  /**
   * Views arrive already resolved; the subclass passes 0 as _localFieldCount since it observes no
   * fields.
   */
  protected ActivitySyAccountAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, Button btnSyLogin, TextView tvAccountOtherLoginWay,
      TextView tvAgreement, TextView tvAgreement2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnSyLogin = btnSyLogin;
    this.tvAccountOtherLoginWay = tvAccountOtherLoginWay;
    this.tvAgreement = tvAgreement;
    this.tvAgreement2 = tvAgreement2;
  }

  /**
   * The subclass also requests a rebind; null leaves the four clickable views with null listeners
   * after the next pass.
   */
  public abstract void setPresenter(@Nullable SyAccountAuthPresenter presenter);

  @Nullable
  public SyAccountAuthPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySyAccountAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned root view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySyAccountAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySyAccountAuthBinding>inflateInternal(inflater, R.layout.activity_sy_account_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySyAccountAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySyAccountAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view comes back detached and without parent layout params.
    return ViewDataBinding.<ActivitySyAccountAuthBinding>inflateInternal(inflater, R.layout.activity_sy_account_auth, null, false, component);
  }

  public static ActivitySyAccountAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySyAccountAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an activity_sy_account_auth inflation, since the cast relies
    // on that layout id.
    return (ActivitySyAccountAuthBinding)bind(component, view, R.layout.activity_sy_account_auth);
  }
}
