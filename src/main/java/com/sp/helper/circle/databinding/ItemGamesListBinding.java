/*
 * Declares the view fields and bindable variables of the games-list item layout, plus static ways
 * to get a binding for it. inflate builds the view tree from R.layout.item_games_list, and bind
 * wraps a view already inflated from that layout. Both go through the data-binding library, which
 * returns the concrete subclass that implements setGameBean and setPresenter. The getters only
 * read the protected fields that those setters write.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.R;
import com.sp.helper.circle.bean.GameBeans;
import com.sp.helper.circle.presenter.ListGamesPresenter;
import com.sp.provider.view.CircleProgreessView;

public abstract class ItemGamesListBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgreessView circleProgres;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final LinearLayout llGameItemList;

  @NonNull
  public final TextView tvGameCount;

  @NonNull
  public final TextView tvGameDownload;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSummary;

  @Bindable
  protected GameBeans mGameBean;

  @Bindable
  protected ListGamesPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields to track, and the subclass passes 0. Each
   * view argument must already be cast to its type from the mapped array, in this exact order.
   */
  protected ItemGamesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgreessView circleProgres, ImageView ivGameIcon, LinearLayout llGameItemList,
      TextView tvGameCount, TextView tvGameDownload, TextView tvGameName, TextView tvGameSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgres = circleProgres;
    this.ivGameIcon = ivGameIcon;
    this.llGameItemList = llGameItemList;
    this.tvGameCount = tvGameCount;
    this.tvGameDownload = tvGameDownload;
    this.tvGameName = tvGameName;
    this.tvGameSummary = tvGameSummary;
  }

  /**
   * The implementation stores the bean, marks it dirty and schedules a rebind that refreshes the
   * name and summary texts.
   */
  public abstract void setGameBean(@Nullable GameBeans gameBean);

  @Nullable
  public GameBeans getGameBean() {
    return mGameBean;
  }

  /**
   * The implementation stores the presenter and schedules a rebind that sets the row's click
   * listener.
   */
  public abstract void setPresenter(@Nullable ListGamesPresenter presenter);

  @Nullable
  public ListGamesPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the new tree is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGamesListBinding>inflateInternal(inflater, R.layout.item_games_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemGamesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGamesListBinding>inflateInternal(inflater, R.layout.item_games_list, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from item_games_list, because that layout id is what
   * the library uses to pick the binding class.
   */
  public static ItemGamesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGamesListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGamesListBinding)bind(component, view, R.layout.item_games_list);
  }
}
