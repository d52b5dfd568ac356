/*
 * Holds typed references to the views of the send-trends layout, including a rich text editor,
 * image and conversation lists and a video player, plus the presenter variable it binds. The
 * inflate and bind methods give the activity_send_trends layout to the data binding library. The
 * library creates the concrete subclass and passes every resolved view to the protected
 * constructor. setPresenter is abstract, so that subclass decides when a new presenter reaches the
 * views; getPresenter only returns the stored field.
 */
package com.sp.helper.circle.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.SendTrendsPresenter2;
import com.sp.provider.view.richtext.RichEditText;

public abstract class ActivitySendTrendsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final RichEditText etTrendsWords;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivCircleRight;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivExpression;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationRight;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llLocationClose;

  @NonNull
  public final RelativeLayout moreGroups;

  @NonNull
  public final RelativeLayout rlChoiceCircle;

  @NonNull
  public final RelativeLayout rlChoiceLocation;

  @NonNull
  public final RelativeLayout rlSendTrends;

  @NonNull
  public final RecyclerView rvConversation;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvGameCenterSubtitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSelectCircle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JzvdStd videoplayer;

  @Bindable
  protected SendTrendsPresenter2 mPresenter;

  /**
   * _localFieldCount sizes the superclass's table of observed local fields. The twenty-four view
   * arguments are stored unchanged in final fields, so they stay fixed for the binding's life.
   */
  protected ActivitySendTrendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, RichEditText etTrendsWords, ImageView ivAt, ImageView ivBack,
      ImageView ivCircle, ImageView ivCircleRight, ImageView ivDel, ImageView ivDown,
      ImageView ivExpression, ImageView ivLocation, ImageView ivLocationRight, ImageView ivPicture,
      LinearLayout llLocationClose, RelativeLayout moreGroups, RelativeLayout rlChoiceCircle,
      RelativeLayout rlChoiceLocation, RelativeLayout rlSendTrends, RecyclerView rvConversation,
      RecyclerView rvImages, TextView tvGameCenterSubtitle, TextView tvLocation,
      TextView tvSelectCircle, TextView tvTitle, JzvdStd videoplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etTrendsWords = etTrendsWords;
    this.ivAt = ivAt;
    this.ivBack = ivBack;
    this.ivCircle = ivCircle;
    this.ivCircleRight = ivCircleRight;
    this.ivDel = ivDel;
    this.ivDown = ivDown;
    this.ivExpression = ivExpression;
    this.ivLocation = ivLocation;
    this.ivLocationRight = ivLocationRight;
    this.ivPicture = ivPicture;
    this.llLocationClose = llLocationClose;
    this.moreGroups = moreGroups;
    this.rlChoiceCircle = rlChoiceCircle;
    this.rlChoiceLocation = rlChoiceLocation;
    this.rlSendTrends = rlSendTrends;
    this.rvConversation = rvConversation;
    this.rvImages = rvImages;
    this.tvGameCenterSubtitle = tvGameCenterSubtitle;
    this.tvLocation = tvLocation;
    this.tvSelectCircle = tvSelectCircle;
    this.tvTitle = tvTitle;
    this.videoplayer = videoplayer;
  }

  /**
   * Null is allowed; callers read the current value back through getPresenter.
   */
  public abstract void setPresenter(@Nullable SendTrendsPresenter2 presenter);

  @Nullable
  public SendTrendsPresenter2 getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component. If attachToRoot is true the new view is added to root;
   * otherwise root only provides layout parameters.
   */
  @NonNull
  public static ActivitySendTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component. The other inflate overloads end either here or
   * in the parentless form below.
   */
  @NonNull
  @Deprecated
  public static ActivitySendTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendTrendsBinding>inflateInternal(inflater, R.layout.activity_send_trends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the layout's root parameters are not applied
   * until it is added to a parent.
   */
  @NonNull
  @Deprecated
  public static ActivitySendTrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendTrendsBinding>inflateInternal(inflater, R.layout.activity_send_trends, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_send_trends instead of inflating again, using the
   * default component.
   */
  public static ActivitySendTrendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendTrendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to produce, so the view must come from this
    // layout.
    return (ActivitySendTrendsBinding)bind(component, view, R.layout.activity_send_trends);
  }
}
