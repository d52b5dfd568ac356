/*
 * Declares the fans-list layout's binding: the RecyclerView, the SmartRefreshLayout and a bindable
 * presenter. The static inflate and bind overloads all resolve to the fragment_my_fans layout. The
 * short forms delegate to the component forms using DataBindingUtil's default component.
 * Subclasses supply setPresenter.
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

public abstract class FragmentMyFansBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMyFans;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout;
    /**
     * Bindable, so the BR.presenter id exists; getPresenter reads it and the subclass setter
     * writes it.
     */
    @Bindable
    protected com.sp.helper.mine.presenter.FragmentMyFansPresenter mPresenter;

    /**
     * This constructor is used by the generated implementation and the various bind methods.
     * End users should use one of the subclass bind methods instead.
     */
    protected FragmentMyFansBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvMyFans
        , com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout
    ) {
        // The local field count is passed through unchanged, for the superclass to size its
        // observer tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMyFans = rvMyFans;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setPresenter(@Nullable com.sp.helper.mine.presenter.FragmentMyFansPresenter Presenter);

    @Nullable
    public com.sp.helper.mine.presenter.FragmentMyFansPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so callers without a custom component get the standard
        // binding behavior.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable Object component) {
        // Inflates the layout and builds its binding in one step; when attachToRoot is true the
        // new view is added to root.
        return ViewDataBinding.<FragmentMyFansBinding>inflateInternal(inflater, R.layout.fragment_my_fans, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters are not taken from any container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is returned detached, and the caller adds it to a
        // container itself.
        return ViewDataBinding.<FragmentMyFansBinding>inflateInternal(inflater, R.layout.fragment_my_fans, null, false, component);
    }
    @NonNull
    public static FragmentMyFansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyFansBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one; the cast
        // assumes the layout id selects this binding type.
        return (FragmentMyFansBinding)bind(component, view, R.layout.fragment_my_fans);
    }
}
