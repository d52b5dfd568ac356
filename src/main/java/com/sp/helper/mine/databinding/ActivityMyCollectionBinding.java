/*
 * Declares typed handles to the views of the my-collection layout and a bindable
 * MyCollectionPresenter, plus static factories that inflate or bind that layout and cast the
 * result. The short inflate and bind overloads pass the default binding component on to the longer
 * ones, which name R.layout.activity_my_collection. A concrete subclass supplies the views through
 * the constructor and implements the presenter setter.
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
import com.sp.helper.mine.presenter.MyCollectionPresenter;

public abstract class ActivityMyCollectionBinding extends ViewDataBinding {

    @NonNull
    public final com.sp.provider.view.BoxActionBar actionBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMyCollection;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;

    /**
     * Stored by the subclass's setter. The getter returns whatever was stored, which is null until
     * a presenter is set.
     */
    @Bindable
    protected MyCollectionPresenter mMyCollectionPresenter;

    protected ActivityMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sp.provider.view.BoxActionBar actionBar
        , androidx.recyclerview.widget.RecyclerView rvMyCollection
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh
    ) {
        // _localFieldCount is the number of observable fields the base class tracks. The concrete
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.rvMyCollection = rvMyCollection;
        this.smartRefresh = smartRefresh;
    }

    public abstract void setMyCollectionPresenter(@Nullable MyCollectionPresenter myCollectionPresenter);

    @Nullable
    public MyCollectionPresenter getMyCollectionPresenter() {
        return mMyCollectionPresenter;
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMyCollectionBinding)inflateInternal(inflater, R.layout.activity_my_collection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the layout is inflated detached, with no parent
        // layout parameters.
        return (ActivityMyCollectionBinding)inflateInternal(inflater, R.layout.activity_my_collection, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCollectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes that view is the root of a layout inflated from activity_my_collection.
        return (ActivityMyCollectionBinding)bind(bindingComponent, view, R.layout.activity_my_collection);
    }
}
