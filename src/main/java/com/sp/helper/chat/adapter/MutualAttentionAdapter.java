/*
 * Shows the mutual-follow list with the same row logic and follow toggle as the follow list.
 * convert binds the user, type label, certificate label and avatar frame, and wires the follow
 * button to focusUser. focusUser fetches the activity-scoped ListFeedsViewModel and either
 * confirms an unfollow that drops the row or follows directly.
 */
package com.sp.helper.chat.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.base.view.SPBoxDialog;
import com.sp.helper.chat.R;
import com.sp.helper.chat.databinding.ItemMutualAttentionBinding;
import com.sp.helper.chat.presenter.ListMutualAttentionPresenter;
import com.sp.helper.chat.vm.ListMutualAttentionViewModel;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.vm.ListFeedsViewModel;

import java.util.List;

public class MutualAttentionAdapter extends BaseQuickAdapter<MyFollowBean.UsersBean, BaseViewHolder> {
    private Fragment mFragment;
    private ListFeedsViewModel mViewModel;


    public MutualAttentionAdapter(List<MyFollowBean.UsersBean> data, int layoutResId, Fragment mFragment) {
        super(layoutResId,data);
        this.mFragment = mFragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFollowBean.UsersBean item) {
        // Activity-scoped, so every row's presenter shares one ListMutualAttentionViewModel.
        ListMutualAttentionViewModel viewModel =
                new ViewModelProvider(mFragment.getActivity(), new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication())).get(ListMutualAttentionViewModel.class);
        ItemMutualAttentionBinding binding = holder.getBinding();
        if (binding != null) {
            binding.setPresenter(new ListMutualAttentionPresenter(mFragment, viewModel, binding));
            binding.setUserBean(item);
            //type为0时为普通用户,type为1时为认证用户
            if (item.getType() == 0) {
                binding.tvAfterName.setText(R.string.txt_domestic_consumer);
                binding.tvFansNum.setVisibility(View.GONE);
            } else if (item.getType() == 1) {
                binding.tvAfterName.setText(R.string.txt_authenticated_user);
                binding.tvFansNum.setVisibility(View.VISIBLE);
                //判断用户认证类型
                if (item.getCertificate_type().equals("1")) {
                    binding.tvFansNum.setText(R.string.txt_authenticated_enterprise);
                } else if (item.getCertificate_type().equals("2")) {
                    binding.tvFansNum.setText(R.string.txt_authenticated_personal);
                } else if (item.getCertificate_type().equals("3")) {
                    binding.tvFansNum.setText(R.string.txt_authenticated_official);
                }
            }
            binding.btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is taken at click time, so it reflects rows removed after this one
                    // was bound.
                    focusUser(item, holder.getAdapterPosition());
                }
            });
            String certificate_type = item.getCertificate_type();
            int avatar_frame_id = item.getAvatar_frame_id();
            // Unlike the follow list, the avatar frame is applied only when a binding exists.
            BoxUtils.Companion.getInstance().setHeadFrame(binding.civAvatar,certificate_type, avatar_frame_id);
        }
    }
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * Follow toggle for one row. A followed user gets a confirmation dialog whose confirm
     * unfollows and removes the row; a user not yet followed is followed immediately and the row
     * stays.
     */
    private void focusUser(MyFollowBean.UsersBean bean, int index) {
        mViewModel = new ViewModelProvider(mFragment.getActivity(),
                new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication()))
                .get(ListFeedsViewModel.class);
        if (bean.isIs_follow()) {
            // The dialog and its strings use the fragment's activity as context.
            SPBoxDialog spBoxDialog = new SPBoxDialog(mFragment.getActivity());
            spBoxDialog.setCancelIsGone(true);
            spBoxDialog.setTipTextIsGone(true);

            spBoxDialog.titleText(mFragment.getActivity().getString(R.string.txt_dialog_follow_title_info));
            spBoxDialog.setRightText(mFragment.getActivity().getString(R.string.txt_dialog_confirm));
            spBoxDialog.setOnLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    spBoxDialog.dismiss();
                }
            });
            spBoxDialog.setOnRightListener(v -> {
                mViewModel.cancelFucusUser(bean);
                // The index is the click-time position, e.g. confirming row 1 of 3 removes it and
                // the old row 2 becomes row 1; the full list is then redrawn.
                getData().remove(index);
                notifyDataSetChanged();
                spBoxDialog.dismiss();
            });
            spBoxDialog.setCancelable(true);
            spBoxDialog.show();
        } else {
            mViewModel.fucusUser(bean);
        }
    }
}
