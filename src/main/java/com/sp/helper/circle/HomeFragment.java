/*
 * Main circle screen whose presenter loads and refreshes the feed. It listens on RxBus from
 * onCreate until onDestroy. Events either refresh at once, mark a refresh as pending, switch to
 * the discover list, or swap the background image. A pending refresh, set by events or by
 * onRefreshAllData while the fragment is not visible, runs the next time onHiddenChanged reports
 * the fragment shown.
 */
package com.sp.helper.circle;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.circle.databinding.FragmentHomeBinding;
import com.sp.helper.circle.presenter.FragmentHomePresenter;
import com.sp.helper.circle.vm.HomeViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.tencent.qcloud.tim.uikit.utils.ThreadHelper;

/**
 * 主界面
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {
    private FragmentHomePresenter fragmentHomePresenter;
    /**
     * Pending-refresh flag. It is set by like and reply events or by a refresh request while not
     * visible, and cleared once that refresh is dispatched in onHiddenChanged.
     */
    private boolean toRefesh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }


    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_home, mContainer, false);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter() {
        mViewModel = new HomeViewModel();
        fragmentHomePresenter = new FragmentHomePresenter(this, mViewModel, mDataBinding);
        mDataBinding.setPresenter(fragmentHomePresenter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hidden-to-shown transition with a refresh pending acts. The flag is cleared
        // first, so several queued triggers lead to one refresh.
        if (!hidden && toRefesh) {
            toRefesh = false;
            ThreadHelper.INST.execute(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.getPresenter().onRefreshAllData();
                }
            });
        }
    }

    /**
     * CURRENT_THREAD: the handler runs on whichever thread posted the event, so presenter calls
     * happen on that thread.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent event) {
        // Type 5 refreshes at once even if hidden, while 17 and 18 only mark the refresh as
        // pending. For example, a like event (17) received while another tab is showing refreshes
        // on the next show.
        if (event.getType() == 5) {//发送或删除帖子会触发自动刷新
            mDataBinding.getPresenter().onRefreshAllData();
        } else if (event.getType() == 17) {//点赞
            toRefesh = true;
        } else if (event.getType() == 18) {//回复
            toRefesh = true;
        } else if (event.getType() == 22) {//从其他页面点击发现调转过来，需要重新获取动态列表数据
            mDataBinding.getPresenter().onSelectDiscover();
        }
        // Checked independently of the type branches above, so one event can both trigger those
        // and change the background. Non-empty data is loaded as an image source, and an empty
        // string falls back to circle_bg.
        if ("personbg".equals(event.getMsg())) {
            String data = (String) event.getData();
            if (!data.isEmpty()) {
                Glide.with(this).load(data).into(mDataBinding.ivHomeBg);
            } else {
                Glide.with(this).load(R.mipmap.circle_bg).into(mDataBinding.ivHomeBg);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
        mDataBinding.getPresenter().onDesTroy();
    }


    public void showCircle(String msg) {
        mDataBinding.getPresenter().showCircle(msg);
    }

    public void onRefreshAllData(){
        // isVisible is false while hidden or not added. In that case the refresh waits for
        // onHiddenChanged.
        if(this.isVisible()){
            fragmentHomePresenter.onRefreshAllData();
        }else{
            toRefesh = true;
        }

    }
}
