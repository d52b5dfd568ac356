/*
 * Shows the list of users the current user follows, with a follow button per row. convert binds
 * the user to the row, labels mutual follows, user type and certificate, and sets the avatar
 * frame. The button routes to focusUser, which, through the activity-scoped ListFeedsViewModel,
 * either confirms and performs an unfollow that removes the row or follows at once.
 * onItemViewHolderCreated attaches the data binding that convert reads back.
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
import com.sp.helper.chat.databinding.ItemMeFollowBinding;
import com.sp.helper.chat.presenter.ListMeFollowPresenter;
import com.sp.helper.chat.vm.ListMeFollowViewModel;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.vm.ListFeedsViewModel;

import java.util.List;

public class MeFollowAdapter extends BaseQuickAdapter<MyFollowBean.UsersBean, BaseViewHolder> {
    private Fragment mFragment;
    /**
     * Fetched again on each focusUser call and kept as a field so the dialog's confirm callback
     * can reach it.
     */
    private ListFeedsViewModel mViewModel;

    public MeFollowAdapter(List<MyFollowBean.UsersBean> data, int layoutResId, Fragment mFragment) {
        super(layoutResId, data);
        this.mFragment = mFragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFollowBean.UsersBean item) {
        // Activity-scoped, so all rows share one ListMeFollowViewModel instance.
        ListMeFollowViewModel viewModel =
                new ViewModelProvider(mFragment.getActivity(),
                        new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication()))
                        .get(ListMeFollowViewModel.class);
        ItemMeFollowBinding binding = holder.getBinding();
        String certificate_type = item.getCertificate_type();
        int avatar_frame_id = item.getAvatar_frame_id();
        int type = item.getType();

        if (binding != null) {
            binding.setPresenter(new ListMeFollowPresenter(mFragment, viewModel, binding));
            binding.setUserBean(item);

            //is_fan和is_follow都为true则为"相互关注"
            if (item.isIs_fan() && item.isIs_follow()) {
                binding.btnFollow.setText(R.string.btn_mutual_attention);
            }
            binding.btnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is clicked, not when the row is bound,
                    // so it reflects removals made since binding.
                    focusUser(item, holder.getAdapterPosition());
                }
            });
            //type为0时为普通用户,type为1时为认证用户
            if (type == 0) {
                binding.tvAfterName.setText(R.string.txt_domestic_consumer);
                binding.tvFansNum.setVisibility(View.GONE);
            } else if (type != 1) {
            } else {
                binding.tvAfterName.setText(R.string.txt_authenticated_user);
                binding.tvFansNum.setVisibility(View.VISIBLE);
                //判断用户认证类型
                if (certificate_type.equals("1")) {
                    binding.tvFansNum.setText(R.string.txt_authenticated_enterprise);
                } else if (certificate_type.equals("2")) {
                    binding.tvFansNum.setText(R.string.txt_authenticated_personal);
                } else if (certificate_type.equals("3")) {
                    binding.tvFansNum.setText(R.string.txt_authenticated_official);
                }
            }
        }
        //设置头像相框
        BoxUtils.Companion.getInstance().setHeadFrame(binding.civAvatar, certificate_type, avatar_frame_id);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * Follow toggle for one row. A followed user gets a confirmation dialog whose confirm button
     * unfollows through the view model and removes the row at index. A user not yet followed is
     * followed at once, with no dialog, and the row stays.
     */
    private void focusUser(MyFollowBean.UsersBean bean, int index) {
        mViewModel = new ViewModelProvider(mFragment.getActivity(),
                new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication()))
                .get(ListFeedsViewModel.class);
        if (bean.isIs_follow()) {
            SPBoxDialog spBoxDialog = new SPBoxDialog(mFragment.getContext());
            // Cancel button and tip text are hidden, leaving the title and the confirm action. The
            // left listener only dismisses, and setCancelable(true) lets the user back out too.
            spBoxDialog.setCancelIsGone(true);
            spBoxDialog.setTipTextIsGone(true);

            spBoxDialog.titleText(mFragment.getContext().getString(R.string.txt_dialog_follow_title_info));
            spBoxDialog.setRightText(mFragment.getContext().getString(R.string.txt_dialog_confirm));
            spBoxDialog.setOnLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    spBoxDialog.dismiss();
                }
            });
            spBoxDialog.setOnRightListener(v -> {
                mViewModel.cancelFucusUser(bean);
                // Removal uses the index captured at click time: confirming on row 2 of 5 removes
                // it and shifts rows 3 to 5 up by one, and notifyDataSetChanged then redraws the
                // whole list.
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
