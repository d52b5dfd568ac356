/*
 * Gives typed access to the action bar, refresh container and list of the like-me layout, plus one
 * LikeMePresenter variable. The static inflate and bind methods all resolve against
 * R.layout.activity_like_me and return the subclass instance that the data binding library
 * creates. The presenter is supplied through the abstract setter and read back through the getter,
 * which returns null until it is set.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.LikeMePresenter;
import com.sp.provider.view.BoxActionBar;

/**
 * 谁喜欢我的页面
 *
 */
public abstract class ActivityLikeMeBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final RecyclerView rvLikeMe;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @Bindable
  protected LikeMePresenter mLikemepresenter;

  /**
   * The subclass passes the located views in this exact order. Each is stored once in a final
   * field and never replaced.
   */
  protected ActivityLikeMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, RecyclerView rvLikeMe, SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.rvLikeMe = rvLikeMe;
    this.smartRefresh = smartRefresh;
  }

  public abstract void setLikemepresenter(@Nullable LikeMePresenter likemepresenter);

  @Nullable
  public LikeMePresenter getLikemepresenter() {
    return mLikemepresenter;
  }

  @NonNull
  public static ActivityLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; this is the usual entry point when inflating
    // into a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLikeMeBinding>inflateInternal(inflater, R.layout.activity_like_me, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLikeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<ActivityLikeMeBinding>inflateInternal(inflater, R.layout.activity_like_me, null, false, component);
  }

  public static ActivityLikeMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLikeMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLikeMeBinding)bind(component, view, R.layout.activity_like_me);
  }
}
