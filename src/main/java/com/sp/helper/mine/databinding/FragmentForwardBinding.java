/*
 * Typed view holder for fragment_forward. The forward list and its pull-to-refresh container are
 * public final fields, and the presenter is the single layout variable, whose setter the concrete
 * subclass supplies. Every static inflate or bind overload ends in a ViewDataBinding call that
 * carries R.layout.fragment_forward, and that layout id is what selects the concrete class.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.sp.helper.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.R;

/**
 * Holds the views of fragment_forward and its presenter variable. Create it through inflate or
 * bind.
 */
public abstract class FragmentForwardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvForward;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;
    @Bindable
    protected com.sp.helper.mine.presenter.FragmentForwardPresenter mPresenter;

    /**
     * This constructor is used by the generated implementation and the various bind methods.
     * End users should use one of the subclass bind methods instead.
     */
    protected FragmentForwardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvForward
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh
    ) {
        // The parent sets aside change listeners for _localFieldCount observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvForward = rvForward;
        this.smartRefresh = smartRefresh;
    }

    public abstract void setPresenter(@Nullable com.sp.helper.mine.presenter.FragmentForwardPresenter Presenter);

    @Nullable
    public com.sp.helper.mine.presenter.FragmentForwardPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable Object component) {
        // When attachToRoot is false and root is given, root only supplies layout params. The view
        // stays unattached until the caller adds it, as a fragment's onCreateView expects.
        return ViewDataBinding.<FragmentForwardBinding>inflateInternal(inflater, R.layout.fragment_forward, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout params from the XML are dropped.
        return ViewDataBinding.<FragmentForwardBinding>inflateInternal(inflater, R.layout.fragment_forward, null, false, component);
    }
    @NonNull
    public static FragmentForwardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForwardBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an inflated fragment_forward.
        return (FragmentForwardBinding)bind(component, view, R.layout.fragment_forward);
    }
}
