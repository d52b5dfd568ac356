/*
 * Declares the view fields and bindable variables of the remark item layout, plus static factories
 * that inflate R.layout.item_remark or bind an existing view of it. The fields cover the avatar,
 * nickname, content, reply list, praise and reply controls, and the concrete subclass fills them
 * from the mapped view array. There are two variables. A ListRemarkPresenter receives clicks. A
 * CommentsBean supplies the content, time, user nickname and like count that the subclass puts on
 * text views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.bean.CommondListBean;
import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.ListRemarkPresenter;
import com.sp.provider.view.CircleImageView;
import com.sp.provider.view.EmojiRichText;

public abstract class ItemRemarkBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final LinearLayout llPraiseBtn;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llRemarkBottom;

  @NonNull
  public final LinearLayout llRemarkBtn;

  @NonNull
  public final LinearLayout llRemarkContent;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RelativeLayout rlRemarkTop;

  @NonNull
  public final RecyclerView rvReplys;

  @NonNull
  public final TextView tvPraiseNum;

  /**
   * The subclass sets this view's text by calling its own setText directly, not through the text
   * adapter.
   */
  @NonNull
  public final EmojiRichText tvRemarkContent;

  @NonNull
  public final TextView tvRepliesNum;

  @NonNull
  public final TextView tvTitleNickname;

  @NonNull
  public final View viewFeedsLine;

  /**
   * Both variables start null, and the getters return whatever the subclass setters last stored.
   */
  @Bindable
  protected ListRemarkPresenter mPresenter;

  @Bindable
  protected CommondListBean.CommentsBean mBean;

  /**
   * The subclass passes the arguments in this fixed order. Swapping two of the same type would
   * still compile but would point a field at the wrong view.
   */
  protected ItemRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar, ImageView ivPraise, ImageView ivRemark, LinearLayout llPraiseBtn,
      LinearLayout llRemark, LinearLayout llRemarkBottom, LinearLayout llRemarkBtn,
      LinearLayout llRemarkContent, RelativeLayout rlRemark, RelativeLayout rlRemarkTop,
      RecyclerView rvReplys, TextView tvPraiseNum, EmojiRichText tvRemarkContent,
      TextView tvRepliesNum, TextView tvTitleNickname, View viewFeedsLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.ivPraise = ivPraise;
    this.ivRemark = ivRemark;
    this.llPraiseBtn = llPraiseBtn;
    this.llRemark = llRemark;
    this.llRemarkBottom = llRemarkBottom;
    this.llRemarkBtn = llRemarkBtn;
    this.llRemarkContent = llRemarkContent;
    this.rlRemark = rlRemark;
    this.rlRemarkTop = rlRemarkTop;
    this.rvReplys = rvReplys;
    this.tvPraiseNum = tvPraiseNum;
    this.tvRemarkContent = tvRemarkContent;
    this.tvRepliesNum = tvRepliesNum;
    this.tvTitleNickname = tvTitleNickname;
    this.viewFeedsLine = viewFeedsLine;
  }

  /**
   * The implementation stores the presenter and rebinds the click listeners of the remark area,
   * the reply button and the reply count.
   */
  public abstract void setPresenter(@Nullable ListRemarkPresenter presenter);

  @Nullable
  public ListRemarkPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setBean(@Nullable CommondListBean.CommentsBean bean);

  @Nullable
  public CommondListBean.CommentsBean getBean() {
    return mBean;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRemarkBinding>inflateInternal(inflater, R.layout.item_remark, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ItemRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRemarkBinding>inflateInternal(inflater, R.layout.item_remark, null, false, component);
  }

  /**
   * view must come from item_remark, because that layout id is what the library uses to find the
   * binding class.
   */
  public static ItemRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRemarkBinding)bind(component, view, R.layout.item_remark);
  }
}
