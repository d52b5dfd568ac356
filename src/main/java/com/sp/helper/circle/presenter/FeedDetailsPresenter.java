/*
 * Drives the feed post detail screen: it binds one post's author, text, images or video, forwarded
 * original and counters into the layout, and answers taps on it. Either constructor runs initData,
 * which builds the forward, comment and praise tabs and binds at once only when a post bean with a
 * nonzero id was passed; otherwise the page waits in the loading state until onStart's detail
 * observer delivers the post. Likes, follows and favourites flip the bean and the UI right after
 * the request is issued, while RxBus events from other screens rewrite tab titles or complete a
 * share to a picked contact. The owner must call onStart to load data and onDestroy to leave the
 * bus.
 */
package com.sp.helper.circle.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.assionhonty.lib.assninegridview.AssNineGridViewClickAdapter;
import com.assionhonty.lib.assninegridview.ImageInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.circle.FeedDetailsActivity;
import com.sp.helper.circle.ForwardtTrendsActivity;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.ActivityFeedDetailsBinding;
import com.sp.helper.circle.fragment.CirclePraiseFragment;
import com.sp.helper.circle.fragment.EssayForwardFragment;
import com.sp.helper.circle.fragment.RemarkDialogFragment;
import com.sp.helper.circle.fragment.RemarkFragment;
import com.sp.helper.circle.vm.vmac.FeedDetailsViewModel;
import com.sp.helper.circle.vm.vmac.ForwardTrendsViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.selectable_texthelper.SelectableTextHelper;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.ImageLoader;
import com.sp.helper.utils.LocalUtils;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.helper.videoplayframe.JZMediaExo;
import com.sp.provider.adapter.FeedDetailsPagerAdapter;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.bean.ResourcesBean;
import com.sp.provider.compoments.RelayPopupWindow;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.view.EmojiRichText;
import com.sp.provider.vm.ListFeedsViewModel;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：朋友圈详情页表现层
 */
public class FeedDetailsPresenter extends BasePresenter<FeedDetailsViewModel, ActivityFeedDetailsBinding> {

    /**
     * 其他信息
     */
    private int itemId = 0;
    /**
     * Logged-in user's id, read from SPUtils "userid" in initData; compared with the author id to
     * show delete or report in the menu.
     */
    private int uid;
    /**
     * Post id used by every request and fragment: the bean's id when it is nonzero, otherwise the
     * id given to the first constructor.
     */
    private int id_2;
    /**
     * Working copy of the like count while the praise button toggles; it is written back to
     * feedBean before the tab title is set.
     */
    private int like_num;
    private int comment_num;
    /**
     * Reused for each launch of the forward editor.
     */
    private Intent intent;
    /**
     * The three tab titles, rebuilt from the bean's counters in bindData and again in onSendClick.
     */
    private String forworad;
    private String commentNum;
    private String praiseNum;
    /**
     * Comment count taken from the bean; onSendClick adds one for the comment just sent.
     */
    private int commentNumers;
    /**
     * Comment count from bus events: REQUEST_COMMENT sets it and MSG_COMMENT_SUCCESS adds one,
     * independently of commentNumers.
     */
    private int commonNum;
    /**
     * A new dialog per comment tap; kept so onSendClick can dismiss it and onActivityResult can
     * pass results to it.
     */
    private RemarkDialogFragment remarkDialogFragment;
    /**
     * Replaced each time the menu opens; share2Friend reads the feed JSON of the latest one, so a
     * share always sends the post of the last opened menu.
     */
    private RelayPopupWindow relayPopupWindow;
    /**
     * Set when the contact picker was opened to share the post, so only that pick shares it.
     */
    private boolean pickForShare;
    /**
     * Activity-scoped ListFeedsViewModel used for praise, follow, favourite and delete requests.
     */
    private ListFeedsViewModel viewModel;
    private ClipboardManager cm;
    private FeedDetailsPagerAdapter feedDetailsPagerAdapter;
    /**
     * Always filled as forward (0), comments (1), praise (2); the casts in onClick, receive and
     * onSendClick depend on this order.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private ClipData mClipData;

    /**
     * 三个实体类
     */
    private DisCoverFeedBean.ItemsBean feedBean;
    /**
     * Media of the post; when loaded in onStart and the post has none, the forwarded original's
     * media are used.
     */
    private List<ResourcesBean> itemsBeanRes = null;
    /**
     * Post author; null until a bean arrives, and openForwardPopWindow refuses to open while it is
     * null.
     */
    private DisCoverFeedBean.ItemsBean.UserBean itemsBeanUser = null;
    /**
     * Id of the forwarded original, set in bindData and opened by taps on its text.
     */
    private int originalId;
    /**
     * Status of the forwarded original, -1 until bindData runs; status 0 or 2 blocks opening the
     * original.
     */
    private int originalStatus = -1;

    /**
     * Entry with only a post id: feedBean is null, so initData leaves the page loading and
     * bindData first runs from onStart.
     */
    public FeedDetailsPresenter(int itemsBeanId, FeedDetailsActivity mActivity, FeedDetailsViewModel mViewModel, ActivityFeedDetailsBinding mDataBinding) {
        super(mActivity, mViewModel, mDataBinding);
        this.itemId = itemsBeanId;
        initData();
    }

    /**
     * Entry with beans already at hand, so initData can bind immediately when feedBean carries a
     * nonzero id.
     */
    public FeedDetailsPresenter(DisCoverFeedBean.ItemsBean.UserBean itemsBeanUser, List<ResourcesBean> itemsBeanRes, DisCoverFeedBean.ItemsBean feedBean, AppCompatActivity mActivity, FeedDetailsViewModel mViewModel, ActivityFeedDetailsBinding mDataBinding) {
        super(mActivity, mViewModel, mDataBinding);
        this.mActivity = mActivity;
        this.itemsBeanUser = itemsBeanUser;
        this.feedBean = feedBean;
        this.itemsBeanRes = itemsBeanRes;
        initData();
    }


    @Override
    public void onClick(View view) {
        // Each branch below is chosen by the tapped view's id; views not listed only reach the
        // base handler.
        super.onClick(view);
        if (view.getId() == R.id.ll_feeds_remark) {
            // A fresh dialog per tap; its callback sends text back to onSendClick and refreshes
            // the comments tab after a successful post.
            remarkDialogFragment = RemarkDialogFragment.newInstance(id_2, 0, 0, 0);
            remarkDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogStyle);

            remarkDialogFragment.setCallback(new RemarkDialogFragment.Callback() {
                @Override
                public void onSendClick(String content, int id, int replayUserId) {
                    FeedDetailsPresenter.this.onSendClick(content, id, replayUserId);
                }

                // Index 1 of mFragmentList is always the RemarkFragment.
                @Override
                public void onCommentSuccess() {
                    ((RemarkFragment) mFragmentList.get(1)).onRefresh();
                }
            });
            // Shown on the activity's fragment manager under the tag "dialog".
            remarkDialogFragment.show(mActivity.getSupportFragmentManager(), "dialog");
        } else if (view.getId() == R.id.ll_feeds_forward) {
            //转发
            openForwardPopWindow();
        } else if (view.getId() == R.id.ll_feeds_praise) {
            // The count is adjusted locally without waiting for the request. Example: liked with 5
            // likes, a tap gives 4, the title "赞 4" and onRefresh(1) on the praise tab; unliked
            // with 5, a tap gives 6 and onRefresh(0).
            like_num = feedBean.getLike_num();
            if (feedBean.isIs_like()) {
                //取消点赞
                like_num = like_num - 1;
                feedBean.setLike_num(like_num);
                viewModel.cancelPraise(id_2);
                mDataBinding.ivPraise.setImageResource(R.drawable.ic_feeds_praise);
                feedBean.setIs_like(false);
                mDataBinding.tlDetails.getTabAt(2).setText("赞 " + like_num);
                // Index 2 of mFragmentList is the CirclePraiseFragment.
                if (mFragmentList != null && mFragmentList.size() > 0) {
                    ((CirclePraiseFragment) mFragmentList.get(2)).onRefresh(1);
                }
            } else {
                mStateView.showContent();
                like_num = like_num + 1;
                feedBean.setLike_num(like_num);
                viewModel.praise(id_2);
                mDataBinding.ivPraise.setImageResource(R.drawable.ic_feeds_praise_select);
                feedBean.setIs_like(true);
                mDataBinding.tlDetails.getTabAt(2).setText("赞 " + like_num);
                if (mFragmentList != null && mFragmentList.size() > 0) {
                    ((CirclePraiseFragment) mFragmentList.get(2)).onRefresh(0);
                }
            }
        } else if (view.getId() == R.id.iv_more) {
            // The more icon opens the same menu as the forward button.
            openForwardPopWindow();
        } else if (view.getId() == R.id.iv_back) {
            mActivity.finish();
        } else if (view.getId() == R.id.civ_avatar) {
            // Avatar, time label and nickname all open the author's profile, relying on
            // itemsBeanUser having been set by the bean constructor or by onStart.
            BoxUtils.Companion.getInstance().ins(mActivity).start2UserDetail(itemsBeanUser.getId());
        } else if (view.getId() == R.id.tv_title_after_name) {
            BoxUtils.Companion.getInstance().ins(mActivity).start2UserDetail(itemsBeanUser.getId());
        } else if (view.getId() == R.id.tv_title_nickname) {
            BoxUtils.Companion.getInstance().ins(mActivity).start2UserDetail(itemsBeanUser.getId());
        } else if (view.getId() == R.id.btn_follow) {
            // Follow state is read from the bean's user and flipped locally right after the
            // request is issued, swapping the button text and background.
            if (feedBean.getUser().isIs_follow()) {
                //取消关注
                viewModel.cancelFucusUser(feedBean.getUser().getId(), feedBean.getUser().getName());
                mDataBinding.btnFollow.setText(R.string.btn_follow);
                mDataBinding.btnFollow.setBackground(mActivity.getDrawable(R.drawable.shape_follow_btn_bg));
                feedBean.getUser().setIs_follow(false);
            } else {
                //关注
                viewModel.fucusUser(feedBean.getUser().getId(), feedBean.getUser().getName());
                mDataBinding.btnFollow.setText(R.string.btn_already_follow);
                mDataBinding.btnFollow.setBackground(mActivity.getDrawable(R.drawable.shape_follow_already_btn_bg));
                feedBean.getUser().setIs_follow(true);
            }
        }
    }

    EmojiRichText.clickListen clickListen = new EmojiRichText.clickListen() {
        @Override
        public void onClick() {
        }

        @Override
        public void onAtClick(View widget, String userName) {
            BoxUtils.Companion.getInstance().start2UserDetailForName(mActivity, userName);
        }
    };

    EmojiRichText.clickListen originClickListen = new EmojiRichText.clickListen() {
        @Override
        public void onClick() {
            if (originalStatus == 2 || originalStatus == 0) {
                //审核中转还未被
            } else {
                BoxUtils.Companion.getInstance().ins(mActivity).startFeedDetail(mActivity, originalId);
            }
        }

        @Override
        public void onAtClick(View widget, String userName) {
            BoxUtils.Companion.getInstance().start2UserDetailForName(mActivity, userName);
        }
    };


    /**
     * Runs on the posting thread; every event type below rewrites one tab title, with index 0
     * forward, 1 comments and 2 praise.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent msg) {
        if (msg.getType() == Constant.REQUEST_COMMENT) {
            //评论数
            if (msg.getData() != null) {
                // The payload must be an Integer here, since it is cast to int.
                commonNum = (int) msg.getData();
                mDataBinding.tlDetails.getTabAt(1).setText("评论 " + commonNum);
            }
        } else if (msg.getType() == Constant.REQUEST_FORWARD) {
            //转发
            mDataBinding.tlDetails.getTabAt(0).setText("转发 " + msg.getData());
        } else if (msg.getType() == Constant.REQUEST_PRAISE_LIST_SIZE) {
            //点赞
            mDataBinding.tlDetails.getTabAt(2).setText("赞 " + msg.getData());
        } else if (msg.getType() == Constant.MSG_COMMENT_SUCCESS) {
            //评论
            commonNum = commonNum + 1;
            // Example: after REQUEST_COMMENT carried 7, one MSG_COMMENT_SUCCESS shows "评论 8".
            mDataBinding.tlDetails.getTabAt(1).setText("评论 " + commonNum);
        } else if (msg.getType() == Constant.MSG_REPLY_SUCCESS) {
            ((RemarkFragment) mFragmentList.get(1)).onRefresh();
        }

        // A user picked after the menu's "more" entry, from a list or from the search, gets the
        // post; the shared card is the feed JSON of that menu. Picks for an @ in a comment also
        // arrive here and share nothing.
        if ((msg.getMsg().equals("msg_at_user") || msg.getMsg().equals("msg_at_search_user")) && pickForShare) {
            // Cleared before sharing so that a later pick, such as an @ in a comment, does not
            // share the post again; the payload must be a MyFollowBean.UsersBean.
            pickForShare = false;
            String userName = ((MyFollowBean.UsersBean) msg.getData()).getName();
            if (!TextUtils.isEmpty(userName)) {
                share2Friend(userName);
            }
        }
    }

    /**
     * 分享到好友列表
     *
     * @param userName
     */
    private void share2Friend(String userName) {
        // Opens a one-to-one conversation keyed by the picked user name, which serves as both id
        // and display name, and makes it the current chat so sendMessage targets it.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);//TODO：目前先写死成单聊属性
        chatInfo.setId(userName);
        chatInfo.setChatName(userName);
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);

        // The card is a custom message built from the menu's feed JSON; the outcome is reported
        // only by a toast.
        C2CChatManagerKit.getInstance().sendMessage(MessageInfoUtil.buildCustomMessage(relayPopupWindow.getFeedJson()), true, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils.showShort(R.string.txt_share_success);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showShort(R.string.txt_share_fail);
            }
        });
    }

    private void openForwardPopWindow() {
        // Without a known author the menu cannot decide between report and delete, so nothing
        // opens.
        if (itemsBeanUser == null) {
            return;
        }
        relayPopupWindow = new RelayPopupWindow(mActivity);
        relayPopupWindow.setFeedItenBean(feedBean);
        relayPopupWindow.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);
        // On one's own post report is hidden and delete shown; on others' posts the reverse.
        if (itemsBeanUser.getId() == uid) {
            relayPopupWindow.setOnItemReportIsGone(true);
            relayPopupWindow.setOnItemDeleteIsGone(false);
        } else {
            relayPopupWindow.setOnItemReportIsGone(false);
            relayPopupWindow.setOnItemDeleteIsGone(true);
        }

        // The favourite label shows the action a tap will take, based on the bean's current flag.
        if (feedBean.isIs_favorite()) {
            relayPopupWindow.setCollectionText("取消收藏");
        } else {
            relayPopupWindow.setCollectionText("收藏");
        }

        relayPopupWindow.setOnItemMoreListener(view -> {
            // Marks the coming contact pick as a share; the picked user comes back through
            // receive, not through the activity result.
            pickForShare = true;
            ARouter.getInstance()
                    .build("/chat/MaillistActivity")
                    .withInt("msgat", 7)
                    .navigation(mActivity, Constant.CODE_FRIEND);

            relayPopupWindow.dismiss();
        });
        relayPopupWindow.setOnItemTrendsListener(view -> {
            // The forward editor gets the post and its author and reports back with
            // REQUEST_CODE_FORWARD.
            intent = new Intent(mActivity, ForwardtTrendsActivity.class);
            intent.putExtra("itemsBean", (Parcelable) feedBean);
            intent.putExtra("itemsBeanUser", itemsBeanUser);
            mActivity.startActivityForResult(intent, Constant.REQUEST_CODE_FORWARD);
            relayPopupWindow.dismiss();

        });
        relayPopupWindow.setOnItemCollectionListener(view -> {
            // Toggled locally right after the request, so the next menu shows the opposite label.
            if (feedBean.isIs_favorite()) {
                //取消收藏
                viewModel.cancelCollection(id_2);
                feedBean.setIs_favorite(false);
            } else {
                //收藏
                viewModel.collection(id_2);
                feedBean.setIs_favorite(true);
            }
            relayPopupWindow.dismiss();

        });
        relayPopupWindow.setOnItemReportListener(view -> {
            // Report goes through the screen's own FeedDetailsViewModel, unlike the other actions,
            // which use ListFeedsViewModel.
            mViewModel.report(id_2);
            relayPopupWindow.dismiss();
        });
        relayPopupWindow.setOnItemDeleteListener(view -> {
            viewModel.deleteFeeds(id_2);
            // Stores the "is_delete_feeds" flag in LocalUtils, then closes the screen without
            // waiting for the delete to finish.
            LocalUtils.put("is_delete_feeds", true);
            relayPopupWindow.dismiss();
            mActivity.finish();
        });
    }

    /**
     * 转发
     */
    private void forworadFeed() {
        // Forwards the post with empty text; every value the live data emits shows a success toast
        // and posts a "msg_forward" bus event.
        ForwardTrendsViewModel forwardTrendsViewModel = new ViewModelProvider(mActivity,
                new ViewModelProvider.AndroidViewModelFactory(AppUtils.getApp()))
                .get(ForwardTrendsViewModel.class);
        forwardTrendsViewModel.forward(id_2, "", false);
        forwardTrendsViewModel.getLiveData().observe(mActivity, forwardBean -> {
            ToastUtils.showShort(R.string.txt_forworad_success);
            RxBus.get().send(new MsgEvent("msg_forward"));
        });
    }

    /**
     * 初始化
     */
    private void initData() {
        //允许拖动 AppBarLayout
        AppBarLayout appBarLayout = (AppBarLayout) mDataBinding.ablFeedDetails;
        // The behavior is null when the app bar has none attached; then the drag callback is
        // skipped. Returning true lets the bar be dragged at all times.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return true;
                }
            });
        }
        // Receives bus events from here on; onDestroy must unregister this presenter.
        RxBus.get().register(this);

        // Scoped to the activity, so every call in this presenter shares one ListFeedsViewModel.
        viewModel = new ViewModelProvider(mActivity,
                new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication()))
                .get(ListFeedsViewModel.class);
        uid = SPUtils.getInstance().getInt("userid");

        // Example: a bean whose id is 0, or no bean, falls back to itemId.
        if (feedBean != null && feedBean.getId() != 0) {
            id_2 = feedBean.getId();
        } else {
            id_2 = itemId;
        }

        // Insertion order sets the tab positions that all index lookups rely on.
        mFragmentList.add(EssayForwardFragment.newInstance(id_2));
        mFragmentList.add(RemarkFragment.newInstance(id_2));
        mFragmentList.add(CirclePraiseFragment.newInstance(id_2));

        // The adapter is only attached to the pager in bindData, once the tab titles exist.
        feedDetailsPagerAdapter = new FeedDetailsPagerAdapter(mActivity.getSupportFragmentManager(), mFragmentList);

        // Without a usable bean the page is bound later, when onStart's detail observer calls
        // bindData.
        // Ends on the loading state. bindData switches it to content.
        injectStateView(mDataBinding.rootView);
        mStateView.showLoading();
        // Binds only a bean that has a real id; an id of 0 waits for onStart.
        if (feedBean != null && feedBean.getId() != 0) {
            bindData();
        }
        ListFeedsViewModel listFeedsViewModel = new ViewModelProvider(mActivity,
                new ViewModelProvider.AndroidViewModelFactory(AppUtils.getApp()))
                .get(ListFeedsViewModel.class);

        // Attaches the tap listeners for the original's text and the post's text.
        mDataBinding.tvOriginContent.setClickListen(originClickListen);
        mDataBinding.tvFeedsContent.setClickListen(clickListen);

        // Both text views get the same text-selection helper, with the same colours and a 20 dp
        // handle.
        new SelectableTextHelper.Builder(mDataBinding.tvOriginContent)
                .setSelectedColor(mActivity.getResources().getColor(com.sp.provider.R.color.color_light_blue))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(mActivity.getResources().getColor(com.sp.provider.R.color.color_box_blue))
                .build();

        new SelectableTextHelper.Builder(mDataBinding.tvFeedsContent)
                .setSelectedColor(mActivity.getResources().getColor(com.sp.provider.R.color.color_light_blue))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(mActivity.getResources().getColor(com.sp.provider.R.color.color_box_blue))
                .build();

    }

    private void bindData() {
        // Needs feedBean and itemsBeanUser set. Switches from the loading view to content, then
        // builds the titles. Example: 2 forwards, 5 comments and 9 likes give "转发 2", "评论 5" and
        // "赞 9".
        mStateView.showContent();
        commentNumers = feedBean.getComment_num();
        forworad = "转发 " + feedBean.getForward_num();
        commentNum = "评论 " + commentNumers;
        praiseNum = "赞 " + feedBean.getLike_num();

        feedDetailsPagerAdapter.tabString = new String[]{forworad, commentNum, praiseNum};
        // A limit of 3 keeps all three tabs alive, and the pager opens on the comments tab at
        // index 1.
        mDataBinding.vpDetailsPage.setOffscreenPageLimit(3);
        mDataBinding.vpDetailsPage.setAdapter(feedDetailsPagerAdapter);
        mDataBinding.vpDetailsPage.setCurrentItem(1);
        mDataBinding.tlDetails.setupWithViewPager(mDataBinding.vpDetailsPage);
        mDataBinding.tlDetails.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the already-selected tab reloads that fragment through onFirstOnResume.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mFragmentList.get(position).onFirstOnResume();
            }
        });

        String shortContent = feedBean.getShort_content();

        mDataBinding.tvTitleNickname.setText(feedBean.getUser().getNickname());
        mDataBinding.tvTitleAfterName.setText(feedBean.getCreated_at());
        // The full content wins over the short content whenever it is not empty.
        if (!TextUtils.isEmpty(feedBean.getContent())) {
            shortContent = feedBean.getContent();
        }
        if (!TextUtils.isEmpty(shortContent)) {
            mDataBinding.tvFeedsContent.setVisibility(View.VISIBLE);
            mDataBinding.tvFeedsContent.setText(shortContent + "");
        }

        //图片与视频
        if (feedBean.getType() == 2) {
            showImage();
        } else if (feedBean.getType() == 3) {
            showVideo();
        } else {
            //文字
            mDataBinding.tvFeedsContent.setVisibility(View.VISIBLE);
            mDataBinding.tvFeedsContent.setText(shortContent + "");
        }

        DisCoverFeedBean.ItemsBean.OriginalBean original = feedBean.getOriginal();
        // A forwarded post shows the original in a gray block; for status 0 or 2 the @nickname
        // prefix is replaced by three spaces.
        if (original != null) {
            String shortContent1 = original.getShort_content();
            originalId = original.getId();
            originalStatus = original.getStatus();
            DisCoverFeedBean.ItemsBean.OriginalBean.UserBeanX userBeanX = original.getUser();
            mDataBinding.llFeedsMv.setBackgroundColor(mActivity.getResources().getColor(R.color.color_gray_bg));
            mDataBinding.llFeedsMv.setVisibility(View.VISIBLE);
            mDataBinding.tvOriginContent.setVisibility(View.VISIBLE);
            if (userBeanX != null) {
                String userNickName = userBeanX.getNickname();
                mDataBinding.tvOriginContent.setText("@" + userNickName + " " + shortContent1);
                if (original.getStatus() == 2 || original.getStatus() == 0) {
                    mDataBinding.tvOriginContent.setText("   " + shortContent1);
                }
            } else {
                mDataBinding.tvOriginContent.setText(shortContent1 + "");
            }
            // With no media both the image grid and the player are hidden, whether or not the post
            // is a forward.
            if (itemsBeanRes != null && itemsBeanRes.size() > 0) {
            } else {
                mDataBinding.angv.setVisibility(View.GONE);
                mDataBinding.videoplayer.setVisibility(View.GONE);
            }
        } else {
            if (itemsBeanRes != null && itemsBeanRes.size() > 0) {
            } else {
                mDataBinding.angv.setVisibility(View.GONE);
                mDataBinding.videoplayer.setVisibility(View.GONE);
            }
        }
        // Only sets the liked icon; the unliked icon is left as the layout shows it.
        if (feedBean.isIs_like()) {
            mDataBinding.ivPraise.setImageResource(R.drawable.ic_feeds_praise_select);
        }
        // The follow button is shown only for authors not yet followed.
        if (itemsBeanUser.isIs_follow()) {
            mDataBinding.btnFollow.setVisibility(View.GONE);
        } else {
            mDataBinding.btnFollow.setVisibility(View.VISIBLE);
        }

        if (feedBean.getTopic() != null) {
            mDataBinding.llFeedsCircle.setVisibility(View.VISIBLE);
            mDataBinding.tvCircleName.setText(feedBean.getTopic().getName());
        }
        if (feedBean.getLocation() != null) {
            mDataBinding.llFeedsLocation.setVisibility(View.VISIBLE);
            mDataBinding.tvLocation.setText(feedBean.getLocation());
        }
        //头像框
        BoxUtils.Companion.getInstance().setHeadFrame(mDataBinding.civAvatar, feedBean.getUser().getCertificate_type(), feedBean.getUser().getAvatar_frame_id());
    }

    private void showImage() {
        // Without media the grid keeps its previous state.
        if (itemsBeanRes == null) {
            return;
        }
        // One ImageInfo per resource link, in resource order, feeds the nine-grid adapter.
        List<ImageInfo> mImageInfo = new ArrayList<>();
        for (ResourcesBean bea : itemsBeanRes) {
            mImageInfo.add(new ImageInfo(bea.getLink()));
        }
        mDataBinding.angv.setAdapter(new AssNineGridViewClickAdapter(mActivity, mImageInfo));
        mDataBinding.llFeedsMv.setVisibility(View.VISIBLE);
        mDataBinding.angv.setVisibility(View.VISIBLE);
        mDataBinding.videoplayer.setVisibility(View.GONE);
    }

    private void showVideo() {
        // Only the first resource is played; with no resources the video views keep their previous
        // state.
        if (itemsBeanRes != null && itemsBeanRes.size() > 0) {
            mDataBinding.angv.setVisibility(View.GONE);
            mDataBinding.llFeedsMv.setVisibility(View.VISIBLE);
            mDataBinding.videoplayer.setVisibility(View.VISIBLE);
            String videoUrl = itemsBeanRes.get(0).getLink();
            // Releases other Jzvd players before this one is set up, so only this video plays.
            Jzvd.releaseAllVideos();
            mDataBinding.videoplayer.setUp(videoUrl, "", 0, JZMediaExo.class);
            mDataBinding.videoplayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The poster image is loaded from the video URL itself.
            ImageLoader.load(mActivity, videoUrl, mDataBinding.videoplayer.posterImageView);
            mDataBinding.videoplayer.startVideoAfterPreloading();
        }
    }

    public void onDestroy() {
        // Ends the bus registration made in initData.
        RxBus.get().unRegister(this);
    }

    public void onStart() {
        // Requests the post and rebinds the whole page on each emitted value, replacing feedBean,
        // the author and the media.
        mViewModel.getFeedDetail(id_2);
        mViewModel.mFeedDetailLiveData.observe(mActivity, itemsBean -> {
            mDataBinding.llFeedsMv.setVisibility(View.VISIBLE);
            this.feedBean = itemsBean;
            // Saves the author id and post id in LocalUtils under "key_feed_user_id" and
            // "key_feed_id".
            LocalUtils.put("key_feed_user_id", itemsBean.getUser().getId());
            LocalUtils.put("key_feed_id", itemsBean.getId());
            itemsBeanUser = itemsBean.getUser();
            ImageLoader.load(mActivity, itemsBean.getUser() == null ? "" : itemsBean.getUser().getAvatar(), R.drawable.ic_default_user_icon, mDataBinding.civAvatar);
            itemsBeanRes = itemsBean.getResources();
            // A post without media of its own uses the media of its forwarded original.
            if (itemsBeanRes == null) {
                DisCoverFeedBean.ItemsBean.OriginalBean original = itemsBean.getOriginal();
                if (original != null) {
                    DisCoverFeedBean.ItemsBean.OriginalBean.UserBeanX userBeanX = original.getUser();
                    if (userBeanX != null) {
                        String userName = userBeanX.getNickname();
                        String userHeaderUrl = userBeanX.getAvatar();
                    }
                    itemsBeanRes = original.getResources();
                }
            }
            bindData();
        });
    }

    public void onSendClick(String content, int id, int replayCommentId) {
        // Example: 255 characters are rejected with a toast, while 254 pass.
        if (content.length() >= 255) {
            ToastUtils.showShort(R.string.txt_comments_255);
            return;
        }
        // The success toast and the dismissal happen here, before any server reply is awaited in
        // this method.
        ToastUtils.showShort(R.string.txt_remark_success);
        if (remarkDialogFragment != null) {
            remarkDialogFragment.dismiss();
        }
        // An id of 0 is a top-level comment, added straight to the comments list with its text.
        if (id == 0) {
            ((RemarkFragment) mFragmentList.get(1)).onRefreshListData(content);
        }
        // The comments title becomes the bean's count plus one; the forward and praise titles are
        // rebuilt from the bean.
        commentNumers = feedBean.getComment_num();
        commentNumers = commentNumers + 1;
        forworad = "转发 " + feedBean.getForward_num();
        commentNum = "评论 " + commentNumers;
        praiseNum = "赞 " + feedBean.getLike_num();
        feedDetailsPagerAdapter.tabString = new String[]{forworad, commentNum, praiseNum};
        // Makes the pager reread tabString so the new titles appear.
        feedDetailsPagerAdapter.notifyDataSetChanged();
        mViewModel.getSindleLiveData().observe(mActivity, itemsBean -> {
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach the comment dialog only while it is attached.
        if (remarkDialogFragment != null && remarkDialogFragment.isAdded()) {
            remarkDialogFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
