/*
 * Renders the forwards of a post, with each row showing the forwarding user's framed avatar,
 * nickname, date and content text. Tapping the avatar or the nickname opens that user's detail
 * page through BoxUtils, using the fragment's context.
 */
package com.sp.helper.circle.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.circle.R;
import com.sp.helper.circle.bean.CircleForwardBean;
import com.sp.helper.utils.ImageLoader;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.view.CircleImageView;
import com.sp.provider.view.EmojiRichText;

import java.util.List;

public class ForwardAdapter extends BaseQuickAdapter<CircleForwardBean.ItemsBean, BaseViewHolder> {
    /**
     * Used only for its context, which is read when a user detail page is opened on tap.
     */
    private Fragment mFragment;

    public ForwardAdapter(List<CircleForwardBean.ItemsBean> data, Fragment fragment) {
        super(R.layout.item_forward_list_item, data);
        this.mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleForwardBean.ItemsBean item) {
        CircleImageView avatarView = helper.getView(R.id.civ_avatar);
        TextView nicknameView = helper.getView(R.id.tv_title_nickname);
        EmojiRichText contentView = helper.getView(R.id.tv_remark_content);
        // Both click targets open the same route with the user's id. The item is captured per
        // bind, so recycled rows open the user they show.
        avatarView.setOnClickListener(v -> BoxUtils.Companion.getInstance().ins(mFragment.getContext()).start2UserDetail(item.getUser().getId()));
        nicknameView.setOnClickListener(v -> BoxUtils.Companion.getInstance().ins(mFragment.getContext()).start2UserDetail(item.getUser().getId()));
        // Passes the default user icon drawable to the loader along with the avatar URL.
        ImageLoader.load(getContext(), item.getUser().getAvatar(), avatarView, getContext().getDrawable(R.drawable.ic_default_user_icon));
        helper.setText(R.id.tv_title_nickname, item.getUser().getNickname()).setText(R.id.tv_remark_date, item.getCreated_at());
        // The "" concatenation turns a null content into the text "null" rather than passing null.
        contentView.setText(item.getContent() + "");
        // The certificate type is converted to a string for setHeadFrame, which also receives the
        // frame id.
        BoxUtils.Companion.getInstance().setHeadFrame(avatarView, item.getUser().getCertificate_type() + "",item.getUser().getAvatar_frame_id());
    }
}
