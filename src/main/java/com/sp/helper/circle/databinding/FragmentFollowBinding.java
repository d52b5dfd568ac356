/*
 * Declares the follow layout's three view handles and its presenter slot, and offers factories
 * that inflate or bind R.layout.fragment_follow. The non-deprecated inflate and bind overloads
 * pass DataBindingUtil's default component on to the deprecated forms, which hand the layout id to
 * ViewDataBinding. Which views are found, and how the presenter is used, is left to the subclass.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.circle.R;

public abstract class FragmentFollowBinding extends ViewDataBinding {

    public final android.widget.LinearLayout llCommon;

    public final androidx.recyclerview.widget.RecyclerView rvFollow;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout;

    @Bindable
    protected com.sp.helper.circle.presenter.FragmentFollowPresenter mPresenter;

    /**
     * Parameters arrive in the order the subclass casts them from the mapped array, so reordering
     * them here requires the same change in its super call.
     */
    protected FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llCommon
        , androidx.recyclerview.widget.RecyclerView rvFollow
        , com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCommon = llCommon;
        this.rvFollow = rvFollow;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setPresenter(@Nullable com.sp.helper.circle.presenter.FragmentFollowPresenter presenter);
    @Nullable
    public com.sp.helper.circle.presenter.FragmentFollowPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent container and without attaching, through the overload that
        // takes a component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true the inflated view is added to root; otherwise root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFollowBinding)ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return (FragmentFollowBinding)ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, null, false, component);
    }
    @NonNull
    public static FragmentFollowBinding bind(@NonNull View view) {
        // Wraps an already inflated view, which should be the root of fragment_follow since that
        // layout id selects the binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind receives the component first, then the view and layout id.
        return (FragmentFollowBinding)bind(component, view, R.layout.fragment_follow);
    }
}
