/*
 * Declares the typed handle for the activity_edit_nickname layout. It exposes public final
 * references to the action bar, the nickname field and the delete icon, plus a bindable
 * EditNickNamePresenter whose setter the subclass supplies. Every static inflate and bind method
 * passes that layout resource to ViewDataBinding's inflateInternal or bind, then casts the result
 * to this type. They fall back to DataBindingUtil's default component when none is given.
 */
package com.sp.helper.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sp.helper.mine.R;
import com.sp.helper.mine.presenter.EditNickNamePresenter;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivityEditNicknameBinding extends ViewDataBinding {
    @NonNull
    public final BoxActionBar actionBar;
    @NonNull
    public final EditText etNickname;
    @NonNull
    public final ImageView ivDeleteTxt;
    /**
     * Protected so the subclass setter can assign it before requesting a rebind; getPresenter
     * returns it unchanged.
     */
    @Bindable
    protected EditNickNamePresenter mPresenter;

    protected ActivityEditNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BoxActionBar actionBar, EditText etNickname, ImageView ivDeleteTxt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.etNickname = etNickname;
        this.ivDeleteTxt = ivDeleteTxt;
    }
    public abstract void setPresenter(@Nullable EditNickNamePresenter Presenter);
    @Nullable
    public EditNickNamePresenter getPresenter() {
        return mPresenter;
    }
    /**
     * Inflates with no parent and attachToRoot false, leaving the caller to place the returned
     * root view.
     */
    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ActivityEditNicknameBinding)inflateInternal(inflater, R.layout.activity_edit_nickname, null, false, component);
    }
    /**
     * With attachToRoot true the views are added to root. With false, a non-null root still
     * supplies layout parameters for the inflated root.
     */
    @NonNull
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityEditNicknameBinding)inflateInternal(inflater, R.layout.activity_edit_nickname, root, attachToRoot, component);
    }
    /**
     * The view must come from activity_edit_nickname, because the result is cast to this type.
     */
    public static ActivityEditNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditNicknameBinding bind(@NonNull View view, Object component) {
        return (ActivityEditNicknameBinding)bind(component, view, R.layout.activity_edit_nickname);
    }
}
