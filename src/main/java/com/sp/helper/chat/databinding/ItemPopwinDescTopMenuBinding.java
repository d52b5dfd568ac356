package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.AddFriendsPresenter;

/**
 * Binding for R.layout.item_popwin_desc_top_menu, the add-friends drop-down menu.
 */
public abstract class ItemPopwinDescTopMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMenuPerson;

  @Bindable
  protected AddFriendsPresenter mAddpresenter;

  protected ItemPopwinDescTopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMenuPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMenuPerson = tvMenuPerson;
  }

  public abstract void setAddpresenter(@Nullable AddFriendsPresenter addpresenter);

  @Nullable
  public AddFriendsPresenter getAddpresenter() {
    return mAddpresenter;
  }

  @NonNull
  public static ItemPopwinDescTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopwinDescTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopwinDescTopMenuBinding>inflateInternal(inflater, R.layout.item_popwin_desc_top_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopwinDescTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopwinDescTopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPopwinDescTopMenuBinding>inflateInternal(inflater, R.layout.item_popwin_desc_top_menu, null, false, component);
  }

  public static ItemPopwinDescTopMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopwinDescTopMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPopwinDescTopMenuBinding)bind(component, view, R.layout.item_popwin_desc_top_menu);
  }
}
