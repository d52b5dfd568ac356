/*
 * Base binding type for the activity_forward_trends layout. It exposes a final field for each of
 * seventeen views, holds the bindable presenter and offers static factories. The inflate overloads
 * create the view tree and the binding together through ViewDataBinding.inflateInternal. The bind
 * overloads attach a binding to a view tree that is already inflated. A subclass supplies the view
 * objects through the protected constructor and decides in setPresenter how a new presenter
 * reaches the views.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.ForwardTrendsPresenter;
import com.sp.provider.view.EmojiRichText;
import com.sp.provider.view.richtext.RichEditText;

public abstract class ActivityForwardTrendsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbRemark;

  @NonNull
  public final RichEditText etTrendsWords;

  @NonNull
  public final FrameLayout flFeedThumbnail;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivExpression;

  @NonNull
  public final ImageView ivFeedThumbnail;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final RelativeLayout moreGroups;

  @NonNull
  public final RelativeLayout rlActionbar;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final EmojiRichText tvFeedsContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ForwardTrendsPresenter mPresenter;

  /**
   * Each view argument is stored straight into the field of the same name, so callers must pass
   * them in exactly this order.
   */
  protected ActivityForwardTrendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, CheckBox cbRemark, RichEditText etTrendsWords, FrameLayout flFeedThumbnail,
      ImageView ivAt, ImageView ivBack, ImageView ivDown, ImageView ivExpression,
      ImageView ivFeedThumbnail, ImageView ivPlay, LinearLayout llCheckBox,
      RelativeLayout moreGroups, RelativeLayout rlActionbar, RecyclerView rvConversation,
      EmojiRichText tvFeedsContent, TextView tvNickname, TextView tvTitle) {
    // _localFieldCount tells the parent how many observable objects it must track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.cbRemark = cbRemark;
    this.etTrendsWords = etTrendsWords;
    this.flFeedThumbnail = flFeedThumbnail;
    this.ivAt = ivAt;
    this.ivBack = ivBack;
    this.ivDown = ivDown;
    this.ivExpression = ivExpression;
    this.ivFeedThumbnail = ivFeedThumbnail;
    this.ivPlay = ivPlay;
    this.llCheckBox = llCheckBox;
    this.moreGroups = moreGroups;
    this.rlActionbar = rlActionbar;
    this.rvConversation = rvConversation;
    this.tvFeedsContent = tvFeedsContent;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the subclass decides what a new presenter triggers, such as a rebind of the click
   * listeners.
   */
  public abstract void setPresenter(@Nullable ForwardTrendsPresenter presenter);

  @Nullable
  public ForwardTrendsPresenter getPresenter() {
    // Null until setPresenter has been called with a presenter.
    return mPresenter;
  }

  @NonNull
  public static ActivityForwardTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil holds, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForwardTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view tree is not
    // added to it.
    return ViewDataBinding.<ActivityForwardTrendsBinding>inflateInternal(inflater, R.layout.activity_forward_trends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForwardTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForwardTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so LayoutInflater does not apply the layout_ attributes on the layout's
    // root, and the tree is returned unattached.
    return ViewDataBinding.<ActivityForwardTrendsBinding>inflateInternal(inflater, R.layout.activity_forward_trends, null, false, component);
  }

  public static ActivityForwardTrendsBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_forward_trends layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForwardTrendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build for the view; the
    // result is cast back to this type.
    return (ActivityForwardTrendsBinding)bind(component, view, R.layout.activity_forward_trends);
  }
}
