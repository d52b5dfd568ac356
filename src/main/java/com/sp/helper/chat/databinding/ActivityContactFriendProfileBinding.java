/*
 * Binds the activity_contact_friend_profile layout to a single FriendProfileLayout field and one
 * bindable FriendProfilePresenter. The static inflate and bind factories pass the layout id to
 * ViewDataBinding with DataBindingUtil's default component or one the caller supplies. They return
 * the concrete subclass, which locates the view and implements setPresenter. getPresenter returns
 * the last value stored.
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

import com.sp.helper.chat.R;
import com.sp.helper.chat.presenter.FriendProfilePresenter;
import com.tencent.qcloud.tim.uikit.modules.contact.FriendProfileLayout;

public abstract class ActivityContactFriendProfileBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so it refers to the same view for the binding's
     * lifetime.
     */
    @NonNull
    public final FriendProfileLayout friendProfile;

    /**
     * Null until setPresenter is called, hence the nullable getter.
     */
    @Bindable
    protected FriendProfilePresenter mPresenter;

    protected ActivityContactFriendProfileBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FriendProfileLayout friendProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendProfile = friendProfile;
    }

    public abstract void setPresenter(@Nullable FriendProfilePresenter presenter);

    @Nullable
    public FriendProfilePresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityContactFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so the plain and deprecated overloads both reach
        // inflateInternal with the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityContactFriendProfileBinding>inflateInternal(inflater, R.layout.activity_contact_friend_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContactFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the returned root is detached until the caller adds it.
        return ViewDataBinding.<ActivityContactFriendProfileBinding>inflateInternal(inflater, R.layout.activity_contact_friend_profile, null, false, component);
    }

    @NonNull
    public static ActivityContactFriendProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityContactFriendProfileBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Downcasts the binding the base class builds for this layout id.
        return (ActivityContactFriendProfileBinding)bind(component, view, R.layout.activity_contact_friend_profile);
    }
}
