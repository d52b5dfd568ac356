/*
 * Shows one comment and the replies to it. initDataBinding reads the comment bean and post id from
 * the intent. It fills the header views directly from the bean in bindView, then hands the bean,
 * the comment author's id and the post id to ReplyDetailsPresenter and sets up its list. onCreate
 * then starts the presenter and makes the window resize for the soft keyboard.
 */
package com.sp.helper.circle;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.bean.CommondListBean;
import com.sp.helper.circle.databinding.ActivityReplyDetailsBinding;
import com.sp.helper.circle.presenter.ReplyDetailsPresenter;
import com.sp.helper.circle.vm.vmac.ReplyDetailsViewModel;
import com.sp.helper.utils.ImageLoader;
import com.sp.helper.utils.L;
import com.sp.provider.utils.BoxUtils;

/**
 * 某个评论的回复页面
 */
public class ReplyDetailsActivity extends BaseActivity<ActivityReplyDetailsBinding, ReplyDetailsViewModel> {
    private CommondListBean.CommentsBean commentsBean;
    private CommondListBean.CommentsBean.UserBean commentsBeanUser;//盖楼
    private int feedid;//某条帖子的id


    @Override
    public void initDataBinding() {
        //通过动态模块、评论接口回复详情入口进来（第一次接口拉取动态详情，评论列表，点击某条消息的回复进入）
        Bundle bundle = getIntent().getExtras();
        // The intent must carry a "replies" CommentsBean that has a user, since both are
        // dereferenced immediately.
        commentsBean = bundle.getParcelable("replies");
        int replyId = commentsBean.getId();
        // The value stored under "commentid" is kept as the post id.
        feedid = bundle.getInt("commentid");
        commentsBeanUser = commentsBean.getUser();
        L.d("spbox-id","commentsBeanUser=== activity"+commentsBeanUser.getId());
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_reply_details);
        // bindView runs before the presenter exists and reads only commentsBean and
        // commentsBeanUser, so those two must be set first.
        bindView();
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ReplyDetailsViewModel.class);
        mDataBinding.setPresenter(new ReplyDetailsPresenter(commentsBean,commentsBeanUser.getId(),feedid, this, mViewModel, mDataBinding));
        mDataBinding.getPresenter().initRecyclerView();

    }

    /**
     * 评论twxtview的副值满足，满足xlm的预览效果
     */
    private void bindView() {

        ImageLoader.load(this, commentsBeanUser.getAvatar(), R.drawable.ic_default_user_icon, mDataBinding.civAvatar);
        // The certificate type is passed on as a string.
        BoxUtils.Companion.getInstance().setHeadFrame(mDataBinding.civAvatar, "" + commentsBeanUser.getCertificate_type(), commentsBeanUser.getAvatar_frame_id());
        mDataBinding.tvTitleNickname.setText(commentsBeanUser.getNickname());
        mDataBinding.tvReplyContent.setText(commentsBean.getContent());
        // A like count of 0 shows an empty label, and 12 shows "12".
        mDataBinding.tvPraiseNum.setText(commentsBean.getLike_num() != 0 ? commentsBean.getLike_num() + "" : "");
        mDataBinding.tvReplyTime.setText(commentsBean.getCreated_at());

        if (commentsBean.isIs_like()) {
            mDataBinding.ivPraise.setImageResource(R.drawable.ic_feeds_praise_select);
        } else {
            mDataBinding.ivPraise.setImageResource(R.drawable.ic_feeds_praise);
        }
        int reply_num = commentsBean.getReply_num();
        // The title reads "共N条回复" from reply_num, for example "共3条回复" for 3 replies.
        mDataBinding.actionBar.setTitleText("共" + reply_num + "条回复");


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding.getPresenter().onCreate();
        // With ADJUST_RESIZE the layout shrinks when the keyboard opens, so the reply input stays
        // visible.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
