/*
 * Gives typed handles to the views of the fragment_me layout and holds two bindable variables, a
 * MeBean and a MePresenter. Instances come from the static inflate and bind factories, which pass
 * R.layout.fragment_me to ViewDataBinding's inflateInternal or bind and cast the result. The short
 * overloads add DataBindingUtil's default component and delegate to the deprecated overloads that
 * take a component. The getters only return the stored fields, and the setters are abstract, so
 * any rebind after a set depends on the subclass.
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
import com.sp.helper.mine.presenter.MePresenter;
import com.sp.provider.bean.MeBean;

/**
 * Base for fragment_me: the views of the Me tab, plus the meBean and presenter variables.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnLogin;

    @NonNull
    public final com.sp.provider.view.CircleImageView civAvatar;

    @NonNull
    public final android.widget.FrameLayout flEditPersonal;

    @NonNull
    public final android.widget.ImageView ivSetting;

    @NonNull
    public final android.widget.LinearLayout llMe;

    @NonNull
    public final android.widget.LinearLayout llMeBtnTop;

    @NonNull
    public final android.widget.LinearLayout llMeFans;

    @NonNull
    public final android.widget.LinearLayout llMeFollow;

    @NonNull
    public final android.widget.LinearLayout llMeTrends;

    @NonNull
    public final android.widget.ProgressBar pbMe;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMeItems;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView tvFans;

    @NonNull
    public final android.widget.TextView tvFansNum;

    @NonNull
    public final android.widget.TextView tvFollow;

    @NonNull
    public final android.widget.TextView tvFollowNum;

    @NonNull
    public final android.widget.TextView tvNoFansNum;

    @NonNull
    public final android.widget.TextView tvNoFollowNum;

    @NonNull
    public final android.widget.TextView tvNoTrendsNum;

    @NonNull
    public final android.widget.TextView tvTrends;

    @NonNull
    public final android.widget.TextView tvTrendsNum;

    @NonNull
    public final android.widget.TextView txtNickname;

    /**
     * Nothing in this class assigns it, so getMeBean returns null until it is set.
     */
    @Bindable
    protected MeBean mMeBean;

    /**
     * Like mMeBean, this stays null until assigned, so callers of getPresenter must handle null.
     */
    @Bindable
    protected MePresenter mPresenter;

    /**
     * Views arrive in the order of the field names; FragmentMeBindingImpl passes them that way.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLogin
        , com.sp.provider.view.CircleImageView civAvatar
        , android.widget.FrameLayout flEditPersonal
        , android.widget.ImageView ivSetting
        , android.widget.LinearLayout llMe
        , android.widget.LinearLayout llMeBtnTop
        , android.widget.LinearLayout llMeFans
        , android.widget.LinearLayout llMeFollow
        , android.widget.LinearLayout llMeTrends
        , android.widget.ProgressBar pbMe
        , androidx.recyclerview.widget.RecyclerView rvMeItems
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvFans
        , android.widget.TextView tvFansNum
        , android.widget.TextView tvFollow
        , android.widget.TextView tvFollowNum
        , android.widget.TextView tvNoFansNum
        , android.widget.TextView tvNoFollowNum
        , android.widget.TextView tvNoTrendsNum
        , android.widget.TextView tvTrends
        , android.widget.TextView tvTrendsNum
        , android.widget.TextView txtNickname
    ) {
        // _localFieldCount is how many observable fields the subclass tracks. It goes to the base
        // before any view handle is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // The handles are final, so a binding always refers to the same views. Rebinding changes
        // their content, not which views are held.
        this.btnLogin = btnLogin;
        this.civAvatar = civAvatar;
        this.flEditPersonal = flEditPersonal;
        this.ivSetting = ivSetting;
        this.llMe = llMe;
        this.llMeBtnTop = llMeBtnTop;
        this.llMeFans = llMeFans;
        this.llMeFollow = llMeFollow;
        this.llMeTrends = llMeTrends;
        this.pbMe = pbMe;
        this.rvMeItems = rvMeItems;
        this.toolbar = toolbar;
        this.tvFans = tvFans;
        this.tvFansNum = tvFansNum;
        this.tvFollow = tvFollow;
        this.tvFollowNum = tvFollowNum;
        this.tvNoFansNum = tvNoFansNum;
        this.tvNoFollowNum = tvNoFollowNum;
        this.tvNoTrendsNum = tvNoTrendsNum;
        this.tvTrends = tvTrends;
        this.tvTrendsNum = tvTrendsNum;
        this.txtNickname = txtNickname;
    }

    /**
     * Null is accepted. The subclass decides whether a new bean marks the views dirty.
     */
    public abstract void setMeBean(@Nullable MeBean meBean);

    @Nullable
    public MeBean getMeBean() {
        return mMeBean;
    }

    /**
     * Abstract like setMeBean. Whether a new presenter reaches the views is up to the subclass.
     */
    public abstract void setPresenter(@Nullable MePresenter presenter);

    @Nullable
    public MePresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater. When it is false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The type argument fixes the return type, and the layout id selects which binding is
        // built.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, the same one the other short overloads use.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root is not attached and receives no parent layout
        // parameters.
        return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of an inflated fragment_me for the cast to FragmentMeBinding to
        // succeed.
        return (FragmentMeBinding)bind(bindingComponent, view, R.layout.fragment_me);
    }
}
