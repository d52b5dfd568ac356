/*
 * Typed binding for the item_chat_comment layout, holding seventeen final view references (the
 * root included) and one bindable ListCommentPresenter. Instances come from inflate, which builds
 * the tree from the layout, or from bind, which wraps an existing view. Either way, the concrete
 * subclass fills the fields and implements setPresenter. Every view field is final and assigned
 * once in the constructor, so it points at the same view for the whole life of the binding.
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
import com.sp.helper.chat.presenter.ListCommentPresenter;
import com.sp.provider.view.CircleImageView;
import com.sp.provider.view.EmojiRichText;

public abstract class ItemChatCommentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final FrameLayout flIv;

  @NonNull
  public final ImageView imComments;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout llComments;

  @NonNull
  public final LinearLayout llMyFollow;

  @NonNull
  public final LinearLayout rlComment;

  @NonNull
  public final RelativeLayout rlCommentUser;

  /**
   * A LinearLayout that is the root of the layout. The subclass fills it from slot 0 of its mapped
   * array and clears its tag.
   */
  @NonNull
  public final LinearLayout smartRefresh;

  @NonNull
  public final TextView txtCommentName;

  /**
   * txtComments, txtCommentsTxt and txtReplay are EmojiRichText views from com.sp.provider.view
   * rather than plain TextViews.
   */
  @NonNull
  public final EmojiRichText txtComments;

  @NonNull
  public final EmojiRichText txtCommentsTxt;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final EmojiRichText txtReplay;

  @NonNull
  public final TextView txtTvafterName;

  @NonNull
  public final View viewLine;

  @Bindable
  protected ListCommentPresenter mPresenter;

  /**
   * The parameters follow field-name order, not layout order: the subclass passes array slots 2,
   * 10, 11 and 12 for the first four. Adding or removing a view means changing this list and the
   * subclass call together.
   */
  protected ItemChatCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar, FrameLayout flIv, ImageView imComments, ImageView ivPlay,
      LinearLayout llComment, RelativeLayout llComments, LinearLayout llMyFollow,
      LinearLayout rlComment, RelativeLayout rlCommentUser, LinearLayout smartRefresh,
      TextView txtCommentName, EmojiRichText txtComments, EmojiRichText txtCommentsTxt,
      TextView txtNickname, EmojiRichText txtReplay, TextView txtTvafterName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.flIv = flIv;
    this.imComments = imComments;
    this.ivPlay = ivPlay;
    this.llComment = llComment;
    this.llComments = llComments;
    this.llMyFollow = llMyFollow;
    this.rlComment = rlComment;
    this.rlCommentUser = rlCommentUser;
    this.smartRefresh = smartRefresh;
    this.txtCommentName = txtCommentName;
    this.txtComments = txtComments;
    this.txtCommentsTxt = txtCommentsTxt;
    this.txtNickname = txtNickname;
    this.txtReplay = txtReplay;
    this.txtTvafterName = txtTvafterName;
    this.viewLine = viewLine;
  }

  /**
   * Abstract because the subclass owns the assignment. The value is kept in mPresenter and
   * returned by getPresenter.
   */
  public abstract void setPresenter(@Nullable ListCommentPresenter presenter);

  @Nullable
  public ListCommentPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemChatCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatCommentBinding>inflateInternal(inflater, R.layout.item_chat_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ItemChatCommentBinding>inflateInternal(inflater, R.layout.item_chat_comment, null, false, component);
  }

  public static ItemChatCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChatCommentBinding)bind(component, view, R.layout.item_chat_comment);
  }
}
