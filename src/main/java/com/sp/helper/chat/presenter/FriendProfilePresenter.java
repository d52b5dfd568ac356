package com.sp.helper.chat.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.view.SPBoxDialog;
import com.sp.helper.chat.R;
import com.sp.helper.chat.databinding.ActivityContactFriendProfileBinding;
import com.sp.helper.chat.vm.vmac.FriendProfileViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.mine.vm.MeViewModel;
import com.sp.helper.utils.SPUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.presenter.BasePresenter;
import com.tencent.qcloud.tim.uikit.base.UserStateBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 聊天对象资料: the partner's profile, blacklist and shield switches that follow the server state,
 * and clearing the chat history.
 */
public class FriendProfilePresenter extends BasePresenter<FriendProfileViewModel, ActivityContactFriendProfileBinding> {

    private ChatInfo mChatInfo;
    private UserStateBean mUserState;
    private MeViewModel mMeViewModel;
    private Switch swBlacklist;
    private Switch swShield;
    private SPBoxDialog mClearDialog;

    public FriendProfilePresenter(AppCompatActivity activity, FriendProfileViewModel viewModel, ActivityContactFriendProfileBinding dataBinding) {
        super(activity, viewModel, dataBinding);
    }

    public void onCreate() {
        mChatInfo = (ChatInfo) mActivity.getIntent().getSerializableExtra("content");
        mMeViewModel = new ViewModelProvider(mActivity,
                new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication()))
                .get(MeViewModel.class);
        mDataBinding.friendProfile.initData(mChatInfo);
        View menu = LayoutInflater.from(mActivity).inflate(R.layout.item_friend_profile_menu, mDataBinding.friendProfile, true);
        swBlacklist = menu.findViewById(R.id.sw_blacklist);
        swShield = menu.findViewById(R.id.sw_shield);
        menu.findViewById(R.id.rl_blacklist).setOnClickListener(this);
        menu.findViewById(R.id.rl_shield).setOnClickListener(this);
        menu.findViewById(R.id.tv_clear_record).setOnClickListener(this);

        mViewModel.getLiveData().observe(mActivity, bean -> {
            mUserState = bean;
            swBlacklist.setChecked(bean.isIs_ban());
            swShield.setChecked(bean.isIs_block());
        });
        //用户名即IM账号
        mViewModel.requestUserState(mChatInfo.getId());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clear_record) {
            clearRecord();
            return;
        }
        // The switches act once the user's state has arrived, because the requests need the id.
        if (mUserState == null) {
            return;
        }
        if (id == R.id.rl_blacklist) {
            if (mUserState.isIs_ban()) {
                mMeViewModel.cancelBansUser(mUserState.getId(), mChatInfo.getId());
                mUserState.setIs_ban(false);
            } else if (mUserState.isCan_ban()) {
                mMeViewModel.bansUser(mUserState.getId(), mChatInfo.getId());
                mUserState.setIs_ban(true);
            } else {
                ToastUtils.showShort(R.string.txt_official_not_blacklist);
            }
            swBlacklist.setChecked(mUserState.isIs_ban());
        } else if (id == R.id.rl_shield) {
            if (mUserState.isIs_block()) {
                mMeViewModel.cancelBlocksFeeds(mUserState.getId());
                mUserState.setIs_block(false);
            } else if (mUserState.isCan_block()) {
                mMeViewModel.blocksFeeds(mUserState.getId());
                mUserState.setIs_block(true);
            } else {
                ToastUtils.showShort(R.string.txt_official_not_shield);
            }
            swShield.setChecked(mUserState.isIs_block());
        }
    }

    /**
     * 清空聊天记录: the open chat clears itself and this screen closes on MsgEvent 20.
     */
    private void clearRecord() {
        if (!SPUtils.getInstance().getBoolean("is_send_information")) {
            ToastUtils.showShort(R.string.txt_no_chat_record);
            return;
        }
        mClearDialog = new SPBoxDialog(mActivity);
        mClearDialog.setCancelIsGone(true);
        mClearDialog.setTipTextIsGone(true);
        mClearDialog.titleText(mActivity.getString(R.string.txt_dialog_clear_record_title));
        mClearDialog.setRightText(mActivity.getString(R.string.txt_dialog_confirm));
        mClearDialog.setOnLeftListener(v -> mClearDialog.dismiss());
        mClearDialog.setOnRightListener(v -> {
            mClearDialog.dismiss();
            RxBus.get().send(new MsgEvent(Constant.MSG_CLEAR));
        });
        mClearDialog.show();
    }

    public void onDestroy() {
        if (mClearDialog != null && mClearDialog.isShowing()) {
            mClearDialog.dismiss();
        }
    }
}
