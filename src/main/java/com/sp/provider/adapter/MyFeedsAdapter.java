/*
 * Binds feed posts into a RecyclerView, one item_feeds_list row per post, and wires each row's
 * taps to praise, follow, report, forward, collect, delete and detail navigation through a shared
 * ListFeedsViewModel. convert fills a row from an ItemsBean, including any forwarded original
 * post, then passes the media to handleImage or handleVideo depending on the post type. Video
 * thumbnails are decoded on a worker thread and returned through the handler field. The handler
 * picks the horizontal or vertical player by frame shape and drops results whose row has been
 * rebound since. Once attached, the adapter listens to its RecyclerView to auto-play videos when
 * scrolling stops, release them when rows leave, and pause Glide while scrolling. Tap handlers
 * change the bound ItemsBean in place, so the next rebind shows the new state.
 */
package com.sp.provider.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.base.view.SPBoxDialog;
import com.sp.helper.constant.Constant;
import com.sp.helper.selectable_texthelper.SelectableTextHelper;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.BitmapCache;
import com.sp.helper.utils.ImageLoader;
import com.sp.helper.utils.L;
import com.sp.helper.utils.LoginStatus;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.target.AutoPlayUtils;
import com.sp.helper.videoplayframe.JZMediaExo;
import com.sp.provider.R;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.bean.ResourcesBean;
import com.sp.provider.compoments.RelayPopupWindow;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.view.CircleImageView;
import com.sp.provider.view.EmojiRichText;
import com.sp.provider.view.JzvdStdVolumeAfterFullscreen;
import com.sp.provider.vm.ListFeedsViewModel;
import com.sxh.picturebrowse.picutils.AllUtils;
import com.sxh.picturebrowse.views.MultiImageView;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tim.uikit.utils.ThreadHelper;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Quick adapter over the ItemsBean list, with every row inflated from R.layout.item_feeds_list;
 * implementing LoadMoreModule enables the base adapter's load-more support.
 */
public class MyFeedsAdapter extends BaseQuickAdapter<DisCoverFeedBean.ItemsBean, BaseViewHolder> implements LoadMoreModule, View.OnClickListener {


    /**
     * Context passed in at construction; it is used for navigation, dialogs, popups and resources,
     * while some calls use the base adapter's getContext() instead.
     */
    private Context mContext;
    /**
     * Current user's id read from SPUtils under "userid"; convert and openMenuPopWindow compare it
     * with each post's author to decide follow-button visibility and whether report or delete is
     * offered.
     */
    private int uid;
    private ClipData mClipData;
    private ClipboardManager cm;
    /**
     * Scratch counter shared by praise taps; onPraiseClick reloads it from the item on every tap,
     * so no value carries over between rows.
     */
    private int like_num;

    /**
     * Reads uid once here; the data-setting overrides below read it again, so later ownership
     * checks use whatever userid is stored at the time data arrives.
     */
    public MyFeedsAdapter(List<DisCoverFeedBean.ItemsBean> data, Context context) {
        super(R.layout.item_feeds_list, data);
        this.mContext = context;
        uid = SPUtils.getInstance().getInt("userid");
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        setVideoAotuPlay();
    }

    @Override
    public void setNewData(@Nullable List<DisCoverFeedBean.ItemsBean> newData) {
        // Refreshes uid before the base class rebinds rows, so convert compares authors against
        // the currently stored userid.
        uid = SPUtils.getInstance().getInt("userid");
        super.setNewData(newData);
    }

    @Override
    public void addData(@NonNull DisCoverFeedBean.ItemsBean data) {
        // Same uid refresh as setNewData, done before the appended item is bound.
        uid = SPUtils.getInstance().getInt("userid");
        super.addData(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DisCoverFeedBean.ItemsBean item) {
        // The context must be a ViewModelStoreOwner or this cast throws. ViewModelProvider returns
        // the instance already held by that owner, so every row shares one ListFeedsViewModel
        // rather than creating one per bind.
        ListFeedsViewModel mFeedsModel = new ViewModelProvider((ViewModelStoreOwner) getContext(),
                new ViewModelProvider.AndroidViewModelFactory(AppUtils.getApp())).get(ListFeedsViewModel
                .class);
        // Layout position counts any header rows. It decides the delayed head-frame redraw, guards
        // media binding below and is passed into handleVideo.
        int position = helper.getLayoutPosition();
        ImageView ivPriaise = helper.<ImageView>getView(R.id.iv_praise);
        Button btnFollow = helper.<Button>getView(R.id.btn_follow);
        CircleImageView civAvatar = helper.<CircleImageView>getView(R.id.civ_avatar);
        TextView llFeedsPraise = helper.<TextView>getView(R.id.tv_praise);
        TextView llFeedsRemark = helper.<TextView>getView(R.id.tv_remark);
        TextView llFeedsForward = helper.<TextView>getView(R.id.tv_forward);
        TextView tvCircleName = helper.<TextView>getView(R.id.tv_circle_name);
        TextView tvLocation = helper.<TextView>getView(R.id.tv_location);
        LinearLayout llCircle = helper.<LinearLayout>getView(R.id.ll_feeds_circle);
        LinearLayout llLocation = helper.<LinearLayout>getView(R.id.ll_feeds_location);
        EmojiRichText tvFeedsContent = helper.<EmojiRichText>getView(R.id.tv_feeds_content);

        String feedsContent = item.getShort_content();
        // Loads the author's avatar, with ic_default_user_icon as the placeholder drawable.
        ImageLoader.load(getContext(), item.getUser().getAvatar(), civAvatar, getContext().getDrawable(R.drawable
                .ic_default_user_icon));
        helper.getView(R.id.iv_feeds_down).setOnClickListener((view) -> {
            openReportMenuPopWindow(view, mFeedsModel, item.getId());
        });
        helper.getView(R.id.ll_feeds_praise).setOnClickListener(v -> {
            onPraiseClick(item, ivPriaise, mFeedsModel, llFeedsPraise, v);
        });
        // The circle row shows only when the post has a topic, and the location row only when it
        // has a location string; both are reset on every bind because rows are recycled.
        if (item.getTopic() != null) {
            llCircle.setVisibility(View.VISIBLE);
            tvCircleName.setText(item.getTopic().getName());
        } else {
            llCircle.setVisibility(View.GONE);
        }
        if (item.getLocation() != null) {
            llLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(item.getLocation());
        } else {
            llLocation.setVisibility(View.GONE);
        }
        // A zero count shows the label text (txt_praise, txt_remark, txt_forward) instead of the
        // number "0"; any other count is shown as a plain number. The two other counters follow
        // the same rule.
        if (item.getLike_num() == 0) {
            llFeedsPraise.setText(R.string.txt_praise);
        } else {
            llFeedsPraise.setText(item.getLike_num() + "");
        }
        if (item.getComment_num() == 0) {
            llFeedsRemark.setText(R.string.txt_remark);
        } else {
            llFeedsRemark.setText(item.getComment_num() + "");

        }
        if (item.getForward_num() == 0) {
            llFeedsForward.setText(R.string.txt_forward);
        } else {
            llFeedsForward.setText(item.getForward_num() + "");
        }
        // When logged in, the follow button shows only for authors the user does not follow and
        // never on the user's own posts. In any other login state it always shows, and focusUser
        // then routes the tap to the login screen.
        if (LoginStatus.getInstance().getLoginState() == LoginStatus.TokenStatus.TOKEN_AVAILABLE) {
            if (!item.getUser().isIs_follow() && uid != item.getUser().getId()) {
                btnFollow.setVisibility(View.VISIBLE);
            } else {
                btnFollow.setVisibility(View.GONE);
            }
        } else {
            btnFollow.setVisibility(View.VISIBLE);
        }
        btnFollow.setOnClickListener(v -> {
            focusUser(mFeedsModel, btnFollow, item);
        });
        //转发
        helper.getView(R.id.ll_feeds_forward).setOnClickListener(view -> {
            // getAdapterPosition is read at tap time rather than bind time, so the delete action
            // in the popup receives the row's current position.
            openMenuPopWindow(view, item.getUser(), item, mFeedsModel, item.getId(), helper.getAdapterPosition());
        });
        //评论
        View.OnClickListener onClickListener = v -> {
            // Comment, content and whole-row taps first go through hideCopyWindow. A true result
            // means the tap was swallowed, either to dismiss an open text-selection menu or
            // because the click gate rejected it, so no navigation happens.
            if (hideCopyWindow(tvFeedsContent)) {
                return;
            }
            start2FeedDetail(item.getId());
            // The row's adapter position is stored under "adapter_position" after detail
            // navigation starts; the same key is written by the content, original-post and
            // whole-row taps.
            SPUtils.getInstance().put("adapter_position", helper.getAdapterPosition());
        };
        helper.getView(R.id.ll_feeds_remark).setOnClickListener(onClickListener);

        //内容
        EmojiRichText tvContent = tvFeedsContent;
        tvContent.setClickListen(new EmojiRichText.clickListen() {
            @Override
            public void onClick() {
                if (hideCopyWindow(tvFeedsContent)) {
                    return;
                }
                start2FeedDetail(item.getId());
                SPUtils.getInstance().put("adapter_position", helper.getAdapterPosition());
            }

            @Override
            public void onAtClick(View view, String name) {
                // An @mention tap opens the mentioned user's profile, looked up by name rather
                // than by id.
                BoxUtils.Companion.getInstance().start2UserDetailForName(mContext, name);
            }
        });
        // The SelectableTextHelper is stored as the view's plain tag, and hideCopyWindow reads it
        // from there. addFolderContent uses the keyed tag R.id.tv_feeds_content, so the two never
        // overwrite each other.
        tvFeedsContent.setTag(new SelectableTextHelper.Builder(tvFeedsContent)
                .setSelectedColor(mContext.getResources().getColor(R.color.color_light_blue))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(mContext.getResources().getColor(R.color.color_box_blue))
                .build());

        //转发文字部分
        helper.getView(R.id.ll_feeds_mv).setOnClickListener(v -> {
            // Tapping the forwarded block opens the original post, except when the original's
            // status is 2 or 0, where the tap does nothing beyond saving the position.
            if (item.getOriginal() != null) {
                SPUtils.getInstance().put("adapter_position", helper.getAdapterPosition());
                if (item.getOriginal().getStatus() == 2 || item.getOriginal().getStatus() == 0) {
                } else {
                    if (!hideCopyWindow(tvFeedsContent)) {
                        start2FeedDetail(item.getOriginal().getId());
                    }
                }
            }
        });
        helper.getView(R.id.rl_feeds_all).setOnClickListener(v -> {
            if (hideCopyWindow(tvFeedsContent)) {
                return;
            }
            start2FeedDetail(item.getId());
            SPUtils.getInstance().put("adapter_position", helper.getAdapterPosition());
        });

        helper.getView(R.id.tv_title_nickname).setOnClickListener((view) -> {
            BoxUtils.Companion.getInstance().ins(mContext)
                    .start2UserDetail(item.getUser().getId());
        });
        helper.getView(R.id.tv_title_after_name).setOnClickListener((view) -> {
            BoxUtils.Companion.getInstance().ins(mContext)
                    .start2UserDetail(item.getUser().getId());
        });
        civAvatar.setOnClickListener((view) -> {
            BoxUtils.Companion.getInstance().ins(mContext)
                    .start2UserDetail(item.getUser().getId());
        });

        // Hides the content view when the short content is null or empty; the text is still set so
        // a recycled view does not keep an old post's text.
        helper.setGone(R.id.tv_feeds_content, TextUtils.isEmpty(feedsContent));
        tvFeedsContent.setContentText(feedsContent);
        //昵称
        helper.setText(R.id.tv_title_nickname, item.getUser().getNickname());
        //小标头像的显示
        String certificate_type = item.getUser().getCertificate_type();
        int type = item.getUser().getType();
        int frameId = item.getUser().getAvatar_frame_id();
        L.d("drawFrame=   position---" + position);
        // Only the first three layout positions get a second setHeadFrame call 300 ms later, in
        // addition to the immediate call below. Positions 0, 1 and 2 are drawn twice; position 3
        // and later are drawn once.
        if (position < 3) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    BoxUtils.Companion.getInstance().
                            setHeadFrame(civAvatar, certificate_type, frameId);
                }
            }, 300);
        }
        BoxUtils.Companion.getInstance().setHeadFrame(civAvatar, certificate_type, frameId);
        // Attaches the three-line truncation listener to the post text; the listener replaces the
        // text after layout if it ends in an ellipsis.
        addFolderContent(tvFeedsContent);
        // With five posts and one header row, the last post has layout position 5, equal to
        // getData().size(), so it returns here and its media, forwarded block and praise icon are
        // not rebound.
        if (position >= getData().size()) {
            return;
        }
        MultiImageView mMultiImageView = helper.getView(R.id.multi_image);
        JzvdStdVolumeAfterFullscreen videoPlayer = helper.getView(R.id.videoplayer);
        // The bound item is stored on the horizontal player under R.id.videoplayer as a token.
        // handleVideo captures it, and the handler compares it later to discard thumbnails meant
        // for an earlier bind of this recycled view.
        videoPlayer.setTag(R.id.videoplayer, item);
        JzvdStdVolumeAfterFullscreen videoPlayerVertival = helper.getView(R.id.videoplayerVertival);
        // Sets a static Jzvd option that applies to every player, not only this row's.
        Jzvd.setVideoImageDisplayType(0);
        CardView cardViewVertival = helper.getView(R.id.card_view);
        //先隐藏，隐藏原贴，默认为空白
        mMultiImageView.setVisibility(View.GONE);
        cardViewVertival.setVisibility(View.GONE);
        EmojiRichText original_content = helper.getView(R.id.tv_origin_content);
        original_content.setTag(new SelectableTextHelper.Builder(original_content)
                .setSelectedColor(mContext.getResources().getColor(R.color.color_light_blue))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(mContext.getResources().getColor(R.color.color_box_blue))
                .build());
        LinearLayout mv_feeds_mv = helper.getView(R.id.ll_feeds_mv);
        // Starts from the post's own resources; if the post forwards an original, list is replaced
        // below, so the media shown is the original's.
        List<ResourcesBean> list = item.getResources();
        if (list != null) {
            mv_feeds_mv.setVisibility(View.VISIBLE);
            mv_feeds_mv.setBackground(null);
        } else {
            mv_feeds_mv.setVisibility(View.GONE);
        }
        DisCoverFeedBean.ItemsBean.OriginalBean original = item.getOriginal();

        if (original != null) {
            list = original.getResources();
            DisCoverFeedBean.ItemsBean.OriginalBean.UserBeanX user = original.getUser();
            String short_content = item.getOriginal().getShort_content();
            // The forwarded block shows when the original has resources or an author. Otherwise it
            // shows only if the original has non-empty short content.
            if ((list != null) || (user != null)) {
                mv_feeds_mv.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.isEmpty(short_content)) {
                    mv_feeds_mv.setVisibility(View.GONE);
                } else {
                    mv_feeds_mv.setVisibility(View.VISIBLE);
                }
            }
            // A missing original author gives an empty nickname, so the prefix below becomes "@: "
            // followed by the text.
            String nickName = user != null ? user.getNickname() : "";
            int user_id = user != null ? user.getId() : 0;
            mv_feeds_mv.setPadding(10, 10, 10, 10);
            mv_feeds_mv.setBackground(getContext().getResources().getDrawable(R.drawable.forward_bg));
            //源文不存在
            String content = "@" + nickName + ": " + short_content;
            if (original.getStatus() == 2 || original.getStatus() == 0) {
                content = short_content;
                original_content.setClickListen(new EmojiRichText.clickListen() {
                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onAtClick(View view, String name) {
                        BoxUtils.Companion.getInstance().ins(mContext)
                                .start2UserDetailForName(mContext, name);
                    }
                });
            } else {
                original_content.setClickListen(new EmojiRichText.clickListen() {
                    @Override
                    public void onClick() {
                        if (hideCopyWindow(original_content)) {
                            return;
                        }
                        start2FeedDetail(item.getOriginal().getId());
                    }

                    @Override
                    public void onAtClick(View view, String name) {
                        BoxUtils.Companion.getInstance().ins(mContext)
                                .start2UserDetailForName(mContext, name);
                    }
                });
            }
            original_content.setContentText(content);
            original_content.setVisibility(View.VISIBLE);
            // Truncation is applied to the forwarded text as well; the keyed tag on each view
            // keeps their listeners separate.
            addFolderContent(original_content);
        } else {
            original_content.setVisibility(View.GONE);
        }
        //type:设置媒体类型 1：文字 2：图片 3：视频
        if (item.getType() == 2) {//多图
            mv_feeds_mv.setVisibility(View.VISIBLE);
            handleImage(mMultiImageView, videoPlayer, cardViewVertival, list);
        } else if (item.getType() == 3) {//单一视频
            mv_feeds_mv.setVisibility(View.VISIBLE);
            handleVideo(mMultiImageView, videoPlayer, videoPlayerVertival, cardViewVertival, list,
                    helper.getLayoutPosition());
        } else if (item.getType() == 1) {
            // Text-only posts hide all three media containers, since a recycled row may have shown
            // media before.
            videoPlayer.setVisibility(View.GONE);
            cardViewVertival.setVisibility(View.GONE);
            mMultiImageView.setVisibility(View.GONE);
        }


        //判断是否已点赞
        if (item.isIs_like()) {
            ivPriaise.setImageDrawable(getContext().getDrawable(R.drawable.ic_feeds_praise_select));
        } else {
            ivPriaise.setImageDrawable(getContext().getDrawable(R.drawable.ic_feeds_praise));

        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.btn_follow && id != R.id.civ_avatar && id != R.id.ll_feeds_remark
                && id != R.id.ll_feeds_praise && id != R.id.ll_feeds_forward) {
            int tvFeedsContentId = R.id.tv_feeds_content;
        }
    }


    //点赞和取消点赞
    public void onPraiseClick(DisCoverFeedBean.ItemsBean item, ImageView ivPriaise,
                              ListFeedsViewModel mFeedsModel, TextView llFeedsPraise, View view) {
        // isLogin returns true when the token is invalid, so a true result sends the user to the
        // login route and nothing is counted.
        if (isLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            return;
        }
        like_num = item.getLike_num();
        if (item.isIs_like()) {
            //取消点赞
            cancelPraise(item.getId(), ivPriaise, mFeedsModel);
            like_num--;
            if (like_num == 0) {
                llFeedsPraise.setText(R.string.txt_praise);
                item.setLike_num(like_num);
            } else {
                llFeedsPraise.setText(like_num + "");
                item.setLike_num(like_num);
            }
            item.setIs_like(false);
        } else {
            //点赞
            praise(item.getId(), ivPriaise, mFeedsModel);
            like_num++;
            item.setLike_num(like_num);
            llFeedsPraise.setText(like_num + "");
            item.setLike_num(like_num);
            item.setIs_like(true);
        }
    }

    /**
     * Returns true, which tells the caller to ignore the tap, in two cases: when isFastClick3
     * returns false, or when the selection menu of the helper in the view's tag is showing, in
     * which case the selection is reset first. Returns false only when the click gate passes and
     * no menu is showing.
     */
    private boolean hideCopyWindow(EmojiRichText tvFeedsContent) {
        if (AppUtils.isFastClick3()) {
            if (tvFeedsContent.getTag() != null) {

                SelectableTextHelper mSelectableTextHelper = (SelectableTextHelper) tvFeedsContent.getTag();
                if (mSelectableTextHelper.getOperateWindow() == null) {
                } else {
                    if (mSelectableTextHelper.getOperateWindow().isShowing()) {
                        mSelectableTextHelper.resetSelectView();
                        L.d("hideCopyWindow==true----hide");
                        return true;
                    } else {
                    }
                }
            } else {
            }
            L.d("hideCopyWindow==false----ignore");

        } else {
            return true;
        }
        return false;

    }

    private void start2FeedDetail(int id) {
        // All detail navigation goes through BoxUtils with the adapter's stored context.
        BoxUtils.Companion.getInstance().ins(mContext).startFeedDetail(mContext, id);
    }


    private boolean isLogin() {
        return LoginStatus.getInstance().getLoginState() == LoginStatus.TokenStatus.TOKEN_INVALID;
    }


    /**
     * The popup content is measured first so its width is known before it is shown. The x offset
     * puts its right edge 20 px past the anchor's right edge. Example: anchor 60 px wide and
     * content 120 px gives an offset of 60 − 120 + 20 = −40, so the popup spans from 40 px left of
     * the anchor to 20 px past its right.
     */
    private void openReportMenuPopWindow(View v, ListFeedsViewModel mFeedsModel, int id) {

        PopupWindow mPopupWindow = new PopupWindow(mContext);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View popuView = inflater.inflate(R.layout.popupwindow_report_menu, null);
        mPopupWindow.setContentView(popuView);
        View contentView = mPopupWindow.getContentView();
        contentView.measure(0, 0);
        int mPopupWindowWidth = 0;
        int Xoffset = 0;
        int Width = v.getWidth();
        mPopupWindowWidth = contentView.getMeasuredWidth();
        Xoffset = Width - mPopupWindowWidth + 20;
        mPopupWindow.update();
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A null background together with outside-touchable is the setting under which PopupWindow
        // handles outside touches on older platform versions.
        mPopupWindow.setBackgroundDrawable(null);
        // Any tap on the popup's content opens the report confirmation and closes this popup.
        mPopupWindow.getContentView().setOnClickListener(view -> {
            comfirmReport(mFeedsModel, id);
            mPopupWindow.dismiss();
        });
        mPopupWindow.showAsDropDown(v, Xoffset, 0);
    }

    /**
     * Report confirmation dialog with cancel and tip text hidden; only the right button sends the
     * report and shows a long, vertically centred success toast.
     */
    private void comfirmReport(ListFeedsViewModel mFeedsModel, int id) {
        SPBoxDialog dialog = new SPBoxDialog(mContext);
        dialog.setCancelIsGone(true);
        dialog.setTipTextIsGone(true);
        dialog.titleText(mContext.getString(R.string.txt_dialog_report_title_info));
        dialog.setRightText(mContext.getString(R.string.txt_dialog_report));
        dialog.setOnLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightListener(v -> {
            dialog.dismiss();
            // The report request is issued after the dialog is dismissed, and the success toast is
            // shown right away without waiting for a result.
            mFeedsModel.report(id);
            ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, 0).setDurationIsLong(true).show(R.string.txt_report_success);
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Switches the icon to the selected state before the request is sent through the view model; a
     * logged-out user is sent to login instead.
     */
    private void praise(int id, View view, ListFeedsViewModel mFeedsModel) {

        if (isLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            return;
        }

        ((ImageView) view).setImageDrawable(getContext().getDrawable(R.drawable.ic_feeds_praise_select));
        mFeedsModel.praise(id);
    }

    /**
     * Mirror of praise: restores the unselected icon, then asks the view model to cancel.
     */
    private void cancelPraise(int id, View view, ListFeedsViewModel mFeedsModel) {
        if (isLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            return;
        }

        ((ImageView) view).setImageDrawable(getContext().getDrawable(R.drawable.ic_feeds_praise));
        mFeedsModel.cancelPraise(id);
    }


    /**
     * Opens the forward/action sheet at the bottom of the screen. The user's own posts get delete
     * instead of report, and the collection label follows is_favorite.
     */
    private void openMenuPopWindow(View v, DisCoverFeedBean.ItemsBean.UserBean user, DisCoverFeedBean.ItemsBean item,
                                   ListFeedsViewModel mFeedsModel, int feedId, int feedPosition) {
        if (isLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            return;
        }
        RelayPopupWindow popupWindow = new RelayPopupWindow(mContext);
        popupWindow.setFeedItenBean(item);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        if (uid == user.getId()) {
            popupWindow.setOnItemReportIsGone(true);
            popupWindow.setOnItemDeleteIsGone(false);
        } else {
            popupWindow.setOnItemReportIsGone(false);
            popupWindow.setOnItemDeleteIsGone(true);
        }

        if (item.isIs_favorite()) {
            popupWindow.setCollectionText("取消收藏");
        } else {
            popupWindow.setCollectionText("收藏");
        }
        // The "more" item opens the contacts activity for a result with CODE_FRIEND, which needs
        // getContext() to be an Activity.
        popupWindow.setOnItemMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/chat/MaillistActivity")
                        .withInt("msgat", 7)
                        .navigation((Activity) getContext(), Constant.CODE_FRIEND);
            }
        });

        //发动态
        popupWindow.setOnItemTrendsListener((view) -> {
            ARouter.getInstance().build("/circle/ForwardtTrendsActivity")
                    .withSerializable("itemsBeanUser", user)
                    .withParcelable("itemsBean", item)
                    .navigation();
            popupWindow.dismiss();
        });
        //收藏
        popupWindow.setOnItemCollectionListener((view) -> {
            if (item.isIs_favorite()) {
                mFeedsModel.cancelCollection(feedId);
                item.setIs_favorite(false);
                RxBus.get().send(new MsgEvent("msg_cancelcollection_bean", item));
            } else {
                mFeedsModel.collection(feedId);
                item.setIs_favorite(true);
            }
            popupWindow.dismiss();
        });
        //举报
        popupWindow.setOnItemReportListener(v1 -> {
            mFeedsModel.report(feedId);
            popupWindow.dismiss();
        });

        // Removes the row locally after asking the server to delete it. Adapter positions count
        // header rows, so the header count is subtracted: position 3 with one header removes list
        // index 2. The "is_edit_user_info" flag is set to true in SPUtils.
        popupWindow.setOnItemDeleteListener(v1 -> {
            mFeedsModel.deleteFeeds(feedId);
            SPUtils.getInstance().put("is_edit_user_info", true);
            List<DisCoverFeedBean.ItemsBean> data = getData();
            data.remove(feedPosition - getHeaderLayoutCount());
            setNewData(data);
            notifyDataSetChanged();
            popupWindow.dismiss();
        });
    }

    /**
     * Follows the author only when the user is not already following. The item is marked followed
     * and announced on RxBus; notifyDataSetChanged then rebinds, and convert hides the button
     * because is_follow is now true.
     */
    private void focusUser(ListFeedsViewModel mFeedsModel, Button btnFollow, DisCoverFeedBean.ItemsBean item) {
        if (isLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            return;
        }
        if (item.getUser().isIs_follow()) {
            btnFollow.setVisibility(View.GONE);
        } else {
            btnFollow.setVisibility(View.VISIBLE);
            mFeedsModel.fucusUser(item.getUser());
            item.getUser().setIs_follow(true);
            RxBus.get().send(new MsgEvent("msg_discoverfeed_bean", item));
        }
        notifyDataSetChanged();
    }

    /**
     * Marks every loaded post whose author id equals fuid as followed, then rebinds all rows;
     * posts by the same author show the same button state.
     */
    private void refreshData(int fuid) {
        List<DisCoverFeedBean.ItemsBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUser().getId() == fuid) {
                data.get(i).getUser().setIs_follow(true);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Builds pre + text with a click span and the blue color covering only the pre prefix.
     * EXCLUSIVE_INCLUSIVE makes text inserted right at the end of the prefix join both spans.
     */
    private SpannableStringBuilder setSpaner(String pre, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(pre).append(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(), "请不要点我", Toast.LENGTH_SHORT).show();
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color
                .color_spbox_blue));
        //点击事件
        builder.setSpan(clickableSpan, 0, pre.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //前景色
        builder.setSpan(colorSpan, 0, pre.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    private void handleImage(MultiImageView mMultiImageView, JzvdStdVolumeAfterFullscreen videoPlayer,
                             CardView cardViewVertival,
                             List<ResourcesBean> list) {
        // A null or empty list hides the grid and leaves the video containers as they are.
        if (list != null && list.size() > 0) {
            mMultiImageView.setVisibility(View.VISIBLE);
            mMultiImageView.setVisibility(View.VISIBLE);
            // Collects one link per resource, in order; the same list feeds the grid and the
            // full-screen browser, so grid index i opens image i.
            List imageInfos = new ArrayList<>();
            for (ResourcesBean bean : list) {
                imageInfos.add(bean.getLink());
            }
            mMultiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int index, ImageView[] imageViews) {
                    // The image browser is started with the adapter's stored context, which must
                    // be an Activity for this cast to succeed.
                    AllUtils.startImagePage((Activity) mContext, imageInfos, Arrays.asList(imageViews), index);
                }
            });
            mMultiImageView.setList(imageInfos);
            videoPlayer.setVisibility(View.GONE);
            cardViewVertival.setVisibility(View.GONE);
        } else {
            mMultiImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first resource is treated as the video. Both players get the same URL, and the
     * handler decides later which one stays visible once the thumbnail shape is known.
     */
    private void handleVideo(MultiImageView mMultiImageView, JzvdStdVolumeAfterFullscreen videoplayerHorizontal,
                             JzvdStdVolumeAfterFullscreen videoplayerVertival,
                             CardView cardViewVertival,
                             List<ResourcesBean> list,
                             final int position) {
        if (list != null && list.size() > 0) {
            cardViewVertival.setVisibility(View.VISIBLE);
            ResourcesBean bean = list.get(0);
            String videoUrl = bean.getLink();
            if (!TextUtils.isEmpty(videoUrl)) {
                mMultiImageView.setVisibility(View.GONE);
                videoplayerHorizontal.setUp(videoUrl, "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                videoplayerVertival.setUp(videoUrl, "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
                videoplayerVertival.setVolume();
                Jzvd.setVideoImageDisplayType(0);

                videoplayerHorizontal.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                videoplayerVertival.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                L.d("setVolume  getVolume=-======");
                // The token is read on the main thread before the worker starts, because the
                // handler compares it with the player's tag when the thumbnail returns.
                Object token = videoplayerHorizontal.getTag(R.id.videoplayer);
                ThreadHelper.INST.execute(() -> {
                    try {
                        // Runs on a ThreadHelper worker so frame decoding stays off the main
                        // thread. The posterImageView width and height are read from this thread.
                        Bitmap bitmap = createVideoThumbnail(videoUrl, videoplayerHorizontal.posterImageView.getWidth(), videoplayerHorizontal.posterImageView.getHeight());
                        Message message = Message.obtain();
                        HolderBean holderBean = new HolderBean();
                        holderBean.imageView = videoplayerHorizontal.posterImageView;
                        holderBean.videoplayerVertival = videoplayerVertival;
                        holderBean.videoplayerHorizontal = videoplayerHorizontal;
                        holderBean.bitmap = bitmap;
                        holderBean.position = position;
                        holderBean.token = token;
                        // If no frame could be decoded, bitmap is null; getWidth throws, the catch
                        // below drops it, and no message reaches the handler.
                        holderBean.width = bitmap.getWidth();
                        holderBean.height = bitmap.getHeight();
                        message.obj = holderBean;
                        if (handler != null) {
                            // The bitmap is handed to the main-thread handler, because the players
                            // and Glide must be used on the UI thread.
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {

                    }
                });
            }
        } else {
            videoplayerHorizontal.setVisibility(View.GONE);
            cardViewVertival.setVisibility(View.GONE);
        }

    }

    /**
     * Carrier passed as Message.obj from the decoding thread or Glide transform to handler. The
     * token and position stay null and 0 when created by loadVideoScreenshot.
     */
    class HolderBean {
        ImageView imageView;
        JzvdStdVolumeAfterFullscreen videoplayerVertival;
        JzvdStdVolumeAfterFullscreen videoplayerHorizontal;
        public int position;
        Object token;
        Bitmap bitmap;
        int width;
        int height;
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * built the adapter, and it must be built on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            HolderBean holderBean = (HolderBean) msg.obj;
            // Stale-result guard: a non-null token that no longer matches the player's current tag
            // means the row was rebound to another post, so the thumbnail is ignored. A null
            // token, as from loadVideoScreenshot, always passes.
            if (holderBean.token != null
                    && holderBean.videoplayerHorizontal.getTag(R.id.videoplayer) != holderBean.token) {
                return;
            }
            if (BoxUtils.Companion.getInstance().isContextExisted(getContext())) {
                try {
                    // A frame taller than it is wide uses the vertical player. Example: 720×1280
                    // goes vertical; 1280×720, and also a square 720×720, go horizontal.
                    if (holderBean.width < holderBean.height) {
                        //竖版
                        holderBean.videoplayerVertival.setVisibility(View.VISIBLE);
                        holderBean.videoplayerHorizontal.setVisibility(View.GONE);
                        holderBean.videoplayerVertival.currentTimeTextView.setVisibility(View.GONE);
                        holderBean.videoplayerVertival.totalTimeTextView.setVisibility(View.GONE);
                        holderBean.videoplayerVertival.setVertical(true);
                        Glide.with(getContext()).load(holderBean.bitmap).into(holderBean.videoplayerVertival.posterImageView);
                        // Only the row at layout position 0 auto-starts. The vertical player
                        // starts 100 ms later through BackgroundTasks; the horizontal one starts
                        // at once.
                        if (holderBean.position == 0) {
                            BackgroundTasks.getInstance().postDelayed(() -> {
                                holderBean.videoplayerVertival.startVideoAfterPreloading();
                            }, 100);
                        }
                    } else {
                        //横版
                        if (holderBean.position == 0) {
                            holderBean.videoplayerHorizontal.startVideoAfterPreloading();
                        }
                        holderBean.videoplayerVertival.setVisibility(View.GONE);
                        holderBean.videoplayerHorizontal.setVisibility(View.VISIBLE);
                        holderBean.videoplayerHorizontal.setVertical(false);
                        Glide.with(getContext()).load(holderBean.bitmap).into(holderBean.videoplayerHorizontal.posterImageView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Asks Glide for the frame at frameTimeMicros using the closest-frame option. The transform
     * gives the frame unchanged but also posts it to the given handler, so the player can be
     * chosen by shape.
     */
    public void loadVideoScreenshot(Handler handler, JzvdStdVolumeAfterFullscreen videoplayerVertival,
                                    JzvdStdVolumeAfterFullscreen videoplayerHorizontal,
                                    final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);//选择获取的效果
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                Message message = Message.obtain();
                HolderBean holderBean = new HolderBean();
                holderBean.imageView = videoplayerHorizontal.posterImageView;
                holderBean.videoplayerVertival = videoplayerVertival;
                holderBean.videoplayerHorizontal = videoplayerHorizontal;
                holderBean.bitmap = toTransform;
                holderBean.width = toTransform.getWidth();
                holderBean.height = toTransform.getHeight();
                message.obj = holderBean;
                if (handler != null) {
                    handler.sendMessage(message);
                }
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The package name plus a fixed suffix keys Glide's disk cache for this
                    // transform, so cached results from other transforms are not reused for it.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        Glide.with(context).load(uri).apply(requestOptions).into(imageView);
    }

    /**
     * Truncates text that fills three or more lines and ends in an ellipsis, then appends a "查看全文"
     * link. Any listener left on this view by an earlier bind is removed first, so a recycled view
     * keeps one.
     */
    private void addFolderContent(TextView textView) {
        ViewTreeObserver vto = textView.getViewTreeObserver();
        Object oldListener = textView.getTag(R.id.tv_feeds_content);
        if (oldListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            vto.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldListener);
        }
        //布局监听
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean isfirstRunning = true;

            @Override
            public void onGlobalLayout() {
                // setText below triggers another layout pass, so this flag lets the replacement
                // run only once even before the listener is removed.
                if (!isfirstRunning) {
                    return;
                }
                Layout layout = textView.getLayout();
                if (null != textView && layout != null) {
                    //最多显示三行
                    int maxline = 3;
                    int totalline = layout.getLineCount();
                    // Text under three lines is left as is; three or more lines continue only if
                    // the last line is ellipsized.
                    if (totalline < maxline) {
                        //少于三行，不显示
                        return;
                    }
                    //获取最后一行文字的结束位置
                    int start = layout.getLineVisibleEnd(totalline - 1);
                    //判断最后一行是否有折叠，有需要减去被全文占据的空间
                    int end = layout.getEllipsisCount(totalline - 1);
                    if (end == 0) {
                        //如果未折叠，不显示
                        return;
                    }
                    //截取原始文字控件中文字
                    String textStr = Html.escapeHtml(textView.getText().toString().substring(0
                            , start - end - 5));
                    //拼接全文
                    textStr += "...<font color=\"#43a2fc\">查看全文</font>";
                    textView.setText(Html.fromHtml(textStr));
                    //setText会再次触发布局监听，只处理一次
                    isfirstRunning = false;
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        };
        // The listener is kept in the keyed tag so the next bind of this view can find and remove
        // it.
        textView.setTag(R.id.tv_feeds_content, listener);
        vto.addOnGlobalLayoutListener(listener);
    }

    /**
     * 获取视频的缩略图，优先从缓存中读取，否则通过MediaMetadataRetriever取帧并加入缓存。
     *
     * @param videoPath 视频的路径
     * @param width     未使用
     * @param height    未使用
     * @return 视频的缩略图，获取失败时为null
     */
    private Bitmap createVideoThumbnail(String videoPath, int width, int height) {
        // Thumbnails are cached by video path in BitmapCache, so rebinding a row with the same URL
        // skips decoding.
        Bitmap bitmap = BitmapCache.getInstance().get(videoPath);
        if (bitmap != null) {
            return bitmap;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                // On API 14 and above, the header-map overload is used, which accepts network URLs
                // as well as local paths.
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoPath);
            }
            // getFrameAtTime() with no time picks a representative frame. Any RuntimeException
            // from the data source or decoding leaves bitmap null.
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        // The result is stored even when it is null; later calls look it up first.
        BitmapCache.getInstance().add(videoPath, bitmap);
        return bitmap;
    }


    /**
     * Needs the adapter already attached, since it reads the RecyclerView it is attached to. That
     * is why onAttachedToRecyclerView calls it.
     */
    private void setVideoAotuPlay() {
        ((RecyclerView) getRecyclerView()).addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                Jzvd jzvdV = view.findViewById(R.id.videoplayerVertival);
                if (jzvdV == null && jzvd == null) {
                    return;
                }
                if ((Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD != null &&
                        Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN)) {
                    Jzvd.releaseAllVideos();
                }
            }
        });

        // The cast requires a LinearLayoutManager, because the visible range below comes from its
        // findFirst/LastVisibleItemPosition.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) ((RecyclerView) getRecyclerView()).getLayoutManager();
        ((RecyclerView) getRecyclerView()).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //SCROLL_STATE_IDLE为滑动停止的状态，SCROLL_STATE_FLING表示滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // After scrolling stops, it waits 300 ms, then tries to auto-play a horizontal
                    // player in the visible range. It tries the vertical player id only if no
                    // horizontal player was started.
                    BackgroundTasks.getInstance().postDelayed(() -> {
                        if (!AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition())) {
                            AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayerVertival, mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
                        }
                    }, 300);

                }
//处理滑动时快速加载图片
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 当不滚动时
                    if (((RecyclerView) getRecyclerView()).getContext() != null) {
                        try {
                            Glide.with(((RecyclerView) getRecyclerView()).getContext()).resumeRequests();//恢复加载暂停的图片;
                        } catch (Exception e) {
                            L.d("spbox_","glide 异常");
                            e.printStackTrace();
                        } }

                } else {
                    // 当滚动时
                    if (((RecyclerView) getRecyclerView()).getContext() != null) {
                        Glide.with(((RecyclerView) getRecyclerView()).getContext()).pauseRequests(); //暂停加载图片
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //纵向有滚动时
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition(), 0.2f);
                }
            }
        });
    }
}
