/*
 * Gives typed access to the views of the activity_circle_menu layout: a DropView, an IndexView and
 * a RecyclerView, plus a bindable presenter. The static inflate and bind methods all funnel into
 * ViewDataBinding with that layout id and cast the result to this type. The generated subclass
 * fills the view fields through the protected constructor and implements setPresenter.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.CircleMenuPresenter;
import com.sp.provider.view.DropView;
import com.sp.provider.view.IndexView;

public abstract class ActivityCircleMenuBinding extends ViewDataBinding {
    @NonNull
    public final DropView dropView;
    @NonNull
    public final IndexView indexList;
    @NonNull
    public final RecyclerView rvCircleMenu;
    /**
     * Holds whatever the subclass's setPresenter was last given. getPresenter returns it and may
     * return null.
     */
    @Bindable
    protected CircleMenuPresenter mPresenter;

    /**
     * The parameter order is dropView, indexList, rvCircleMenu. The subclass must pass its array
     * slots in this order, not in their id-map order.
     */
    protected ActivityCircleMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        DropView dropView, IndexView indexList, RecyclerView rvCircleMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropView = dropView;
        this.indexList = indexList;
        this.rvCircleMenu = rvCircleMenu;
    }

    /**
     * ActivityCircleMenuBindingImpl implements this as a plain field store with no rebind.
     */
    public abstract void setPresenter(@Nullable CircleMenuPresenter presenter);

    @Nullable
    public CircleMenuPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityCircleMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which is null unless set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCircleMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding for R.layout.activity_circle_menu; the cast holds
        // only if that layout maps to this class.
        return (ActivityCircleMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_circle_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCircleMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCircleMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is returned unattached and without parent layout
        // params.
        return (ActivityCircleMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_circle_menu, null, false, component);
    }

    @NonNull
    public static ActivityCircleMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCircleMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from activity_circle_menu instead of creating new
        // views.
        return (ActivityCircleMenuBinding) bind(component, view, R.layout.activity_circle_menu);
    }
}
