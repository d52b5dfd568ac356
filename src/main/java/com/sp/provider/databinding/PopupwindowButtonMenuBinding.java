/*
 * Exposes the menu's four row TextViews, the cancel TextView and three divider Views as final
 * fields that the subclass constructor sets once, plus a presenter reference. The subclass
 * implements setPresenter, and getPresenter returns whatever was last stored in mPresenter. The
 * static inflate and bind methods create a binding for popupwindow_button_menu or attach one to
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.sp.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.provider.R;
import com.sp.provider.presenter.ButtonMenuPresenter;

/**
 * Binding for popupwindow_button_menu: up to four menu rows with their dividers, and the cancel row.
 */
public abstract class PopupwindowButtonMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * There are three dividers for four rows: view_one, view_two and view_three take slots 2, 4 and
   * 6, each right after tv_one, tv_two and tv_three in slot order. No divider follows tv_four.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Stays null until setPresenter stores a value; the subclass's setVariable calls setPresenter
   * for BR.presenter.
   */
  @Bindable
  protected ButtonMenuPresenter mPresenter;

  /**
   * Parameters come in alphabetical order of the field names, which is why the subclass passes
   * slots 8, 7, 1, 5, 3, 2, 6, 4.
   */
  protected PopupwindowButtonMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvFour, TextView tvOne, TextView tvThree, TextView tvTwo, View viewOne, View viewThree, View viewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  public abstract void setPresenter(@Nullable ButtonMenuPresenter presenter);

  @Nullable
  public ButtonMenuPresenter getPresenter() {
    // Returns null if setPresenter has not been called.
    return mPresenter;
  }

  @NonNull
  public static PopupwindowButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popupwindow_button_menu into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<PopupwindowButtonMenuBinding>inflateInternal(inflater, R.layout.popupwindow_button_menu, root, attachToRoot, component);
  }

  @NonNull
  public static PopupwindowButtonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so the result is never attached.
    return ViewDataBinding.<PopupwindowButtonMenuBinding>inflateInternal(inflater, R.layout.popupwindow_button_menu, null, false, component);
  }

  public static PopupwindowButtonMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowButtonMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated popupwindow_button_menu layout for the cast to hold.
    return (PopupwindowButtonMenuBinding)bind(component, view, R.layout.popupwindow_button_menu);
  }
}
