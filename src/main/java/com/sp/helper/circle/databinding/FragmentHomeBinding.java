/*
 * Declares the home layout's ten view handles, a content frame, five images, a toolbar, a tab
 * strip and a view pager, along with its presenter slot and factories that inflate or bind
 * R.layout.fragment_home. The shorter factories add the default DataBindingComponent and delegate
 * to the deprecated ones, which call ViewDataBinding's inflateInternal or bind. The subclass maps
 * the views to these fields and decides how the presenter reaches them.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {

    public final android.widget.FrameLayout content;

    public final android.widget.ImageView ivHomeBg;

    public final android.widget.ImageView ivNewTip;

    public final android.widget.ImageView ivNewTipRedDot;

    public final android.widget.ImageView ivPost;

    public final android.widget.ImageView ivQrCode;

    public final android.widget.ImageView ivSearch;

    public final androidx.appcompat.widget.Toolbar tbHome;

    public final com.google.android.material.tabs.TabLayout tlHome;

    public final androidx.viewpager.widget.ViewPager vpHomePage;

    @Bindable
    protected com.sp.helper.circle.presenter.FragmentHomePresenter mPresenter;

    /**
     * Order must match the subclass's super call, which casts each view from a fixed slot of the
     * mapped array; swapping two of the five ImageViews would still compile but hand back the
     * wrong views.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout content
        , android.widget.ImageView ivHomeBg
        , android.widget.ImageView ivNewTip
        , android.widget.ImageView ivNewTipRedDot
        , android.widget.ImageView ivPost
        , android.widget.ImageView ivQrCode
        , android.widget.ImageView ivSearch
        , androidx.appcompat.widget.Toolbar tbHome
        , com.google.android.material.tabs.TabLayout tlHome
        , androidx.viewpager.widget.ViewPager vpHomePage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.ivHomeBg = ivHomeBg;
        this.ivNewTip = ivNewTip;
        this.ivNewTipRedDot = ivNewTipRedDot;
        this.ivPost = ivPost;
        this.ivQrCode = ivQrCode;
        this.ivSearch = ivSearch;
        this.tbHome = tbHome;
        this.tlHome = tlHome;
        this.vpHomePage = vpHomePage;
    }

    public abstract void setPresenter(@Nullable com.sp.helper.circle.presenter.FragmentHomePresenter presenter);
    @Nullable
    public com.sp.helper.circle.presenter.FragmentHomePresenter getPresenter() {
        // Returns the last presenter stored, or null if none has been set.
        return mPresenter;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast narrows the binding that inflateInternal builds for fragment_home.
        return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with root null and attachToRoot false.
        return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // The view should be the root of fragment_home, because that layout id is used to find the
        // binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
