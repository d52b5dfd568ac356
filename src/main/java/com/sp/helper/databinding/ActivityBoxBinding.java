/*
 * Declares the binding for the R.layout.activity_box layout. It holds final references to the
 * bottom bar layout, its three items, the content FrameLayout and the root LinearLayout, plus two
 * bindable variables, a BoxPresenter and an ImageBean. The static inflate and bind methods all
 * delegate to ViewDataBinding with that layout id and return a subclass instance. Setting either
 * variable is left abstract to the concrete binding, while the getters simply return the protected
 * fields.
 */
package com.sp.helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.R;
import com.sp.helper.mvvm.presenter.BoxPresenter;
import com.sp.provider.bean.ImageBean;
import com.sp.provider.view.BottomBarItem;
import com.sp.provider.view.BottomBarLayout;

public abstract class ActivityBoxBinding extends ViewDataBinding {
  @NonNull
  public final BottomBarLayout bbl;

  @NonNull
  public final BottomBarItem bottomBarItem1;

  @NonNull
  public final BottomBarItem bottomBarItem2;

  @NonNull
  public final BottomBarItem bottomBarItem3;

  @NonNull
  public final FrameLayout boxVpContent;

  @NonNull
  public final LinearLayout rootView;

  @Bindable
  protected BoxPresenter mPresenter;

  @Bindable
  protected ImageBean mImageBean;

  /**
   * The subclass passes in the views it found. _localFieldCount is the number of observed fields,
   * handed unchanged to ViewDataBinding.
   */
  protected ActivityBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBarLayout bbl, BottomBarItem bottomBarItem1, BottomBarItem bottomBarItem2,
      BottomBarItem bottomBarItem3, FrameLayout boxVpContent, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bbl = bbl;
    this.bottomBarItem1 = bottomBarItem1;
    this.bottomBarItem2 = bottomBarItem2;
    this.bottomBarItem3 = bottomBarItem3;
    this.boxVpContent = boxVpContent;
    this.rootView = rootView;
  }

  /**
   * This is abstract, so the concrete binding decides what setting the presenter does.
   * getPresenter only returns whatever mPresenter currently holds.
   */
  public abstract void setPresenter(@Nullable BoxPresenter presenter);

  @Nullable
  public BoxPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setImageBean(@Nullable ImageBean imageBean);

  @Nullable
  public ImageBean getImageBean() {
    return mImageBean;
  }

  @NonNull
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBoxBinding>inflateInternal(inflater, R.layout.activity_box, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBoxBinding>inflateInternal(inflater, R.layout.activity_box, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_box instead of inflating a new one.
   */
  public static ActivityBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBoxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBoxBinding)bind(component, view, R.layout.activity_box);
  }
}
