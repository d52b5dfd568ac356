/*
 * Binds the activity_choose_friend layout to six typed view fields and two bindable variables, a
 * SearchData and a ChooseFriendPresenter. Callers get an instance through the static inflate or
 * bind factories. These pass the layout id to ViewDataBinding with either DataBindingUtil's
 * default component or one the caller supplies. The concrete subclass then fills the view fields
 * from the inflated hierarchy and implements the two variable setters, and each getter reads back
 * whatever its setter last stored.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.ChooseFriendPresenter;
import com.sp.provider.livedata.SearchData;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivityChooseFriendBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it refers to the same view
     * for the life of the binding.
     */
    @NonNull
    public final BoxActionBar actionBar;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rvMyFriends;

    @NonNull
    public final TextView tvMyFriend;

    @NonNull
    public final View viewLine;

    /**
     * Holds the value passed to setSearchData and stays null until a setter runs, which is why
     * getSearchData is marked nullable.
     */
    @Bindable
    protected SearchData mSearchData;

    @Bindable
    protected ChooseFriendPresenter mPresenter;

    /**
     * Receives views the subclass has already located and cast. _localFieldCount tells
     * ViewDataBinding how many observable fields this binding tracks.
     */
    protected ActivityChooseFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BoxActionBar actionBar, EditText etSearch, LinearLayout llSearch, RecyclerView rvMyFriends,
            TextView tvMyFriend, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.etSearch = etSearch;
        this.llSearch = llSearch;
        this.rvMyFriends = rvMyFriends;
        this.tvMyFriend = tvMyFriend;
        this.viewLine = viewLine;
    }

    public abstract void setSearchData(@Nullable SearchData searchData);

    @Nullable
    public SearchData getSearchData() {
        return mSearchData;
    }

    public abstract void setPresenter(@Nullable ChooseFriendPresenter presenter);

    @Nullable
    public ChooseFriendPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityChooseFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument overload with the default component, so both
        // overloads end in inflateInternal with R.layout.activity_choose_friend.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChooseFriendBinding>inflateInternal(inflater, R.layout.activity_choose_friend, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChooseFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is detached and
        // the caller must place it, for example with setContentView.
        return ViewDataBinding.<ActivityChooseFriendBinding>inflateInternal(inflater, R.layout.activity_choose_friend, null, false, component);
    }

    @NonNull
    public static ActivityChooseFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class builds for the activity_choose_friend layout id
        // back to this type.
        return (ActivityChooseFriendBinding)bind(component, view, R.layout.activity_choose_friend);
    }
}
