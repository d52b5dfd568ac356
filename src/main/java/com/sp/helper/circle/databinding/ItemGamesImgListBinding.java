/*
 * Declares the views of a game list item, namely a card, a JzvdStdVertical player, an image view
 * and the list container, together with one bindable ResourcesBean variable. A subclass passes the
 * views to the constructor and implements setGameBean. getGameBean returns the stored bean. The
 * static inflate and bind methods resolve to R.layout.item_games_img_list, using DataBindingUtil's
 * default component unless a component is given.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.R;
import com.sp.provider.bean.ResourcesBean;
import com.sp.provider.view.JzvdStdVertical;

public abstract class ItemGamesImgListBinding extends ViewDataBinding {
  /**
   * View references set once by the constructor and never reassigned.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final JzvdStdVertical gameDetailsVideoplayer;

  @NonNull
  public final ImageView ivGameDetailsImg;

  @NonNull
  public final LinearLayout llGameItemList;

  /**
   * The bean is a ResourcesBean, unlike the GameCenterBean used by the other game rows in this
   * package.
   */
  @Bindable
  protected ResourcesBean mGameBean;

  protected ItemGamesImgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, JzvdStdVertical gameDetailsVideoplayer, ImageView ivGameDetailsImg,
      LinearLayout llGameItemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.gameDetailsVideoplayer = gameDetailsVideoplayer;
    this.ivGameDetailsImg = ivGameDetailsImg;
    this.llGameItemList = llGameItemList;
  }

  /**
   * The implementation decides how the bean reaches the views and when a rebind is requested.
   */
  public abstract void setGameBean(@Nullable ResourcesBean gameBean);

  @Nullable
  public ResourcesBean getGameBean() {
    return mGameBean;
  }

  @NonNull
  public static ItemGamesImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGamesImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding type to item_games_img_list.
    return ViewDataBinding.<ItemGamesImgListBinding>inflateInternal(inflater, R.layout.item_games_img_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGamesImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGamesImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so no parent layout params are applied.
    return ViewDataBinding.<ItemGamesImgListBinding>inflateInternal(inflater, R.layout.item_games_img_list, null, false, component);
  }

  public static ItemGamesImgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGamesImgListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ItemGamesImgListBinding)bind(component, view, R.layout.item_games_img_list);
  }
}
