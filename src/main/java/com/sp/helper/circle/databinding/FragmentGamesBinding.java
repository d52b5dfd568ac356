/*
 * Declares the games layout's list and refresh-layout handles and its presenter slot, with static
 * factories to inflate or bind R.layout.fragment_games. Each short overload adds DataBindingUtil's
 * default component and forwards to a deprecated overload, which calls ViewDataBinding with that
 * layout id. The subclass provides view mapping and setPresenter.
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

public abstract class FragmentGamesBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView rvGames;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;

    @Bindable
    protected com.sp.helper.circle.presenter.FragmentGamesPresenter mPresenter;

    /**
     * The subclass supplies both views already cast, and _localFieldCount is the number of
     * observable fields the base class should track.
     */
    protected FragmentGamesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvGames
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGames = rvGames;
        this.smartRefresh = smartRefresh;
    }

    public abstract void setPresenter(@Nullable com.sp.helper.circle.presenter.FragmentGamesPresenter presenter);
    @Nullable
    public com.sp.helper.circle.presenter.FragmentGamesPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the layout is inflated detached through the component-taking
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A non-null root gives layout parameters, and attachToRoot decides whether the view is
        // also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentGamesBinding)ViewDataBinding.<FragmentGamesBinding>inflateInternal(inflater, R.layout.fragment_games, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with no root and no attaching.
        return (FragmentGamesBinding)ViewDataBinding.<FragmentGamesBinding>inflateInternal(inflater, R.layout.fragment_games, null, false, component);
    }
    @NonNull
    public static FragmentGamesBinding bind(@NonNull View view) {
        // The given view should be the root of fragment_games, since its layout id chooses the
        // binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGamesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGamesBinding)bind(component, view, R.layout.fragment_games);
    }
}
