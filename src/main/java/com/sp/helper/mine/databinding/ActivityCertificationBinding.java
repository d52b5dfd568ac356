/*
 * Exposes the views of the activity_certification layout as final fields: a name field, an
 * id-number field, a confirm button, a completion text view and their container. It also carries
 * one bindable CertificatePresenter. inflate and bind obtain the concrete binding for that layout
 * through ViewDataBinding.
 */
package com.sp.helper.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.R;
import com.sp.helper.mine.presenter.CertificatePresenter;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivityCertificationBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etIdNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final TextView tvComplete;

  /**
   * Backs getPresenter and holds whatever setPresenter stores; it is null until assigned.
   */
  @Bindable
  protected CertificatePresenter mPresenter;

  /**
   * Parameters are positional, and two EditText arguments sit side by side, so swapping etIdNo and
   * etName at the call site would still compile but bind each field to the other's view.
   */
  protected ActivityCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoxActionBar actionBar, Button btnConfirm, EditText etIdNo,
      EditText etName, LinearLayout llCertificate, TextView tvComplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnConfirm = btnConfirm;
    this.etIdNo = etIdNo;
    this.etName = etName;
    this.llCertificate = llCertificate;
    this.tvComplete = tvComplete;
  }

  /**
   * Abstract here; the concrete binding decides how the presenter is stored and rebound.
   */
  public abstract void setPresenter(@Nullable CertificatePresenter presenter);

  @Nullable
  public CertificatePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the caller attaches the
    // returned root view.
    return ViewDataBinding.<ActivityCertificationBinding>inflateInternal(inflater, R.layout.activity_certification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned detached.
    return ViewDataBinding.<ActivityCertificationBinding>inflateInternal(inflater, R.layout.activity_certification, null, false, component);
  }

  public static ActivityCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_certification layout for this cast to hold.
    return (ActivityCertificationBinding)bind(component, view, R.layout.activity_certification);
  }
}
