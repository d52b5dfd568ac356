/*
 * Lists the users the current user follows, with an avatar, a type label, a certification label
 * and a follow button. Each bind attaches a presenter and the user bean, fills the labels from the
 * bean's type and certificate type, and sends avatar or row taps to the user detail screen. The
 * button calls focusUser, which blocks accounts that cannot be unfollowed and asks for
 * confirmation otherwise. On confirmation it unfollows through the activity-scoped
 * ListFeedsViewModel, drops the row and posts an RxBus event.
 */
package com.sp.helper.mine.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.base.view.SPBoxDialog;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ItemMyFollowBinding;
import com.sp.helper.mine.presenter.ListMyFollowPresenter;
import com.sp.helper.mine.vm.ListMyFollowViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.vm.ListFeedsViewModel;

import java.util.List;

public class MyFollowAdapter extends BaseQuickAdapter<MyFollowBean.UsersBean, BaseViewHolder> {

    private Fragment mFragment;
    private ListFeedsViewModel mViewModel;


    public MyFollowAdapter(@Nullable List<MyFollowBean.UsersBean> data, int layoutResId, Fragment fragment) {
        super(layoutResId, data);
        this.mFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowBean.UsersBean item) {
        ListMyFollowViewModel viewModel = new ViewModelProvider(mFragment.getActivity(),
                new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication())).get(ListMyFollowViewModel.class);
        ItemMyFollowBinding binding = helper.getBinding();

        String certificate_type = item.getCertificate_type();
        int type = item.getType();
        int frame_id = item.getAvatar_frame_id();

        if (binding != null) {
            binding.setPresenter(new ListMyFollowPresenter(mFragment, viewModel, binding));
            binding.setUserBean(item);

            // The adapter position is read at click time rather than bind time, so the row removed
            // after confirmation is the one where the item sits when tapped.
            binding.btnFollow.setOnClickListener(v -> {
                focusUser(item, helper.getAdapterPosition());
            });

            // The mutual label is set only when both flags are true; for example, is_fan true with
            // is_follow false leaves the button text untouched.
            if (item.isIs_fan() && item.isIs_follow()) {
                binding.btnFollow.setText(R.string.btn_mutual_attention);
            }


            // Type 0 shows the plain user label and hides the second label. Type 1 shows the
            // authenticated label and reuses tvFansNum for the kind of certification. Any other
            // type leaves both labels as they are.
            switch (type) {

                case 0:
                    binding.tvAfterName.setText(R.string.txt_domestic_consumer);
                    binding.tvFansNum.setVisibility(View.GONE);
                    break;

                case 1:
                    binding.tvAfterName.setText(R.string.txt_authenticated_user);
                    binding.tvFansNum.setVisibility(View.VISIBLE);
                    // Certificate types "1", "2" and "3" map to the enterprise, personal and
                    // official labels, and any other value keeps the previous text; equals is
                    // called on the string itself, so it must be non-null for type-1 users.
                    if (certificate_type.equals("1")) {
                        binding.tvFansNum.setText(R.string.txt_authenticated_enterprise);
                    } else if (certificate_type.equals("2")) {
                        binding.tvFansNum.setText(R.string.txt_authenticated_personal);
                    } else if (certificate_type.equals("3")) {
                        binding.tvFansNum.setText(R.string.txt_authenticated_official);
                    }
                    break;

                default:
                    break;

            }

        }

        BoxUtils.Companion.getInstance().setHeadFrame(binding.civAvatar, certificate_type, frame_id);

        helper.getView(R.id.civ_avatar).setOnClickListener(v -> {

            BoxUtils.Companion.getInstance().ins(mFragment.getContext()).start2UserDetail(item.getId());

        });

        helper.getView(R.id.rl_my_follow).setOnClickListener(v -> {

            BoxUtils.Companion.getInstance().ins(mFragment.getContext()).start2UserDetail(item.getId());

        });


    }

    /**
     * Binding the item view when the holder is created lets getBinding in convert return the
     * generated ItemMyFollowBinding.
     */
    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    private void focusUser(MyFollowBean.UsersBean item, int adapterPosition) {
        mViewModel = new ViewModelProvider(mFragment.getActivity(),
                new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication())).get(ListFeedsViewModel.class);

        // An account with can_unfollow false only gets an information dialog, and the method
        // returns before any view model call.
        if (item.isIs_follow()) {
            if (!item.isCan_unfollow()) {
                new MaterialDialog.Builder(mFragment.getContext())
                        .title("提示")
                        .content("官方账号不可取关哦")
                        .positiveText("确定")
                        .build()
                        .show();
                return;
            }
            //弹窗取消关注
            SPBoxDialog spBoxDialog = new SPBoxDialog(mFragment.getActivity());

            spBoxDialog.setCancelIsGone(true).setTipTextIsGone(true).titleText(mFragment.getActivity().getString(R.string.txt_dialog_follow_title_info))
                    .setRightText(mFragment.getActivity().getString(R.string.txt_dialog_confirm))
                    .setOnLeftListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            spBoxDialog.dismiss();
                        }
                    }).setOnRightListener(v -> {

                // After the unfollow call, the row at the captured position is removed, and the
                // event carries the same bean so other screens can update.
                mViewModel.cancelFucusUser(item);
                remove(adapterPosition);
                RxBus.get().send(new MsgEvent("msg_my_follow_bean", item));
                spBoxDialog.dismiss();


            }).setCancelable(true);
            spBoxDialog.show();
        } else {
            // Following needs no confirmation and does not restyle the row here.
            mViewModel.fucusUser(item);
        }


    }
}
