/*
 * Holds typed references to the views of one reply row and a bindable presenter, and offers static
 * factories that either inflate the item_reply layout or attach to one already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.item_reply, which return
 * the concrete subclass. The view fields are filled once in the constructor and never change after
 * that. The presenter is the only mutable state: the subclass stores it through setPresenter, and
 * getPresenter reads it back.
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
import com.sp.helper.circle.presenter.ListReplyPresenter;
import com.sp.provider.view.CircleImageView;
import com.sp.provider.view.EmojiRichText;

/**
 * Base binding for item_reply, one reply row: avatar, nickname, author badge, time, like button and text.
 */
public abstract class ItemReplyBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout llPraiseBtn;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final EmojiRichText tvReplyContent;

  @NonNull
  public final TextView tvTitleNickname;

  @Bindable
  protected ListReplyPresenter mPresenter;

  /**
   * Each view argument goes into a final field, and the subclass picks which mapped slot feeds
   * each parameter, so the argument order here and the casts there must agree.
   */
  protected ItemReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar, ImageView ivPraise, LinearLayout llPraiseBtn, TextView tvAuthor, TextView tvCreatTime, TextView tvPraiseNum, EmojiRichText tvReplyContent, TextView tvTitleNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.ivPraise = ivPraise;
    this.llPraiseBtn = llPraiseBtn;
    this.tvAuthor = tvAuthor;
    this.tvCreatTime = tvCreatTime;
    this.tvPraiseNum = tvPraiseNum;
    this.tvReplyContent = tvReplyContent;
    this.tvTitleNickname = tvTitleNickname;
  }

  public abstract void setPresenter(@Nullable ListReplyPresenter presenter);

  @Nullable
  public ListReplyPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, R.layout.item_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached and its layout params are
    // not resolved against any parent.
    return ViewDataBinding.<ItemReplyBinding>inflateInternal(inflater, R.layout.item_reply, null, false, component);
  }

  public static ItemReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_reply layout, because the cast assumes the binding
    // built for that layout id is this type.
    return (ItemReplyBinding)bind(component, view, R.layout.item_reply);
  }
}
