package com.sp.helper.chat.adapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.chat.databinding.ItemNimRecentContactListBinding;
import com.sp.helper.chat.presenter.ListMessagePresenter;
import com.sp.helper.chat.vm.ListMessageViewModel;

import java.util.List;

/**
 * Items are plain strings that convert never reads. Each bind only attaches a presenter.
 */
public class MessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Fragment mFragment;


    public MessageAdapter(List<String> datas, int layoutResId, Fragment fragment) {
        super(layoutResId, datas);
        mFragment = fragment;
    }


    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Activity-scoped, so every row shares one ListMessageViewModel.
        ListMessageViewModel viewModel =  new ViewModelProvider(mFragment.getActivity(),
                new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication()))
                .get(ListMessageViewModel.class);
        ItemNimRecentContactListBinding binding = holder.getBinding();
        if (binding != null) {
            binding.setListpresenter(new ListMessagePresenter(mFragment, viewModel, binding));
        }
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Creates the binding on the item view; without it, getBinding() in convert would return
        // null.
        DataBindingUtil.bind(viewHolder.itemView);
    }

}
