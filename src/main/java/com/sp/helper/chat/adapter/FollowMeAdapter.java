/*
 * Binds each follower entry to a row through data binding. The binding gets a presenter, the user
 * bean, a label from the user's type and certificate type, a head frame, and a follow button.
 * onItemViewHolderCreated binds each inflated view so that getBinding returns a value in convert.
 * Tapping the button runs focusUser. For a followed user it asks for confirmation before
 * unfollowing; otherwise it follows at once. Either way the bean's is_follow flag and the button
 * change locally before the view model call. View models come from the fragment's activity, so
 * every row gets the same instance for a given class.
 */
package com.sp.helper.chat.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sp.helper.base.view.SPBoxDialog;
import com.sp.helper.chat.R;
import com.sp.helper.chat.databinding.ItemFollowMeBinding;
import com.sp.helper.chat.presenter.ListFollowMePresenter;
import com.sp.helper.chat.vm.ListFollowMeViewModel;
import com.sp.provider.bean.MyFollowBean;
import com.sp.provider.utils.BoxUtils;
import com.sp.provider.vm.ListFeedsViewModel;

import java.util.List;

public class FollowMeAdapter extends BaseQuickAdapter<MyFollowBean.UsersBean, BaseViewHolder> {

    /**
     * Assigned on each focusUser call, not in the constructor, so it is null until the first
     * button tap.
     */
    private ListFeedsViewModel mViewModel;
    private Fragment mFragment;

    public FollowMeAdapter(List<MyFollowBean.UsersBean> list, int layoutResId, Fragment fragment) {
        super(layoutResId, list);
        mFragment = fragment;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyFollowBean.UsersBean usersBean) {
            // Fetched on every bind; the activity-scoped provider returns the same instance each
            // time. The fragment must be attached, because getActivity() is dereferenced.
            ListFollowMeViewModel viewModel = new ViewModelProvider(mFragment.getActivity(), new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication())).get(ListFollowMeViewModel.class);
            ItemFollowMeBinding binding = (ItemFollowMeBinding) helper.getBinding();
            // A null binding means the view was not bound in onItemViewHolderCreated; the row is
            // then left as inflated.
            if(binding == null){
                return;
            }
            binding.setPresenter( new ListFollowMePresenter(mFragment, viewModel, binding) );
            binding.setUserBean(usersBean);
            binding.setUserBean(usersBean);
            // Type 0 hides the second label. Type 1 shows it with the label that matches
            // certificate_type, which must be non-null because equals is called on it.
            if(usersBean.getType() == 0) { //国内消费者
                binding.tvAfterName.setText(R.string.txt_domestic_consumer);
                binding.tvFansNum.setVisibility(View.GONE);
            }else if(usersBean.getType() == 1){ //认证用户
                binding.tvAfterName.setText(R.string.txt_authenticated_user);
                binding.tvFansNum.setVisibility(View.VISIBLE);
                if (usersBean.getCertificate_type().equals("1")) { //1：企业认证
                    binding.tvFansNum.setText(R.string.txt_authenticated_enterprise);
                }else if(usersBean.getCertificate_type().equals("2")){ //个人认证
                    binding.tvFansNum.setText(R.string.txt_authenticated_personal);
                }else if(usersBean.getCertificate_type().equals("3")){ //官方认证
                    binding.tvFansNum.setText(R.string.txt_authenticated_official);
                }
            }
            binding.btnFans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    focusUser(binding.btnFans, usersBean);
                }
            });
            // The mutual label appears only when both flags are true; a user who is followed but
            // not a fan gets the follow label. The rebind at the end of focusUser reapplies this
            // rule.
            if(usersBean.isIs_fan() && usersBean.isIs_follow()){
                binding.btnFans.setBackgroundResource(R.drawable.shape_follow_already_btn_bg);
                binding.btnFans.setText(R.string.btn_mutual_attention);
            }else{
                binding.btnFans.setText(R.string.btn_follow);
                binding.btnFans.setBackground(getContext().getDrawable(com.sp.provider.R.drawable.shape_follow_btn_bg));
            }

            String certificateType = usersBean.getCertificate_type();
            int identityMid = usersBean.getAvatar_frame_id();
            BoxUtils.Companion.getInstance().setHeadFrame(binding.civAvatar, certificateType, identityMid);

    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    /**
     * Flags change on the shared bean, so the rebind caused by notifyDataSetChanged reads the new
     * state from the same object.
     */
    private void focusUser(Button btnFans, final MyFollowBean.UsersBean bean) {
        mViewModel = new ViewModelProvider(mFragment.getActivity(), new ViewModelProvider.AndroidViewModelFactory(mFragment.getActivity().getApplication())).get(ListFeedsViewModel.class);

        // In the unfollow path nothing changes until the right button is pressed; the left button
        // only dismisses the dialog.
        if(bean.isIs_follow()){ //已关注
            final SPBoxDialog dialog = new SPBoxDialog(mFragment.getContext());
            dialog.setCancelIsGone(true);
            dialog.setTipTextIsGone(true);
            dialog.titleText(mFragment.getContext().getString(R.string.txt_dialog_follow_title_info));
            dialog.setRightText(mFragment.getContext().getString(R.string.txt_dialog_confirm));
            dialog.setOnLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOnRightListener(v -> {
                btnFans.setText(R.string.btn_follow);
                bean.setIs_follow(false);
                btnFans.setBackground(getContext().getDrawable(com.sp.provider.R.drawable.shape_follow_btn_bg));
                mViewModel.cancelFucusUser(bean);
                dialog.dismiss();
            });


            dialog.setCancelable(true);
            dialog.show();

        }else {
            // The follow is applied to the bean and the button before the view model call, and no
            // code here undoes it.
            bean.setIs_follow(true);
            btnFans.setText(R.string.btn_mutual_attention);
            btnFans.setBackground(getContext().getDrawable(com.sp.provider.R.drawable.shape_follow_already_btn_bg));
            mViewModel.fucusUser(bean);
        }
        // Runs at once, also when the unfollow dialog has just opened. In that path it rebinds
        // unchanged data, and the confirm handler relies on its own direct button updates.
        notifyDataSetChanged();
    }
}
