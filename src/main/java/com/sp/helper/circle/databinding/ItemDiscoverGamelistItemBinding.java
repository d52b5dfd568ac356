/*
 * Declares the views of one discover game list entry: a details button, an icon, a progress bar,
 * the background container and a title. It also declares two bindable variables, a GameCenterBean
 * and a DiscoverGameListPresenter. A subclass supplies the views through the constructor and
 * implements both setters, which store the value and schedule a rebind. The getters return the
 * stored fields. The static inflate and bind methods all resolve to
 * R.layout.item_discover_gamelist_item, using DataBindingUtil's default component unless one is
 * passed.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.R;
import com.sp.helper.circle.adapter.DiscoverGameListAdapter;
import com.sp.provider.bean.GameCenterBean;

public abstract class ItemDiscoverGamelistItemBinding extends ViewDataBinding {
  /**
   * View references fixed by the constructor. btGameDetails and progress receive no bound values
   * in ItemDiscoverGamelistItemBindingImpl.
   */
  @NonNull
  public final Button btGameDetails;

  @NonNull
  public final ImageView ivFindIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlDiscoverGameBg;

  @NonNull
  public final TextView tvGame1;

  /**
   * Supplies the title text. A null bean leaves the title empty after the next pass.
   */
  @Bindable
  protected GameCenterBean mGameBean;

  /**
   * Receives clicks from the icon, the background and the title.
   */
  @Bindable
  protected DiscoverGameListAdapter.DiscoverGameListPresenter mPresenter;

  protected ItemDiscoverGamelistItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btGameDetails, ImageView ivFindIcon, ProgressBar progress,
      RelativeLayout rlDiscoverGameBg, TextView tvGame1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btGameDetails = btGameDetails;
    this.ivFindIcon = ivFindIcon;
    this.progress = progress;
    this.rlDiscoverGameBg = rlDiscoverGameBg;
    this.tvGame1 = tvGame1;
  }

  /**
   * Implementations store the bean, raise its dirty bit and request a rebind.
   */
  public abstract void setGameBean(@Nullable GameCenterBean gameBean);

  @Nullable
  public GameCenterBean getGameBean() {
    return mGameBean;
  }

  public abstract void setPresenter(
      @Nullable DiscoverGameListAdapter.DiscoverGameListPresenter presenter);

  @Nullable
  public DiscoverGameListAdapter.DiscoverGameListPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemDiscoverGamelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverGamelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated for this binding type.
    return ViewDataBinding.<ItemDiscoverGamelistItemBinding>inflateInternal(inflater, R.layout.item_discover_gamelist_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoverGamelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscoverGamelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverGamelistItemBinding>inflateInternal(inflater, R.layout.item_discover_gamelist_item, null, false, component);
  }

  /**
   * Attaches to an already inflated view of this layout instead of creating one.
   */
  public static ItemDiscoverGamelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverGamelistItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDiscoverGamelistItemBinding)bind(component, view, R.layout.item_discover_gamelist_item);
  }
}
