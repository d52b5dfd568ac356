/*
 * Abstract binding for activity_qrcode exposing the back button and the ZXingView scanner as final
 * fields, and the presenter as the one bindable variable, set through ActivityQrcodeBindingImpl.
 * The inflate overloads reach ViewDataBinding.inflateInternal with this layout and the bind
 * overloads reach ViewDataBinding.bind, falling back to DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.QRCodePresenter;

/**
 * Base binding for activity_qrcode: the back button and the scanner view, with one presenter.
 */
public abstract class ActivityQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ZXingView zxingview;

  /**
   * Written by the subclass setter and read back by getPresenter; it stays null until set.
   */
  @Bindable
  protected QRCodePresenter mPresenter;

  /**
   * The views arrive already found in the layout; the subclass passes 0 for _localFieldCount.
   */
  protected ActivityQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ZXingView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.zxingview = zxingview;
  }

  public abstract void setPresenter(@Nullable QRCodePresenter presenter);

  @Nullable
  public QRCodePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, root, attachToRoot, component);
  }

  /**
   * Inflates detached: no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrcodeBinding>inflateInternal(inflater, R.layout.activity_qrcode, null, false, component);
  }

  /**
   * Expects the root of an inflated activity_qrcode layout; the result of ViewDataBinding.bind is
   * cast to this type.
   */
  public static ActivityQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQrcodeBinding)bind(component, view, R.layout.activity_qrcode);
  }
}
