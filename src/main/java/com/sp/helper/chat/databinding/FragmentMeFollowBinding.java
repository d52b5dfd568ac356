/*
 * Declares the typed binding for the fragment_me_follow layout: final references to a
 * LinearLayout, the RecyclerView and the SmartRefreshLayout, plus one bindable presenter. Callers
 * get an instance from inflate, which builds the view tree from the layout, or from bind, which
 * wraps a view that is already inflated. Both return the concrete subclass the data binding
 * library registers for this layout, and that subclass implements setPresenter.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.FragmentMeFollowPresenter;

public abstract class FragmentMeFollowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final RecyclerView rvMeFollow;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @Bindable
  protected FragmentMeFollowPresenter mPresenter;

  /**
   * The view arguments come in by position from the subclass, which casts them out of its mapped
   * array, so their order must match the subclass call exactly. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected FragmentMeFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCommon, RecyclerView rvMeFollow, SmartRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCommon = llCommon;
    this.rvMeFollow = rvMeFollow;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setPresenter(@Nullable FragmentMeFollowPresenter presenter);

  @Nullable
  public FragmentMeFollowPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentMeFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component. Even with attachToRoot false, the root is
    // still used to build layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeFollowBinding>inflateInternal(inflater, R.layout.fragment_me_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root element of the layout are
    // not applied until the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeFollowBinding>inflateInternal(inflater, R.layout.fragment_me_follow, null, false, component);
  }

  public static FragmentMeFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeFollowBinding)bind(component, view, R.layout.fragment_me_follow);
  }
}
