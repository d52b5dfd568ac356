/*
 * Declares the binding type for the "for me" list row. It holds seventeen non-null view references
 * and a bindable presenter, plus static factories that either inflate R.layout.item_for_me or bind
 * a view that is already inflated. A concrete subclass supplies the views through the protected
 * constructor and implements setPresenter. Callers use inflate to create a new row and bind to
 * wrap an existing one.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.ListForMePresenter;
import com.sp.provider.view.CircleImageView;
import com.sp.provider.view.EmojiRichText;

public abstract class ItemForMeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final FrameLayout flIv;

  @NonNull
  public final ImageView ivOrigin;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Typed RelativeLayout, not LinearLayout, so casts or layout params applied to it must match
   * that type.
   */
  @NonNull
  public final RelativeLayout llComments;

  /**
   * A LinearLayout, unlike llComments above.
   */
  @NonNull
  public final LinearLayout llForwardCommentsOrginal;

  @NonNull
  public final LinearLayout llMyFollow;

  @NonNull
  public final LinearLayout llforMeComments;

  @NonNull
  public final RelativeLayout rlForMeComments;

  @NonNull
  public final RelativeLayout rlForMeUser;

  /**
   * EmojiRichText, like tvComments and tvForwardOriginContent; the remaining text fields are plain
   * TextView.
   */
  @NonNull
  public final EmojiRichText tvCommentContent;

  @NonNull
  public final EmojiRichText tvComments;

  @NonNull
  public final TextView tvCreatTime;

  @NonNull
  public final EmojiRichText tvForwardOriginContent;

  @NonNull
  public final TextView txtCommentName;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final View viewLine;

  @Bindable
  protected ListForMePresenter mPresenter;

  /**
   * The views arrive already cast, in this parameter order. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ItemForMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar, FrameLayout flIv, ImageView ivOrigin, ImageView ivPlay,
      RelativeLayout llComments, LinearLayout llForwardCommentsOrginal,
      LinearLayout llMyFollow, LinearLayout llforMeComments, RelativeLayout rlForMeComments,
      RelativeLayout rlForMeUser, EmojiRichText tvCommentContent, EmojiRichText tvComments,
      TextView tvCreatTime, EmojiRichText tvForwardOriginContent, TextView txtCommentName,
      TextView txtNickname, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.flIv = flIv;
    this.ivOrigin = ivOrigin;
    this.ivPlay = ivPlay;
    this.llComments = llComments;
    this.llForwardCommentsOrginal = llForwardCommentsOrginal;
    this.llMyFollow = llMyFollow;
    this.llforMeComments = llforMeComments;
    this.rlForMeComments = rlForMeComments;
    this.rlForMeUser = rlForMeUser;
    this.tvCommentContent = tvCommentContent;
    this.tvComments = tvComments;
    this.tvCreatTime = tvCreatTime;
    this.tvForwardOriginContent = tvForwardOriginContent;
    this.txtCommentName = txtCommentName;
    this.txtNickname = txtNickname;
    this.viewLine = viewLine;
  }

  /**
   * The subclass decides whether setting the presenter triggers a rebind.
   */
  public abstract void setPresenter(@Nullable ListForMePresenter Presenter);

  @Nullable
  public ListForMePresenter getPresenter() {
    // Null until setPresenter has been called.
    return mPresenter;
  }

  @NonNull
  public static ItemForMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component. With attachToParent false the parent is used
    // only to resolve the root's layout params, and the row is not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_for_me and builds the matching binding; the component is
    // passed as an untyped Object.
    return ViewDataBinding.<ItemForMeBinding>inflateInternal(inflater, R.layout.item_for_me, parent, attachToParent, component);
  }

  @NonNull
  public static ItemForMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemForMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemForMeBinding>inflateInternal(inflater, R.layout.item_for_me, null, false, component);
  }

  public static ItemForMeBinding bind(@NonNull View view) {
    // For a view already inflated from item_for_me.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view.
    return (ItemForMeBinding)bind(component, view, R.layout.item_for_me);
  }
}
