/*
 * Lists users who liked a post. Each row shows the nickname and the avatar with a default icon and
 * head frame. A tap on either the avatar or the nickname opens that user's detail page through
 * BoxUtils with the user's id.
 */
package com.sp.helper.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.circle.R;
import com.sp.helper.circle.bean.PraiseListBean;
import com.sp.helper.utils.ImageLoader;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.view.CircleImageView;

import java.util.List;

public class PraiseAdapter extends BaseQuickAdapter<PraiseListBean.UsersBean, BaseViewHolder> {
    /**
     * Used for opening a user detail page on tap; image loading uses the base adapter's getContext
     * instead.
     */
    private Context mContext;

    public PraiseAdapter(List<PraiseListBean.UsersBean> list, Context mContext) {
        super(R.layout.item_praise_circle, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseListBean.UsersBean item) {
        helper.setText(R.id.tv_title_nickname, item.getNickname());
        CircleImageView avatarView = helper.getView(R.id.civ_avatar);
        TextView nicknameView = helper.getView(R.id.tv_title_nickname);
        ImageLoader.load(getContext(), item.getAvatar(), avatarView, getContext().getDrawable(R.drawable.ic_default_user_icon));
        nicknameView.setOnClickListener(v -> BoxUtils.Companion.getInstance().ins(mContext).start2UserDetail(item.getId()));
        avatarView.setOnClickListener(v -> BoxUtils.Companion.getInstance().ins(mContext).start2UserDetail(item.getId()));
        // Passes the user's certificate type and avatar frame id to BoxUtils to set the frame
        // around the avatar.
        BoxUtils.Companion.getInstance().setHeadFrame(avatarView, item.getCertificate_type(),item.getAvatar_frame_id());
    }
}
