/*
 * Drives a user-profile screen. It loads a profile through MeViewModel, either by numeric id or by
 * name, shows the returned MeBean in the data-bound layout, and hosts three feed tabs in a
 * ViewPager. The constructor runs initData, which registers on RxBus, starts the first load and
 * attaches the LiveData observer; pull-to-refresh repeats the load through refreshData. userId
 * starts as the passed id and is replaced by each loaded profile's id. It is compared with uid,
 * the signed-in user, to choose between own-profile and other-user controls. Follow, blacklist and
 * shield flags cached from the profile drive the click handlers and the share-menu popup, and
 * onDestroy unregisters from RxBus.
 */
package com.sp.helper.mine.presenter;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.constant.Constant;
import com.sp.helper.mine.R;
import com.sp.helper.mine.activity.EditPersonalActivity;
import com.sp.helper.mine.activity.FollowAndFansActivity;
import com.sp.helper.mine.activity.RemarksActivity;
import com.sp.helper.mine.databinding.ActivityPersonalDetailsBinding;
import com.sp.helper.mine.fragment.AlbumFragment;
import com.sp.helper.mine.fragment.ForwardFragment;
import com.sp.helper.mine.fragment.MyPraiseFragment;
import com.sp.helper.mine.listener.AppBarStateChangeListener;
import com.sp.helper.mine.vm.MeViewModel;
import com.sp.helper.utils.BirthdayConvertUtil;
import com.sp.helper.utils.L;
import com.sp.helper.utils.LocalUtils;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.helper.utils.target.UIUtils;
import com.sp.provider.adapter.FeedDetailsPagerAdapter;
import com.sp.provider.adapter.ImageAdapter;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.bean.MeBean;
import com.sp.provider.compoments.ShareMenuPopupWindow;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.vm.ListFeedsViewModel;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalDetailsPresenter extends BasePresenter<MeViewModel, ActivityPersonalDetailsBinding> {

    private final String TAG = PersonalDetailsPresenter.class.getSimpleName();

    /**
     * Remark text returned from RemarksActivity through onActivityResult. It is passed back into
     * RemarksActivity when the note item is tapped, so it is null until one edit has returned.
     */
    private String remarks;
    private Intent intent;
    /**
     * Last profile received, either from the LiveData observer or from a type 169 bus event. It is
     * null until the first one arrives, so the share menu does not open and the message button
     * sends empty values before then.
     */
    private MeBean mPersonInfo;
    /**
     * Signed-in user's id, read from SPUtils in initData and compared with userId to tell whether
     * the profile shown is the viewer's own.
     */
    private int uid;
    /**
     * Profile id, where 0 means look the user up by nickName. Every LiveData result overwrites it
     * with the loaded bean's id, so later follow, ban, block and report calls use the resolved id.
     */
    private int userId;
    private final String nickName;
    /**
     * Tab fragments in tab order: posts, album, praised. They are kept here so that a name lookup
     * can push the resolved id into them once it arrives.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private List<String> bg_list;
    /**
     * Read from the intent extra "appBarLayout" in initData; when false the app bar starts
     * collapsed.
     */
    private boolean showAppBarLayout = true;
    //性别
    private String sex = "";

    //是否已拉黑
    private boolean is_ban = false;
    //是否已屏蔽
    private boolean is_block = false;
    /**
     * City text taken from a type 157 bus event. It is sent in the IM self profile only when it is
     * non-empty.
     */
    private String city = "";
    /**
     * These three permission flags are copied only from another user's profile. They stay false on
     * the own profile and before the first load, so unfollow, ban and block are refused with a
     * dialog in those cases.
     */
    private boolean is_can_ban;
    private boolean is_can_block;
    private boolean is_can_unfollow;

    /**
     * userId and nickName are stored before initData runs, because initData reads them at once to
     * start the first load and to build the tab fragments.
     */
    public PersonalDetailsPresenter(int userId, String nickName, AppCompatActivity mActivity, MeViewModel viewModel, ActivityPersonalDetailsBinding viewDataBinding) {
        super(mActivity, viewModel, viewDataBinding);
        this.mActivity = mActivity;
        this.userId = userId;
        this.nickName = nickName;
        initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dispatches on the clicked view's id. Each branch except the message one reads the
        // currently bound MeBean, so it expects a profile to have been bound first.
        if (v.getId() == R.id.iv_more) {
            openShareMenuPopWindow();
        } else if (v.getId() == R.id.ll_my_follow) {
            Intent intent = new Intent(mActivity, FollowAndFansActivity.class);
            // currentItem picks the initial page of FollowAndFansActivity: 0 for the follow
            // button, 1 for the fans button below. Both pass the current userId.
            intent.putExtra("currentItem", 0);
            intent.putExtra("id", userId);
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.ll_my_fans) {
            Intent intent = new Intent(mActivity, FollowAndFansActivity.class);
            intent.putExtra("currentItem", 1);
            intent.putExtra("id", userId);
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.tv_edit) {
            Intent intent = new Intent(mActivity, EditPersonalActivity.class);
            // Hands the background picture list over as Serializable and the whole bound bean as
            // Parcelable, for editing the viewer's own profile.
            intent.putExtra("personbg", (Serializable) mDataBinding.getMeBean().getBackground_picture());
            intent.putExtra("personinfo", (Parcelable) mDataBinding.getMeBean());
            mActivity.startActivity(intent);
        } else if (v.getId() == R.id.ll_personal_follow) {
            // The view model is scoped to the activity, so repeated taps reuse one
            // ListFeedsViewModel instance.
            ListFeedsViewModel listFeedsViewModel = new ViewModelProvider(mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(ListFeedsViewModel.class);
            // The bound bean's is_follow flag decides which way the toggle goes. The flag and the
            // button are flipped locally right after the request is issued, without waiting for
            // its result.
            if (mDataBinding.getMeBean().isIs_follow()) {
                if (!is_can_unfollow) {
                    new MaterialDialog.Builder(mActivity).title("提示").content("官方号不可取关").show();
                } else {
                    listFeedsViewModel.cancelFucusUser(mDataBinding.getMeBean().getId(), mDataBinding.getMeBean().getName());
                    mDataBinding.getMeBean().setIs_follow(false);
                    mDataBinding.ivFollow.setImageDrawable(mActivity.getDrawable(R.drawable.ic_follow));
                    mDataBinding.tvFollow.setText(R.string.txt_follow);
                    // For a non-zero userId, a stub ItemsBean that carries only the user id is
                    // broadcast on RxBus under "msg_cancelfucususer_bean"; the follow branch uses
                    // "msg_discoverfeed_bean".
                    if (userId != 0) {
                        DisCoverFeedBean.ItemsBean i = new DisCoverFeedBean.ItemsBean();
                        DisCoverFeedBean.ItemsBean.UserBean ub = new DisCoverFeedBean.ItemsBean.UserBean();
                        ub.setId(userId);
                        i.setUser(ub);
                        RxBus.get().send(new MsgEvent("msg_cancelfucususer_bean", i));
                    }
                }
            } else {
                listFeedsViewModel.fucusUser(mDataBinding.getMeBean().getId(), mDataBinding.getMeBean().getName());
                mDataBinding.getMeBean().setIs_follow(true);
                mDataBinding.ivFollow.setImageDrawable(mActivity.getDrawable(R.drawable.ic_already_follow));
                mDataBinding.tvFollow.setText(R.string.btn_already_follow);
                if (userId != 0) {
                    DisCoverFeedBean.ItemsBean i = new DisCoverFeedBean.ItemsBean();
                    DisCoverFeedBean.ItemsBean.UserBean ub = new DisCoverFeedBean.ItemsBean.UserBean();
                    ub.setId(userId);
                    i.setUser(ub);
                    RxBus.get().send(new MsgEvent("msg_discoverfeed_bean", i));
                }
                // If the other user already follows back, the mutual-follow icon and text replace
                // the followed state set just above.
                if (mDataBinding.getMeBean().isIs_fan()) {
                    mDataBinding.ivFollow.setImageDrawable(mActivity.getDrawable(R.drawable.ic_mutual_follow));
                    mDataBinding.tvFollow.setText(R.string.btn_mutual_attention);
                }
            }
        } else if (v.getId() == R.id.ll_personal_message) {
            //添加好友
            if (mDataBinding.getMeBean() == null) {
                return;
            }
            // identify is the profile's name field and nickName its nickname. Both stay empty when
            // no profile is cached, and addFriend then returns without doing anything.
            String identify = "";
            String nickName = "";
            if (mPersonInfo != null) {
                identify = mPersonInfo.getName();
                nickName = mPersonInfo.getNickname();
            }
            addFriend(identify, nickName);
        }
    }

    /**
     * 添加好友
     */
    public void addFriend(String identify, String nickName) {
        // An empty nickname ends the call here, before the chat screen opens or any friend request
        // is sent.
        if (TextUtils.isEmpty(nickName)) {
            return;
        }
        // 拉起聊天界面
        start2Chat(identify, nickName);
        // The chat screen is launched before the request is built, so navigation does not wait for
        // the request. The request carries an empty add wording and the source "android".
        TIMFriendRequest request = new TIMFriendRequest(identify);
        request.setAddWording("");
        request.setAddSource("android");
        // The outcome arrives asynchronously. SDK-level failures come through onError, and
        // per-user outcomes come through onSuccess with a result code.
        TIMFriendshipManager.getInstance().addFriend(request, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {
                L.e(TAG, "addFriend err code = " + code + ", desc = " + desc);
                // Code 6013 gets a toast that asks the user to reopen the app; any other error
                // code shows the raw code and description.
                if (code == 6013) {
                    ToastUtils.showLong("初始化失败，请重新打开APP-" + desc);
                } else {
                    ToastUtils.showLong("Error code = " + code + ", desc = " + desc);
                }
            }

            @Override
            public void onSuccess(TIMFriendResult result) {
                L.i(TAG, "addFriend success result = " + result.toString());
                // Codes 0, 30010 and 30014 do nothing. Code 30001 only logs, and only when the
                // result info is "Err_SNS_FriendAdd_Friend_Exist". Four codes map to
                // string-resource toasts, and any other code shows its number and info text.
                switch (result.getResultCode()) {
                    case 0:
                        break;
                    case 30001:
                        if (TextUtils.equals(result.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            L.d("对方已是您的好友");
                        }
                        break;
                    case 30010:
                    case 30014:
                        break;
                    case 30515:
                        ToastUtils.showLong(R.string.tim_add_friend_status_in_self_black_list);
                        break;
                    case 30516:
                        ToastUtils.showLong(R.string.tim_add_friend_status_friend_side_forbid_add);
                        break;
                    case 30525:
                        ToastUtils.showLong(R.string.tim_add_friend_status_in_other_side_black_list);
                        break;
                    case 30539:
                        ToastUtils.showLong(R.string.tim_add_friend_status_pending);
                        break;
                    default:
                        ToastUtils.showLong(result.getResultCode() + " " + result.getResultInfo());
                        break;
                }
            }
        });
    }

    //拉起聊天界面
    private void start2Chat(String identify, String nickName) {
        // Builds a one-to-one conversation keyed by identify. The chat title falls back to
        // identify when nickName is empty.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(identify);
        if (!TextUtils.isEmpty(nickName)) {
            chatInfo.setChatName(nickName);
        } else {
            chatInfo.setChatName(identify);
        }
        // ARouter opens the chat route with the ChatInfo and this profile's userId, and the launch
        // carries FLAG_ACTIVITY_NEW_TASK.
        ARouter.getInstance().build("/chat/ChatActivity").withSerializable("chatInfo", chatInfo).withInt("userid", userId).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }

    /**
     * Uses the same lookup choice as initData: by nickname while userId is 0, otherwise by id.
     * After a successful load userId is the loaded id, so later refreshes go by id. The result
     * comes back through the observer registered in initData, which also ends the refresh
     * animation.
     */
    public void refreshData() {
        showLoading();
        if (userId == 0) {
            mViewModel.userDetailFromName(nickName);
        } else {
            mViewModel.mePageInfo(userId);
        }
    }

    /**
     * RxBus delivers events here on the main thread once initData has registered this instance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mreceive(MsgEvent event) {
        // A type 169 event carries a MeBean in its data. It replaces the cached profile, is pushed
        // to the IM self profile and is rebound to the layout.
        if (event.getType() == 169) {
            mPersonInfo = (MeBean) event.getData();
            String birthstr = mPersonInfo.getBirthday();
            updateProfile();
            mDataBinding.setMeBean(mPersonInfo);
        }
        // A type 157 event carries a city in its message text. updateProfile reads mPersonInfo,
        // which must already be set when this event arrives.
        if (event.getType() == 157) {
            city = event.getMsg();
            updateProfile();
        }
    }

    public void removeData() {

    }

    /**
     * Starts the profile load before the observer is attached; LiveData still delivers the latest
     * value to a new observer. The tab fragments are built with the userId known at this point.
     */
    public void initData() {
        //AppBarLayout始终可拖动
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mDataBinding.ablPersonal.getLayoutParams()).getBehavior();
        // The behavior is null when the app bar's layout params carry none. Otherwise, a canDrag
        // that always returns true lets the app bar be dragged by touch whatever the scrolling
        // content allows.
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return true;
                }
            });
        }
        showLoading();
        RxBus.get().register(this);
        LocalUtils.put("is_delete_feeds", false);
        // uid must be read before the observer compares it with the loaded id.
        uid = SPUtils.getInstance().getInt("userid");
        bg_list = new ArrayList<>();
        if (userId == 0) {
            mViewModel.userDetailFromName(nickName);
        } else {
            mViewModel.mePageInfo(userId);
        }
        // Every profile result, first load or refresh, passes through this observer. It stops the
        // pull-to-refresh spinner first, so the spinner ends even on the not-found path.
        mViewModel.getLiveData().observe(mActivity, new Observer<MeBean>() {
            @Override
            public void onChanged(MeBean bean) {
                mDataBinding.swipeRefreshLayout.finishRefresh(true);
                // An error code of 404 shows a not-found toast and finishes the activity without
                // touching the layout.
                if (bean.getErrorcode() == 404) {
                    ToastUtils.showShort(R.string.txt_user_no_found);
                    mActivity.finish();
                    return;
                }
                // A name lookup built the tab fragments with id 0, so this loop sends them the
                // resolved bean id. The check comes before userId is reassigned below, so it only
                // runs while userId is still 0.
                if (userId == 0) {
                    //刷新其他页
                    for (BaseFragment f : mFragmentList) {
                        if (f instanceof MyPraiseFragment) {
                            ((MyPraiseFragment) f).onRefreshData(bean.getId());
                        } else if (f instanceof AlbumFragment) {
                            ((AlbumFragment) f).onRefreshData(bean.getId());
                        } else if (f instanceof ForwardFragment) {
                            ((ForwardFragment) f).onRefreshData(bean.getId());
                        }
                    }
                }
                // From here on userId holds the loaded id, so the self check below and every later
                // request use it.
                userId = bean.getId();

                //星座和年龄
                String constellation = BirthdayConvertUtil.date2Constellation(bean.getBirthday());
                String age = BirthdayConvertUtil.BirthdayToAge(bean.getBirthday());
                //性别
                int gender = bean.getSex();
                // sex is a field and only values 1 and 2 change it, so any other value keeps the
                // previous symbol, which is empty on first load.
                switch (gender) {
                    case 1:
                        sex = "♂";
                        break;
                    case 2:
                        sex = "♀";
                        break;
                }
                // For example, sex 2 with BirthdayToAge returning "25" shows "♀25".
                mDataBinding.tvSexAge.setText(sex + age);
                mDataBinding.tvConstellation.setText(constellation);

                //判断是否是自己
                if (userId != uid) {
                    mDataBinding.tvEdit.setVisibility(View.GONE);
                    mDataBinding.llPersonalDetailsBottom.setVisibility(View.VISIBLE);
                    //是否关注
                    if (bean.isIs_follow()) {
                        mDataBinding.ivFollow.setImageDrawable(mActivity.getDrawable(R.drawable.ic_already_follow));
                        mDataBinding.tvFollow.setText(R.string.btn_already_follow);
                    } else {
                        mDataBinding.ivFollow.setImageDrawable(mActivity.getDrawable(R.drawable.ic_follow));
                        mDataBinding.tvFollow.setText(R.string.txt_follow);
                    }
                    //是否互相关注
                    if (bean.isIs_follow() && bean.isIs_fan()) {
                        mDataBinding.ivFollow.setImageDrawable(mActivity.getDrawable(R.drawable.ic_mutual_follow));
                        mDataBinding.tvFollow.setText(R.string.btn_mutual_attention);
                    }
                    //是否设置备注
                    String remarksName = bean.getRemark();
                    // A remark "abc" shows as "(abc)". An empty remark leaves whatever text the
                    // view already had.
                    if (!TextUtils.isEmpty(remarksName)) {
                        mDataBinding.tvRemarksName.setText("(" + remarksName + ")");
                    }
                    is_ban = bean.isIs_ban();
                    is_block = bean.isIs_block();
                    is_can_ban = bean.isCan_ban();
                    is_can_block = bean.isCan_block();
                    is_can_unfollow = bean.isCan_unfollow();
                } else {
                    mDataBinding.tvEdit.setVisibility(View.VISIBLE);
                    mDataBinding.llPersonalDetailsBottom.setVisibility(View.GONE);
                }

                //是否设置过地址
                if (!TextUtils.isEmpty(bean.getArea())
                        && !StringUtils.isSpace(bean.getArea())
                        && !StringUtils.isTrimEmpty(bean.getArea())) {
                    mDataBinding.tvCity.setVisibility(View.VISIBLE);
                    mDataBinding.tvCity.setText(bean.getArea());
                } else {
                    mDataBinding.tvCity.setVisibility(View.GONE);
                }

                //背景图
                bg_list = bean.getBackground_picture();
                // With no background pictures, the banner falls back to a one-item list that holds
                // the avatar URL.
                if (bg_list == null || bg_list.size() == 0) {
                    List<String> avatarList = new ArrayList<>();
                    avatarList.add(bean.getAvatar());
                    mDataBinding.banner.setAdapter(new ImageAdapter(avatarList));
                } else {
                    mDataBinding.banner.setAdapter(new ImageAdapter(bg_list));
                }
                mDataBinding.setMeBean(bean);
                // The placeholder is written into the bean itself after binding. The bean later
                // sent to EditPersonalActivity therefore carries that text as its signature.
                if (TextUtils.isEmpty(bean.getSignature())) {
                    bean.setSignature("未设置签名");
                }
                mDataBinding.tvPersonalSignature.setText(bean.getSignature());
                // Caching the bean here is what lets the share menu open and gives the message
                // button its values.
                mPersonInfo = bean;
                hideLoading();
            }
        });

        //设置是否是自动轮播(false)
        mDataBinding.banner.isAutoLoop(false);

        //是否展开AppBarLayout
        showAppBarLayout = mActivity.getIntent().getBooleanExtra("appBarLayout", true);
        //若需要展开AppBarLayout则不做处理
        if (!showAppBarLayout) {
            // Collapses the app bar only when the caller passed appBarLayout=false; the default
            // leaves it as laid out.
            mDataBinding.ablPersonal.setExpanded(false);
        }

        //实例化FeedDetailsPagerAdapter以及赋值
        mFragmentList.add(ForwardFragment.newInstance(userId));
        // The order of this list must match the three tab titles set below. On a name lookup the
        // fragments hold id 0 until the observer refreshes them.
        mFragmentList.add(AlbumFragment.newInstance(userId));
        mFragmentList.add(MyPraiseFragment.newInstance(userId));
        FeedDetailsPagerAdapter mFeedDetailsPagerAdapter = new FeedDetailsPagerAdapter(mActivity.getSupportFragmentManager(), mFragmentList);
        mFeedDetailsPagerAdapter.tabString = new String[]{"我的动态", "相册", "赞过"};
        mDataBinding.vpDetailsPage.setAdapter(mFeedDetailsPagerAdapter);
        mDataBinding.vpDetailsPage.setCurrentItem(0);
        mDataBinding.tlDetails.setupWithViewPager(mDataBinding.vpDetailsPage);
        // With three pages, an offscreen limit of 3 keeps every page alive, so switching tabs does
        // not recreate them.
        mDataBinding.vpDetailsPage.setOffscreenPageLimit(3);


        //折叠视图
        mDataBinding.ablPersonal.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // When expanded, the title is hidden and white back and more icons sit over the
                // banner. When collapsed, the title shows and the icons turn grey.
                if (state == State.EXPANDED) {
                    //展开状态
                    mDataBinding.tvTitle.setVisibility(View.GONE);
                    //修改返回和分享菜单图标
                    Glide.with(mActivity).load(R.drawable.ic_navigate_white).into(mDataBinding.ivBack);
                    Glide.with(mActivity).load(R.drawable.ic_more_white).into(mDataBinding.ivMore);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    mDataBinding.tvTitle.setVisibility(View.VISIBLE);
                    //修改返回和分享菜单图标(添加底部图标占位)
                    Glide.with(mActivity).load(R.drawable.ic_navigate_grey).into(mDataBinding.ivBack);
                    Glide.with(mActivity).load(R.drawable.ic_more).into(mDataBinding.ivMore);
                    // On collapse, the pager gets a 40dp bottom margin, converted to pixels by
                    // UIUtils.dip2Px; the expanded branch does not change this margin.
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mDataBinding.vpDetailsPage.getLayoutParams();
                    params.setMargins(0, 0, 0, UIUtils.dip2Px(mActivity, 40));
                    mDataBinding.vpDetailsPage.setLayoutParams(params);
                }
            }
        });

        //设置刷新
        mDataBinding.swipeRefreshLayout.setOnRefreshListener(refreshLayout -> refreshData());
        // Only pull-to-refresh is used; load-more is turned off.
        mDataBinding.swipeRefreshLayout.setEnableLoadMore(false);
    }

    private void openShareMenuPopWindow() {
        // Nothing opens until a profile has been cached. The popup is shown first and then
        // configured, and its item handlers read the presenter's fields at tap time.
        if (mPersonInfo == null) {
            return;
        }
        ShareMenuPopupWindow shareMenuPopupWindow = new ShareMenuPopupWindow(mActivity, mPersonInfo);
        shareMenuPopupWindow.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);
        //判断是否自己
        if (userId == uid) {
            // On the viewer's own profile the share row is hidden.
            shareMenuPopupWindow.setRlShareIsGone(true);
        }
        shareMenuPopupWindow.setOnItemCircleFriendListener(v -> {
            //分享
            shareMenuPopupWindow.dismiss();
        });
        shareMenuPopupWindow.setOnItemMoreListener(v -> {
            // Opens the contact-list route with msgat set to 7, and expects its result under
            // Constant.CODE_FRIEND.
            ARouter.getInstance().build("/chat/MaillistActivity").withInt("msgat", 7).navigation(mActivity, Constant.CODE_FRIEND);
        });

        //设置是否显示添加备注
        if (mDataBinding.getMeBean().isIs_follow()) {
            shareMenuPopupWindow.setOnItemNoteIsGone(false);
        } else {
            shareMenuPopupWindow.setOnItemNoteIsGone(true);
        }
        shareMenuPopupWindow.setOnItemNoteListener(v -> {
            //添加备注
            intent = new Intent(mActivity, RemarksActivity.class);
            intent.putExtra("remarks", remarks);
            intent.putExtra("uId", mPersonInfo.getId());
            mActivity.startActivityForResult(intent, Constant.REQUEST_EDIT_REMARKS);
            shareMenuPopupWindow.dismiss();
        });


        //拉黑的文字变化
        if (is_ban) {
            // If the user is already blacklisted, the item's label switches to the
            // cancel-blacklist text.
            shareMenuPopupWindow.setBlackListText(mActivity.getString(R.string.txt_dialog_cancel_blacklist));
        }
        shareMenuPopupWindow.setOnItemBlacklistListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cached is_ban flag decides the direction. Unban goes ahead whenever the flag
                // is set; ban goes ahead only if is_can_ban is true, otherwise a dialog appears.
                // The flag flips at once, so the label is correct the next time the menu opens.
                if (is_ban) {
                    mViewModel.cancelBansUser(userId, mDataBinding.getMeBean().getName());
                    is_ban = false;
                } else {
                    if (is_can_ban) {
                        mViewModel.bansUser(userId, mDataBinding.getMeBean().getName());
                        is_ban = true;
                    } else {
                        new MaterialDialog.Builder(mActivity).title("提示").content("官方号不可加入黑名单").show();
                    }
                }
                shareMenuPopupWindow.dismiss();
            }
        });
        //屏蔽的文字
        if (is_block) {
            shareMenuPopupWindow.setShieldText(mActivity.getString(R.string.txt_share_cancel_shield));
        }
        shareMenuPopupWindow.setOnItemShieldListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle pattern as the blacklist item: unshield whenever is_block is set,
                // shield only if is_can_block is true, otherwise a dialog. The flag flips as soon
                // as the request is made.
                if (is_block) {
                    mViewModel.cancelBlocksFeeds(userId);
                    is_block = false;
                } else {
                    if (is_can_block) {
                        mViewModel.blocksFeeds(userId);
                        is_block = true;
                    } else {
                        new MaterialDialog.Builder(mActivity).title("提示").content("官方号不可屏蔽").show();
                    }

                }
                shareMenuPopupWindow.dismiss();
            }
        });
        shareMenuPopupWindow.setOnItemReportListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a report for the resolved userId and closes the menu; no confirmation is
                // shown here.
                mViewModel.report(userId);
                shareMenuPopupWindow.dismiss();
            }
        });


    }


    /**
     * The host activity forwards its start and stop callbacks to these two methods to run and
     * pause the banner.
     */
    public void onStart() {
        mDataBinding.banner.start();
    }

    public void onStop() {
        mDataBinding.banner.stop();
    }

    public void onDestroy() {
        // Releases the banner and unregisters from RxBus, matching the register call in initData.
        mDataBinding.banner.destroy();
        RxBus.get().unRegister(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When resultCode equals Constant.REQUEST_EDIT_REMARKS, the returned remark is cached for
        // the next note edit and shown in parentheses.
        if (resultCode == Constant.REQUEST_EDIT_REMARKS) {
            remarks = data.getStringExtra("remarks");
            mDataBinding.tvRemarksName.setText("(" + remarks + ")");
        }
    }

    /**
     * 更新用户资料
     */
    private void updateProfile() {
        // Builds the IM self-profile map from mPersonInfo. Avatar and city are added only when
        // non-empty, while nickname and signature are always added, even when they are null or
        // empty.
        HashMap<String, Object> profileMap = new HashMap<>();
        if (!TextUtils.isEmpty(mPersonInfo.getAvatar())) {
            profileMap.put("Tag_Profile_IM_Image", mPersonInfo.getAvatar());   //设置头像
        }
        profileMap.put("Tag_Profile_IM_Nick", mPersonInfo.getNickname());   //设置昵称
        profileMap.put("Tag_Profile_IM_SelfSignature", mPersonInfo.getSignature());   //签名
        if (!TextUtils.isEmpty(city)) {
            profileMap.put("Tag_Profile_IM_Location", city);   //城市
        }

        // The update runs asynchronously, and its outcome is only logged under the tag "spbox";
        // nothing on screen changes.
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.d("spbox", "modifySelfProfile err code = " + i + ", desc = " + s);
            }

            @Override
            public void onSuccess() {
                Log.d("spbox", "modifySelfProfile success");
            }
        });
    }
}
