/*
 * Backs a profile ("me") screen. It fills a data-binding layout from the view model's MeBean
 * LiveData and builds a four-column grid of shortcut items, whose set depends on link URLs in
 * BoxUtils' init data. Grid and button clicks are routed to activities, ARouter paths or an in-app
 * web page, with some routes behind a login check. Bus events received through RxBus update
 * mPersonInfo and city, push them to the Tencent IM profile, or trigger refreshData. The
 * constructor registers with RxBus, so onDestroy must be called to unregister.
 */
package com.sp.helper.mine.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.bean.InitBean;
import com.sp.helper.mine.R;
import com.sp.helper.mine.activity.AccountSecurityActivity;
import com.sp.helper.mine.activity.EditPersonalActivity;
import com.sp.helper.mine.activity.FollowAndFansActivity;
import com.sp.helper.mine.activity.MeSettingActivity;
import com.sp.helper.mine.activity.MyCollectionActivity;
import com.sp.helper.mine.databinding.FragmentMeBinding;
import com.sp.helper.mine.vm.MeViewModel;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.L;
import com.sp.helper.utils.LocalUtils;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.bean.MeBean;
import com.sp.provider.download.TaskListActivity;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.web.WebViewActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MePresenter extends BasePresenter<MeViewModel, FragmentMeBinding> {
    /**
     * User id read from SPUtils in refreshData and passed to the profile, follow/fans and
     * user-detail screens; it stays 0 until refreshData has run.
     */
    private int uid;
    /**
     * Location text from event type 157; it is sent as the IM location and as the "location" extra
     * only when non-empty.
     */
    private String city = "";
    /**
     * Latest profile, set by the LiveData observer or by event 169; updateProfile and the
     * edit-profile click read it without a null check.
     */
    private MeBean mPersonInfo;
    private NetworkUtils.NetworkType lastNetworkType;

    /**
     * One grid cell: isWeb picks the web-page branch of the click handler, and itemId selects the
     * target (1 game center, 2 payment, 3 certification, 4 account security, 5 collection, 6
     * customer service, 7 downloads); url is always "" as built by getWebItems.
     */
    private class WebItem {
        String url;
        int itemId;
        int drawbleRes;
        boolean isWeb;
        String itemText;

        public boolean isWeb() {
            return isWeb;
        }

        public void setWeb(boolean web) {
            isWeb = web;
        }

        public WebItem(boolean isWeb, int itemId, String url, int drawbleRes, String itemText) {
            this.url = url;
            this.itemId = itemId;
            this.drawbleRes = drawbleRes;
            this.isWeb = isWeb;
            this.itemText = itemText;
        }

        public WebItem() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public int getDrawbleRes() {
            return drawbleRes;
        }

        public void setDrawbleRes(int drawbleRes) {
            this.drawbleRes = drawbleRes;
        }

        public String getItemText() {
            return itemText;
        }

        public void setItemText(String itemText) {
            this.itemText = itemText;
        }
    }

    /**
     * Registers on the bus first, then applies the login-dependent visibility, builds the grid,
     * and only then starts observing the LiveData, so the first onChanged finds the views already
     * configured.
     */
    public MePresenter(Fragment fragment, MeViewModel vm, FragmentMeBinding dataBinding) {
        super(fragment, vm, dataBinding);
        RxBus.get().register(this);

        initData();

        //初始化item
        initView();

        registerObserve();

    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Four columns, so the seven-item list from initItem wraps into two rows and the four-item
        // fallback fills exactly one.
        mDataBinding.rvMeItems.setLayoutManager(new GridLayoutManager(mActivity, 4));

        List<WebItem> webItems = initItem();
        // This adapter replaces the one initItem sets, so the listener below is the one that takes
        // effect.
        MeWebItemAdapter adapter = new MeWebItemAdapter(webItems);
        mDataBinding.rvMeItems.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            handleItemClick(adapter, position);
        });
    }


    /**
     * Web items go to the web helpers and native items go to activities. A native id with no
     * branch (2 or 3 with isWeb false) does nothing.
     */
    private void handleItemClick(MeWebItemAdapter adapter, int position) {
        WebItem webItem = adapter.getData().get(position);
        if(webItem.isWeb) {
            // Customer service is opened without the AppUtils.isFastClick() gate and without the
            // login check that startWebView applies.
            if(webItem.getItemId() == 6) {
                startWebViewForCustomerService(6);
            }else {
                if(AppUtils.isFastClick()){
                    startWebView(webItem.getItemId());
                }
            }
        }else {
            if(AppUtils.isFastClick()) {
                if(webItem.getItemId() == 1) {
                    start2GameCenter();
                }else if(webItem.getItemId() == 4) {
                    start2AccountSafe();
                }else if(webItem.getItemId() == 5) {
                    start2MyCollection();
                }else if(webItem.getItemId() == 7) {
                    start2DownLoad();
                }
            }
        }
    }

    /**
     * Builds the item list in display order. With links present, order is 1, 2?, 4, 5, 3?, 6?, 7,
     * where ? marks items added only when their URL is non-empty. For example, with only a payment
     * URL set, the grid is 1, 2, 4, 5, 7.
     */
    private List<WebItem> initItem() {
        List<WebItem> list = new ArrayList<>();
        // Missing init data or missing links both fall back to the fixed four items, 1, 4, 5, 7.
        if(BoxUtils.Companion.getInstance().getInitBean() != null) {
            InitBean.LinksBean linksBean = BoxUtils.Companion.getInstance().getInitBean().getLinks();
            if (linksBean != null) {
                list.add(getWebItems(false, 1, R.drawable.ic_game_center, "游戏中心"));
                if(!TextUtils.isEmpty(linksBean.getPayment_center())) {
                    list.add(getWebItems(true, 2, R.drawable.ic_pay_center, "充值中心"));
                }
                list.add(getWebItems(false, 4, R.drawable.ic_account_security, "账号安全"));
                list.add(getWebItems(false, 5, R.drawable.ic_my_collection, "我的收藏"));
                if(!TextUtils.isEmpty(linksBean.getCertification())) {
                    list.add(getWebItems(true, 3, R.drawable.ic_apply_for_certification, "申请认证"));
                }
                if(!TextUtils.isEmpty(linksBean.getCustomer_service())) {
                    list.add(getWebItems(true, 6, R.drawable.ic_game_customer_service, "游戏客服"));
                }

                addDownLoad(list);
            }else {
                addMustItem(list);
            }
        }else {
            addMustItem(list);
        }
        // This adapter and listener are short-lived: initView sets its own adapter on the same
        // RecyclerView as soon as this method returns.
        MeWebItemAdapter adapter = new MeWebItemAdapter(list);
        mDataBinding.rvMeItems.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Unlike handleItemClick, this gates every item, customer service included, and has no
            // branch for id 7.
            if (!AppUtils.isFastClick()) return;
            WebItem webItem = adapter.getData().get(position);
            if(webItem.isWeb) {
                if(webItem.getItemId() == 6) {
                    startWebViewForCustomerService(6);
                }else {
                    startWebView(webItem.getItemId());
                }
            }else {
                if(webItem.getItemId() == 1) {
                    start2GameCenter();
                }else if(webItem.getItemId() == 4) {
                    start2AccountSafe();
                }else if(webItem.getItemId() == 5) {
                    start2MyCollection();
                }
            }
        });
        return list;
    }

    /**
     * Download management is appended last in both the full and the fallback lists.
     */
    private void addDownLoad(List<WebItem> list) {
        list.add(getWebItems(false, 7, R.drawable.ic__download, "下载管理"));
    }

    /**
     * Items that need no server link, used when init data or its links object is null.
     */
    private void addMustItem(List<WebItem> list) {
        list.add(getWebItems(false, 1, R.drawable.ic_game_center, "游戏中心"));
        list.add(getWebItems(false, 4, R.drawable.ic_account_security, "账号安全"));
        list.add(getWebItems(false, 5, R.drawable.ic_my_collection, "我的收藏"));
        addDownLoad(list);
    }

    /**
     * 跳转到我的收藏
     */
    private void start2MyCollection() {
        // isLogin() is true when the token is invalid, so this branch sends the user to login and
        // skips the activity.
        if(isLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            return;
        }
        Intent intent = new Intent(mFragment.getActivity(), MyCollectionActivity.class);
        mFragment.getActivity().startActivity(intent);
    }

    /**
     * 跳转到账号安全
     */
    private void start2AccountSafe() {
        if(isLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            return;
        }
        Intent intent = new Intent(mFragment.getActivity(), AccountSecurityActivity.class);
        // Passes the bound MeBean, which is null until the observer or event 169 has set it.
        intent.putExtra("personinfo", (Parcelable) mDataBinding.getMeBean());
        mFragment.getActivity().startActivity(intent);
    }

    /**
     * 创建Item实体类
     * @param isWeb
     * @param id
     * @param drawbleRes
     * @param itemText
     * @return
     */
    private WebItem getWebItems(boolean isWeb, int id, int drawbleRes, String itemText) {
        // Every item gets an empty url; web targets are looked up again from the links bean at
        // click time.
        return new WebItem(isWeb, id, "", drawbleRes, itemText);
    }

    /**
     * 添加图层
     * @param src 缩放到 watermark 大小后画在上层
     * @param watermark 先画入的图
     * @param left watermark 位置 x
     * @param top  watermark 位置 y
     * @return
     */
    public Bitmap montageBitmap(Bitmap src, Bitmap watermark, int left, int top) {
        // Output has watermark's size. For example, with a 200x100 watermark, src is scaled to
        // 200x100, and the watermark is drawn at (left, top), then src at (0, 0) over the whole
        // canvas. The watermark therefore shows only through transparent src pixels, and any part
        // shifted past the edge is clipped.
        int w = watermark.getWidth();
        int h = watermark.getHeight();
        //设置长宽跟 watermark 一致
        src = Bitmap.createScaledBitmap(src,w,h,true);
        // ARGB_8888 keeps an alpha channel, so transparent areas of both layers survive the merge.
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(watermark,left,top, null);
        cv.drawBitmap(src,0,0, null);
        return newb;
    }

    private void registerObserve() {
        // Bound to the fragment's lifecycle, so updates arrive only while the fragment is at least
        // started and stop when it is destroyed.
        mViewModel.getLiveData().observe(mFragment, new Observer<MeBean>() {
            @Override
            public void onChanged(MeBean personInfo) {
                mDataBinding.flEditPersonal.setVisibility(View.VISIBLE);
                boolean is_bind_id_card = personInfo.isIs_bind_id_card();
                boolean is_bind_phone = personInfo.isIs_bind_phone();
                // Caches the binding flags and nickname in SPUtils for code that reads these keys
                // later.
                SPUtils.getInstance().put("is_bind_id_card", is_bind_id_card);
                SPUtils.getInstance().put("is_bind_phone", is_bind_phone);
                SPUtils.getInstance().put("nick_name", personInfo.getNickname());
                // Progress arrives as a String; a non-numeric or null value makes Integer.parseInt
                // throw inside the observer.
                mDataBinding.pbMe.setProgress(Integer.parseInt(personInfo.getProgress()));
                mDataBinding.setMeBean(personInfo);
                int follow_num = personInfo.getFollow_num();
                mDataBinding.tvFollowNum.setText(String.format("%d", follow_num));
                mDataBinding.tvFansNum.setText(String.format("%d", personInfo.getFans_num()));
                mDataBinding.tvTrendsNum.setText(String.format("%d", personInfo.getItem_count()));
                mPersonInfo = personInfo;

                // Avatar frame follows the profile; initData resets it to 0 when logged out.
                mDataBinding.civAvatar.setFrameId(mPersonInfo.getAvatar_frame_id());

                Drawable drawable = mFragment.getResources().getDrawable(R.drawable.ic_default_user_icon);

                Drawable drawableFrame = mFragment.getResources().getDrawable(R.mipmap.ic_head_frame);
                Bitmap icon = ImageUtils.drawable2Bitmap(drawable);
                Bitmap icon1 = ImageUtils.drawable2Bitmap(drawableFrame);

                //对图片进行缩放
                ImageUtils.scale(icon, 500, 500);
                ImageUtils.scale(icon1, 1000, 1000);
            }
        });
    }

    /**
     * 合并头部图片
     * @param backGound
     * @param frontGound
     * @return
     */
    public static Bitmap toConformBitmap(Bitmap backGound, Bitmap frontGound) {
        // Result matches the background's size. The foreground is drawn unscaled from the
        // top-left, so any part larger than the background is clipped.
        if(backGound == null) {
            return null;
        }
        int width = backGound.getWidth();
        int height = backGound.getHeight();
        // create the new blank bitmap 创建一个新的和SRC长度宽度一样的位图
        Bitmap newBitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        //在0,0坐标开始画入背景
        cv.drawBitmap(backGound, 0,0, null);
        // 在0,0坐标开始画入前景
        cv.drawBitmap(frontGound, 0,0, null);
        cv.save();
        cv.restore();

        return newBitmap;
    }

    /**
     * alpha 图层
     * @param bitmap
     * @return
     */
    private Bitmap alphaLayer(Bitmap bitmap) {
        // Draws the bitmap onto itself and then the head frame on top, at the frame's decoded
        // size, so the passed bitmap is changed in place and returned. Canvas(bitmap) throws for
        // an immutable bitmap, so callers must pass a mutable one.
        Bitmap src = bitmap;
        Bitmap bitmapHeadFrame = BitmapFactory.decodeResource(mFragment.getResources(), R.mipmap.ic_head_frame);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, new Matrix(), null);
        canvas.drawBitmap(bitmapHeadFrame, 0, 0, null);
        return bitmap;
    }

    /**
     * Switches the header between logged-in and logged-out layouts, keyed only on TOKEN_AVAILABLE;
     * every other token state gets the logged-out layout.
     */
    public void initData() {
        // The logged-in branch only shows views; nickname, counts and avatar come later from the
        // observer.
        if(LoginStatus.getInstance().getLoginState() == LoginStatus.TokenStatus.TOKEN_AVAILABLE){
            mDataBinding.txtNickname.setVisibility(View.VISIBLE);
            mDataBinding.btnLogin.setVisibility(View.GONE);
            mDataBinding.tvTrendsNum.setVisibility(View.VISIBLE);
            mDataBinding.tvFollowNum.setVisibility(View.VISIBLE);
            mDataBinding.tvFansNum.setVisibility(View.VISIBLE);
            mDataBinding.tvNoTrendsNum.setVisibility(View.GONE);
            mDataBinding.tvNoFollowNum.setVisibility(View.GONE);
            mDataBinding.tvNoFansNum.setVisibility(View.GONE);
        }else {
            // Logged-out state resets the avatar to the default icon and frame 0 and hides the
            // edit entry, which the observer shows again.
            mDataBinding.civAvatar.setImageDrawable(mFragment.getResources().getDrawable(R.drawable.ic_default_user_icon));
            mDataBinding.civAvatar.setFrameId(0);
            mDataBinding.txtNickname.setVisibility(View.GONE);
            mDataBinding.flEditPersonal.setVisibility(View.GONE);
            mDataBinding.btnLogin.setVisibility(View.VISIBLE);
            mDataBinding.tvTrendsNum.setVisibility(View.GONE);
            mDataBinding.tvFollowNum.setVisibility(View.GONE);
            mDataBinding.tvFansNum.setVisibility(View.GONE);
            mDataBinding.tvNoTrendsNum.setVisibility(View.VISIBLE);
            mDataBinding.tvNoFollowNum.setVisibility(View.VISIBLE);
            mDataBinding.tvNoFansNum.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mreceive(MsgEvent msgEvent) {
        // The type checks are separate ifs, but one event has one type, so at most one branch
        // runs.
        if (msgEvent.getType() == 6) {
            LocalUtils.put("register_refrash", true);
        }

        // Takes the profile from the event, pushes it to IM, then rebinds; mPersonInfo is set
        // first because updateProfile reads it.
        if (msgEvent.getType() == 169) {
            mPersonInfo = (MeBean) msgEvent.getData();
            updateProfile();
            mDataBinding.setMeBean(mPersonInfo);
        }
        // The city changes before updateProfile so the new location goes out in the same call;
        // mPersonInfo must already be set here.
        if (msgEvent.getType() == 157) {
            city = msgEvent.getMsg();
            updateProfile();
        }

            //监听网络状态变化，如果状态变化后不是无网络则刷新页面数据
            if (38 == msgEvent.getType()) {
                // The cast is only valid for type 38, where the event data is expected to carry a
                // NetworkUtils.NetworkType.
                NetworkUtils.NetworkType networkType = (NetworkUtils.NetworkType) msgEvent.getData();
                if (networkType != NetworkUtils.NetworkType.NETWORK_NO) {
                    // Refreshes only when AppUtils.isFastClick() returns true, so a change can log
                    // without refreshing.
                    if(AppUtils.isFastClick()) {
                        refreshData();
                    }
                    L.d("networkType===refreshData" + networkType.toString());
                }
            // Logs for every type 38 event, including NETWORK_NO.
            L.d("networkType===" + networkType.toString());
        }


    }

    /**
     * uid is stored here before the request so later clicks use the same id. initData then
     * reapplies visibility, because login state may have changed.
     */
    public void refreshData(){
        uid = SPUtils.getInstance().getInt("userid");
        mViewModel.mePageInfo(uid);
        SPUtils.getInstance().put("is_edit_user_info", false);
        SPUtils.getInstance().put("is_edit_user_icon", false);
        initData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Resource ids come from a library module, so this uses an if/else chain rather than a
        // switch.
        int id = v.getId();
        if (id == R.id.iv_setting) {
            Intent intent = new Intent(mFragment.getActivity(), MeSettingActivity.class);
            mFragment.getActivity().startActivity(intent);
        } else if (id == R.id.fl_edit_personal) {
            if (!AppUtils.isFastClick())
                return;
            // Checks the bound bean but sends mPersonInfo; both are set together in the observer
            // and in event 169.
            if (mDataBinding.getMeBean() != null) {
                Intent intent = new Intent(mFragment.getActivity(), EditPersonalActivity.class);
                intent.putExtra("personbg", (Serializable) mPersonInfo.getBackground_picture());
                intent.putExtra("personinfo", (Parcelable) mPersonInfo);
                // The location extra is added only when event 157 has supplied a non-empty city.
                if (!TextUtils.isEmpty(city))
                    intent.putExtra("location", city);
                mFragment.getActivity().startActivity(intent);
            }
        } else if (id == R.id.btn_login) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
        } else if (id == R.id.ll_me_trends) {
            // checkLogin() returns true after starting login, so the route below is skipped.
            if(checkLogin()) return;
            ARouter.getInstance()
                    .build("/mine/PersonalDetailsActivity")
                    .withInt("id", uid)
                    .withBoolean("appBarLayout", false)
                    .navigation(mFragment.getContext());
        } else if (id == R.id.ll_me_follow) {
            if(checkLogin()) return;
            Intent intent = new Intent(mFragment.getActivity(), FollowAndFansActivity.class);
            intent.putExtra("currentItem", 0);
            intent.putExtra("id", uid);
            mFragment.getActivity().startActivity(intent);
        } else if (id == R.id.ll_me_fans) {
            if(checkLogin()) return;
            Intent intent = new Intent(mFragment.getActivity(), FollowAndFansActivity.class);
            intent.putExtra("currentItem", 1);
            intent.putExtra("id", uid);
            mFragment.getActivity().startActivity(intent);
        } else if (id == R.id.rl_game_center) {
            start2GameCenter();
        }else if(id == R.id.civ_avatar) {
            // Opens the user detail for uid without a login check, so it gets 0 before refreshData
            // has run.
            BoxUtils.Companion.getInstance().ins(mFragment.getContext()).start2UserDetail(uid);
        }
    }

    /**
     * Shared guard that opens the login screen when the token is invalid; it returns true so
     * callers can stop.
     */
    private boolean checkLogin() {
        if (isLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            return true;
        }
        return false;
    }

    /**
     * 跳转到游戏中心
     */
    private void start2GameCenter() {
        ARouter.getInstance().build("/circle/GameCenterActivity").navigation();
    }

    /**
     * Login gate for payment (2) and certification (3); any other id opens nothing.
     */
    private void startWebView(int id) {
        if(!BoxUtils.Companion.getInstance().checkLogin()){
            return;
        }
        // Assumes init data is present, which holds when these items exist, since initItem adds
        // them only after a non-null init bean and links.
        InitBean.LinksBean linksBean = BoxUtils.Companion.getInstance().getInitBean().getLinks();
        if(linksBean != null) {
            if(id == 2) {
                start2WebViewActivity(linksBean.getPayment_center(), "充值中心");
            }else if(id == 3) {
                start2WebViewActivity(linksBean.getCertification(), "申请认证");
            }
        }else {
            ToastUtils.showShort(R.string.txt_error_prompt);
        }
    }

    /**
     * Only id 6 is handled, and no login is checked; a null links object shows an error toast
     * instead.
     */
    private void startWebViewForCustomerService(int id) {
        //游戏客服不需要登录
        InitBean.LinksBean linksBean = BoxUtils.Companion.getInstance().getInitBean().getLinks();
        if(linksBean != null) {
            if (id == 6) {
                start2WebViewActivity(linksBean.getCustomer_service(), "客服中心");
            }
        }else {
            ToastUtils.showShort(R.string.txt_error_prompt);
        }
    }

    /**
     * The URL is passed as-is, even empty or null, and the title becomes the page header extra.
     */
    private void start2WebViewActivity(String url, String title) {
        L.d("url===", "" + url);
        Intent intent = new Intent(mFragment.getContext(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        mFragment.getContext().startActivity(intent);
    }

    /**
     * 跳转到下载管理
     */
    private void start2DownLoad() {
        // Uses the fragment's context, so it requires the fragment to be attached.
        Intent intent = new Intent(mFragment.getContext(), TaskListActivity.class);
        mFragment.getContext().startActivity(intent);
    }

    /**
     * Pairs with the register call in the constructor; without it the bus keeps delivering events
     * to this presenter.
     */
    public void onDestroy(){
        RxBus.get().unRegister(this);

    }

    /**
     * Returns true when the token is invalid.
     */
    private boolean isLogin() {
        return LoginStatus.getInstance().getLoginState() == LoginStatus.TokenStatus.TOKEN_INVALID;
    }

    /**
     * Builds a tag-to-value map for the Tencent IM profile from mPersonInfo and city and sends it
     * asynchronously; the result is only logged.
     */
    private void updateProfile() {
        HashMap<String, Object> profile = new HashMap<>();
        // Avatar and location are sent only when non-empty, while nickname and signature are
        // always sent, even if null.
        if(!TextUtils.isEmpty(mPersonInfo.getAvatar()))
        profile.put("Tag_Profile_IM_Image", mPersonInfo.getAvatar());
        profile.put("Tag_Profile_IM_Nick", mPersonInfo.getNickname());
        profile.put("Tag_Profile_IM_SelfSignature", mPersonInfo.getSignature());
        if(!TextUtils.isEmpty(city))
        profile.put("Tag_Profile_IM_Location", city);
        // The callback only logs, so a failed update leaves the IM profile stale with no retry.
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.d("spbox", "modifySelfProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                Log.d("spbox", "modifySelfProfile success");
            }
        });
    }

    /**
     * Grid adapter that binds each WebItem to item_fragment_me_webitem.
     */
    private class MeWebItemAdapter extends BaseQuickAdapter<WebItem, BaseViewHolder> {
        public MeWebItemAdapter(List<WebItem> data) {
            super(R.layout.item_fragment_me_webitem, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WebItem item) {
            // Only the text and icon are bound; click handling is attached by initView.
            helper.setText(R.id.tv_game_center_txt, item.itemText)
                    .setImageResource(R.id.iv_game_center_icon, item.drawbleRes);
        }
    }
}
