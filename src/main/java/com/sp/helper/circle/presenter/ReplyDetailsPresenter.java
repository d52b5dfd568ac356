/*
 * Shows one comment's replies in a paged list and lets the user like that comment, reply to it,
 * and act on single replies. The constructor calls initData, which registers observers and loads
 * page 1. Those observers use mAdapter, so initRecyclerView must run before the first reply list
 * arrives. pageSize is shared by load-more, refresh triggers and error rollback, and it decides
 * whether a result replaces or extends the list. Tapping a reply stores it in repliesBean and
 * position, and the popup menu and the delete observer read those two fields.
 */
package com.sp.helper.circle.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sp.helper.bean.CommondListBean;
import com.sp.helper.circle.R;
import com.sp.helper.circle.adapter.ReplyAdapter;
import com.sp.helper.circle.databinding.ActivityReplyDetailsBinding;
import com.sp.helper.circle.fragment.RemarkDialogFragment;
import com.sp.helper.circle.vm.vmac.FeedDetailsViewModel;
import com.sp.helper.circle.vm.vmac.ReplyDetailsViewModel;
import com.sp.helper.circle.vm.vmfg.ListRemarkViewModel;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.bean.ReplyDataListBean;
import com.sp.provider.popupwindow.ButtonMenuPopupWindow;
import com.sp.provider.presenter.BasePresenter;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

import java.util.ArrayList;
import java.util.List;

//回复详情Presenter
public class ReplyDetailsPresenter extends BasePresenter<ReplyDetailsViewModel, ActivityReplyDetailsBinding> {

    /**
     * The parent comment whose replies are listed; praise clicks change its like flag and like
     * count in place.
     */
    private final CommondListBean.CommentsBean commentsBean;
    private final int commentid;
    private FeedDetailsViewModel feedDetailsViewModel;
    private final int feedId;
    private List<CommondListBean.CommentsBean.RepliesBean> mDatas = new ArrayList<>();
    private ReplyAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private String content = "";
    //默认页码数
    private int pageSize = 1;
    private int reply_user_id;
    /**
     * The reply last tapped in the list; the popup menu's reply, delete and report actions read
     * it.
     */
    private ReplyDataListBean.RepliesBean repliesBean;
    private List<ReplyDataListBean.RepliesBean> replies;
    /**
     * Index of the last tapped reply, which the delete observer removes from the adapter.
     */
    private int position;

    /**
     * Built with the activity as owner, so it is the same instance that any other user of this
     * activity's ListRemarkViewModel gets.
     */
    ListRemarkViewModel mListRemarkViewModel = new ViewModelProvider(mActivity, new ViewModelProvider
            .AndroidViewModelFactory(AppUtils.getApp()))
            .get(ListRemarkViewModel.class);

    private RemarkDialogFragment remarkDialogFragment;
    RemarkDialogFragment.Callback sendCallback = new RemarkDialogFragment.Callback() {
        @Override
        public void onSendClick(String name, int type, int reply_user_id) {

        }

        @Override
        public void onCommentSuccess() {
            // Going back to page 1 makes the next result replace the whole list, so a newly posted
            // reply shows up.
            pageSize = 1;
            mViewModel.getReplyLists(feedId, commentid, pageSize);
        }
    };

    /**
     * initData runs inside the constructor, so page 1 is already requested before the caller sets
     * up the list.
     */
    public ReplyDetailsPresenter(CommondListBean.CommentsBean bean, int reply_user_id, int feedId, AppCompatActivity activity, ReplyDetailsViewModel itemViewModel, ActivityReplyDetailsBinding baseBinding) {
        super(activity, itemViewModel, baseBinding);
        this.mActivity = activity;
        this.feedId = feedId;
        this.commentsBean = bean;
        this.reply_user_id = reply_user_id;
        // The parent comment's id is used as commentid in every reply list request.
        this.commentid = commentsBean.getId();
        initData();
    }

    public void onCreate() {
        BarUtils.setStatusBarColor(mActivity, Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_see_master_trends) {
            mActivity.finish();
        } else if (v.getId() == R.id.ll_praise_btn) {
            //点赞
            if (commentsBean != null && commentsBean.isIs_like()) {
                mDataBinding.ivPraise.setImageResource(R.drawable.ic_feeds_praise);
                mListRemarkViewModel.postCommentCancelPraise(feedId, commentsBean.getId());
                commentsBean.setIs_like(false);
                int num = commentsBean.getLike_num() - 1;
                commentsBean.setLike_num(num);
                // A count of zero hides the number; for example, a liked comment with 1 like goes
                // to 0 on click, so the text is set empty and its view is GONE.
                mDataBinding.tvPraiseNum.setText(num != 0 ? num + "" : "");
                mDataBinding.tvPraiseNum.setVisibility(num != 0 ? View.VISIBLE : View.GONE);
            } else {
                mDataBinding.ivPraise.setImageResource(R.drawable.ic_feeds_praise_select);
                mListRemarkViewModel.postCommentPraise(feedId, commentsBean.getId());
                commentsBean.setIs_like(true);
                int num = commentsBean.getLike_num() + 1;
                commentsBean.setLike_num(num);
                mDataBinding.tvPraiseNum.setText(num != 0 ? num + "" : "");
                mDataBinding.tvPraiseNum.setVisibility(num != 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Activity-scoped, so it is shared with anything else that asks the activity for
        // FeedDetailsViewModel.
        feedDetailsViewModel = new ViewModelProvider(mActivity, new ViewModelProvider
                .AndroidViewModelFactory(mActivity.getApplication()))
                .get(FeedDetailsViewModel.class);
        // Each emission reloads the replies from page 1, whatever value it carries.
        feedDetailsViewModel.getSindleLiveData().observe(mActivity, trendsBean -> {
            pageSize = 1;
            mViewModel.getReplyLists(feedId, commentid, pageSize);
        });

        //请求数据
        mViewModel.getReplyLists(feedId, commentid, pageSize);
        mViewModel.getLiveData().observe(mActivity, bean -> {
            mDataBinding.smartRefresh.finishRefresh(true);
            // Pull-to-refresh is turned off 100 ms after the first result, so after that only
            // load-more can page the list.
            BackgroundTasks.getInstance().postDelayed(() -> {
                mDataBinding.smartRefresh.setEnableRefresh(false);
            }, 100);
            replies = bean.getReplies();
            // Page 1 replaces the adapter's data and later pages are appended; for example, after
            // two load-mores pageSize is 3 and that result is added to the end.
            if (pageSize == 1) {
                mAdapter.setNewData(replies);
            } else {
                mDataBinding.smartRefresh.finishLoadMore();
                mAdapter.addData(replies);
            }
            // Once the server reports no more pages, the layout stops offering load-more.
            if (!bean.isHas_more()) {
                mDataBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            }
        });

        //回复
        mDataBinding.etRemark.clearFocus();
        mDataBinding.etRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replies to the parent comment itself, passing 0 where the per-reply menu passes
                // the tapped reply's id.
                remarkDialogFragment = RemarkDialogFragment.newInstance(feedId, reply_user_id, 0, commentid);
                remarkDialogFragment.setStyle(0, R.style.MyDialogStyle);
                remarkDialogFragment.show(mActivity.getSupportFragmentManager(), "dialog");
                remarkDialogFragment.setCallback(sendCallback);
            }
        });

        // Runs after a delete and removes the row at the stored position without reloading the
        // page.
        mViewModel.getMdeData().observe(mActivity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // position indexes the adapter's full list, which spans all loaded pages
                mAdapter.getData().remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {
        //初始化
        mLayoutManager = new LinearLayoutManager(mActivity);
        mDataBinding.rvAllReply.setLayoutManager(mLayoutManager);
        //设置Adapter
        mAdapter = new ReplyAdapter(replies, R.layout.item_reply,mActivity);
        mDataBinding.rvAllReply.setAdapter(mAdapter);

        // Saves the tapped reply before the popup opens, because the popup's listeners read
        // repliesBean. Concatenating with "" turns a null content into the text "null".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            repliesBean = (ReplyDataListBean.RepliesBean) mAdapter.getData().get(position);
            openButtonPopWindow(""+repliesBean.getContent(), position);
        });

        mDataBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; onNetError takes it back down if the load
                // fails.
                pageSize++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
    }

    public void getData() {
        mViewModel.getReplyLists(feedId, commentid, pageSize);
    }

    @Override
    protected void onNetError() {
        // Only a failed load-more rolls the page back. For example, a failed page 3 sets pageSize
        // to 2, so the next load-more asks for page 3 again.
        if (mDataBinding.smartRefresh.isLoading()) {
            pageSize--;
            mDataBinding.smartRefresh.finishLoadMore(false);
        }
    }

    private void openButtonPopWindow(final String txt, int position) {
        // Saved for the delete observer, which removes this index once the delete result arrives.
        this.position = position;
        ButtonMenuPopupWindow buttonMenuPopupWindow = new ButtonMenuPopupWindow(mActivity);
        buttonMenuPopupWindow.setOneTextStyle(txt);
        buttonMenuPopupWindow.setTwoText(mActivity.getString(R.string.txt_reply));
        buttonMenuPopupWindow.setThreeText(mActivity.getString(R.string.txt_copy));
        Log.d("spbox", SPUtils.getInstance().getInt("userid") + "");
        // The fourth button reads "delete" only when the reply's author id equals the userid
        // stored in preferences, and "report" otherwise.
        if (repliesBean.getUser().getId() == SPUtils.getInstance().getInt("userid")) {
            buttonMenuPopupWindow.setFourText(mActivity.getString(R.string.txt_delete));
        } else {
            buttonMenuPopupWindow.setFourText(mActivity.getString(R.string.txt_dialog_report));
        }
        buttonMenuPopupWindow.setOnItemTwoListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                buttonMenuPopupWindow.dismiss();
                // Targets the tapped reply's author and passes the reply's own id, unlike the
                // input box, which replies to the parent comment.
                remarkDialogFragment = RemarkDialogFragment.newInstance(feedId, repliesBean.getUser().getId(), repliesBean.getId(), commentid);
                remarkDialogFragment.setStyle(0, R.style.MyDialogStyle);
                remarkDialogFragment.show(mActivity.getSupportFragmentManager(), "dialog");
                remarkDialogFragment.setCallback(sendCallback);
            }
        });


        buttonMenuPopupWindow.setOnItemThreeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToastUtils.showShort("内容已复制到剪贴板");
                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same text that the popup shows as its first line.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", txt));

                buttonMenuPopupWindow.dismiss();
            }
        });

        buttonMenuPopupWindow.setOnItemFourListener(v -> {
            // The action is chosen by comparing the button's label with the delete string, so the
            // two labels set above must differ.
            if (mActivity.getString(R.string.txt_delete).equals(buttonMenuPopupWindow.getFourText())) {
                Log.d("spbox", feedId + "feedId");
                Log.d("spbox", commentsBean.getId() + "commentsid");
                mViewModel.deleteComment(feedId, repliesBean.getId());
            } else {
                mViewModel.postCommentReport(feedId, repliesBean.getId());
            }


            buttonMenuPopupWindow.dismiss();
        });

        // The cancel button only closes the popup and does nothing else.
        buttonMenuPopupWindow.setOnItemCancelListener(v -> buttonMenuPopupWindow.dismiss());

        buttonMenuPopupWindow.showAtLocation(mDataBinding.getRoot(),
                Gravity.BOTTOM, 0, 0);
    }
}
