/*
 * Declares typed references to every view with an id in the item_feeds_list row, together with a
 * bindable DisCoverFeedBean. The constructor receives the views already located by the concrete
 * subclass and keeps each one in a final field. Callers therefore reach the row's buttons, images,
 * text views, layouts and both video players directly. The inflate overloads create the row from
 * the layout and bind wraps an existing row, both through ViewDataBinding, and getBean returns
 * what setBean last stored.
 */
package com.sp.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.provider.R;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.view.CircleImageView;
import com.sp.provider.view.EmojiRichText;
import com.sp.provider.view.JzvdStdVolumeAfterFullscreen;
import com.sxh.picturebrowse.views.MultiImageView;

public abstract class ItemFeedsListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFollow;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivFeedsDown;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final LinearLayout llFeeds;

  @NonNull
  public final LinearLayout llFeedsCircle;

  @NonNull
  public final LinearLayout llFeedsCircleAndLocation;

  @NonNull
  public final LinearLayout llFeedsForward;

  @NonNull
  public final LinearLayout llFeedsLocation;

  @NonNull
  public final LinearLayout llFeedsMv;

  @NonNull
  public final LinearLayout llFeedsPraise;

  @NonNull
  public final LinearLayout llFeedsRemark;

  @NonNull
  public final MultiImageView multiImage;

  @NonNull
  public final RelativeLayout rlFeeds;

  @NonNull
  public final RelativeLayout rlFeedsAll;

  @NonNull
  public final RelativeLayout rlFeedsTop;

  @NonNull
  public final TextView tvCircleName;

  /**
   * Typed as EmojiRichText, as is tvOriginContent, while the other text fields are plain TextView.
   */
  @NonNull
  public final EmojiRichText tvFeedsContent;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final EmojiRichText tvOriginContent;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitleAfterName;

  @NonNull
  public final TextView tvTitleNickname;

  /**
   * Two JzvdStdVolumeAfterFullscreen players are held, this one and videoplayerVertival, and the
   * binding only exposes them without setting up either.
   */
  @NonNull
  public final JzvdStdVolumeAfterFullscreen videoplayer;

  @NonNull
  public final JzvdStdVolumeAfterFullscreen videoplayerVertival;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewFeedsLine;

  /**
   * Held here and exposed through getBean, while the concrete subclass supplies setBean.
   */
  @Bindable
  protected DisCoverFeedBean mBean;

  /**
   * The arguments follow the field declarations, which run alphabetically by field name, and each
   * one is stored unchanged. Every view field is final, so these references stay fixed for the
   * binding's life.
   */
  protected ItemFeedsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFollow, CardView cardView, CircleImageView civAvatar, ImageView ivCircle,
      ImageView ivFeedsDown, ImageView ivForward, ImageView ivLocation, ImageView ivPraise,
      ImageView ivRemark, LinearLayout llFeeds, LinearLayout llFeedsCircle,
      LinearLayout llFeedsCircleAndLocation, LinearLayout llFeedsForward,
      LinearLayout llFeedsLocation, LinearLayout llFeedsMv, LinearLayout llFeedsPraise,
      LinearLayout llFeedsRemark, MultiImageView multiImage, RelativeLayout rlFeeds,
      RelativeLayout rlFeedsAll, RelativeLayout rlFeedsTop, TextView tvCircleName,
      EmojiRichText tvFeedsContent, TextView tvForward, TextView tvLocation,
      EmojiRichText tvOriginContent, TextView tvPraise, TextView tvRemark, TextView tvTitleAfterName,
      TextView tvTitleNickname, JzvdStdVolumeAfterFullscreen videoplayer,
      JzvdStdVolumeAfterFullscreen videoplayerVertival, View viewFeedsLine) {
    // _localFieldCount tells the base class how many observable sources the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
    this.cardView = cardView;
    this.civAvatar = civAvatar;
    this.ivCircle = ivCircle;
    this.ivFeedsDown = ivFeedsDown;
    this.ivForward = ivForward;
    this.ivLocation = ivLocation;
    this.ivPraise = ivPraise;
    this.ivRemark = ivRemark;
    this.llFeeds = llFeeds;
    this.llFeedsCircle = llFeedsCircle;
    this.llFeedsCircleAndLocation = llFeedsCircleAndLocation;
    this.llFeedsForward = llFeedsForward;
    this.llFeedsLocation = llFeedsLocation;
    this.llFeedsMv = llFeedsMv;
    this.llFeedsPraise = llFeedsPraise;
    this.llFeedsRemark = llFeedsRemark;
    this.multiImage = multiImage;
    this.rlFeeds = rlFeeds;
    this.rlFeedsAll = rlFeedsAll;
    this.rlFeedsTop = rlFeedsTop;
    this.tvCircleName = tvCircleName;
    this.tvFeedsContent = tvFeedsContent;
    this.tvForward = tvForward;
    this.tvLocation = tvLocation;
    this.tvOriginContent = tvOriginContent;
    this.tvPraise = tvPraise;
    this.tvRemark = tvRemark;
    this.tvTitleAfterName = tvTitleAfterName;
    this.tvTitleNickname = tvTitleNickname;
    this.videoplayer = videoplayer;
    this.videoplayerVertival = videoplayerVertival;
    this.viewFeedsLine = viewFeedsLine;
  }

  public abstract void setBean(@Nullable DisCoverFeedBean bean);

  @Nullable
  public DisCoverFeedBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFeedsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the row is added to root; otherwise root
    // only supplies its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the item_feeds_list resource id so that the returned object is built for this row
    // layout.
    return ViewDataBinding.<ItemFeedsListBinding>inflateInternal(inflater, R.layout.item_feeds_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the row's layout_ params are not applied until it is added to
    // a container.
    return ViewDataBinding.<ItemFeedsListBinding>inflateInternal(inflater, R.layout.item_feeds_list, null, false, component);
  }

  public static ItemFeedsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_feeds_list layout.
    return (ItemFeedsListBinding)bind(component, view, R.layout.item_feeds_list);
  }
}
