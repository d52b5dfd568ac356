/*
 * Binds the activity_for_me layout to three typed view fields (an action bar, a RecyclerView and a
 * SmartRefreshLayout) and one bindable ForMePresenter. The static inflate and bind factories send
 * R.layout.activity_for_me to ViewDataBinding with DataBindingUtil's default component or one the
 * caller supplies. They return the concrete subclass, which resolves the views and implements
 * setFormepresenter. getFormepresenter reads back the last stored presenter.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.ForMePresenter;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivityForMeBinding extends ViewDataBinding {
    @NonNull
    public final BoxActionBar actionBar;

    @NonNull
    public final RecyclerView rvForMe;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Null until setFormepresenter runs. The subclass dispatches BR.formepresenter to that setter.
     */
    @Bindable
    protected ForMePresenter mFormepresenter;

    /**
     * The subclass passes rvForMe from bindings[3] and smartRefresh from bindings[2], so argument
     * order differs from slot order.
     */
    protected ActivityForMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BoxActionBar actionBar, RecyclerView rvForMe, SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.rvForMe = rvForMe;
        this.smartRefresh = smartRefresh;
    }

    public abstract void setFormepresenter(@Nullable ForMePresenter FormePresenter);

    @Nullable
    public ForMePresenter getFormepresenter() {
        return mFormepresenter;
    }

    @NonNull
    public static ActivityForMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so both overloads end in inflateInternal with this layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityForMeBinding>inflateInternal(inflater, R.layout.activity_for_me, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityForMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached: a null parent and attachToRoot false, so the caller must place the
        // returned view.
        return ViewDataBinding.<ActivityForMeBinding>inflateInternal(inflater, R.layout.activity_for_me, null, false, component);
    }

    @NonNull
    public static ActivityForMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityForMeBinding bind(@NonNull View view, @Nullable Object component) {
        // Downcasts the binding the base class builds for activity_for_me.
        return (ActivityForMeBinding)bind(component, view, R.layout.activity_for_me);
    }
}
