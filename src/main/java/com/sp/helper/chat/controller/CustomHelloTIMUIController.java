/*
 * Builds the chat bubble for a shared feed post inside a custom chat message: it inflates a card,
 * fills in the text, nickname and avatar from a feed item, then chooses a media branch. When the
 * item has no resources of its own, the forwarded original post supplies them and is shown in a
 * framed block with a colored "@nickname:" prefix. Image posts go to a nine-grid adapter and video
 * posts to an embedded player; taps on the player, like taps on the card, open the post detail
 * route, while avatar and nickname taps open the user profile route. Texts that get ellipsized are
 * cut after layout and end with a "view full text" marker.
 */
package com.sp.helper.chat.controller;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.assionhonty.lib.assninegridview.AssNineGridView;
import com.assionhonty.lib.assninegridview.AssNineGridViewClickAdapter;
import com.assionhonty.lib.assninegridview.ImageInfo;
import com.sp.helper.chat.R;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.ImageLoader;
import com.sp.helper.videoplayframe.JZMediaExo;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.bean.ResourcesBean;
import com.sp.provider.view.JzvdStdVolumeAfterFullscreen;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义布局样式
 */

public class CustomHelloTIMUIController {

    /**
     * Fallback text shared by two cases: it is the card text when no feed item is given, and the
     * toast shown when such a card is tapped.
     */
    public static String text = "不支持的自定义消息";

    /**
     * 绘制动态分享消息：内容、昵称、头像，以及图片或视频
     *
     * @param group 自定义消息的容器
     * @param bean  动态数据，为空时显示不支持的提示
     */
    public static void onDraw(ICustomMessageViewGroup group, DisCoverFeedBean.ItemsBean bean) {
        // Inflated with no parent and attachToRoot false, so the message group adds the view
        // itself on the next line.
        LayoutInflater aInflater = LayoutInflater.from(AppUtils.getApp());
        View views = aInflater.inflate(R.layout.item_custom_msg_feed, null, false);
        group.addMessageContentView(views);
        LinearLayout layout = views.findViewById(R.id.ll_feeds_mv);
        TextView tvOriginContent = views.findViewById(R.id.tv_origin_content);// 原帖内容
        AssNineGridView nineGrid = views.findViewById(R.id.angv);
        CardView cardView = views.findViewById(R.id.card_view);
        JzvdStdVolumeAfterFullscreen jzVideo = views.findViewById(R.id.videoplayer);
        TextView tvContent = views.findViewById(R.id.tv_feeds_content);
        ImageView civAvatar = views.findViewById(R.id.civ_avatar);
        TextView tvNickname = views.findViewById(R.id.tv_title_nickname);
        if (bean == null) {
            tvContent.setText(text);
        } else {

            // The short content wins; the full item content is used only when the short one is
            // null or empty.
            String shortContent = bean.getShort_content();
            if (TextUtils.isEmpty(shortContent)) {
                shortContent = bean.getItem_content();
            }
            tvContent.setText(shortContent);
            // Hidden when empty so a blank row takes no space; the fold check below is still
            // attached to it.
            tvContent.setVisibility(tvContent.getText().toString().isEmpty() ? View.GONE : View.VISIBLE);
            addFolderContent(tvContent);

            DisCoverFeedBean.ItemsBean.UserBean userBean = bean.getUser();
            // The nickname falls back from the nested user object to the item-level nickname when
            // the user is missing or its name is empty.
            String nickname = "";
            if (userBean != null) {
                nickname = userBean.getNickname();
            }
            if (TextUtils.isEmpty(nickname)) {
                nickname = bean.getItem_nickname();
            }
            tvNickname.setText(nickname);
            ImageLoader.loadHead(AppUtils.getApp(),  bean.getItem_avatar(), civAvatar);

            // 清除其他控件数据
            nineGrid.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);

            // 刷新数据，免得出来额外的空白
            List<ResourcesBean> List = bean.getResources();
            // Null resources mark a forwarded post: the original post's resources are used, or the
            // item_resources when there is no original.
            if (List == null) {
                DisCoverFeedBean.ItemsBean.OriginalBean originalBean = bean.getOriginal();
                if (originalBean != null) {
                    List = originalBean.getResources();

                    // 原帖用户
                    String originNickName = "@" + originalBean.getUser().getNickname() + ":";
                    originalBean.getUser().getId();

                    String origin_content = originalBean.getShort_content();
                    // Padding of 10 pixels on each side plus the forward background frame the
                    // quoted original post.
                    layout.setPadding(10, 10, 10, 10);
                    layout.setBackground(AppUtils.getApp().getResources()
                            .getDrawable(com.sp.provider.R.drawable.forward_bg));
                    tvOriginContent.setText(setSpaner(originNickName,
                            origin_content));
                    tvOriginContent.setVisibility(View.VISIBLE);
                    addFolderContent(tvOriginContent);
                } else {
                    List = bean.getItem_resources();
                }
            } else {
                // 清楚背景颜色
                layout.setBackground(null);
                // 清除原贴内容，有可能这个id原先绑定了其他列表数据
                tvOriginContent.setVisibility(View.GONE);
            }
            // The image test comes first, so type 2, or any type whose first item_resources entry
            // has type 1, goes to the grid even if the type is 3; otherwise type 3 goes to the
            // video branch, and any other type leaves both media views hidden.
            if (bean.getType() == 2 || // 有可能是图片
                    (bean.getItem_resources() != null && bean.getItem_resources().size() > 0
                            && bean.getItem_resources().get(0).getType() == 1)) {
                handleImage(nineGrid, jzVideo, cardView, List);
            }
            // 视频
            else if (bean.getType() == 3) {
                handleVideo(nineGrid, jzVideo, cardView, List, bean);
            }
        }

        // 转发内容、也需要进行到详情中
        views.setClickable(true);
        // A tap anywhere on the card opens the feed detail; with no item it only shows the
        // fallback toast.
        views.setOnClickListener(v -> {
            if (bean == null) {
                ToastUtil.toastShortMessage(text);
                return;
            }
            startToDetail(bean);
        });

        // 去到用户主页
        civAvatar.setOnClickListener(v -> {
            if (bean == null) {
                ToastUtil.toastShortMessage(text);
                return;
            }
            startToUserDetail(bean);
        });
        // Nickname taps route the same way as avatar taps: to the user's profile, or to the
        // fallback toast when there is no item.
        tvNickname.setOnClickListener(v -> {
            if (bean == null) {
                ToastUtil.toastShortMessage(text);
                return;
            }
            startToUserDetail(bean);
        });
    }

    /**
     * Prefers the numeric user id; with no user or an id of 0 it falls back to the item nickname,
     * and when both are absent nothing happens. For example, a null user and item nickname "ab"
     * open the profile route with the string extra nickname "ab". Both routes pass appBarLayout
     * false.
     */
    private static void startToUserDetail(DisCoverFeedBean.ItemsBean bean) {
        DisCoverFeedBean.ItemsBean.UserBean userBean = bean.getUser();
        int userId = 0;
        if (userBean != null) {
            userId = userBean.getId();
        }
        if (userId != 0) {
            ARouter.getInstance()
                    .build("/mine/PersonalDetailsActivity")
                    .withInt("id", userId)
                    .withBoolean("appBarLayout", false)
                    .navigation();
        } else {
            String nickname = bean.getItem_nickname();
            if (!TextUtils.isEmpty(nickname)) {
                ARouter.getInstance()
                        .build("/mine/PersonalDetailsActivity")
                        .withString("nickname", nickname)
                        .withBoolean("appBarLayout", false)
                        .navigation();
            }
        }
    }

    private static void startToDetail(DisCoverFeedBean.ItemsBean bean) {
        if (bean == null) {
            ToastUtil.toastShortMessage(text);
            return;
        }
        // The item's own id is tried first; a forwarded item with id 0 uses item_id parsed as an
        // integer, so id 0 and item_id "15" open detail 15. If both give 0 the tap does nothing.
        int id = bean.getId();
        if (id == 0) {
            // 转发的动态没有自己的id，取Item_id
            if (!TextUtils.isEmpty(bean.getItem_id())) {
                id = Integer.parseInt(bean.getItem_id());
            }
        }
        if (id != 0) {
            ARouter.getInstance()
                    .build("/circle/FeedDetailsActivity")
                    .withInt("id", id)
                    .navigation();
        }
    }

    /**
     * 显示图片九宫格
     */
    private static void handleImage(AssNineGridView nineGrid, JzvdStdVolumeAfterFullscreen jzVideo, CardView aCardView, List<ResourcesBean> List) {
        if (List == null) {
            return;
        }
        // One ImageInfo per resource link, kept in resource order.
        List<ImageInfo> list = new ArrayList<>();
        for (ResourcesBean resBean : List) {
            ImageInfo info = new ImageInfo(resBean.getLink());
            list.add(info);
        }
        nineGrid.setAdapter(new AssNineGridViewClickAdapter(AppUtils.getApp(), list));
        // Grid cell clicks are switched off through the library flag, and the video player and its
        // card are hidden because this branch shows only images.
        nineGrid.clickAble(false);
        jzVideo.setVisibility(View.GONE);
        aCardView.setVisibility(View.GONE);
    }

    /**
     * Shows only the first resource as a single video; a null or empty list hides the player and
     * its card and returns before any tap handler is set.
     */
    private static void handleVideo(AssNineGridView nineGrid, JzvdStdVolumeAfterFullscreen jzVideo, CardView aCardView, List<ResourcesBean> List,
                                    DisCoverFeedBean.ItemsBean bean) {
        /**
         *   单视频展示，去除其他布局
         */
        if (List == null || List.size() <= 0) {
            jzVideo.setVisibility(View.GONE);
            aCardView.setVisibility(View.GONE);
            return;
        }
        jzVideo.setVisibility(View.VISIBLE);
        aCardView.setVisibility(View.VISIBLE);
        // If the first link is empty, the player and card stay visible with no source or poster,
        // but the tap handlers below are still installed.
        if (!TextUtils.isEmpty(List.get(0).getLink())) {
            nineGrid.setVisibility(View.GONE);
            // Empty title, screen mode 0 and the ExoPlayer-based engine class; the same link is
            // then loaded as the poster image, fit-centred.
            jzVideo.setUp(List.get(0).getLink()
                    , "", 0, JZMediaExo.class);
            jzVideo.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.load(AppUtils.getApp(), List.get(0)
                    .getLink(), jzVideo.posterImageView);
        }
        // Setting this listener replaces the player's own handler on its start button, so pressing
        // play opens the post detail instead of playing inline.
        jzVideo.startButton.setOnClickListener(v -> {
            startToDetail(bean);
        });
        // 封面和播放器本身也跳转到详情
        jzVideo.posterImageView.setOnClickListener(view ->
                startToDetail(bean));
        jzVideo.setOnClickListener(view ->
                startToDetail(bean));
    }

    /**
     * 末尾加上查看全文字样
     *
     * @param tvShortContent 需要折叠的文本控件
     */
    private static void addFolderContent(TextView tvShortContent) {
        // Waits for a layout pass that has a real Layout; if the text runs to three or more lines
        // and its last line is ellipsized, the text is rewritten as a cut prefix plus a blue
        // "查看全文" marker built from HTML.
        ViewTreeObserver observer = tvShortContent.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Guards against a second rewrite if another layout callback arrives after the text
            // has been replaced.
            boolean isfirstRunning = true;

            @Override
            public void onGlobalLayout() {
                if (!isfirstRunning)
                    return;
                Layout aLayout = tvShortContent.getLayout();
                if (tvShortContent != null && aLayout != null) {
                    // Removed before measuring, so the setText below does not trigger this
                    // callback again.
                    tvShortContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int aLineCount = aLayout.getLineCount();
                    // Fewer than three lines are never folded; likewise, a last line with zero
                    // ellipsized characters already fits and is left unchanged.
                    if (aLineCount < 3) {
                        return;
                    }
                    int aEllipsisCount = aLayout
                            .getEllipsisCount(aLineCount - 1);
                    if (aEllipsisCount == 0) {
                        return;
                    }
                    String aSplitHtml = "...<font color=\"#43a2fc\">查看全文</font>";
                    // Keeps the text up to the last line's visible end, minus that line's ellipsis
                    // count, minus five further characters; it HTML-escapes that prefix and
                    // appends the suffix. For example, a visible end of 60 and an ellipsis count
                    // of 4 give substring(0, 51).
                    String aDisplayStr = TextUtils.htmlEncode(tvShortContent
                            .getText()
                            .toString()
                            .substring(
                                    0,
                                    aLayout.getLineVisibleEnd(aLineCount - 1)
                                            - aLayout
                                            .getEllipsisCount(aLineCount - 1)
                                            - 5)).concat(aSplitHtml);
                    tvShortContent.setText(Html.fromHtml(aDisplayStr));
                    isfirstRunning = false;
                }
            }
        });
    }

    /**
     * 转发的内容整加了用户字段。
     *
     * @param nickname
     * @param origin_content
     */
    @SuppressLint("WrongConstant")
    private static SpannableStringBuilder setSpaner(String nickname, String origin_content) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(nickname);
        spannableStringBuilder.append(origin_content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Duration 0 equals Toast.LENGTH_SHORT; a tap on the nickname only shows this
                // short toast.
                Toast.makeText(AppUtils.getApp(), "请不要点我", 0).show();
            }
        };
        // 昵称使用蓝色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(AppUtils.getApp().getResources().getColor(
                com.sp.provider.R.color.color_spbox_blue));
        spannableStringBuilder.setSpan(clickableSpan, 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(colorSpan, 0, nickname.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }
}
