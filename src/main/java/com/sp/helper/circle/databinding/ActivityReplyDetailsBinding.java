/*
 * Holds typed references to every view of the reply-details layout, plus the two data variables
 * the layout binds: a presenter and a comment bean. Callers get an instance through one of the
 * static inflate or bind methods. These hand the activity_reply_details layout to the data binding
 * library, which builds the concrete subclass, maps the views and passes them to the protected
 * constructor. The abstract setters are left to that subclass, which decides when a change to
 * either variable reaches the views; the getters only read back the stored fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.helper.bean.CommondListBean;
import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.ReplyDetailsPresenter;
import com.sp.provider.view.BoxActionBar;
import com.sp.provider.view.CircleImageView;
import com.sp.provider.view.EmojiRichText;

public abstract class ActivityReplyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView etRemark;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout llPraiseBtn;

  @NonNull
  public final LinearLayout llReplyBottom;

  @NonNull
  public final LinearLayout llReplyTop;

  @NonNull
  public final RecyclerView rvAllReply;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final EmojiRichText tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvSeeMasterTrends;

  @NonNull
  public final TextView tvTitleNickname;

  @NonNull
  public final View viewFeedsLine;

  @Bindable
  protected ReplyDetailsPresenter mPresenter;

  @Bindable
  protected CommondListBean.CommentsBean mBean;

  /**
   * The view arguments arrive already resolved from the layout. _localFieldCount tells
   * ViewDataBinding how many observable local fields to track. Every field here is final, so the
   * views cannot be swapped after construction.
   */
  protected ActivityReplyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, CircleImageView civAvatar, TextView etRemark, ImageView ivPraise,
      LinearLayout llPraiseBtn, LinearLayout llReplyBottom, LinearLayout llReplyTop,
      RecyclerView rvAllReply, SmartRefreshLayout smartRefresh, TextView tvPraiseNum,
      EmojiRichText tvReplyContent, TextView tvReplyTime, TextView tvSeeMasterTrends,
      TextView tvTitleNickname, View viewFeedsLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.civAvatar = civAvatar;
    this.etRemark = etRemark;
    this.ivPraise = ivPraise;
    this.llPraiseBtn = llPraiseBtn;
    this.llReplyBottom = llReplyBottom;
    this.llReplyTop = llReplyTop;
    this.rvAllReply = rvAllReply;
    this.smartRefresh = smartRefresh;
    this.tvPraiseNum = tvPraiseNum;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
    this.tvSeeMasterTrends = tvSeeMasterTrends;
    this.tvTitleNickname = tvTitleNickname;
    this.viewFeedsLine = viewFeedsLine;
  }

  /**
   * Implemented by the subclass, which stores the presenter and decides whether the views are
   * rebound; null is accepted.
   */
  public abstract void setPresenter(@Nullable ReplyDetailsPresenter presenter);

  @Nullable
  public ReplyDetailsPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setBean(@Nullable CommondListBean.CommentsBean bean);

  @Nullable
  public CommondListBean.CommentsBean getBean() {
    return mBean;
  }

  /**
   * Uses the library's default binding component. With attachToRoot false, root only supplies
   * layout parameters and the returned view is not yet added to it.
   */
  @NonNull
  public static ActivityReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated path that lets a caller pass a specific binding component. The inflate overloads
   * end either here or in the parentless form below.
   */
  @NonNull
  @Deprecated
  public static ActivityReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReplyDetailsBinding>inflateInternal(inflater, R.layout.activity_reply_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReplyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
   * parent until it is added somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivityReplyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReplyDetailsBinding>inflateInternal(inflater, R.layout.activity_reply_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityReplyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by the activity_reply_details layout id, so the view must
    // come from that layout.
    return (ActivityReplyDetailsBinding)bind(component, view, R.layout.activity_reply_details);
  }
}
