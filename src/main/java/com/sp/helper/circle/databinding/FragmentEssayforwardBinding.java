/*
 * Declares the typed view handles and presenter slot for the essay-forward layout, plus static
 * factories that inflate or bind R.layout.fragment_essayforward. The shorter overloads fill in the
 * default DataBindingComponent and delegate to the deprecated ones, which call ViewDataBinding's
 * inflateInternal or bind. The concrete subclass maps the views and supplies setPresenter.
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

public abstract class FragmentEssayforwardBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView rvForward;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;

    @Bindable
    protected com.sp.helper.circle.presenter.FragmentEssayForwardPresenter mPresenter;

    /**
     * The subclass passes these views already looked up and cast, and _localFieldCount tells the
     * base class how many observable fields it must watch.
     */
    protected FragmentEssayforwardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvForward
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvForward = rvForward;
        this.smartRefresh = smartRefresh;
    }

    public abstract void setPresenter(@Nullable com.sp.helper.circle.presenter.FragmentEssayForwardPresenter presenter);
    @Nullable
    public com.sp.helper.circle.presenter.FragmentEssayForwardPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentEssayforwardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates through the two-argument overload, so the view is inflated with no parent and
        // is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEssayforwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEssayforwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentEssayforwardBinding)ViewDataBinding.<FragmentEssayforwardBinding>inflateInternal(inflater, R.layout.fragment_essayforward, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentEssayforwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (FragmentEssayforwardBinding)ViewDataBinding.<FragmentEssayforwardBinding>inflateInternal(inflater, R.layout.fragment_essayforward, null, false, component);
    }
    @NonNull
    public static FragmentEssayforwardBinding bind(@NonNull View view) {
        // The view is expected to be the root of fragment_essayforward, because that layout id is
        // what the lookup uses to pick the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentEssayforwardBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEssayforwardBinding)bind(component, view, R.layout.fragment_essayforward);
    }
}
