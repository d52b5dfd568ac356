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
 * Holds the image view of item_album and its presenter variable. Create it through inflate or
 * bind.
 */
public abstract class ItemAlbumBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivAlbum;
    @Bindable
    protected com.sp.helper.mine.presenter.ListAlbumPresenter mPresenter;

    /**
     * This constructor is used by the generated implementation and the various bind methods.
     * End users should use one of the subclass bind methods instead.
     */
    protected ItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAlbum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlbum = ivAlbum;
    }

    /**
     * Calls to setVariable with BR.presenter reach this method too.
     */
    public abstract void setPresenter(@Nullable com.sp.helper.mine.presenter.ListAlbumPresenter Presenter);

    @Nullable
    public com.sp.helper.mine.presenter.ListAlbumPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable Object component) {
        return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is not attached and receives no parent layout
        // params.
        return ViewDataBinding.<ItemAlbumBinding>inflateInternal(inflater, R.layout.item_album, null, false, component);
    }
    @NonNull
    public static ItemAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in must be the root of an inflated item_album.
        return (ItemAlbumBinding)bind(component, view, R.layout.item_album);
    }
}
