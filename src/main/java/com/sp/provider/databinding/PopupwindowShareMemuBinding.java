/*
 * Holds typed references to the views of the share-menu popup layout and to the presenter variable
 * that the layout declares. Callers get an instance from one of the inflate methods, which create
 * the views, or from bind, which wraps views that are already inflated. Both paths go through the
 * data binding library to the concrete subclass, which fills these fields once in its constructor.
 * The subclass's setPresenter stores the presenter and getPresenter reads it back.
 */
package com.sp.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.provider.R;
import com.sp.provider.compoments.ShareMenuPresenter;

/**
 * Binding for popupwindow_share_memu: the friend strip and the rows of the profile action sheet.
 */
public abstract class PopupwindowShareMemuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rlShare;

  @NonNull
  public final RelativeLayout rlShareBlacklist;

  @NonNull
  public final RelativeLayout rlShareMore;

  @NonNull
  public final RelativeLayout rlShareNote;

  @NonNull
  public final RelativeLayout rlShareReport;

  @NonNull
  public final RelativeLayout rlShareShield;

  @NonNull
  public final RelativeLayout rlShareUrl;

  @NonNull
  public final RecyclerView rvCircleFriend;

  @NonNull
  public final TextView tvBlacklistTxt;

  @NonNull
  public final TextView tvShieldTxt;

  @NonNull
  public final View vRlShareLine;

  @Bindable
  protected ShareMenuPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0. Each view argument is stored as given, and the annotations require it to be non-null.
   */
  protected PopupwindowShareMemuBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rlShare, RelativeLayout rlShareBlacklist, RelativeLayout rlShareMore, RelativeLayout rlShareNote, RelativeLayout rlShareReport, RelativeLayout rlShareShield, RelativeLayout rlShareUrl, RecyclerView rvCircleFriend, TextView tvBlacklistTxt, TextView tvShieldTxt, View vRlShareLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlShare = rlShare;
    this.rlShareBlacklist = rlShareBlacklist;
    this.rlShareMore = rlShareMore;
    this.rlShareNote = rlShareNote;
    this.rlShareReport = rlShareReport;
    this.rlShareShield = rlShareShield;
    this.rlShareUrl = rlShareUrl;
    this.rvCircleFriend = rvCircleFriend;
    this.tvBlacklistTxt = tvBlacklistTxt;
    this.tvShieldTxt = tvShieldTxt;
    this.vRlShareLine = vRlShareLine;
  }

  /**
   * The subclass decides whether storing a new presenter also schedules a rebind.
   */
  public abstract void setPresenter(@Nullable ShareMenuPresenter presenter);

  @Nullable
  public ShareMenuPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated views are added to
   * root; otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static PopupwindowShareMemuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowShareMemuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowShareMemuBinding>inflateInternal(inflater, R.layout.popupwindow_share_memu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static PopupwindowShareMemuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowShareMemuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupwindowShareMemuBinding>inflateInternal(inflater, R.layout.popupwindow_share_memu, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from popupwindow_share_memu, because the
   * library matches it by that layout id.
   */
  public static PopupwindowShareMemuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowShareMemuBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupwindowShareMemuBinding)bind(component, view, R.layout.popupwindow_share_memu);
  }
}
