/*
 * Binds each comment entry to a row showing the commenter's avatar, nickname, text and time, an
 * optional reply line, and a thumbnail of the feed item the comment belongs to. convert picks the
 * thumbnail list in this order: the item's own resources, then its original's resources, then a
 * one-entry list built from the item author's avatar. It hands that list to setRes, which shows
 * only the first entry. Taps on the avatar or nickname open the commenter's profile. Taps on the
 * item area open the item detail only when the item's status is neither 0 nor 2. Every navigation
 * call goes through the activity given at construction.
 */
package com.sp.helper.chat.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.helper.chat.bean.CommentListBean;
import com.sp.helper.chat.databinding.ItemChatCommentBinding;
import com.sp.helper.utils.ImageLoader;
import com.sp.provider.bean.ResourcesBean;
import com.sp.provider.giftedcat.selector.view.BaseDataBindingHolder;
import com.sp.provider.utils.BoxUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentListBean.CommentsBean, BaseDataBindingHolder<ItemChatCommentBinding>> {

    /**
     * Passed to BoxUtils by both listener classes, so it must outlive the rows that hold those
     * listeners.
     */
    private AppCompatActivity mActivity;

    /**
     * layoutResId becomes the row layout that BaseQuickAdapter inflates, and list becomes the
     * adapter's data.
     */
    public CommentAdapter(List<CommentListBean.CommentsBean> list, int layoutResId, AppCompatActivity activity) {
        super(layoutResId, list);
        mActivity = activity;
    }


    @Override
    protected void convert(BaseDataBindingHolder<ItemChatCommentBinding> helper, CommentListBean.CommentsBean commentsBean) {
        ItemChatCommentBinding binding = helper.getBinding();
        // The comment and its item are dereferenced without a null check, so every entry must
        // carry both.
        CommentListBean.CommentsBean.CommentBean commentBean = commentsBean.getComment();
        CommentListBean.CommentsBean.CommentBean.ItemBean itemBean = commentsBean.getComment().getItem();

        CommentListBean.CommentsBean.CommentBean.UserBeanX user = commentBean.getUser();
        ImageLoader.loadHead(getContext(), user.getAvatar(), binding.civAvatar);
        binding.txtNickname.setText(user.getNickname());

        String commentStr = commentBean.getContent();
        binding.txtComments.setText(commentStr);

        // A non-empty reply gets an "@nickname " prefix when the reply user is known; for example,
        // user "Ann" and reply "ok" give "@Ann ok". A null or empty reply hides the view, which
        // also clears a reply left over from a recycled row.
        String replyContent = commentBean.getReply_content();
        if(!TextUtils.isEmpty(replyContent)){
            binding.txtReplay.setVisibility(View.VISIBLE);
            CommentListBean.CommentsBean.CommentBean.ReplyUserBean replyUserBean = commentBean.getReply_user();
            if(replyUserBean != null){
                String replayname = replyUserBean.getNickname();
                binding.txtReplay.setText("@" + replayname + " " + replyContent );
            }else{
                binding.txtReplay.setText(replyContent);
            }
        }else{
            binding.txtReplay.setVisibility(View.GONE);
        }

        binding.txtTvafterName.setText(commentBean.getCreated_at());
        List<ResourcesBean> resources = itemBean.getResources();//别人的动态的资源
        // Made visible before the fallback chain runs; setRes sets it again, so every path leaves
        // the thumbnail shown.
        binding.imComments.setVisibility(View.VISIBLE);
        if(resources != null && resources.size() > 0){
            setRes( resources, binding); //转发/点赞 的动态图片
        }else{ //资源为空，取源动态的资源
            CommentListBean.CommentsBean.CommentBean.OriginalBean original = commentsBean.getComment().getItem().getOriginal();
            if(original != null){
                List<ResourcesBean> resources1 = original.getResources(); //origin
                if(resources1 != null && resources1.size() > 0){
                    setRes( resources1, binding);
                }else{ //源动态无资源，显示作者头像
                    List<ResourcesBean> resourcesBeans = new ArrayList<>();
                    // The avatar is wrapped as a type 1 resource so that setRes hides the play
                    // overlay for it.
                    resourcesBeans.add( new ResourcesBean(1, itemBean.getUser().getAvatar()) );
                    setRes(resourcesBeans, binding);
                }
            }else{//获取不到源动态，显示作者头像
                List<ResourcesBean> resourcesBeans = new ArrayList<>();
                resourcesBeans.add( new ResourcesBean(1, itemBean.getUser().getAvatar()) );
                setRes(resourcesBeans, binding);
            }
        }

        // The status test here decides whether the author mention is shown. The same test below
        // decides whether the item area is clickable, so a change to one should be made to both.
        if(itemBean.getStatus() == 0 || itemBean.getStatus() == 2){
            binding.txtCommentName.setVisibility(View.GONE);
        }else{
            binding.txtCommentName.setVisibility(View.VISIBLE);
            binding.txtCommentName.setText("@"+itemBean.getUser().getNickname());
        }
        //动态内容
        binding.txtCommentsTxt.setText(itemBean.getShort_content());

        if(itemBean.getStatus() != 0 && itemBean.getStatus() != 2){
            binding.rlComment.setOnClickListener(new DetailListener(commentBean.getItem().getId()));
            binding.llComment.setOnClickListener(new DetailListener(commentBean.getItem().getId()));
            binding.imComments.setOnClickListener(new DetailListener(commentBean.getItem().getId()));
        }else{
            // Listeners are cleared rather than left alone so that a recycled row cannot keep
            // opening the item it showed before.
            binding.rlComment.setOnClickListener(null);
            binding.llComment.setOnClickListener(null);
            binding.imComments.setOnClickListener(null);
        }
        binding.txtNickname.setOnClickListener(new AvaterClick(user.getId()));
        binding.civAvatar.setOnClickListener(new AvaterClick(user.getId()));
        // The frame on the avatar is chosen from the commenter's certificate type and avatar frame
        // id.
        String certificateType = user.getCertificate_type();
        int identityMid = user.getAvatar_frame_id();
        BoxUtils.Companion.getInstance().setHeadFrame(binding.civAvatar, certificateType, identityMid);
    }


    /**
     * Reads only the first element, so callers must pass a non-empty list; every caller in convert
     * checks size or builds a one-entry list. Type 1 hides the play overlay, and any other type
     * shows it.
     */
    private void setRes(List<ResourcesBean> resources, ItemChatCommentBinding binding) {
            if (resources.get(0).getType() == 1) { //图片
                binding.ivPlay.setVisibility(View.GONE);
            } else {
                binding.ivPlay.setVisibility(View.VISIBLE);
            }
            binding.imComments.setVisibility(View.VISIBLE);
            binding.flIv.setVisibility(View.VISIBLE);
            loadResImg(binding, resources.get(0).getLink());
    }

    /**
     * Loads the first resource's link into the same view that the item click listener is attached
     * to.
     */
    private void loadResImg(final ItemChatCommentBinding binding, final String imagePath) {
        ImageLoader.load(getContext(), imagePath, binding.imComments);
    }


    /**
     * Captures the user id at bind time, so a tap opens the profile of the row as it was when last
     * bound.
     */
    private class AvaterClick implements View.OnClickListener {

        private final int userId;

        public AvaterClick(int userId) {
            this.userId = userId;
        }

        @Override
        public void onClick(View v) {
            BoxUtils.Companion.getInstance().ins(mActivity).start2UserDetail(userId);
        }
    }

    /**
     * Holds the feed item id read from the comment, not the comment's own id, and opens that
     * item's detail.
     */
    private  class DetailListener implements View.OnClickListener {
        private final int id;

        public DetailListener(int id) {
            this.id=id;
        }

        @Override
        public void onClick(View v) {
            BoxUtils.Companion.getInstance().ins(mActivity).startFeedDetail(mActivity, id);
        }
    }
}
