/*
 * Declares the binding type for a "like me" row. It holds sixteen non-null view references and a
 * bindable ListLikeMePresenter, plus static factories for R.layout.item_like_me. Inflate builds a
 * new row and bind wraps an existing one. A concrete subclass supplies the views through the
 * protected constructor and implements setPresenter, and users of the row reach its views through
 * these public final fields.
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
import com.sp.helper.chat.presenter.ListLikeMePresenter;
import com.sp.provider.view.CircleImageView;
import com.sp.provider.view.EmojiRichText;

public abstract class ItemLikeMeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final FrameLayout flIv;

  @NonNull
  public final ImageView imComments;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Typed RelativeLayout rather than LinearLayout, so casts and layout params must match that
   * type.
   */
  @NonNull
  public final RelativeLayout llComments;

  @NonNull
  public final LinearLayout llMyFollow;

  @NonNull
  public final LinearLayout llforMeComments;

  @NonNull
  public final RelativeLayout rlForMeComments;

  @NonNull
  public final RelativeLayout rlForMeUser;

  @NonNull
  public final TextView tvPraiseComment;

  @NonNull
  public final TextView txtCommentName;

  /**
   * EmojiRichText, as is txtCommentsTxt; the other text fields are plain TextView.
   */
  @NonNull
  public final EmojiRichText txtComments;

  @NonNull
  public final EmojiRichText txtCommentsTxt;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtTvafterName;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  @Bindable
  protected ListLikeMePresenter mPresenter;

  /**
   * The sixteen views arrive already cast, in this parameter order; _localFieldCount is the number
   * of observable fields the subclass tracks.
   */
  protected ItemLikeMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar, FrameLayout flIv, ImageView imComments, ImageView ivPlay,
      RelativeLayout llComments, LinearLayout llMyFollow, LinearLayout llforMeComments,
      RelativeLayout rlForMeComments, RelativeLayout rlForMeUser, TextView tvPraiseComment,
      TextView txtCommentName, EmojiRichText txtComments, EmojiRichText txtCommentsTxt,
      TextView txtNickname, TextView txtTvafterName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.flIv = flIv;
    this.imComments = imComments;
    this.ivPlay = ivPlay;
    this.llComments = llComments;
    this.llMyFollow = llMyFollow;
    this.llforMeComments = llforMeComments;
    this.rlForMeComments = rlForMeComments;
    this.rlForMeUser = rlForMeUser;
    this.tvPraiseComment = tvPraiseComment;
    this.txtCommentName = txtCommentName;
    this.txtComments = txtComments;
    this.txtCommentsTxt = txtCommentsTxt;
    this.txtNickname = txtNickname;
    this.txtTvafterName = txtTvafterName;
    this.viewLine = viewLine;
  }

  /**
   * The subclass decides whether assigning the presenter triggers a rebind.
   */
  public abstract void setPresenter(@Nullable ListLikeMePresenter Presenter);

  @Nullable
  public ListLikeMePresenter getPresenter() {
    // Null until setPresenter has run.
    return mPresenter;
  }

  @NonNull
  public static ItemLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the app-wide default binding component; when not attached, the parent only
    // resolves the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_like_me and creates the matching binding for the given
    // component.
    return ViewDataBinding.<ItemLikeMeBinding>inflateInternal(inflater, R.layout.item_like_me, parent, attachToParent, component);
  }

  @NonNull
  public static ItemLikeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLikeMeBinding>inflateInternal(inflater, R.layout.item_like_me, null, false, component);
  }

  public static ItemLikeMeBinding bind(@NonNull View view) {
    // For a view already inflated from item_like_me, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLikeMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view.
    return (ItemLikeMeBinding)bind(component, view, R.layout.item_like_me);
  }
}
