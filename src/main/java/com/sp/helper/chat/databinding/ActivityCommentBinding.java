/*
 * Binds the activity_comment layout to four typed view fields (an action bar, a LinearLayout, a
 * RecyclerView and a SmartRefreshLayout) plus one bindable CommentPresenter. The static inflate
 * and bind factories pass R.layout.activity_comment to ViewDataBinding, with DataBindingUtil's
 * default component unless the caller passes one. They return the concrete subclass, which
 * resolves the views and implements setCommentPresenter. getCommentPresenter returns whatever that
 * setter last stored.
 */
package com.sp.helper.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.CommentPresenter;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivityCommentBinding extends ViewDataBinding {
    @NonNull
    public final BoxActionBar actionBar;

    @NonNull
    public final LinearLayout llCommon;

    @NonNull
    public final RecyclerView rvComment;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Null until setCommentPresenter runs. The subclass routes the BR.CommentPresenter variable id
     * to that setter.
     */
    @Bindable
    protected CommentPresenter mCommentPresenter;

    /**
     * The view arguments arrive in the order the subclass casts them from its bindings array, so
     * reordering them here needs a matching change there.
     */
    protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BoxActionBar actionBar, LinearLayout llCommon, RecyclerView rvComment,
            SmartRefreshLayout smartRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.llCommon = llCommon;
        this.rvComment = rvComment;
        this.smartRefresh = smartRefresh;
    }

    public abstract void setCommentPresenter(@Nullable CommentPresenter commentPresenter);

    @Nullable
    public CommentPresenter getCommentPresenter() {
        return mCommentPresenter;
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so both overloads end in inflateInternal with the
        // same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view.
        return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
    }

    @NonNull
    public static ActivityCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // Downcasts the binding that the base class creates for activity_comment.
        return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
    }
}
