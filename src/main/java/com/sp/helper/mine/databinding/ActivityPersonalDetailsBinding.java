/*
 * Declares typed handles to every view of the personal-details layout, including an app bar,
 * toolbar, banner, tabs, pager, refresh layout and many labels, plus two bindable variables: a
 * PersonalDetailsPresenter and a MeBean. A concrete subclass passes the views in one long
 * constructor call and implements both setters, while the getters here just return the stored
 * references. Static inflate and bind overloads load R.layout.activity_personal_details. The short
 * forms pass the default binding component to the longer ones, which do the cast.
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
import com.sp.helper.mine.presenter.PersonalDetailsPresenter;
import com.sp.provider.bean.MeBean;

public abstract class ActivityPersonalDetailsBinding extends ViewDataBinding {

    /**
     * Each public field is a non-null handle to one view of the layout. It is assigned once in the
     * constructor and, being final, is never reassigned.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout ablPersonal;

    /**
     * Banner comes from the com.youth.banner library. This class only holds the handle and does
     * not fill it with content.
     */
    @NonNull
    public final com.youth.banner.Banner banner;

    /**
     * The collapsing toolbar and the app bar above are typed as Material components, so callers
     * can use their scroll and collapse APIs directly.
     */
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout ctlPersonalDetails;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivFollow;

    @NonNull
    public final android.widget.ImageView ivMore;

    @NonNull
    public final android.widget.ImageView ivPersonalMessage;

    /**
     * The LinearLayout handles are grouping containers. Their ll prefix comes from the layout ids,
     * not from anything checked here.
     */
    @NonNull
    public final android.widget.LinearLayout llFollowAndFans;

    @NonNull
    public final android.widget.LinearLayout llMyFans;

    @NonNull
    public final android.widget.LinearLayout llMyFollow;

    @NonNull
    public final android.widget.LinearLayout llPersonalDetailsBottom;

    @NonNull
    public final android.widget.LinearLayout llPersonalFollow;

    @NonNull
    public final android.widget.LinearLayout llPersonalMessage;

    @NonNull
    public final android.widget.RelativeLayout rlPersonal;

    /**
     * Despite its name, this field is a SmartRefreshLayout from the scwang library, not the
     * platform swipe refresh widget.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout;

    @NonNull
    public final androidx.appcompat.widget.Toolbar tbPersonal;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tlDetails;

    /**
     * The TextView fields from here down are plain labels. Nothing in this class sets their text.
     */
    @NonNull
    public final android.widget.TextView tvCity;

    @NonNull
    public final android.widget.TextView tvConstellation;

    @NonNull
    public final android.widget.TextView tvEdit;

    @NonNull
    public final android.widget.TextView tvFansNum;

    @NonNull
    public final android.widget.TextView tvFollow;

    @NonNull
    public final android.widget.TextView tvFollowNum;

    @NonNull
    public final android.widget.TextView tvMyFans;

    @NonNull
    public final android.widget.TextView tvMyFollow;

    @NonNull
    public final android.widget.TextView tvNickname;

    @NonNull
    public final android.widget.TextView tvPersonalMessage;

    @NonNull
    public final android.widget.TextView tvPersonalSignature;

    @NonNull
    public final android.widget.TextView tvRemarksName;

    @NonNull
    public final android.widget.TextView tvSexAge;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * viewOne and viewTwo are bare View instances with no subclass type, so only generic View
     * operations apply to them.
     */
    @NonNull
    public final android.view.View viewOne;

    @NonNull
    public final android.view.View viewTwo;

    /**
     * MainViewPager is a project view type from com.sp.provider.view, held as is.
     */
    @NonNull
    public final com.sp.provider.view.MainViewPager vpDetailsPage;

    /**
     * Both bindable variables stay null until their setters run, and both getters may return null.
     */
    @Bindable
    protected PersonalDetailsPresenter mPresenter;
    @Bindable
    protected MeBean mMeBean;

    /**
     * Parameters follow the field order and each one is stored in the field of the same name. Many
     * share the TextView or LinearLayout type, so passing two in swapped order would still compile
     * but would wire the wrong views.
     */
    protected ActivityPersonalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout ablPersonal
        , com.youth.banner.Banner banner
        , com.google.android.material.appbar.CollapsingToolbarLayout ctlPersonalDetails
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivFollow
        , android.widget.ImageView ivMore
        , android.widget.ImageView ivPersonalMessage
        , android.widget.LinearLayout llFollowAndFans
        , android.widget.LinearLayout llMyFans
        , android.widget.LinearLayout llMyFollow
        , android.widget.LinearLayout llPersonalDetailsBottom
        , android.widget.LinearLayout llPersonalFollow
        , android.widget.LinearLayout llPersonalMessage
        , android.widget.RelativeLayout rlPersonal
        , com.scwang.smart.refresh.layout.SmartRefreshLayout swipeRefreshLayout
        , androidx.appcompat.widget.Toolbar tbPersonal
        , com.google.android.material.tabs.TabLayout tlDetails
        , android.widget.TextView tvCity
        , android.widget.TextView tvConstellation
        , android.widget.TextView tvEdit
        , android.widget.TextView tvFansNum
        , android.widget.TextView tvFollow
        , android.widget.TextView tvFollowNum
        , android.widget.TextView tvMyFans
        , android.widget.TextView tvMyFollow
        , android.widget.TextView tvNickname
        , android.widget.TextView tvPersonalMessage
        , android.widget.TextView tvPersonalSignature
        , android.widget.TextView tvRemarksName
        , android.widget.TextView tvSexAge
        , android.widget.TextView tvTitle
        , android.view.View viewOne
        , android.view.View viewTwo
        , com.sp.provider.view.MainViewPager vpDetailsPage
    ) {
        // Passes the binding component, root and observable field count to the base class before
        // the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ablPersonal = ablPersonal;
        this.banner = banner;
        this.ctlPersonalDetails = ctlPersonalDetails;
        this.ivBack = ivBack;
        this.ivFollow = ivFollow;
        this.ivMore = ivMore;
        this.ivPersonalMessage = ivPersonalMessage;
        this.llFollowAndFans = llFollowAndFans;
        this.llMyFans = llMyFans;
        this.llMyFollow = llMyFollow;
        this.llPersonalDetailsBottom = llPersonalDetailsBottom;
        this.llPersonalFollow = llPersonalFollow;
        this.llPersonalMessage = llPersonalMessage;
        this.rlPersonal = rlPersonal;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tbPersonal = tbPersonal;
        this.tlDetails = tlDetails;
        this.tvCity = tvCity;
        this.tvConstellation = tvConstellation;
        this.tvEdit = tvEdit;
        this.tvFansNum = tvFansNum;
        this.tvFollow = tvFollow;
        this.tvFollowNum = tvFollowNum;
        this.tvMyFans = tvMyFans;
        this.tvMyFollow = tvMyFollow;
        this.tvNickname = tvNickname;
        this.tvPersonalMessage = tvPersonalMessage;
        this.tvPersonalSignature = tvPersonalSignature;
        this.tvRemarksName = tvRemarksName;
        this.tvSexAge = tvSexAge;
        this.tvTitle = tvTitle;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.vpDetailsPage = vpDetailsPage;
    }

    /**
     * Implemented by the concrete subclass, which stores the presenter and decides whether a
     * rebind follows.
     */
    public abstract void setPresenter(@Nullable PersonalDetailsPresenter presenter);

    @Nullable
    public PersonalDetailsPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * The parameter shares its name with its type MeBean, so inside an implementation the name
     * refers to the variable, not the class.
     */
    public abstract void setMeBean(@Nullable MeBean MeBean);

    @Nullable
    public MeBean getMeBean() {
        return mMeBean;
    }

    @NonNull
    public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the fixed layout id and returns the binding, which is cast to
        // this type.
        return (ActivityPersonalDetailsBinding)inflateInternal(inflater, R.layout.activity_personal_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by way of the two-argument form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the root view is created detached from any hierarchy.
        return (ActivityPersonalDetailsBinding)inflateInternal(inflater, R.layout.activity_personal_details, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityPersonalDetailsBinding bind(@NonNull View view) {
        // Binds a view that already exists rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view is the root of a layout inflated from activity_personal_details.
        return (ActivityPersonalDetailsBinding)bind(bindingComponent, view, R.layout.activity_personal_details);
    }
}
