/*
 * Exposes the action sheet's contact-strip RecyclerView, its six RelativeLayout rows and the
 * collection row's TextView as final fields that the subclass constructor sets once, plus a
 * RelayPresenter reference in mPresenter. The subclass implements setPresenter, and getPresenter
 * returns the last stored value. The static inflate and bind methods create a binding for
 * popupwindow_relay_menu or attach one to it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.sp.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.provider.R;
import com.sp.provider.presenter.RelayPresenter;

/**
 * Binding for popupwindow_relay_menu: the contact strip and the rows of the post action sheet.
 */
public abstract class PopupwindowRelayMenuBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRelayCollection;

  @NonNull
  public final RelativeLayout rlRelayDelete;

  @NonNull
  public final RelativeLayout rlRelayMore;

  @NonNull
  public final RelativeLayout rlRelayReport;

  @NonNull
  public final RelativeLayout rlRelayTrends;

  @NonNull
  public final RelativeLayout rlRelayUrl;

  @NonNull
  public final RecyclerView rvCircleFriend;

  /**
   * The TextView with id tv_collection_txt, slot 5, right after the collection row's slot 4.
   */
  @NonNull
  public final TextView tvCollectionTxt;

  /**
   * Stays null until setPresenter stores one; the subclass's setVariable routes BR.presenter here.
   */
  @Bindable
  protected RelayPresenter mPresenter;

  /**
   * Parameters run in alphabetical field order, so the subclass passes slots 4, 8, 2, 7, 3, 6, 1,
   * 5 rather than 1 to 8.
   */
  protected PopupwindowRelayMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlRelayCollection, RelativeLayout rlRelayDelete, RelativeLayout rlRelayMore, RelativeLayout rlRelayReport, RelativeLayout rlRelayTrends, RelativeLayout rlRelayUrl, RecyclerView rvCircleFriend, TextView tvCollectionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRelayCollection = rlRelayCollection;
    this.rlRelayDelete = rlRelayDelete;
    this.rlRelayMore = rlRelayMore;
    this.rlRelayReport = rlRelayReport;
    this.rlRelayTrends = rlRelayTrends;
    this.rlRelayUrl = rlRelayUrl;
    this.rvCircleFriend = rvCircleFriend;
    this.tvCollectionTxt = tvCollectionTxt;
  }

  public abstract void setPresenter(@Nullable RelayPresenter presenter);

  @Nullable
  public RelayPresenter getPresenter() {
    // Returns null if setPresenter has not been called.
    return mPresenter;
  }

  @NonNull
  public static PopupwindowRelayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowRelayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.popupwindow_relay_menu into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<PopupwindowRelayMenuBinding>inflateInternal(inflater, R.layout.popupwindow_relay_menu, root, attachToRoot, component);
  }

  @NonNull
  public static PopupwindowRelayMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowRelayMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so the result is never attached.
    return ViewDataBinding.<PopupwindowRelayMenuBinding>inflateInternal(inflater, R.layout.popupwindow_relay_menu, null, false, component);
  }

  public static PopupwindowRelayMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowRelayMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated popupwindow_relay_menu layout for the cast to hold.
    return (PopupwindowRelayMenuBinding)bind(component, view, R.layout.popupwindow_relay_menu);
  }
}
