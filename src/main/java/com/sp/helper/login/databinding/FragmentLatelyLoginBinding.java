/*
 * Declares the typed view handles and presenter slot of the fragment_lately_login layout, plus the
 * static entry points that create or attach a binding for it. Each inflate overload and bind
 * passes R.layout.fragment_lately_login to the ViewDataBinding helpers, which return the subclass
 * made for that layout. setPresenter is left abstract for that subclass, and getPresenter only
 * reads the field it writes. Fragment code would usually call the three-argument inflate with its
 * container and false.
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
import com.sp.helper.login.ui.present.FragmentLatelyLoginPresenter;
import com.sp.provider.view.BoxActionBar;
import com.sp.provider.view.CircleImageView;

/**
 * Base binding for R.layout.fragment_lately_login, the quick re-login fragment: the remembered
 * avatar and name, the login button and the switch-account link. It holds one bindable variable,
 * presenter.
 */
public abstract class FragmentLatelyLoginBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final Button btnLatelyLogin;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvSwitchAccount;

  @Bindable
  protected FragmentLatelyLoginPresenter mPresenter;

  /**
   * Views arrive already resolved, so this constructor only stores them; _localFieldCount is
   * handed straight to ViewDataBinding.
   */
  protected FragmentLatelyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, Button btnLatelyLogin, CircleImageView civAvatar,
      TextView tvAccountName, TextView tvSwitchAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnLatelyLogin = btnLatelyLogin;
    this.civAvatar = civAvatar;
    this.tvAccountName = tvAccountName;
    this.tvSwitchAccount = tvSwitchAccount;
  }

  /**
   * Left to the subclass, which decides how the presenter is wired to the views.
   */
  public abstract void setPresenter(@Nullable FragmentLatelyLoginPresenter presenter);

  @Nullable
  public FragmentLatelyLoginPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentLatelyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLatelyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLatelyLoginBinding>inflateInternal(inflater, R.layout.fragment_lately_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLatelyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLatelyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view comes back detached and without parent layout params.
    return ViewDataBinding.<FragmentLatelyLoginBinding>inflateInternal(inflater, R.layout.fragment_lately_login, null, false, component);
  }

  public static FragmentLatelyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLatelyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of a fragment_lately_login inflation, since the cast relies on
    // that layout id.
    return (FragmentLatelyLoginBinding)bind(component, view, R.layout.fragment_lately_login);
  }
}
