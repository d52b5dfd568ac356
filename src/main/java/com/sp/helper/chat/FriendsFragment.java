package com.sp.helper.chat;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.chat.databinding.FragmentFriendsBinding;
import com.sp.helper.chat.presenter.FriendsPresenter;
import com.sp.helper.chat.vm.FriendsViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;

/**
 * Chat friends tab. It registers on the RxBus while its view is built, so bus events can reach it
 * from then on.
 */
public class FriendsFragment extends BaseFragment<FragmentFriendsBinding, FriendsViewModel> {

    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_friends, mContainer, false);
        setContentView(mDataBinding.getRoot());
        //add status bar height as top margin
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.toolbar);
        // Registered only after the binding exists, because receive() dereferences mDataBinding.
        RxBus.get().register(this);
    }

    /**
     *
     * @param event type = 40 triggers a login through the presenter
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(MsgEvent event){
        if (event.getType() == 40){
            mDataBinding.getPresenter().login();
        }
    }

    @Override
    protected void onPresenter(){
        // Needs the fragment to be attached, since getActivity() supplies the Application for the
        // factory.
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()))
                .get(FriendsViewModel.class);
        mDataBinding.setPresenter(new FriendsPresenter(this,mViewModel,mDataBinding));
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // This can fire before initDataBinding or onPresenter have run, so both the binding and
        // the presenter are null-checked.
        if (!hidden&&mDataBinding!=null&&mDataBinding.getPresenter()!=null){
            mDataBinding.getPresenter().getUnReadMsg();
        }
    }

}
