/*
 * Declares typed handles to the remarks layout's action bar, text input and limit label, and a
 * bindable RemarksPresenter, along with static factories for R.layout.activity_remarks. The short
 * inflate and bind overloads pass the default binding component to the longer forms, which inflate
 * or bind the layout and cast the result. A concrete subclass provides the views and the presenter
 * setter.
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
import com.sp.helper.mine.presenter.RemarksPresenter;

public abstract class ActivityRemarksBinding extends ViewDataBinding {

    @NonNull
    public final com.sp.provider.view.BoxActionBar actionBar;

    /**
     * The input where remarks text is typed. This class attaches no watcher or input limit to it.
     */
    @NonNull
    public final android.widget.EditText etRemarksWords;

    /**
     * The label paired with the input. Nothing in this class writes its text.
     */
    @NonNull
    public final android.widget.TextView tvLimit;

    /**
     * Null until the subclass setter stores a presenter.
     */
    @Bindable
    protected RemarksPresenter mPresenter;

    protected ActivityRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.sp.provider.view.BoxActionBar actionBar
        , android.widget.EditText etRemarksWords
        , android.widget.TextView tvLimit
    ) {
        // Base fields are set up first, and then the three views are stored in their final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.etRemarksWords = etRemarksWords;
        this.tvLimit = tvLimit;
    }

    public abstract void setPresenter(@Nullable RemarksPresenter presenter);

    @Nullable
    public RemarksPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true, the layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is sound because the layout id is fixed to activity_remarks.
        return (ActivityRemarksBinding)inflateInternal(inflater, R.layout.activity_remarks, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false leave the inflated root detached.
        return (ActivityRemarksBinding)inflateInternal(inflater, R.layout.activity_remarks, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityRemarksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRemarksBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a layout inflated from activity_remarks.
        return (ActivityRemarksBinding)bind(bindingComponent, view, R.layout.activity_remarks);
    }
}
