/*
 * Declares the typed handle for the activity_dowaload_center layout. It exposes public final
 * references to the title bar and the download list, plus a bindable DownLoadCenterPresenter whose
 * setter the subclass supplies. Every static inflate and bind method routes to ViewDataBinding's
 * inflateInternal or bind with that layout resource, then casts the result to this type. They use
 * DataBindingUtil's default component unless a component is passed in.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.mine.R;
import com.sp.helper.mine.presenter.DownLoadCenterPresenter;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivityDowaloadCenterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDownloadCenterList;
    @NonNull
    public final BoxActionBar titleBar;
    /**
     * Protected so the subclass setter can assign it; the getter below reads it back.
     */
    @Bindable
    protected DownLoadCenterPresenter mDownLoadCenterPresenter;

    protected ActivityDowaloadCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvDownloadCenterList, BoxActionBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDownloadCenterList = rvDownloadCenterList;
        this.titleBar = titleBar;
    }
    public abstract void setDownLoadCenterPresenter(@Nullable DownLoadCenterPresenter downLoadCenterPresenter);
    @Nullable
    public DownLoadCenterPresenter getDownLoadCenterPresenter() {
        return mDownLoadCenterPresenter;
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view itself.
     */
    @NonNull
    public static ActivityDowaloadCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDowaloadCenterBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ActivityDowaloadCenterBinding)inflateInternal(inflater, R.layout.activity_dowaload_center, null, false, component);
    }
    /**
     * When attachToRoot is true, the inflated views are added to root. Otherwise root, if given,
     * only supplies layout parameters for the inflated root view.
     */
    @NonNull
    public static ActivityDowaloadCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDowaloadCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityDowaloadCenterBinding)inflateInternal(inflater, R.layout.activity_dowaload_center, root, attachToRoot, component);
    }
    /**
     * Expects a view already inflated from activity_dowaload_center, since the result is cast to
     * this type.
     */
    public static ActivityDowaloadCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDowaloadCenterBinding bind(@NonNull View view, Object component) {
        return (ActivityDowaloadCenterBinding)bind(component, view, R.layout.activity_dowaload_center);
    }
}
