/*
 * Binds user search results to rows through data binding. Each row gets a presenter built on the
 * activity-scoped ListFriendPraiseViewModel and the user bean as its layout variable.
 * onItemViewHolderCreated binds each inflated view so that convert can read the binding.
 */
package com.sp.helper.chat.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.chat.bean.SearchFriendsBean;
import com.sp.helper.chat.databinding.ItemFriendPraiseBinding;
import com.sp.helper.chat.vm.ListFriendPraiseViewModel;

import java.util.List;

public class FriendSearchAdapter extends BaseQuickAdapter<SearchFriendsBean.UsersBean, BaseViewHolder> {

    private AppCompatActivity mActivity;
    private int msgAt;

    public FriendSearchAdapter(List<SearchFriendsBean.UsersBean> list, int layoutResId, AppCompatActivity activity, int msgAt) {
        super(layoutResId, list);
        mActivity = activity;
        this.msgAt=msgAt;
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchFriendsBean.UsersBean bean) {
            // Fetched on every bind; the provider returns the same activity-scoped instance, so
            // all presenters share it.
            ListFriendPraiseViewModel viewModel = new ViewModelProvider(mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(ListFriendPraiseViewModel.class);
            ItemFriendPraiseBinding binding = (ItemFriendPraiseBinding) helper.getBinding();
            // Null when the view was not bound at creation; the row is then left unbound.
            if(binding == null){
                return;
            }
            binding.setPresenter(new ListFriendPraisePresenter(mActivity, viewModel, binding));
            binding.setBean(bean);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Binds the freshly inflated view so that getBinding in convert returns the generated
        // binding.
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
