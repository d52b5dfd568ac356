/*
 * Declares the follow-list layout's binding: a LinearLayout, a RecyclerView, a SmartRefreshLayout
 * and a bindable presenter. The static inflate and bind overloads all target the
 * fragment_my_follow layout. The short forms fill in DataBindingUtil's default component before
 * delegating. The abstract setPresenter is implemented by the concrete binding, which only stores
 * the presenter.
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

public abstract class FragmentMyFollowBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llCommon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMyFollow;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout;
    /**
     * Bindable, so BR.presenter exists for setVariable; getPresenter exposes it and the subclass
     * setter writes it.
     */
    @Bindable
    protected com.sp.helper.mine.presenter.FragmentMyFollowPresenter mPresenter;

    /**
     * This constructor is used by the generated implementation and the various bind methods.
     * End users should use one of the subclass bind methods instead.
     */
    protected FragmentMyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llCommon
        , androidx.recyclerview.widget.RecyclerView rvMyFollow
        , com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout
    ) {
        // The three views arrive already cast by the subclass and are stored as final public
        // fields for direct use by the fragment.
        super(_bindingComponent, _root, _localFieldCount);
        this.llCommon = llCommon;
        this.rvMyFollow = rvMyFollow;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setPresenter(@Nullable com.sp.helper.mine.presenter.FragmentMyFollowPresenter Presenter);

    @Nullable
    public com.sp.helper.mine.presenter.FragmentMyFollowPresenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so that a custom binding component is optional.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,@Nullable Object component) {
        // Inflates the layout and builds the binding together; attachToRoot only takes effect when
        // root is non-null.
        return ViewDataBinding.<FragmentMyFollowBinding>inflateInternal(inflater, R.layout.fragment_my_follow, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is returned unattached with a null parent, leaving placement to the caller.
        return ViewDataBinding.<FragmentMyFollowBinding>inflateInternal(inflater, R.layout.fragment_my_follow, null, false, component);
    }
    @NonNull
    public static FragmentMyFollowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyFollowBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout; the cast relies on the layout id mapping to this
        // binding type.
        return (FragmentMyFollowBinding)bind(component, view, R.layout.fragment_my_follow);
    }
}
