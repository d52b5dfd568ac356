/*
 * Exposes the five views of the item_appointment_games_list row (a CheckBox, an ImageView, a
 * LinearLayout and two TextViews) as final fields. It also holds a bindable GameCenterBean and
 * ListAppointmentGamesPresenter for a concrete subclass. Callers reach an instance only through
 * the static inflate and bind methods, which pass the layout id to ViewDataBinding. The bean and
 * presenter are then supplied through the abstract setters.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.ListAppointmentGamesPresenter;
import com.sp.provider.bean.GameCenterBean;

@SuppressWarnings("unused")
public abstract class ItemAppointmentGamesListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbGameAutoDownload;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final LinearLayout llGameItemList;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSummary;

  /**
   * Written only through the subclass's setGameBean; getGameBean returns it as is, and it is null
   * until set.
   */
  @Bindable
  protected GameCenterBean mGameBean;

  @Bindable
  protected ListAppointmentGamesPresenter mPresenter;

  protected ItemAppointmentGamesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbGameAutoDownload, ImageView ivGameIcon,
      LinearLayout llGameItemList, TextView tvGameName, TextView tvGameSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGameAutoDownload = cbGameAutoDownload;
    this.ivGameIcon = ivGameIcon;
    this.llGameItemList = llGameItemList;
    this.tvGameName = tvGameName;
    this.tvGameSummary = tvGameSummary;
  }

  /**
   * Abstract here, so the implementation decides which views a new bean refreshes.
   */
  public abstract void setGameBean(@Nullable GameCenterBean gameBean);

  @Nullable
  public GameCenterBean getGameBean() {
    return mGameBean;
  }

  /**
   * A separate setter, so the presenter can be replaced without touching the game bean.
   */
  public abstract void setPresenter(@Nullable ListAppointmentGamesPresenter presenter);

  @Nullable
  public ListAppointmentGamesPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemAppointmentGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, matching the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_appointment_games_list under root and adds the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemAppointmentGamesListBinding>inflateInternal(inflater, R.layout.item_appointment_games_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppointmentGamesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointmentGamesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned row is not attached anywhere.
    return ViewDataBinding.<ItemAppointmentGamesListBinding>inflateInternal(inflater, R.layout.item_appointment_games_list, null, false, component);
  }

  public static ItemAppointmentGamesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppointmentGamesListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists; the cast holds only when that view came from
    // item_appointment_games_list.
    return (ItemAppointmentGamesListBinding)bind(component, view, R.layout.item_appointment_games_list);
  }
}
