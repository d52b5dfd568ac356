/*
 * Declares the views of the circle comment row and its presenter variable, and provides static
 * entry points that inflate the layout or attach to an already inflated view. The views arrive
 * through the constructor and stay fixed in public final fields. The presenter lives in mPresenter
 * and changes through the abstract setPresenter, which the subclass implements so that a rebind is
 * scheduled. Every factory resolves to R.layout.item_circle_comment, using DataBindingUtil's
 * default component unless one is passed.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.ListCommentPresenter;
import com.sp.helper.view.CircleImageView;

public abstract class ItemCircleCommentBinding extends ViewDataBinding {
  /**
   * These view references are filled once by the constructor from the subclass's mapped bindings
   * and never reassigned.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView imComments;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout llComments;

  @NonNull
  public final LinearLayout llMyFollow;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlCommentUser;

  @NonNull
  public final TextView txtCommentName;

  @NonNull
  public final TextView txtComments;

  @NonNull
  public final TextView txtCommentsTxt;

  @NonNull
  public final TextView txtNickname;

  @NonNull
  public final TextView txtTvafterName;

  @NonNull
  public final View viewLine;

  /**
   * The current presenter, returned by getPresenter. It is written by the subclass's setPresenter,
   * which also flags it for rebinding.
   */
  @Bindable
  protected ListCommentPresenter mPresenter;

  protected ItemCircleCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar, ImageView imComments, LinearLayout llComment,
      RelativeLayout llComments, LinearLayout llMyFollow, RelativeLayout rlComment,
      RelativeLayout rlCommentUser, TextView txtCommentName, TextView txtComments,
      TextView txtCommentsTxt, TextView txtNickname, TextView txtTvafterName, View viewLine) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.imComments = imComments;
    this.llComment = llComment;
    this.llComments = llComments;
    this.llMyFollow = llMyFollow;
    this.rlComment = rlComment;
    this.rlCommentUser = rlCommentUser;
    this.txtCommentName = txtCommentName;
    this.txtComments = txtComments;
    this.txtCommentsTxt = txtCommentsTxt;
    this.txtNickname = txtNickname;
    this.txtTvafterName = txtTvafterName;
    this.viewLine = viewLine;
  }

  /**
   * Implementations store the presenter, mark it dirty and request a rebind.
   */
  public abstract void setPresenter(@Nullable ListCommentPresenter presenter);

  @Nullable
  public ListCommentPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemCircleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The new view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects item_circle_comment, and the returned binding is typed as this class.
    return ViewDataBinding.<ItemCircleCommentBinding>inflateInternal(inflater, R.layout.item_circle_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so no parent layout params are applied to
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the three-argument form, but with an explicit component.
    return ViewDataBinding.<ItemCircleCommentBinding>inflateInternal(inflater, R.layout.item_circle_comment, null, false, component);
  }

  public static ItemCircleCommentBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the binding machinery which layout the view was inflated
    // from.
    return (ItemCircleCommentBinding)bind(component, view, R.layout.item_circle_comment);
  }
}
