/*
 * Typed holder for fragment_album. The refresh layout and the album list are public final fields,
 * and the presenter is the layout's one variable; its setter is left to the subclass. Every static
 * inflate and bind overload ends in a ViewDataBinding call that carries R.layout.fragment_album,
 * and the overloads without a component pass in DataBindingUtil's default one.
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
 * Holds the views of fragment_album and its presenter variable. Create it through inflate or
 * bind.
 */
public abstract class FragmentAlbumBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAlbum;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh;
    /**
     * Read through getPresenter. It stays null until the subclass's setPresenter writes it.
     */
    @Bindable
    protected com.sp.helper.mine.presenter.FragmentAlbumPresenter mPresenter;

    /**
     * This constructor is used by the generated implementation and the various bind methods.
     * End users should use one of the subclass bind methods instead.
     */
    protected FragmentAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvAlbum
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefresh
    ) {
        // _localFieldCount is how many observable fields the subclass watches, and
        // FragmentAlbumBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAlbum = rvAlbum;
        this.smartRefresh = smartRefresh;
    }

    public abstract void setPresenter(@Nullable com.sp.helper.mine.presenter.FragmentAlbumPresenter Presenter);

    @Nullable
    public com.sp.helper.mine.presenter.FragmentAlbumPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. Either way, the binding's
        // root view is the top of fragment_album.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable Object component) {
        // inflateInternal inflates the layout and builds the concrete binding, which it looks up
        // by the layout id.
        return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view comes back detached, and the layout params of the root element
        // in the XML are not applied.
        return ViewDataBinding.<FragmentAlbumBinding>inflateInternal(inflater, R.layout.fragment_album, null, false, component);
    }
    @NonNull
    public static FragmentAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an inflated fragment_album.
        return (FragmentAlbumBinding)bind(component, view, R.layout.fragment_album);
    }
}
