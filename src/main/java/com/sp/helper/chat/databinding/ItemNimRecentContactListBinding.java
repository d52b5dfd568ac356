/*
 * Exposes twenty typed views and one bindable list presenter for the recent-contact list item
 * layout, together with static factories that inflate item_nim_recent_contact_list or bind an
 * existing view. A subclass passes the mapped views into the protected constructor and implements
 * setListpresenter. getListpresenter returns the same protected field that setter fills. Overloads
 * without a component look up the default binding component and delegate to the forms that take
 * one.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.ListMessagePresenter;
import com.sp.provider.view.CircleImageView;

public abstract class ItemNimRecentContactListBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned exactly once in the constructor, so it refers to the
   * same view for the binding's whole life.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView icGameType;

  @NonNull
  public final ImageView imgMsgStatus;

  @NonNull
  public final LinearLayout itemLightRelativeLayout;

  @NonNull
  public final ImageView ivAfterName;

  @NonNull
  public final ImageView ivNotDisturb;

  @NonNull
  public final ImageView ivV;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final FrameLayout portraitPanel;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final TextView tvSticky;

  @NonNull
  public final TextView tvUnreadMsgCount;

  @NonNull
  public final ImageView unreadNumberTip;

  /**
   * The three plain View fields (vBottomMargin, vLine and vTopMargin) are typed only as View, so
   * callers get no widget-specific methods on them.
   */
  @NonNull
  public final View vBottomMargin;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTopMargin;

  /**
   * Filled by the subclass's setListpresenter and returned by getListpresenter. It is protected so
   * the subclass can reach it.
   */
  @Bindable
  protected ListMessagePresenter mListpresenter;

  /**
   * Parameters are assigned to fields of the same name in declaration order. A subclass must pass
   * the views in exactly this order, because several share a type and a swapped pair would still
   * compile.
   */
  protected ItemNimRecentContactListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, LinearLayout contentLayout,
      ImageView icGameType, ImageView imgMsgStatus, LinearLayout itemLightRelativeLayout,
      ImageView ivAfterName, ImageView ivNotDisturb, ImageView ivV, LinearLayout layoutItem,
      FrameLayout portraitPanel, TextView tvDateTime, TextView tvMessage, TextView tvNickname,
      TextView tvOnlineState, TextView tvSticky, TextView tvUnreadMsgCount, ImageView unreadNumberTip,
      View vBottomMargin, View vLine, View vTopMargin) {
    // The local field count goes to the base class unchanged; this class watches no observables
    // itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.contentLayout = contentLayout;
    this.icGameType = icGameType;
    this.imgMsgStatus = imgMsgStatus;
    this.itemLightRelativeLayout = itemLightRelativeLayout;
    this.ivAfterName = ivAfterName;
    this.ivNotDisturb = ivNotDisturb;
    this.ivV = ivV;
    this.layoutItem = layoutItem;
    this.portraitPanel = portraitPanel;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvOnlineState = tvOnlineState;
    this.tvSticky = tvSticky;
    this.tvUnreadMsgCount = tvUnreadMsgCount;
    this.unreadNumberTip = unreadNumberTip;
    this.vBottomMargin = vBottomMargin;
    this.vLine = vLine;
    this.vTopMargin = vTopMargin;
  }

  /**
   * Abstract so that the subclass can decide whether storing the presenter also schedules a
   * refresh.
   */
  public abstract void setListpresenter(@Nullable ListMessagePresenter listpresenter);

  @Nullable
  public ListMessagePresenter getListpresenter() {
    return mListpresenter;
  }

  /**
   * Looks up the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ItemNimRecentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNimRecentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. The layout is added to root only when root is given and attachToRoot is
    // true.
    return ViewDataBinding.<ItemNimRecentContactListBinding>inflateInternal(inflater, R.layout.item_nim_recent_contact_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNimRecentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNimRecentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned tree is detached and takes
    // no parent layout params.
    return ViewDataBinding.<ItemNimRecentContactListBinding>inflateInternal(inflater, R.layout.item_nim_recent_contact_list, null, false, component);
  }

  /**
   * The view must be the root of an item_nim_recent_contact_list layout.
   */
  public static ItemNimRecentContactListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNimRecentContactListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works by layout id and returns a general binding, so the cast narrows it to
    // this type.
    return (ItemNimRecentContactListBinding)bind(component, view, R.layout.item_nim_recent_contact_list);
  }
}
