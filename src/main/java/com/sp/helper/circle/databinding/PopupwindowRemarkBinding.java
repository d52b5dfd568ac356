/*
 * Gives typed, final access to the comment popup's input field, send button, checkbox, emoji and @
 * icons, and panel container, together with a bindable presenter. Static inflate and bind
 * factories all resolve to the popupwindow_remark layout through ViewDataBinding. The result is
 * cast to this type with the view fields already filled by the subclass constructor.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.ppw.RemarkPopupWindowPresenter;
import com.sp.helper.circle.view.AtEdittext;

/**
 * Base binding for popupwindow_remark: the comment box, its send, emoji and @ buttons, the also-forward box and the emoji panel.
 */
public abstract class PopupwindowRemarkBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbRemark;

  /**
   * Typed as AtEdittext rather than EditText, so callers can use its own methods without a cast.
   */
  @NonNull
  public final AtEdittext etRemark;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivExpression;

  @NonNull
  public final RelativeLayout moreGroups;

  /**
   * Read back by getPresenter; null until setPresenter has been called on the subclass.
   */
  @Bindable
  protected RemarkPopupWindowPresenter mPresenter;

  /**
   * Arguments follow field-name order, and the subclass picks the matching slot for each. Adding a
   * view therefore means changing both this signature and that mapping.
   */
  protected PopupwindowRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, CheckBox cbRemark, AtEdittext etRemark, ImageView ivAt, ImageView ivExpression, RelativeLayout moreGroups) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.cbRemark = cbRemark;
    this.etRemark = etRemark;
    this.ivAt = ivAt;
    this.ivExpression = ivExpression;
    this.moreGroups = moreGroups;
  }

  public abstract void setPresenter(@Nullable RemarkPopupWindowPresenter presenter);

  @Nullable
  public RemarkPopupWindowPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static PopupwindowRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupwindowRemarkBinding>inflateInternal(inflater, R.layout.popupwindow_remark, root, attachToRoot, component);
  }

  @NonNull
  public static PopupwindowRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupwindowRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the popup content unattached.
    return ViewDataBinding.<PopupwindowRemarkBinding>inflateInternal(inflater, R.layout.popupwindow_remark, null, false, component);
  }

  public static PopupwindowRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupwindowRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of popupwindow_remark for the cast to hold.
    return (PopupwindowRemarkBinding)bind(component, view, R.layout.popupwindow_remark);
  }
}
