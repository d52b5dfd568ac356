/*
 * Drives one comment row in a post's comment list hosted by a RemarkFragment. It wires the praise
 * button and click targets to the bound CommentsBean and opens a bottom menu to reply, copy,
 * delete or report. Replies typed in the reply dialog are inserted straight into the row's reply
 * preview. Server actions go through ListRemarkViewModel, and some of its LiveData results call
 * RemarkFragment.onRefresh to reload the list. The host fragment must be a RemarkFragment for
 * those casts, and the binding's bean must be set before any click, since every handler reads it.
 */
package com.sp.helper.circle.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.bean.CommondListBean;
import com.sp.helper.circle.R;
import com.sp.helper.circle.ReplyDetailsActivity;
import com.sp.helper.circle.adapter.RemarkAdapter;
import com.sp.helper.circle.databinding.ItemRemarkBinding;
import com.sp.helper.circle.fragment.RemarkDialogFragment;
import com.sp.helper.circle.fragment.RemarkFragment;
import com.sp.helper.circle.vm.vmfg.ListRemarkViewModel;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.utils.L;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.popupwindow.ButtonMenuPopupWindow;
import com.sp.provider.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ListRemarkPresenter extends BasePresenter<ListRemarkViewModel, ItemRemarkBinding> {

    private RemarkDialogFragment remarkDialogFragment;
    private ClipboardManager cm;
    private ClipData mClipData;
    private final List<CommondListBean.CommentsBean.RepliesBean> repliesBeans;

    private final int msgid;//动态id
    /**
     * Raised just before a delete request and cleared by the next delete result, so only a result
     * that follows this row's delete triggers a refresh.
     */
    private boolean deletePending;
    /**
     * Created and registered on the first delete only, so repeated deletes from this row do not
     * stack observers on the same LiveData.
     */
    private Observer<String> deleteObserver;

    public ListRemarkPresenter(List<CommondListBean.CommentsBean.RepliesBean> repliesBeans, int msgid, Fragment mFragment, ListRemarkViewModel mViewModel, ItemRemarkBinding mDataBinding) {
        super(mFragment, mViewModel, mDataBinding);
        this.msgid = msgid;
        this.repliesBeans = repliesBeans;
        this.mFragment = mFragment;

        initView();
    }

    private void initView() {
        // The praise icon switches to the selected drawable as soon as the request is posted,
        // without waiting for the server result.
        mDataBinding.llPraiseBtn.setOnClickListener(v -> {
            CommondListBean.CommentsBean bean = mDataBinding.getBean();
            int commentId = bean.getId();
            mViewModel.postCommentPraise(msgid, commentId);
            mDataBinding.ivPraise.setImageResource(R.drawable.ic_feeds_praise_select);
        });

        // Observed with the fragment as lifecycle owner; a TOAST-typed value reloads the whole
        // list, and any other type is ignored.
        mViewModel.getSharedData().observe(mFragment, new Observer<SharedData>() {
            @Override
            public void onChanged(SharedData saveData) {
                SharedType shareType = saveData.getType();
                if (shareType == SharedType.TOAST) {
                    ((RemarkFragment) mFragment).onRefresh();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The comment body opens the action menu with its text, the reply button opens the reply
        // dialog directly, and the reply count or reply list opens ReplyDetailsActivity.
        int id = v.getId();
        if (id == R.id.rl_remark) {
            openButtonPopWindow(mDataBinding.tvRemarkContent.getText().toString());
        } else if (id == R.id.ll_remark_btn) {
            openMenuPopWindow();
        } else if (id == R.id.tv_replies_num || id == R.id.rv_replys) {
            Intent intent = new Intent(mFragment.getActivity(), ReplyDetailsActivity.class);
            CommondListBean.CommentsBean bean = mDataBinding.getBean();
            L.d("spbox-id", "commentId===2" + bean.getId());
            Bundle bundle = new Bundle();
            bundle.putParcelable("replies", bean);
            // The commentid key carries msgid, the post id; the comment itself travels as the
            // replies parcelable.
            bundle.putInt("commentid", msgid);
            bundle.putParcelable("replies_user", bean.getUser());
            // The cast needs getReplies to return an ArrayList of Parcelable items; any other List
            // type throws ClassCastException here.
            bundle.putParcelableArrayList("replies_replies", (ArrayList<? extends Parcelable>) bean.getReplies());
            intent.putExtras(bundle);
            mFragment.getActivity().startActivity(intent);
        }
    }


    /**
     * The menu's first row shows the comment text, followed by reply and copy. The fourth row
     * reads delete when the comment author's id equals the userid stored in SPUtils, and report
     * otherwise.
     */
    private void openButtonPopWindow(String txt) {
        ButtonMenuPopupWindow buttonMenuPopupWindow = new ButtonMenuPopupWindow(mFragment.getContext());
        buttonMenuPopupWindow.showAtLocation(mDataBinding.getRoot(), Gravity.BOTTOM, 0, 0);
        buttonMenuPopupWindow.setOneTextStyle(txt);
        buttonMenuPopupWindow.setTwoText(mFragment.getString(R.string.txt_reply));
        buttonMenuPopupWindow.setThreeText(mFragment.getString(R.string.txt_copy));
        if (mDataBinding.getBean().getUser().getId() == SPUtils.getInstance().getInt("userid")) {
            buttonMenuPopupWindow.setFourText(mFragment.getString(R.string.txt_delete));
        } else {
            buttonMenuPopupWindow.setFourText(mFragment.getString(R.string.txt_dialog_report));
        }

        buttonMenuPopupWindow.setOnItemTwoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reply closes this menu and opens the same dialog as the reply button.
                buttonMenuPopupWindow.dismiss();
                openMenuPopWindow();
            }
        });
        buttonMenuPopupWindow.setOnItemThreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("内容已复制到剪贴板");
                cm = (ClipboardManager) mFragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                mClipData = ClipData.newPlainText("Label", txt);
                cm.setPrimaryClip(mClipData);
                buttonMenuPopupWindow.dismiss();
            }
        });

        buttonMenuPopupWindow.setOnItemFourListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommondListBean.CommentsBean bean = mDataBinding.getBean();
                int commentId = bean.getId();
                // The fourth row's action is chosen by comparing its current label with the delete
                // string, so both paths depend on the text set above.
                if (mFragment.getString(R.string.txt_delete).equals(buttonMenuPopupWindow.getFourText())) {
                    if (deleteObserver == null) {
                        deleteObserver = new Observer<String>() {
                            @Override
                            public void onChanged(String result) {
                                if (deletePending) {
                                    deletePending = false;
                                    ((RemarkFragment) mFragment).onRefresh();
                                }
                            }
                        };
                        // The observer is attached before deletePending is raised, so a value the
                        // LiveData already holds, delivered on first observe, is ignored.
                        mViewModel.getMdeData().observe(mFragment, deleteObserver);
                    }
                    deletePending = true;
                    mViewModel.deleteComment(msgid, commentId);
                } else {
                    // The report toast is shown before the request is sent and regardless of its
                    // outcome, and the gravity change applies to the shared default toast maker.
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    ToastUtils.showLong(R.string.txt_report_success);

                    mViewModel.postCommentReport(msgid, commentId);
                }
                buttonMenuPopupWindow.dismiss();
            }
        });

        buttonMenuPopupWindow.setOnItemCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonMenuPopupWindow.dismiss();
            }
        });
    }


    /**
     * Shows RemarkDialogFragment on the activity's fragment manager under the tag dialog, passing
     * the post id, the comment author's id, 0 and the comment id.
     */
    private void openMenuPopWindow() {
        CommondListBean.CommentsBean bean = mDataBinding.getBean();
        int commentId = bean.getId();
        int userId = mDataBinding.getBean().getUser().getId();
        remarkDialogFragment = RemarkDialogFragment.newInstance(msgid, userId, 0, commentId);
        remarkDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogStyle);
        remarkDialogFragment.show(mFragment.getActivity().getSupportFragmentManager(), "dialog");

        remarkDialogFragment.setCallback(new RemarkDialogFragment.Callback() {
            @Override
            public void onCommentSuccess() {

            }

            @Override
            public void onSendClick(String content, int type, int position) {
                // The reply list has no adapter while the comment has no replies. In that case the
                // first local reply creates the list, layout manager and adapter and sets the
                // count to 1.
                RemarkAdapter.CirclePostingReplyAdapter replyAdapter = (RemarkAdapter.CirclePostingReplyAdapter) mDataBinding.rvReplys.getAdapter();
                if (replyAdapter == null) {
                    List<CommondListBean.CommentsBean.RepliesBean> bs = new ArrayList<>();
                    bs.add(0, getRepliesBean(content));
                    mDataBinding.getBean().setReply_num(1);
                    mDataBinding.rvReplys.setVisibility(View.VISIBLE);
                    mDataBinding.llRemarkContent.setVisibility(View.VISIBLE);
                    mDataBinding.rvReplys.setLayoutManager(new LinearLayoutManager(mFragment.getActivity()));
                    mDataBinding.rvReplys.setAdapter(new RemarkAdapter.CirclePostingReplyAdapter(bs));
                } else {
                    List<CommondListBean.CommentsBean.RepliesBean> bp = replyAdapter.getData();
                    bp.add(0, getRepliesBean(content));
                    // only the two newest replies are shown in the item
                    if (bp.size() > 2) {
                        bp.remove(bp.size() - 1);
                    }
                    replyAdapter.notifyDataSetChanged();

                    // The count comes from the bean, not the preview list, so it keeps growing
                    // past 2; for example, 5 becomes 6, and the label reads <共6条回复>.
                    int reply_num = mDataBinding.getBean().getReply_num();
                    mDataBinding.getBean().setReply_num(reply_num + 1);

                    mDataBinding.tvRepliesNum.setVisibility(View.VISIBLE);
                    mDataBinding.tvRepliesNum.setText("<" + "共" + (reply_num + 1) + "条回复>");
                }
            }
        });
    }


    /**
     * Builds a reply for immediate local display; it sets only the content and a user holding the
     * current nickname read from SPUtils.
     */
    private CommondListBean.CommentsBean.RepliesBean getRepliesBean(String content) {
        CommondListBean.CommentsBean.RepliesBean bean = new CommondListBean.CommentsBean.RepliesBean();
        CommondListBean.CommentsBean.RepliesBean.UserBeanX userBean = new CommondListBean.CommentsBean.RepliesBean.UserBeanX();
        userBean.setNickname(SPUtils.getInstance().getString("nick_name"));
        bean.setUser(userBean);
        bean.setContent(content);
        return bean;
    }
}
