/*
 * Builds the chat bubble for a shared personal profile card. The avatar, nickname and signature
 * come from a user bean, and each one falls back from its primary field to the user_-prefixed
 * field when the primary is empty. Tapping the card opens the personal details route with the
 * user's id, or shows an unsupported-message toast when no bean was given.
 */
package com.sp.helper.chat.controller;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.helper.chat.R;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.ImageLoader;
import com.sp.provider.bean.MeBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 自定义个人布局
 */

public class CustomPerSonTIMUIController {

    private static final String TAG = CustomPerSonTIMUIController.class.getSimpleName();

    /**
     * 绘制个人名片消息：头像、昵称和签名
     *
     * @param group 自定义消息的容器
     * @param bean  用户数据，为空时点击提示不支持
     */
    public static void onDraw(ICustomMessageViewGroup group, MeBean bean) {
        LayoutInflater inflater = LayoutInflater.from(AppUtils.getApp());
        View view = inflater.inflate(R.layout.item_custom_msg_person, null, false);
        group.addMessageContentView(view);
        ImageView civ_avatar = view.findViewById(R.id.civ_avatar);
        TextView tv_nickname= view.findViewById(R.id.tv_title_nickname);
        TextView tv_signature = view.findViewById(R.id.tv_title_after_name);
        // With no bean the views keep their layout defaults, and only the click handler is set.
        if(bean != null){
            String avatar = bean.getAvatar();
            if (TextUtils.isEmpty(avatar)) {
                avatar = bean.getUser_avatar();
            }
            ImageLoader.loadHead(AppUtils.getApp(),  avatar, civ_avatar);
            String nickname = bean.getNickname();
            if (TextUtils.isEmpty(nickname)) {
                nickname = bean.getUser_nickname();
            }
            tv_nickname.setText(nickname);
            String signature = bean.getSignature();

            // The signature falls back to user_signature only when the primary signature is null
            // or empty.
            tv_signature.setText(TextUtils.isEmpty(signature) ? bean.getUser_signature() : signature);
        }
        view.setClickable(true);
        view.setOnClickListener(v -> {
            if (bean == null) {
                ToastUtil.toastShortMessage("不支持的自定义消息");
                return;
            }
            startToDetail(bean);
        });
    }

    /**
     * 处理点击事件，同时传递用户的id
     * @param bean
     */
    private static void startToDetail(MeBean bean) {
        // An id of 0 falls back to user_id parsed as an integer: "42" gives 42, while a null or
        // unparsable value throws NumberFormatException, which is caught and leaves 0. The route
        // still opens, with id 0, in that case.
        int id = bean.getId();
        if (id == 0) {
            try {
                id = Integer.parseInt(bean.getUser_id());
            } catch (NumberFormatException ignored) {
            }
        }
        ARouter.getInstance()
                .build("/mine/PersonalDetailsActivity")
                .withInt("id", id)
                .withBoolean("appBarLayout", false)
                .navigation();
    }
}
