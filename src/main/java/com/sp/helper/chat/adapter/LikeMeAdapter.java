/*
 * Builds each row of the list of likes the current user has received, where a row is either a like
 * on one of the user's posts or a like on one of the user's comments. convert picks the case from
 * the item's type string, hands it to bindItem or bindComment to fill text, thumbnail and click
 * targets, and then applies the liking user's avatar frame and profile click to the row. The inner
 * listener classes each hold just the id they need, and both feed cases open the same detail route
 * through ARouter.
 */
package com.sp.helper.chat.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.helper.chat.R;
import com.sp.helper.chat.bean.LikeMeBean;
import com.sp.helper.chat.databinding.ItemLikeMeBinding;
import com.sp.helper.chat.presenter.ListLikeMePresenter;
import com.sp.helper.chat.vm.ListLikeMeViewModel;
import com.sp.helper.utils.ImageLoader;
import com.sp.provider.bean.ResourcesBean;
import com.sp.provider.giftedcat.selector.view.BaseDataBindingHolder;
import com.sp.provider.utils.BoxUtils;

import java.util.List;

public class LikeMeAdapter extends BaseQuickAdapter<LikeMeBean.LikesBean, BaseDataBindingHolder<ItemLikeMeBinding>> {
    /**
     * Serves both as the ViewModelStoreOwner for the row view model and as the host passed to the
     * profile navigation helper.
     */
    private AppCompatActivity mActivity;

    public LikeMeAdapter(List<LikeMeBean.LikesBean> data, int layoutResId, AppCompatActivity mActivity) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }


    @Override
    protected void convert(BaseDataBindingHolder<ItemLikeMeBinding> holder, LikeMeBean.LikesBean item) {
        // ViewModelProvider returns the same instance for the same activity and class, so every
        // row's presenter shares one ListLikeMeViewModel rather than getting one per bind.
        ListLikeMeViewModel viewModel = new ViewModelProvider(mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(ListLikeMeViewModel.class);
        ItemLikeMeBinding binding = holder.getBinding();
        if (binding != null) {
            // A new presenter is made on every bind, so a recycled row never keeps the presenter
            // of the item it showed before.
            binding.setPresenter(new ListLikeMePresenter(mActivity, viewModel, binding));
        }
        // Stays 0 for types other than "item" and "comment", and for comment likes without comment
        // data; the nickname and avatar clicks below then pass 0 to the profile screen.
        int userId = 0;
        if ("item".equals(item.getType())) {
            //动态喜欢
            bindItem(item, binding);
            userId = item.getUser().getId();
        } else if ("comment".equals(item.getType())) {
            //回复喜欢
            bindComment(item, binding);
            // For a liked comment too, the profile opened is that of the liking user shown in the
            // row.
            if (item.getComment() != null) {
                userId = item.getUser().getId();
            }
        }

        String certificate_type = item.getUser().getCertificate_type();
        int avatar_frame_id = item.getUser().getAvatar_frame_id();
        // Runs after either branch, so the frame always follows the liking user's certificate type
        // and frame id.
        BoxUtils.Companion.getInstance().setHeadFrame(binding.civAvatar,certificate_type, avatar_frame_id);
        // Nickname and avatar share one target, the profile of the userId resolved above.
        binding.txtNickname.setOnClickListener(new AvaterClick(userId));
        binding.civAvatar.setOnClickListener(new AvaterClick(userId));
    }

    /**
     * Fills a row for a like on a comment: the liker's avatar and name, the comment text and, when
     * the comment's post is present, that post's time, author avatar, author name and short text.
     * Both the row body and the thumbnail then open that post. Returns without touching the row
     * when the comment is missing.
     */
    private void bindComment(LikeMeBean.LikesBean item, ItemLikeMeBinding binding) {
        LikeMeBean.LikesBean.CommentBean commentInfo = item.getComment();
        if (commentInfo == null) {
            return;
        }
        binding.tvPraiseComment.setText("赞了你的评论");
        binding.tvPraiseComment.setVisibility(View.VISIBLE);
        //点赞用户信息
        LikeMeBean.LikesBean.UserBeanXX user = item.getUser();
        ImageLoader.load(getContext(), user.getAvatar(), R.drawable.ic_default_user_icon, binding.civAvatar);
        binding.txtNickname.setText(user.getNickname());
        //评论内容
        binding.txtComments.setText("" + commentInfo.getContent());
        binding.txtComments.setVisibility(View.VISIBLE);

        LikeMeBean.LikesBean.CommentBean.ItemBean itemBean = commentInfo.getItemX();
        // Without a post the listeners are cleared, so a recycled row cannot open the post it
        // displayed before.
        if (itemBean == null) {
            binding.rlForMeComments.setOnClickListener(null);
            binding.flIv.setOnClickListener(null);
            return;
        }
        binding.txtTvafterName.setText(itemBean.getCreated_atX());
        //动态的user头像信息
        ImageLoader.load(getContext(), itemBean.getUserX().getAvatar(), binding.imComments);
        binding.txtCommentName.setVisibility(View.VISIBLE);
        binding.txtCommentName.setText("@" + itemBean.getUserX().getNickname());
        binding.txtCommentsTxt.setText("" + item.getComment().getItemX().getShort_content());
        // The listener keeps the comment itself and reads the post id from it at click time.
        binding.rlForMeComments.setOnClickListener(new startDetailListen(commentInfo));
        binding.flIv.setOnClickListener(new startDetailListen(commentInfo));
    }

    /**
     * Opens the feed detail screen for the post a liked comment belongs to, passing that post's id
     * as the "id" extra.
     */
    private class startDetailListen implements View.OnClickListener {

        private final LikeMeBean.LikesBean.CommentBean itemBean;

        public startDetailListen(LikeMeBean.LikesBean.CommentBean item) {
            this.itemBean = item;
        }

        @Override
        public void onClick(View v) {
            ARouter.getInstance().build("/circle/FeedDetailsActivity").withInt("id", itemBean.getItemX().getIdX()).navigation();
        }
    }

    /**
     * Same route as startDetailListen, but for a liked post itself, passing the post's own id.
     */
    private class start2DetailListen implements View.OnClickListener {

        private final LikeMeBean.LikesBean.ItemBean itemBean;

        public start2DetailListen(LikeMeBean.LikesBean.ItemBean item) {
            this.itemBean = item;
        }

        @Override
        public void onClick(View v) {
            ARouter.getInstance().build("/circle/FeedDetailsActivity").withInt("id", itemBean.getId()).navigation();
        }
    }

    /**
     * Holds the user id resolved in convert and opens that user's profile through BoxUtils with
     * the adapter's activity.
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

    private void bindItem(LikeMeBean.LikesBean item, ItemLikeMeBinding binding) {
        LikeMeBean.LikesBean.ItemBean itemInfo = item.getItem();
        LikeMeBean.LikesBean.UserBeanXX user = item.getUser();
        if (itemInfo == null) {
            return;
        }
        ImageLoader.load(getContext(), user.getAvatar(), R.drawable.ic_default_user_icon, binding.civAvatar);
        binding.txtNickname.setText(user.getNickname());
        binding.tvPraiseComment.setText("赞了你的动态");
        binding.tvPraiseComment.setVisibility(View.VISIBLE);
        binding.txtTvafterName.setText(item.getCreated_at());
        binding.txtComments.setVisibility(View.GONE);
        List<ResourcesBean> resources = itemInfo.getResources();
        LikeMeBean.LikesBean.ItemBean.OriginalBean originalBean = itemInfo.getOriginal();
        if (originalBean != null) {
            //转发
            resources = originalBean.getResources();
            // Only the original's status decides the @name here; the click targets further down
            // use the reposting item's status instead.
            if (originalBean.getStatus() == 0 || originalBean.getStatus() == 2) {
                binding.txtCommentName.setVisibility(View.GONE);
            } else {
                binding.txtCommentName.setVisibility(View.VISIBLE);
                binding.txtCommentName.setText("@" + originalBean.getUser().getNickname());
            }
            binding.txtCommentsTxt.setText(originalBean.getShort_content());
        } else {
            if (itemInfo.getStatus() == 0 || itemInfo.getStatus() == 2) {
                binding.txtCommentName.setVisibility(View.GONE);
            } else {
                binding.txtCommentName.setVisibility(View.VISIBLE);
                binding.txtCommentName.setText("@" + itemInfo.getUser().getNickname());
            }
            binding.txtCommentsTxt.setText(itemInfo.getShort_content());
        }
        // Only the first resource counts: type 1 hides the play overlay and any other type shows
        // it, so a list whose first entry has type 2 shows the overlay even if later entries are
        // type 1.
        if (resources != null && resources.size() > 0) {
            if (resources.get(0).getType() == 1) {
                binding.ivPlay.setVisibility(View.GONE);
            } else {
                binding.ivPlay.setVisibility(View.VISIBLE);
            }
            loadResImg(binding, resources.get(0).getLink());
        } else {
            // With no resources the thumbnail falls back to itemInfo's author avatar, which for a
            // repost is the reposter's.
            loadResImg(binding, itemInfo.getUser().getAvatar());
        }
        // Listeners are cleared rather than left alone because rows are recycled and would
        // otherwise keep a previous item's target.
        if (itemInfo.getStatus() == 0 || itemInfo.getStatus() == 2) {
            binding.rlForMeComments.setOnClickListener(null);
            binding.flIv.setOnClickListener(null);
        } else {
            binding.rlForMeComments.setOnClickListener(new start2DetailListen(itemInfo));
            binding.flIv.setOnClickListener(new start2DetailListen(itemInfo));
        }
    }

    /**
     * Thumbnails go through ImageLoader.loadHead, unlike the liker avatar, which uses
     * ImageLoader.load with a default drawable.
     */
    private void loadResImg(ItemLikeMeBinding binding, String res) {
        ImageLoader.loadHead(getContext(), res, binding.imComments);
    }
}
