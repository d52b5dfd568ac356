/*
 * Abstract binding for the activity_game_details layout: it holds one final reference per view,
 * plus two bindable variables, the game bean and the presenter, whose setters
 * ActivityGameDetailsBindingImpl supplies. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and both bind overloads end in
 * ViewDataBinding.bind with it, so callers get a typed binding without naming the layout
 * themselves. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.gamecenter.GameDetailsPresenter;
import com.sp.provider.bean.GameCenterBean;
import com.sp.provider.view.BoxActionBar;
import com.sp.provider.view.CircleProgreessView;

/**
 * Base binding for activity_game_details: header, download button with progress ring, screenshots, summary and the enter-circle button; variables presenter and gameBean.
 */
public abstract class ActivityGameDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the views found in the inflated
   * layout.
   */
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final CircleProgreessView circleProgres;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final RecyclerView rvGameDetailsImg;

  @NonNull
  public final TextView tvGameDetailes;

  @NonNull
  public final TextView tvGameDownload;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSummary;

  @NonNull
  public final TextView tvIntoCircle;

  /**
   * Protected so the subclass setter can write it; the getter returns it as last set, possibly
   * null.
   */
  @Bindable
  protected GameCenterBean mGameBean;

  @Bindable
  protected GameDetailsPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the subclass passes
   * 0.
   */
  protected ActivityGameDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, CircleProgreessView circleProgres, ImageView ivGameIcon, RecyclerView rvGameDetailsImg, TextView tvGameDetailes, TextView tvGameDownload, TextView tvGameName, TextView tvGameSummary, TextView tvIntoCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.circleProgres = circleProgres;
    this.ivGameIcon = ivGameIcon;
    this.rvGameDetailsImg = rvGameDetailsImg;
    this.tvGameDetailes = tvGameDetailes;
    this.tvGameDownload = tvGameDownload;
    this.tvGameName = tvGameName;
    this.tvGameSummary = tvGameSummary;
    this.tvIntoCircle = tvIntoCircle;
  }

  public abstract void setGameBean(@Nullable GameCenterBean gameBean);

  @Nullable
  public GameCenterBean getGameBean() {
    return mGameBean;
  }

  public abstract void setPresenter(@Nullable GameDetailsPresenter presenter);

  @Nullable
  public GameDetailsPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates under root, attaching to it only when attachToRoot is true; root may be null, and
   * then the inflated view takes no layout params from a parent.
   */
  @NonNull
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDetailsBinding>inflateInternal(inflater, R.layout.activity_game_details, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent with attachToRoot false: the view comes back detached.
   */
  @NonNull
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameDetailsBinding>inflateInternal(inflater, R.layout.activity_game_details, null, false, component);
  }

  /**
   * Expects the root of an inflated activity_game_details layout; ViewDataBinding.bind maps its
   * children and the result is cast to this type.
   */
  public static ActivityGameDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameDetailsBinding)bind(component, view, R.layout.activity_game_details);
  }
}
