/*
 * Shows a user's fans as rows with an avatar, a follow button and navigation to user detail. Each
 * bind sets a presenter and the user bean on the row binding. It styles the button as mutual when
 * the user is both followed and a fan, and sends avatar and row taps to the detail screen. A
 * button tap goes through focusUser, which changes the bean flags and the button look locally,
 * calls the activity-scoped ListFeedsViewModel and announces the change on RxBus.
 */
package com.sp.helper.mine.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.base.view.SPBoxDialog;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ItemMyFansBinding;
import com.sp.helper.mine.presenter.ListMyFansPresenter;
import com.sp.helper.mine.vm.ListMyFansViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.vm.ListFeedsViewModel;

import java.util.List;

public class MyFansAdapter extends BaseQuickAdapter<MyFollowBean.UsersBean, BaseViewHolder> {

    private Fragment mFragment;
    /**
     * Looked up again on every button tap; it holds the activity-scoped view model that sends the
     * follow and unfollow calls.
     */
    private ListFeedsViewModel mViewModel;

    public MyFansAdapter(@Nullable List<MyFollowBean.UsersBean> data, int layoutResId, Fragment fragment) {
        super(layoutResId, data);
        this.mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowBean.UsersBean item) {
        ListMyFansViewModel viewModel = new ViewModelProvider(mFragment.getActivity(),
                new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication())).get(ListMyFansViewModel.class);
        ItemMyFansBinding binding = helper.getBinding();
        String certificate_type = item.getCertificate_type();
        int frame_id = item.getAvatar_frame_id();

        // Text and background are set in both branches, so a recycled row never keeps the look of
        // the user it showed before.
        if (binding != null) {
            binding.setPresenter(new ListMyFansPresenter(mFragment, viewModel, binding));
            binding.setUserBean(item);

            binding.btnFans.setOnClickListener(v -> {

                focusUser(binding.btnFans, item);

            });

            if (item.isIs_fan() && item.isIs_follow()) {
                binding.btnFans.setBackgroundResource(R.drawable.shape_follow_already_btn_bg);
                binding.btnFans.setText(R.string.btn_mutual_attention);
            } else {
                binding.btnFans.setText(R.string.btn_follow);
                binding.btnFans.setBackground(getContext().getDrawable(com.sp.provider.R.drawable.shape_follow_btn_bg));
            }

        }

        // Draws the avatar frame from the certificate type and frame id read from the bean above.
        BoxUtils.Companion.getInstance().setHeadFrame(binding.civAvatar, certificate_type, frame_id);

        helper.getView(R.id.civ_avatar).setOnClickListener(v -> {
            BoxUtils.Companion.getInstance().ins(mFragment.getContext()).start2UserDetail(item.getId());
        });

        helper.getView(R.id.rl_my_fans).setOnClickListener(v -> {
            BoxUtils.Companion.getInstance().ins(mFragment.getContext()).start2UserDetail(item.getId());
        });
    }

    /**
     * Binding the item view when the holder is created is what lets getBinding in convert return
     * the generated ItemMyFansBinding.
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    private void focusUser(Button btnFans, MyFollowBean.UsersBean item) {
        mViewModel = new ViewModelProvider(mFragment.getActivity(),
                new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication())).get(ListFeedsViewModel.class);
        // A user who is already followed gets a confirm dialog before unfollowing; anyone else is
        // followed at once with no dialog.
        if (item.isIs_follow()) {
            //弹窗取消关注
            SPBoxDialog spBoxDialog = new SPBoxDialog(mFragment.getContext());

            spBoxDialog.setCancelIsGone(true).setTipTextIsGone(true).titleText(mFragment.getContext().getString(R.string.txt_dialog_follow_title_info))
                    .setRightText(mFragment.getContext().getString(R.string.txt_dialog_confirm))
                    .setOnLeftListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            spBoxDialog.dismiss();
                        }
                    }).setOnRightListener(v -> {

                // The bean and button are reset before the view model call, so the row shows the
                // new state right away; the remove event tells other listeners this fan is no
                // longer followed.
                btnFans.setText(R.string.btn_follow);
                item.setIs_follow(false);
                btnFans.setBackground(getContext().getDrawable(com.sp.provider.R.drawable.shape_follow_btn_bg));
                mViewModel.cancelFucusUser(item);

                RxBus.get().send(new MsgEvent("msg_my_fans_bean_remove", item));

                spBoxDialog.dismiss();

            }).setCancelable(true);
            spBoxDialog.show();
        } else {
            // Following back makes the pair mutual, so is_fan is also set true and the button
            // shows the mutual label; a later rebind keeps that look because convert reads the
            // same flags.
            item.setIs_follow(true);
            item.setCan_unfollow(true);
            btnFans.setText(R.string.btn_mutual_attention);
            btnFans.setBackground(getContext().getDrawable(com.sp.provider.R.drawable.shape_follow_already_btn_bg));
            mViewModel.fucusUser(item);

            item.setIs_fan(true);
            RxBus.get().send(new MsgEvent("msg_my_fans_bean", item));
        }
    }


}
