/*
 * Binds each @-mention entry to a row; the entry's type string is "item" for a mention in a feed
 * item or "comment" for a mention in a comment. Each branch fills the avatar, nickname, time, item
 * excerpt and a thumbnail, and records a user id, frame id and certificate type. The shared tail
 * of convert uses those for profile clicks and the head frame. Thumbnails come from the first
 * resource of the chosen list, with an avatar as the fallback. Tapping the item area opens the
 * feed detail, and tapping an @name in rich text opens that user's profile by name.
 */
package com.sp.helper.chat.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sp.helper.chat.R;
import com.sp.helper.chat.bean.AtMeListBean;
import com.sp.helper.chat.databinding.ItemForMeBinding;
import com.sp.helper.chat.presenter.ListForMePresenter;
import com.sp.helper.chat.vm.ListForMeViewModel;
import com.sp.helper.utils.ImageLoader;
import com.sp.provider.bean.ResourcesBean;
import com.sp.provider.giftedcat.selector.view.BaseDataBindingHolder;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.view.EmojiRichText;

import java.util.ArrayList;
import java.util.List;

public class ForMeAdapter extends BaseQuickAdapter<AtMeListBean.AtsBean, BaseDataBindingHolder<ItemForMeBinding>> {

    /**
     * Used as the view model scope, for the presenter, and for every navigation call.
     */
    private AppCompatActivity mActivity;

    public ForMeAdapter(List<AtMeListBean.AtsBean> list, int layoutResId, AppCompatActivity activity) {
        super(layoutResId, list);
        mActivity = activity;
    }


    @Override
    protected void convert(BaseDataBindingHolder<ItemForMeBinding> helper, AtMeListBean.AtsBean atsBean) {
            // Fetched on every bind; the activity-scoped provider returns the same instance for
            // every row.
            ListForMeViewModel viewModel = new ViewModelProvider(mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(ListForMeViewModel.class);
            ItemForMeBinding binding = helper.getBinding();
            if(binding == null){
                return;
            }
            binding.setPresenter( new ListForMePresenter(mActivity, viewModel, binding) );

            // These defaults are used when the type matches neither branch: the profile listeners
            // then get id 0, and the head frame gets an empty type and frame 0.
            int userId = 0;
            int identityMid = 0;
            String certificateType = "";

            // Calling equals on the literal means a null type falls through both branches instead
            // of throwing.
            if ("item".equals(atsBean.getType())) { //被@在动态中
                userId =atsBean.getItem().getUser().getId();
                // Kept as the thumbnail fallback when the original has no resources.
                String avatar = atsBean.getItem().getUser().getAvatar();
                identityMid = atsBean.getItem().getUser().getAvatar_frame_id();
                certificateType = atsBean.getItem().getUser().getCertificate_type();

                AtMeListBean.AtsBean.ItemBean.UserBean userBean = atsBean.getItem().getUser();
                ImageLoader.load(getContext(), userBean.getAvatar(), R.drawable.ic_default_user_icon, binding.civAvatar);
                binding.txtNickname.setText(userBean.getNickname());
                binding.tvCreatTime.setText(atsBean.getItem().getCreated_at());
                binding.txtCommentName.setText("@" + userBean.getNickname() );
                binding.tvComments.setText(atsBean.getItem().getShort_content());
                binding.tvCommentContent.setVisibility(View.GONE);
                binding.rlForMeComments.setOnClickListener(view -> BoxUtils.Companion.getInstance().ins(mActivity).startFeedDetail(mActivity, atsBean.getItem().getId()));
                binding.tvComments.setOnClickListener(view -> BoxUtils.Companion.getInstance().ins(mActivity).startFeedDetail(mActivity, atsBean.getItem().getId()));
                binding.tvCommentContent.setClickListen(new EmojiRichText.clickListen() {
                    @Override
                    public void onClick() {
                        BoxUtils.Companion.getInstance().ins(mActivity).startFeedDetail(mActivity, atsBean.getItem().getId());
                    }

                    @Override
                    public void onAtClick(View view, String name) {
                        BoxUtils.Companion.getInstance().start2UserDetailForName(getContext(), name);
                    }
                });
                binding.txtCommentName.setOnClickListener(view -> BoxUtils.Companion.getInstance().ins(mActivity).startFeedDetail(mActivity, atsBean.getItem().getId()));
                //item资源
                AtMeListBean.AtsBean.ItemBean.OriginalBean original = atsBean.getItem().getOriginal();
                // This branch checks only the original's resources. The list starts empty, so a
                // missing original leads to the avatar fallback.
                List<ResourcesBean> resources = new ArrayList<>();
                if(original!= null){
                    resources = original.getResources();
                }
                // Type 1 hides the play overlay, and any other type shows it.
                if(resources != null && resources.size() > 0){
                    binding.ivOrigin.setVisibility(View.VISIBLE);
                    if(resources.get(0).getType()==1){ //图片
                        binding.ivPlay.setVisibility(View.GONE);
                    }else{ //视频
                        binding.ivPlay.setVisibility(View.VISIBLE);
                    }
                    ImageLoader.load(getContext(), resources.get(0).getLink(), binding.ivOrigin);
                }else{//取用户头像
                    ImageLoader.load(getContext(), avatar, binding.ivOrigin);
                    binding.ivOrigin.setVisibility(View.VISIBLE);
                    binding.ivPlay.setVisibility(View.GONE);
                }
            }

            // A separate if rather than else; the two type strings exclude each other, so at most
            // one branch runs.
            if("comment".equals(atsBean.getType())){ //被@在评论中
                // The commenter, whose id, frame and certificate drive the avatar, the profile
                // clicks and the head frame.
                AtMeListBean.AtsBean.ItemBean.UserBean userBean= atsBean.getComment().getUser();
                userId = userBean.getId();
                identityMid = userBean.getAvatar_frame_id();
                certificateType = userBean.getCertificate_type();

                // The item author's avatar, not the commenter's; it is the thumbnail fallback in
                // this branch.
                String avatar = atsBean.getComment().getItemX().getUser().getAvatar();//动态源内属性
                binding.txtNickname.setText(userBean.getNickname());
                binding.tvCreatTime.setText(atsBean.getComment().getCreated_at());
                ImageLoader.load(getContext(), userBean.getAvatar(), R.drawable.ic_default_user_icon, binding.civAvatar );

                String comTxt =atsBean.getComment().getContent();
                String comStr;
                // With a reply user "Ann" and content "hi", the text becomes "回复@Ann: hi".
                // Visibility depends only on the content, so an empty content hides the prefix as
                // well.
                if(atsBean.getComment().getReply_user() == null){
                    comStr = "";
                }else{
                    comStr = "回复@" + atsBean.getComment().getReply_user().getNickname() + ": ";
                }
                binding.tvCommentContent.setText(comStr+comTxt+"");
                binding.tvCommentContent.setVisibility(TextUtils.isEmpty(comTxt) ? View.GONE : View.VISIBLE);
                binding.tvCommentContent.setClickListen(new tvCommentContentListener(atsBean));
                // Both rich-text views route taps to the commented item. The plain listener an
                // item-branch bind may have left on a recycled row is cleared.
                binding.tvComments.setClickListen(new tvCommentContentListener(atsBean));
                binding.tvComments.setOnClickListener(null);
                binding.txtCommentName.setText("@" + atsBean.getComment().getItemX().getUser().getNickname() + "");
                binding.txtCommentName.setOnClickListener(view -> BoxUtils.Companion.getInstance().ins(mActivity).startFeedDetail(mActivity, atsBean.getComment().getItemX().getIdX()));
                binding.tvComments.setText("" + atsBean.getComment().getItemX().getShort_content());
                List<ResourcesBean> resources = atsBean.getComment().getItemX().getResources();
                // The original's resources are used when the item's list is null or empty.
                if((resources == null || resources.isEmpty()) && atsBean.getComment().getItemX().getOriginal() != null){
                    resources = atsBean.getComment().getItemX().getOriginal().getResources();
                }
                // For example, if the item has no resources and its original has one entry of a
                // type other than 1, that entry's link loads with the play overlay shown.
                if(resources != null && resources.size() > 0){
                    binding.ivOrigin.setVisibility(View.VISIBLE);
                    if(resources.get(0).getType()==1){ //图片
                        binding.ivPlay.setVisibility(View.GONE);
                    }else{ //视频
                        binding.ivPlay.setVisibility(View.VISIBLE);
                    }
                    String link = resources.get(0).getLink();
                    ImageLoader.load(getContext(), link, binding.ivOrigin);
                }else{ //加载用户头像
                    ImageLoader.load(getContext(), avatar, binding.ivOrigin);
                    binding.ivPlay.setVisibility(View.GONE);
                    binding.ivOrigin.setVisibility(View.VISIBLE);
                }
                //动态内容点击
                binding.rlForMeComments.setOnClickListener(view -> BoxUtils.Companion.getInstance().ins(mActivity).startFeedDetail(mActivity, atsBean.getComment().getItemX().getIdX()));

            }

            // Applied after both branches, so they use whichever user the matching branch
            // recorded.
            binding.txtNickname.setOnClickListener(new AvaterClick(userId));
            binding.civAvatar.setOnClickListener(new AvaterClick(userId));
            BoxUtils.Companion.getInstance().setHeadFrame(binding.civAvatar, certificateType, identityMid);

    }

    /**
     * Captures the user id at bind time; it can be 0 when the type matched neither branch.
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
     * Reads getComment() on each tap, so it is attached only in the comment branch. onClick opens
     * the commented item, and onAtClick opens the profile of the tapped name.
     */
    private class tvCommentContentListener implements EmojiRichText.clickListen {


        private final AtMeListBean.AtsBean item;

        public tvCommentContentListener(AtMeListBean.AtsBean item) {
            this.item = item;
        }

        @Override
        public void onClick() {
            BoxUtils.Companion.getInstance().ins(mActivity).startFeedDetail(mActivity, item.getComment().getItemX().getIdX());
        }

        @Override
        public void onAtClick(View view, String name) {
            BoxUtils.Companion.getInstance().start2UserDetailForName(getContext(), name);
        }
    }

}
