package com.sp.helper.mvvm.presenter;

import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.R;
import com.sp.helper.chat.FriendsFragment;
import com.sp.helper.circle.HomeFragment;
import com.sp.helper.constant.Constant;
import com.sp.helper.databinding.ActivityBoxBinding;
import com.sp.helper.mine.fragment.MeFragment;
import com.sp.helper.ui.main.vm.BoxViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.presenter.BasePresenter;
import com.sp.provider.utils.BoxUtils;

/**
 * The main screen: the bottom bar shows one tab fragment at a time in the content frame, the
 * message tab carries the unread count, and app-wide events that concern the whole screen land
 * here.
 */
public class BoxPresenter extends BasePresenter<BoxViewModel, ActivityBoxBinding> {
    private final SparseArray<Fragment> tabs = new SparseArray<>();

    public BoxPresenter(AppCompatActivity activity, BoxViewModel viewModel, ActivityBoxBinding dataBinding) {
        super(activity, viewModel, dataBinding);
        tabs.put(0, new HomeFragment());
        tabs.put(1, new FriendsFragment());
        tabs.put(2, new MeFragment());
        // A recreated screen takes back the tabs its FragmentManager restored (added under their position).
        for (int i = 0; i < tabs.size(); i++) {
            Fragment restored = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                tabs.put(i, restored);
            }
        }
        RxBus.get().register(this);
        mDataBinding.bbl.setOnItemSelectedListener((item, previousPosition, currentPosition) -> showTab(currentPosition));
        showTab(mDataBinding.bbl.getCurrentItem());
        mViewModel.getLiveData().observe(activity, unReadMsg -> mDataBinding.bottomBarItem2.setUnreadNum(unReadMsg.getTotal()));
        mViewModel.getUnReadMsg();
        mViewModel.initAmap(activity);
        mViewModel.startLocation(activity);
    }

    /**
     * Shows the tab's fragment and hides the others; a tab is added to the frame when first shown.
     */
    private void showTab(int position) {
        FragmentManager manager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.valueAt(i).isAdded()) {
                transaction.hide(tabs.valueAt(i));
            }
        }
        Fragment tab = tabs.get(position);
        if (tab != null) {
            if (!tab.isAdded()) {
                transaction.add(R.id.box_vp_content, tab, String.valueOf(position));
            }
            transaction.show(tab);
        }
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(MsgEvent event) {
        if (event.getType() == Constant.MSG_GOTO_CIRCLE) {//去圈子
            mDataBinding.bbl.setCurrentItem(0);
            ((HomeFragment) tabs.get(0)).showCircle(event.getMsg());
        } else if (event.getType() == Constant.MSG_ERROR_403) {//被挤下线
            BoxUtils.Companion.getInstance().onForceOffline(mActivity, () -> mDataBinding.bbl.setCurrentItem(0));
        } else if (event.getType() == Constant.MSG_INIT_FAIL) {//启动配置获取失败
            ToastUtils.showShort(R.string.network_error);
        }
    }

    public void onDestroy() {
        RxBus.get().unRegister(this);
        mViewModel.onDestroy();
    }
}
