/*
 * Holds typed references to the views of the friend-search layout and its two layout variables, a
 * FriendSearchData and a SearchFriendPresenter. Callers get an instance through one of the static
 * inflate or bind methods. Each of these resolves against R.layout.activity_friends_search and
 * returns the subclass instance that the data binding library creates. Callers then set the
 * variables through the abstract setters, and the subclass decides when the views are rebound. The
 * getters return the last value stored, which may be null.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.helper.chat.R;
import com.sp.helper.chat.livedata.FriendSearchData;
import com.sp.helper.chat.presenter.SearchFriendPresenter;

/**
 * 搜索好友页面
 *
 */
public abstract class ActivityFriendsSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llMyFriend;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView txtCancel;

  @Bindable
  protected FriendSearchData mSearchData;

  @Bindable
  protected SearchFriendPresenter mPresenter;

  /**
   * Receives the views already located by the subclass, in the fixed order of these parameters.
   * Swapping two arguments of the same type, such as the two LinearLayouts, would still compile
   * but would store the wrong view in each field.
   */
  protected ActivityFriendsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView imgDelete, LinearLayout llList, LinearLayout llMyFriend,
      RelativeLayout rlSearch, RecyclerView rvSearchResult, SmartRefreshLayout smartRefresh,
      TextView txtCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.imgDelete = imgDelete;
    this.llList = llList;
    this.llMyFriend = llMyFriend;
    this.rlSearch = rlSearch;
    this.rvSearchResult = rvSearchResult;
    this.smartRefresh = smartRefresh;
    this.txtCancel = txtCancel;
  }

  public abstract void setSearchData(@Nullable FriendSearchData searchData);

  @Nullable
  public FriendSearchData getSearchData() {
    return mSearchData;
  }

  public abstract void setPresenter(@Nullable SearchFriendPresenter presenter);

  @Nullable
  public SearchFriendPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityFriendsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one. The four-argument
    // overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendsSearchBinding>inflateInternal(inflater, R.layout.activity_friends_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view stays unattached and gets no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendsSearchBinding>inflateInternal(inflater, R.layout.activity_friends_search, null, false, component);
  }

  public static ActivityFriendsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_friends_search, because the lookup is keyed on that layout
    // id.
    return (ActivityFriendsSearchBinding)bind(component, view, R.layout.activity_friends_search);
  }
}
