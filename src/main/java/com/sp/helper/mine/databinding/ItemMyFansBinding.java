/*
 * Declares the item_my_fans binding: eight view handles set once in the constructor, plus
 * protected presenter and user-bean fields whose setters the subclass supplies. The static inflate
 * and bind methods delegate to ViewDataBinding, which builds the concrete binding for
 * R.layout.item_my_fans. The shorter overloads pass DataBindingUtil's default component.
 */
package com.sp.helper.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.R;
import com.sp.helper.mine.presenter.ListMyFansPresenter;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.view.CircleImageView;

/**
 * Typed view handles for R.layout.item_my_fans plus two variables, presenter and userBean.
 */
public abstract class ItemMyFansBinding extends ViewDataBinding {
  /**
   * This handle and the seven after it are final and are set only in the constructor, from the
   * views the subclass passes in.
   */
  @NonNull
  public final Button btnFans;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final LinearLayout llMyFans;

  @NonNull
  public final RelativeLayout rlMyFans;

  @NonNull
  public final RelativeLayout rlRemarkTop;

  @NonNull
  public final TextView tvAfterName;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvTitleNickname;

  /**
   * Protected so the subclass setter can write it; it stays null until a presenter is set, and the
   * getter returns it unchanged.
   */
  @Bindable
  protected ListMyFansPresenter mPresenter;

  /**
   * Holds the row's user; the subclass setter writes it and decides whether the views refresh.
   */
  @Bindable
  protected MyFollowBean.UsersBean mUserBean;

  protected ItemMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFans, CircleImageView civAvatar, LinearLayout llMyFans, RelativeLayout rlMyFans,
      RelativeLayout rlRemarkTop, TextView tvAfterName, TextView tvFansNum,
      TextView tvTitleNickname) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFans = btnFans;
    this.civAvatar = civAvatar;
    this.llMyFans = llMyFans;
    this.rlMyFans = rlMyFans;
    this.rlRemarkTop = rlRemarkTop;
    this.tvAfterName = tvAfterName;
    this.tvFansNum = tvFansNum;
    this.tvTitleNickname = tvTitleNickname;
  }

  public abstract void setPresenter(@Nullable ListMyFansPresenter presenter);

  @Nullable
  public ListMyFansPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setUserBean(@Nullable MyFollowBean.UsersBean userBean);

  @Nullable
  public MyFollowBean.UsersBean getUserBean() {
    return mUserBean;
  }

  /**
   * attachToRoot decides whether the new view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyFansBinding>inflateInternal(inflater, R.layout.item_my_fans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyFansBinding>inflateInternal(inflater, R.layout.item_my_fans, null, false, component);
  }

  /**
   * view must be the root of an item_my_fans inflation for the cast to succeed.
   */
  public static ItemMyFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id so the base lookup resolves the binding for item_my_fans.
   */
  @Deprecated
  public static ItemMyFansBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyFansBinding)bind(component, view, R.layout.item_my_fans);
  }
}
