/*
 * Holds typed references to the title bar's back button, more button and title text, with no
 * layout variables. Instances come from inflate, which creates the views, or from bind, which
 * wraps views already inflated from spbox_title. Both paths reach the concrete subclass, which
 * fills the three fields once.
 */
package com.sp.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.provider.R;

/**
 * Binding for spbox_title: back button, centred title and the more button.
 */
public abstract class SpboxTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount counts the observable fields the binding watches; the subclass passes 0.
   */
  protected SpboxTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the views are added to root; otherwise root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static SpboxTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpboxTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpboxTitleBinding>inflateInternal(inflater, R.layout.spbox_title, root, attachToRoot, component);
  }

  /**
   * Creates a hierarchy with no parent; the caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static SpboxTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpboxTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpboxTitleBinding>inflateInternal(inflater, R.layout.spbox_title, null, false, component);
  }

  /**
   * The view must be the root of a spbox_title hierarchy, because the library matches it by layout
   * id.
   */
  public static SpboxTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpboxTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpboxTitleBinding)bind(component, view, R.layout.spbox_title);
  }
}
