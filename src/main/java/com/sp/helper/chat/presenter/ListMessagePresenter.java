/*
 * Handles taps on one recent-conversation row. The constructor keeps that row's ConversationInfo,
 * and a tap on the row layout builds a C2C ChatInfo from the conversation's id and title, then
 * starts ChatActivity with it.
 */
package com.sp.helper.chat.presenter;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sp.helper.chat.R;
import com.sp.helper.chat.activity.ChatActivity;
import com.sp.helper.chat.databinding.ItemNimRecentContactListBinding;
import com.sp.helper.chat.vm.ListMessageViewModel;
import com.sp.provider.presenter.BasePresenter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ListMessagePresenter extends BasePresenter<ListMessageViewModel, ItemNimRecentContactListBinding> {

    /**
     * Fixed for the row when the presenter is created; the click handler reads its id and title
     * each time the row is tapped.
     */
    private final ConversationInfo mConversation;

    public ListMessagePresenter(Fragment fragment, ListMessageViewModel viewModel, ItemNimRecentContactListBinding viewDataBinding, ConversationInfo conversation) {
        super(fragment, viewModel, viewDataBinding);
        mConversation = conversation;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the row opens the one-to-one chat with the row's partner.
        if (id == R.id.itemLightRelativeLayout) {
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setType(TIMConversationType.C2C);
            chatInfo.setId(mConversation.getId());
            chatInfo.setChatName(mConversation.getTitle());
            Intent intent = new Intent(mFragment.getActivity(), ChatActivity.class);
            // The ChatInfo is passed under the extra key chatInfo, so any code reading this intent
            // must use the same key.
            intent.putExtra("chatInfo", chatInfo);
            // The activity is looked up from the fragment at tap time, so the fragment must still
            // be attached when the row is tapped.
            mFragment.getActivity().startActivity(intent);
        }


    }


}
