/*
 * Binds each comment of a post to a row showing the avatar with its head frame, the text, the like
 * state and count, and, when the comment has replies, a nested list drawn by
 * CirclePostingReplyAdapter. Each row gets a ListRemarkViewModel from the host fragment's
 * activity. That view model is shared with the ListRemarkPresenter set on the binding, and it
 * sends like and unlike requests for the msgid passed in. Tapping a reply opens
 * ReplyDetailsActivity with the parent comment, and tapping the avatar or an @name opens that
 * user's profile through BoxUtils.
 */
package com.sp.helper.circle.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.bean.CommondListBean;
import com.sp.helper.circle.R;
import com.sp.helper.circle.ReplyDetailsActivity;
import com.sp.helper.circle.databinding.ItemRemarkBinding;
import com.sp.helper.circle.presenter.ListRemarkPresenter;
import com.sp.helper.circle.vm.vmfg.ListRemarkViewModel;
import com.sp.helper.utils.ImageLoader;
import com.sp.helper.utils.L;
import com.sp.provider.giftedcat.selector.view.BaseDataBindingHolder;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.view.EmojiRichText;

import java.util.List;

//评论列表，每条评论内嵌回复列表
public class RemarkAdapter extends BaseQuickAdapter<CommondListBean.CommentsBean, BaseDataBindingHolder<ItemRemarkBinding>>    {

    private Fragment mFragment;
    /**
     * Post id passed to the presenter, sent with every like and unlike call, and put in the
     * reply-details extras under "commentid".
     */
    private final int msgid;

    public RemarkAdapter(int msgid, List<CommondListBean.CommentsBean> datas, int layoutResId, Fragment mFragment) {
        super(layoutResId, datas);
        this.mFragment = mFragment;
        this.msgid =msgid;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemRemarkBinding> baseViewHolder, CommondListBean.CommentsBean t) {

        // The provider is scoped to the fragment's activity, so every row and every rebind gets
        // the same ListRemarkViewModel instance rather than a new one.
        ListRemarkViewModel mViewModel = new ViewModelProvider(mFragment.getActivity(), (ViewModelProvider.Factory) new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication())).get(ListRemarkViewModel.class);
        List<CommondListBean.CommentsBean.RepliesBean> replies = t.getReplies();
        ItemRemarkBinding binding = baseViewHolder.getBinding();

        if (binding != null) {
            // A new presenter is made on each bind, because a recycled row can show a different
            // comment and reply list each time.
            binding.setPresenter(new ListRemarkPresenter(replies, msgid,mFragment,mViewModel,binding));
            binding.setBean(t);
        }

        ImageLoader.load(getContext(), t.getUser().getAvatar(), binding.civAvatar, getContext().getResources().getDrawable(R.drawable.ic_default_user_icon));
        int avatar_frame_id = t.getUser().getAvatar_frame_id();
        BoxUtils.Companion.getInstance().setHeadFrame(binding.civAvatar,t.getUser().getCertificate_type()+"",avatar_frame_id);

        //点赞，已点赞
        if (t.isIs_like() == true) {
            binding.ivPraise.setImageResource(R.drawable.ic_feeds_praise_select);
        } else {
            binding.ivPraise.setImageResource(R.drawable.ic_feeds_praise);
        }

        //共几条回复,点赞数
        int replyNum = t.getReply_num();
        int likeNum = t.getLike_num();

        binding.tvRemarkContent.setText(t.getContent());
        // Zero likes gives empty text and is hidden just below; a negative count keeps its text
        // but is hidden as well.
        binding.tvPraiseNum.setText(likeNum==0?"":likeNum+"");
        //点赞数判断
        if (likeNum <= 0) {
            binding.tvPraiseNum.setVisibility(View.GONE);
        } else {
            binding.tvPraiseNum.setVisibility(View.VISIBLE);
        }

        //回复数判断
        if (replyNum <= 0) {
            // The reply box shows only when reply_num is positive, and the label uses reply_num
            // rather than the size of the nested list, e.g. 5 reads "<共5条回复>".
            binding.llRemarkContent.setVisibility(View.GONE);
        } else {
            binding.llRemarkContent.setVisibility(View.VISIBLE);
            binding.tvRepliesNum.setText("<共"+ replyNum +"条回复>");
            //RecyclerView
            binding.rvReplys.setLayoutManager(new LinearLayoutManager(getContext()));
            // A fresh layout manager and adapter are built on every bind, wrapping this comment's
            // own replies list.
            CirclePostingReplyAdapter replyAdapter = new CirclePostingReplyAdapter(replies);
            replyAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                // The tapped reply is read only for the log line; the extras carry the whole
                // parent comment t as a Parcelable under "replies", plus msgid under "commentid".
                CommondListBean.CommentsBean.RepliesBean bean = (CommondListBean.CommentsBean.RepliesBean) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent(mFragment.getActivity(), ReplyDetailsActivity.class);
                L.d("spbox-id","commentId===2"+bean.getId());
                Bundle bundle = new Bundle();
                bundle.putParcelable("replies",t);
                bundle.putInt("commentid",msgid);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            });

            binding.rvReplys.setAdapter(replyAdapter);
        }

        //点赞按钮
        binding.llPraiseBtn.setOnClickListener(view -> {
            //自己点过赞，则取消赞
            if (t.isIs_like()) {
                // Icon, bean and count change locally right away, without waiting for the request;
                // e.g. 3 likes becomes 2, and 1 becomes 0, which hides the count.
                binding.ivPraise.setImageResource(R.drawable.ic_feeds_praise);
                mViewModel.postCommentCancelPraise(msgid, t.getId());
                // Writing the new state back into t keeps the row right when it is rebound after
                // scrolling.
                t.setIs_like(false);
                int likenum = t.getLike_num()-1;
                t.setLike_num(likenum);
                binding.tvPraiseNum.setText(likenum==0?"":likenum+"");
                binding.tvPraiseNum.setVisibility(likenum==0?View.GONE:View.VISIBLE);

            } else {
                // Mirror of the branch above: 0 likes becomes 1 and the count appears.
                binding.ivPraise.setImageResource(R.drawable.ic_feeds_praise_select);
                mViewModel.postCommentPraise(msgid, t.getId());
                t.setIs_like(true);
                int likenum = t.getLike_num()+1;
                t.setLike_num(likenum);
                binding.tvPraiseNum.setText(likenum==0?"":likenum+"");
                binding.tvPraiseNum.setVisibility(likenum==0?View.GONE:View.VISIBLE);
            }
        });


        binding.civAvatar.setOnClickListener(view -> BoxUtils.Companion.getInstance().ins(mFragment.getContext())
                .start2UserDetail(t.getUser().getId()));

        //@功能
        binding.tvRemarkContent.setClickListen(new EmojiRichText.clickListen() {
            // Plain taps on the text do nothing; only @ links act.
            @Override
            public void onClick() {

            }

            @Override
            public void onAtClick(View view, String content) {

                String newContent = content;

                // If the text contains '@' anywhere, only its first character is dropped, e.g.
                // "@Tom" becomes "Tom" before the profile lookup by name.
                if (content.contains("@")) {
                    newContent = content.substring(1, content.length());
                }
                BoxUtils.Companion.getInstance().ins(mFragment.getContext())
                        .start2UserDetailForName(mFragment.getContext(), newContent);
            }

        });
    }

    //Item
    public static class CirclePostingReplyAdapter extends BaseQuickAdapter<CommondListBean.CommentsBean.RepliesBean, BaseViewHolder> {

        /**
         * Rows use item_remark_replys and show each reply as "nickname:" followed by its content.
         */
        public CirclePostingReplyAdapter(List<CommondListBean.CommentsBean.RepliesBean> repliesBeanDatas) {
            super(R.layout.item_remark_replys, repliesBeanDatas);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommondListBean.CommentsBean.RepliesBean t) {
            baseViewHolder.setText(R.id.tv_reply_username, t.getUser().getNickname() + ":")
                    .setText(R.id.tv_reply_content, t.getContent());
        }
    }
}
