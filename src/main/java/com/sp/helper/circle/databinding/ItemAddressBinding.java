/*
 * Exposes the views of one item_address row and holds two bindable variables, a LocationItemBean
 * and a ListLocationPresenter, for a concrete subclass to bind. The static inflate methods create
 * a row from the layout id, optionally attached to a parent. bind wraps a row view that already
 * exists. The two setters are abstract, so the subclass can record what changed as well as store
 * the value.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.R;
import com.sp.helper.circle.bean.LocationItemBean;
import com.sp.helper.circle.presenter.ListLocationPresenter;

@SuppressWarnings("unused")
public abstract class ItemAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLocationItem;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvStreetnum;

  /**
   * Both variable fields stay null until their setters run, and the getters below return them as
   * they are.
   */
  @Bindable
  protected LocationItemBean mLocation;

  @Bindable
  protected ListLocationPresenter mPresenter;

  /**
   * All three views arrive already located, so each field is assigned once and never changes.
   */
  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLocationItem, TextView tvStreet, TextView tvStreetnum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLocationItem = llLocationItem;
    this.tvStreet = tvStreet;
    this.tvStreetnum = tvStreetnum;
  }

  /**
   * Abstract here; the implementation stores the bean, marks a change bit and requests a rebind.
   */
  public abstract void setLocation(@Nullable LocationItemBean location);

  @Nullable
  public LocationItemBean getLocation() {
    return mLocation;
  }

  public abstract void setPresenter(@Nullable ListLocationPresenter presenter);

  @Nullable
  public ListLocationPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, the same as calling the four-argument
    // overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a row with no parent and does not attach it anywhere.
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, null, false, component);
  }

  public static ItemAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_address.
    return (ItemAddressBinding)bind(component, view, R.layout.item_address);
  }
}
