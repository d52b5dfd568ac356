/*
 * Keeps final references to the three rows of the more-menu popup plus a bindable presenter.
 * Static inflate and bind factories build it from the popupwindow_more_menu layout. Each factory
 * routes to ViewDataBinding.inflateInternal or bind with that layout id, which yield the concrete
 * subclass. The presenter is the only field that changes after construction.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.CircleMoreMenuPresenter;

/**
 * Base binding for popupwindow_more_menu: the video, album and shoot rows.
 */
public abstract class PopupwindowMoreMenuBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlItemAlbum;

  @NonNull
  public final RelativeLayout rlItemShoot;

  @NonNull
  public final RelativeLayout rlItemVideo;

  /**
   * Stays null until the subclass's setPresenter stores one.
   */
  @Bindable
  protected CircleMoreMenuPresenter mPresenter;

  /**
   * The rows arrive in field-name order (album, shoot, video), which differs from their slot order
   * in the subclass's id table.
   */
  protected PopupwindowMoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlItemAlbum, RelativeLayout rlItemShoot, RelativeLayout rlItemVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItemAlbum = rlItemAlbum;
    this.rlItemShoot = rlItemShoot;
    this.rlItemVideo = rlItemVideo;
  }

  public abstract void setPresenter(@Nullable CircleMoreMenuPresenter presenter);

  @Nullable
  public CircleMoreMenuPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static PopupwindowMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowMoreMenuBinding>inflateInternal(inflater, R.layout.popupwindow_more_menu, root, attachToRoot, component);
  }

  @NonNull
  public static PopupwindowMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the popup content is returned detached, for the caller to
    // place.
    return ViewDataBinding.<PopupwindowMoreMenuBinding>inflateInternal(inflater, R.layout.popupwindow_more_menu, null, false, component);
  }

  public static PopupwindowMoreMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowMoreMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a popupwindow_more_menu layout; the cast relies on the binding
    // built for that id.
    return (PopupwindowMoreMenuBinding)bind(component, view, R.layout.popupwindow_more_menu);
  }
}
