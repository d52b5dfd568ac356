/*
 * Binds each reply of a comment to a row with avatar, nickname, author tag, time, text and like
 * state. The post owner id and post id are read once from LocalUtils when the adapter is built.
 * The owner id marks replies written by the post's author, and the post id is sent with like and
 * unlike requests through the activity-scoped ListRemarkViewModel. onItemViewHolderCreated
 * attaches data binding to each new row so convert can use getBinding. A tap on the text is passed
 * on as an item click, and avatar and @name taps open user profiles via BoxUtils.
 */
package com.sp.helper.circle.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.ItemReplyBinding;
import com.sp.helper.circle.vm.ListReplyViewModel;
import com.sp.helper.circle.vm.vmfg.ListRemarkViewModel;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.ImageLoader;
import com.sp.helper.utils.LocalUtils;
import com.sp.provider.bean.ReplyDataListBean;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.view.EmojiRichText;

import java.util.List;

//回复列表
public class ReplyAdapter extends BaseQuickAdapter<ReplyDataListBean.RepliesBean, BaseViewHolder> {

    private List<ReplyDataListBean.RepliesBean> mDatas;
    private int feedUserId = 0;
    private AppCompatActivity mActivity;
    private final int feedId;

    public ReplyAdapter(List<ReplyDataListBean.RepliesBean> datas, int layoutResId, AppCompatActivity activity) {
        super(layoutResId, datas);
        this.mActivity = activity;
        this.mDatas = datas;
        // Both ids are read only here, so values stored under these keys after the adapter is made
        // are not seen.
        feedUserId = LocalUtils.getInt("key_feed_user_id");
        feedId = LocalUtils.getInt("key_feed_id");

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReplyDataListBean.RepliesBean t) {

        // Both providers are scoped to mActivity, so all rows share one instance of each view
        // model.
        ListRemarkViewModel mViewModel = new ViewModelProvider(mActivity, (ViewModelProvider.Factory) new ViewModelProvider.AndroidViewModelFactory(AppUtils.getApp())).get(ListRemarkViewModel.class);
        ListReplyViewModel mvm = new ViewModelProvider(mActivity, (ViewModelProvider.Factory) new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(ListReplyViewModel.class);

        ItemReplyBinding binding = baseViewHolder.getBinding();

        //头像
        ImageLoader.load(getContext(), t.getUser().getAvatar(), R.drawable.ic_default_user_icon, binding.civAvatar);
        binding.tvTitleNickname.setText(t.getUser().getNickname());
        // The author tag shows only when the reply's user id equals the post owner id read at
        // construction.
        binding.tvAuthor.setVisibility(t.getUser().getId() == feedUserId ? View.VISIBLE : View.GONE);
        binding.tvReplyContent.setText(t.getContent());
        binding.tvCreatTime.setText(t.getCreated_at());

        if (t.isIs_like()) {
            binding.ivPraise.setImageResource(R.drawable.ic_feeds_praise_select);
        } else {
            binding.ivPraise.setImageResource(R.drawable.ic_feeds_praise);
        }

        // Hidden at zero, although the text set next still holds "0".
        binding.tvPraiseNum.setVisibility(t.getLike_num()==0?View.GONE:View.VISIBLE);
        binding.tvPraiseNum.setText(t.getLike_num()+"");

        //回复某人时带上被回复者的昵称
        if (t.getReply_user() != null) {
            String s = t.getReply_user().getNickname();
            binding.tvReplyContent.setText(  "回复@" + s + ":" + t.getContent());
        } else {
            binding.tvReplyContent.setText(t.getContent());
        }

        binding.tvReplyContent.setClickListen(new EmojiRichText.clickListen() {
            @Override
            public void onClick() {
                // Plain text taps are forwarded to the adapter's item click listener with the
                // row's layout position, so they act like row taps.
                getOnItemClickListener().onItemClick(ReplyAdapter.this, binding.tvReplyContent, baseViewHolder.getLayoutPosition());
            }

            @Override
            public void onAtClick(View view, String name) {
                BoxUtils.Companion.getInstance().start2UserDetailForName(getContext(), name);
            }
        });

        binding.civAvatar.setOnClickListener(view -> {
            BoxUtils.Companion.getInstance().ins(getContext())
                    .start2UserDetail(t.getUser().getId());
        });


        int avatar_frame_id = t.getUser().getAvatar_frame_id();

        //点赞按钮
        binding.llPraiseBtn.setOnClickListener(view -> {
            //自己点过赞，则取消赞
            if (t.isIs_like()) {
                // Icon, bean and count change at once, before any response; writing to t keeps the
                // state when the row is rebound, e.g. 1 like becomes 0 and the count hides.
                binding.ivPraise.setImageResource(R.drawable.ic_feeds_praise);
                mViewModel.postCommentCancelPraise(feedId, t.getId());
                t.setIs_like(false);
                int likenum = t.getLike_num() - 1;
                t.setLike_num(likenum);
                binding.tvPraiseNum.setText(  likenum==0?"":likenum+"");
                binding.tvPraiseNum.setVisibility(likenum==0?View.GONE:View.VISIBLE);
            } else {
                binding.ivPraise.setImageResource(R.drawable.ic_feeds_praise_select);
                mViewModel.postCommentPraise(feedId, t.getId());
                t.setIs_like(true);
                int likenum = t.getLike_num()+1;
                t.setLike_num(likenum);
                binding.tvPraiseNum.setText(likenum==0?"":likenum+"");
                binding.tvPraiseNum.setVisibility(likenum==0?View.GONE:View.VISIBLE);
            }
        });
        BoxUtils.Companion.getInstance().setHeadFrame(binding.civAvatar, t.getUser().getCertificate_type() + "", avatar_frame_id);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches a binding to each new row's view so that getBinding in convert can find it.
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
