/*
 * Gives typed access to the views of the activity_feed_details layout, one public final field per
 * view with an id, plus a bindable presenter. The views cover an app bar, an avatar and follow
 * button, a post's text and original-post text, a nine-grid image view, a video player, location
 * and circle rows, forward, praise and remark counters, a top title area, and a tab layout with a
 * view pager. All static factories route to ViewDataBinding with that layout id. The subclass
 * fills the fields through the protected constructor and implements setPresenter.
 */
package com.sp.helper.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sp.helper.circle.R;
import com.sp.helper.circle.presenter.FeedDetailsPresenter;
import com.sp.provider.view.CircleImageView;
import com.sp.provider.view.EmojiRichText;
import com.sp.provider.view.JzvdStdVertical;
import com.sp.provider.view.MainViewPager;

public abstract class ActivityFeedDetailsBinding extends ViewDataBinding {
    /**
     * The fields are public final and set once in the constructor, so callers reach views directly
     * without findViewById.
     */
    @NonNull
    public final AppBarLayout ablFeedDetails;
    @NonNull
    public final AssNineGridView angv;
    @NonNull
    public final Button btnFollow;
    @NonNull
    public final CircleImageView civAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCircle;
    @NonNull
    public final ImageView ivForward;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivPraise;
    @NonNull
    public final ImageView ivRemark;
    @NonNull
    public final LinearLayout llFeedsCircle;
    @NonNull
    public final LinearLayout llFeedsCircleAndLocation;
    @NonNull
    public final LinearLayout llFeedsForward;
    @NonNull
    public final LinearLayout llFeedsLocation;
    /**
     * llFeedsMv is exposed alongside videoplayer; this class shows no link between the two.
     */
    @NonNull
    public final LinearLayout llFeedsMv;
    @NonNull
    public final LinearLayout llFeedsPraise;
    @NonNull
    public final LinearLayout llFeedsRemark;
    @NonNull
    public final RelativeLayout rlFeeds;
    @NonNull
    public final RelativeLayout rlFeedsTop;
    /**
     * A CoordinatorLayout field named rootView, separate from the View that getRoot returns; the
     * two may or may not be the same object.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final LinearLayout tbFeedsDerails;
    /**
     * tlDetails and vpDetailsPage are both exposed, but nothing in this class connects the tabs to
     * the pages; that wiring has to happen in the caller.
     */
    @NonNull
    public final TabLayout tlDetails;
    @NonNull
    public final TextView tvCircleName;
    /**
     * Both post bodies use EmojiRichText rather than a plain TextView, so they need that widget's
     * API to set text.
     */
    @NonNull
    public final EmojiRichText tvFeedsContent;
    @NonNull
    public final TextView tvForward;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final EmojiRichText tvOriginContent;
    @NonNull
    public final TextView tvPraise;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitleAfterName;
    @NonNull
    public final TextView tvTitleNickname;
    @NonNull
    public final JzvdStdVertical videoplayer;
    @NonNull
    public final MainViewPager vpDetailsPage;
    @Bindable
    protected FeedDetailsPresenter mPresenter;

    /**
     * Takes 35 views positionally. Because many parameters share a type, such as seven ImageViews
     * and eight LinearLayouts, swapping two in the subclass's call still compiles but wires the
     * wrong view to a field, so the argument order must match this list exactly.
     */
    protected ActivityFeedDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppBarLayout ablFeedDetails, AssNineGridView angv, Button btnFollow,
                                         CircleImageView civAvatar,
                                         ImageView ivBack,
                                         ImageView ivCircle, ImageView ivForward, ImageView ivLocation,
                                         ImageView ivMore, ImageView ivPraise, ImageView ivRemark,
                                         LinearLayout llFeedsCircle, LinearLayout llFeedsCircleAndLocation,
                                         LinearLayout llFeedsForward, LinearLayout llFeedsLocation,
                                         LinearLayout llFeedsMv, LinearLayout llFeedsPraise,
                                         LinearLayout llFeedsRemark, RelativeLayout rlFeeds,
                                         RelativeLayout rlFeedsTop, CoordinatorLayout rootView,
                                         LinearLayout tbFeedsDerails, TabLayout tlDetails, TextView tvCircleName,
                                         EmojiRichText tvFeedsContent, TextView tvForward, TextView tvLocation,
                                         EmojiRichText tvOriginContent,
                                         TextView tvPraise, TextView tvRemark, TextView tvTitle,
                                         TextView tvTitleAfterName, TextView tvTitleNickname,
                                         JzvdStdVertical videoplayer, MainViewPager vpDetailsPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ablFeedDetails = ablFeedDetails;
        this.angv = angv;
        this.btnFollow = btnFollow;
        this.civAvatar = civAvatar;
        this.ivBack = ivBack;
        this.ivCircle = ivCircle;
        this.ivForward = ivForward;
        this.ivLocation = ivLocation;
        this.ivMore = ivMore;
        this.ivPraise = ivPraise;
        this.ivRemark = ivRemark;
        this.llFeedsCircle = llFeedsCircle;
        this.llFeedsCircleAndLocation = llFeedsCircleAndLocation;
        this.llFeedsForward = llFeedsForward;
        this.llFeedsLocation = llFeedsLocation;
        this.llFeedsMv = llFeedsMv;
        this.llFeedsPraise = llFeedsPraise;
        this.llFeedsRemark = llFeedsRemark;
        this.rlFeeds = rlFeeds;
        this.rlFeedsTop = rlFeedsTop;
        this.rootView = rootView;
        this.tbFeedsDerails = tbFeedsDerails;
        this.tlDetails = tlDetails;
        this.tvCircleName = tvCircleName;
        this.tvFeedsContent = tvFeedsContent;
        this.tvForward = tvForward;
        this.tvLocation = tvLocation;
        this.tvOriginContent = tvOriginContent;
        this.tvPraise = tvPraise;
        this.tvRemark = tvRemark;
        this.tvTitle = tvTitle;
        this.tvTitleAfterName = tvTitleAfterName;
        this.tvTitleNickname = tvTitleNickname;
        this.videoplayer = videoplayer;
        this.vpDetailsPage = vpDetailsPage;
    }

    /**
     * Left abstract so that the generated subclass decides how storing the presenter affects
     * rebinding.
     */
    public abstract void setPresenter(@Nullable FeedDetailsPresenter presenter);

    @Nullable
    public FeedDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityFeedDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_feed_details; the cast holds only when that layout is a
        // data-binding layout for this class.
        return (ActivityFeedDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, returning a detached root.
        return (ActivityFeedDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feed_details, null, false, component);
    }

    @NonNull
    public static ActivityFeedDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFeedDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_feed_details; a view from another layout
        // fails the cast or the bind.
        return (ActivityFeedDetailsBinding) bind(component, view, R.layout.activity_feed_details);
    }
}
