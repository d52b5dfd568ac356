package com.sp.helper.chat.presenter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sp.helper.chat.AddFriendsPopWindow;
import com.sp.helper.chat.R;
import com.sp.helper.chat.activity.CommentActivity;
import com.sp.helper.chat.activity.ForMeActivity;
import com.sp.helper.chat.activity.LikeMeActivity;
import com.sp.helper.chat.activity.SystemMsgActivity;
import com.sp.helper.chat.adapter.MessageAdapter;
import com.sp.helper.chat.databinding.FragmentFriendsBinding;
import com.sp.helper.chat.vm.FriendsViewModel;
import com.sp.provider.presenter.BasePresenter;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;

import java.util.ArrayList;

/**
 * 消息页: the entries to likes, comments, @me and system messages with their unread counts, the
 * add-friends menu, and the IM conversation list.
 */
public class FriendsPresenter extends BasePresenter<FriendsViewModel, FragmentFriendsBinding> {

    private MessageAdapter mAdapter;

    public FriendsPresenter(Fragment fragment, FriendsViewModel viewModel, FragmentFriendsBinding dataBinding) {
        super(fragment, viewModel, dataBinding);
        mAdapter = new MessageAdapter(new ArrayList<>(), R.layout.item_nim_recent_contact_list, fragment);
        mDataBinding.rvMessage.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        mDataBinding.rvMessage.setAdapter(mAdapter);
        mViewModel.getLiveData().observe(fragment, unReadMsg -> {
            showNum(mDataBinding.tvLikeNum, unReadMsg.getLikes());
            showNum(mDataBinding.tvCommentNum, unReadMsg.getComments());
            showNum(mDataBinding.tvAtNum, unReadMsg.getAts());
        });
        getUnReadMsg();
    }

    /**
     * IM 登录后载入会话列表
     */
    public void login() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mAdapter.setNewData(((ConversationProvider) data).getDataSource());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    /**
     * 获取未读消息: the unread counts of the message centre, and the conversations with theirs.
     */
    public void getUnReadMsg() {
        mViewModel.getUnReadMsg();
        login();
    }

    private void showNum(TextView textView, int num) {
        textView.setText(String.valueOf(num));
        textView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_add_friends) {
            AddFriendsPopWindow.builder(mFragment).showAsDropDown(v);
        } else if (id == R.id.ll_like_me) {
            mFragment.startActivity(new Intent(mFragment.getActivity(), LikeMeActivity.class));
        } else if (id == R.id.ll_comment_me) {
            mFragment.startActivity(new Intent(mFragment.getActivity(), CommentActivity.class));
        } else if (id == R.id.ll_at_me) {
            mFragment.startActivity(new Intent(mFragment.getActivity(), ForMeActivity.class));
        } else if (id == R.id.ll_system_msg) {
            mFragment.startActivity(new Intent(mFragment.getActivity(), SystemMsgActivity.class));
        }
    }
}
