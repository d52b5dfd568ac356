/*
 * Gives typed access to the views of the mail-list layout, along with a MailPresenter variable.
 * The views are an action bar, a tab layout with its pager, two texts and a plain View. Callers
 * create an instance through the static inflate or bind methods, all keyed to
 * R.layout.activity_maillist. They then hand the presenter to the abstract setter, and the
 * subclass wires it to the texts.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.MailPresenter;
import com.sp.provider.view.BoxActionBar;
import com.sp.provider.view.MainViewPager;

public abstract class ActivityMaillistBinding extends ViewDataBinding {
  @NonNull
  public final BoxActionBar actionBar;

  @NonNull
  public final TabLayout tlFollow;

  @NonNull
  public final TextView txtNewFriend;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final View vLine;

  @NonNull
  public final MainViewPager vpFollowPage;

  @Bindable
  protected MailPresenter mMailpresenter;

  /**
   * The subclass fixes the argument order. txtNewFriend and txtSearch share a type, so swapping
   * them would compile yet store each view in the other's field.
   */
  protected ActivityMaillistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoxActionBar actionBar, TabLayout tlFollow, TextView txtNewFriend, TextView txtSearch,
      View vLine, MainViewPager vpFollowPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tlFollow = tlFollow;
    this.txtNewFriend = txtNewFriend;
    this.txtSearch = txtSearch;
    this.vLine = vLine;
    this.vpFollowPage = vpFollowPage;
  }

  public abstract void setMailpresenter(@Nullable MailPresenter mailpresenter);

  @Nullable
  public MailPresenter getMailpresenter() {
    // Returns whatever was last set, possibly null.
    return mMailpresenter;
  }

  @NonNull
  public static ActivityMaillistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; it inflates and attaches to root
    // when asked.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaillistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaillistBinding>inflateInternal(inflater, R.layout.activity_maillist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaillistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaillistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMaillistBinding>inflateInternal(inflater, R.layout.activity_maillist, null, false, component);
  }

  public static ActivityMaillistBinding bind(@NonNull View view) {
    // Binds an existing view tree, which must be inflated from activity_maillist because the
    // lookup is keyed on that id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaillistBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMaillistBinding)bind(component, view, R.layout.activity_maillist);
  }
}
