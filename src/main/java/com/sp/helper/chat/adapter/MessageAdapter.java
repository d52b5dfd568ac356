/*
 * Turns Tencent UIKit conversations into list rows. convert reads the binding that
 * onItemViewHolderCreated attached and gives it a fresh ListMessagePresenter holding the
 * activity-scoped ListMessageViewModel and the conversation. It then fills avatar, title, last
 * message and unread badge from the ConversationInfo.
 */
package com.sp.helper.chat.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.chat.R;
import com.sp.helper.chat.databinding.ItemNimRecentContactListBinding;
import com.sp.helper.chat.presenter.ListMessagePresenter;
import com.sp.helper.chat.vm.ListMessageViewModel;
import com.sp.helper.utils.ImageLoader;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * The IM conversation list: partner, last message and unread count; each row gets a presenter.
 */
public class MessageAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {
    private Fragment mFragment;


    public MessageAdapter(List<ConversationInfo> datas, int layoutResId, Fragment fragment) {
        super(layoutResId, datas);
        mFragment = fragment;
    }


    @Override
    protected void convert(BaseViewHolder holder, ConversationInfo item) {
        // Scoped to the fragment's activity, so it is one instance shared by all rows.
        ListMessageViewModel viewModel =  new ViewModelProvider(mFragment.getActivity(),
                new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication()))
                .get(ListMessageViewModel.class);
        ItemNimRecentContactListBinding binding = holder.getBinding();
        if (binding != null) {
            binding.setListpresenter(new ListMessagePresenter(mFragment, viewModel, binding, item));
            ImageLoader.load(getContext(), item.getIconUrl(), R.drawable.ic_default_user_icon, binding.avatar);
            binding.tvNickname.setText(item.getTitle());
            // A conversation without a last message shows an empty line; otherwise the message's
            // extra field is shown.
            binding.tvMessage.setText(item.getLastMessage() == null ? "" : item.getLastMessage().getExtra());
            binding.tvUnreadMsgCount.setText(String.valueOf(item.getUnRead()));
            // The count text is set even when zero, but the badge shows only for a positive count,
            // e.g. 0 hides it and 3 shows "3".
            binding.tvUnreadMsgCount.setVisibility(item.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaches a data binding to each new row view, which holder.getBinding() in convert then
        // returns.
        DataBindingUtil.bind(viewHolder.itemView);
    }

}
