/*
 * Exposes the views of the fragment_not_login layout as final fields and holds a bindable
 * presenter that a concrete subclass turns into view updates. Callers get an instance through the
 * static inflate or bind methods. These pass the layout id to ViewDataBinding, which builds the
 * matching subclass. The presenter is then supplied through setPresenter.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.FragmentNotLoginPresenter;

@SuppressWarnings("unused")
public abstract class FragmentNotLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoLogin;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final LinearLayout llGoLogin;

  /**
   * Read back by getPresenter and written only by subclasses, because setPresenter is abstract
   * here; it stays null until set.
   */
  @Bindable
  protected FragmentNotLoginPresenter mPresenter;

  protected FragmentNotLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGoLogin, ImageView ivAppLogo, LinearLayout llGoLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoLogin = btnGoLogin;
    this.ivAppLogo = ivAppLogo;
    this.llGoLogin = llGoLogin;
  }

  public abstract void setPresenter(@Nullable FragmentNotLoginPresenter presenter);

  @Nullable
  public FragmentNotLoginPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil, so the result matches the
    // four-argument overload called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotLoginBinding>inflateInternal(inflater, R.layout.fragment_not_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned hierarchy is not
    // attached to any container.
    return ViewDataBinding.<FragmentNotLoginBinding>inflateInternal(inflater, R.layout.fragment_not_login, null, false, component);
  }

  public static FragmentNotLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating one; the cast holds only when
    // that view came from fragment_not_login.
    return (FragmentNotLoginBinding)bind(component, view, R.layout.fragment_not_login);
  }
}
