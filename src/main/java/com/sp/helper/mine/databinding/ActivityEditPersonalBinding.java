/*
 * Declares the typed handle for the activity_edit_personal layout. It holds public final
 * references to the action bar, a row layout, a right-hand icon and a value text view for each
 * editable field, a signature label, and the head picture list. It also carries two bindable
 * variables, an EditPersonalPresenter and a MeBean, whose setters the subclass must supply. Every
 * static inflate and bind method passes that layout resource to ViewDataBinding's inflateInternal
 * or bind, then casts the result to this type. They use DataBindingUtil's default component unless
 * one is passed in.
 */
package com.sp.helper.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sp.helper.mine.R;
import com.sp.helper.mine.presenter.EditPersonalPresenter;
import com.sp.provider.bean.MeBean;
import com.sp.provider.view.BoxActionBar;

public abstract class ActivityEditPersonalBinding extends ViewDataBinding {
    @NonNull
    public final BoxActionBar actionBar;
    /**
     * The five right-hand icons, one per row: birthday, city, nickname, sex and signature.
     */
    @NonNull
    public final ImageView ivBirthdayRight;
    @NonNull
    public final ImageView ivCityRight;
    @NonNull
    public final ImageView ivNicknameRight;
    @NonNull
    public final ImageView ivSexRight;
    @NonNull
    public final ImageView ivSignatureRight;
    /**
     * The five row containers, in the same order as the icons above.
     */
    @NonNull
    public final RelativeLayout rlEditBirthday;
    @NonNull
    public final RelativeLayout rlEditCity;
    @NonNull
    public final RelativeLayout rlEditNickname;
    @NonNull
    public final RelativeLayout rlEditSex;
    @NonNull
    public final RelativeLayout rlEditSignature;
    @NonNull
    public final RecyclerView rvHeadPic;
    /**
     * Text views for the same five values, plus tvSignatureTxt as a sixth.
     */
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvSignature;
    @NonNull
    public final TextView tvSignatureTxt;
    /**
     * Both bindable fields are protected so the subclass setters can assign them; the getters
     * below return them unchanged.
     */
    @Bindable
    protected EditPersonalPresenter mPresenter;
    @Bindable
    protected MeBean mMeBean;

    /**
     * Parameters come in the order the fields are declared, and each is stored as given with no
     * null check.
     */
    protected ActivityEditPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BoxActionBar actionBar, ImageView ivBirthdayRight, ImageView ivCityRight, ImageView ivNicknameRight
        , ImageView ivSexRight, ImageView ivSignatureRight, RelativeLayout rlEditBirthday, RelativeLayout rlEditCity
        , RelativeLayout rlEditNickname, RelativeLayout rlEditSex, RelativeLayout rlEditSignature
        , RecyclerView rvHeadPic, TextView tvBirthday, TextView tvCity, TextView tvNickname, TextView tvSex
        , TextView tvSignature, TextView tvSignatureTxt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.ivBirthdayRight = ivBirthdayRight;
        this.ivCityRight = ivCityRight;
        this.ivNicknameRight = ivNicknameRight;
        this.ivSexRight = ivSexRight;
        this.ivSignatureRight = ivSignatureRight;
        this.rlEditBirthday = rlEditBirthday;
        this.rlEditCity = rlEditCity;
        this.rlEditNickname = rlEditNickname;
        this.rlEditSex = rlEditSex;
        this.rlEditSignature = rlEditSignature;
        this.rvHeadPic = rvHeadPic;
        this.tvBirthday = tvBirthday;
        this.tvCity = tvCity;
        this.tvNickname = tvNickname;
        this.tvSex = tvSex;
        this.tvSignature = tvSignature;
        this.tvSignatureTxt = tvSignatureTxt;
    }
    /**
     * Abstract so the subclass decides how a new presenter is recorded and whether a rebind
     * follows.
     */
    public abstract void setPresenter(@Nullable EditPersonalPresenter Presenter);
    @Nullable
    public EditPersonalPresenter getPresenter() {
        return mPresenter;
    }
    /**
     * Abstract like setPresenter; getMeBean reads the field back, which stays null until a bean is
     * set.
     */
    public abstract void setMeBean(@Nullable MeBean meBean);
    @Nullable
    public MeBean getMeBean() {
        return mMeBean;
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches the returned root
     * itself.
     */
    @NonNull
    public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        return (ActivityEditPersonalBinding)inflateInternal(inflater, R.layout.activity_edit_personal, null, false, component);
    }
    /**
     * With attachToRoot true the views join root. With false, a non-null root still supplies
     * layout parameters for the inflated root.
     */
    @NonNull
    public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityEditPersonalBinding)inflateInternal(inflater, R.layout.activity_edit_personal, root, attachToRoot, component);
    }
    /**
     * The view must come from activity_edit_personal, because the result is cast to this type.
     */
    public static ActivityEditPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditPersonalBinding bind(@NonNull View view, Object component) {
        return (ActivityEditPersonalBinding)bind(component, view, R.layout.activity_edit_personal);
    }
}
