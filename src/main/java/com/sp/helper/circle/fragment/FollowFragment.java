/*
 * Shows the follow list by building a FollowViewModel and a FragmentFollowPresenter stored in the
 * data binding, then forwarding resume and destroy to that presenter. Data refresh goes through
 * the presenter's onResume on every resume rather than through a first-resume hook.
 */
package com.sp.helper.circle.fragment;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.FragmentFollowBinding;
import com.sp.helper.circle.presenter.FragmentFollowPresenter;
import com.sp.helper.circle.vm.vmfg.FollowViewModel;

/**
 * <p>描述：关注的Fragment</p>
 */
public class FollowFragment extends BaseFragment<FragmentFollowBinding, FollowViewModel> {
    public FollowFragment() {

    }

    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_follow, mContainer, false);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter() {
        mViewModel = new FollowViewModel();
        mDataBinding.setPresenter(new FragmentFollowPresenter(this, mViewModel, mDataBinding));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base resume, on every resume, not only the first.
        mDataBinding.getPresenter().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataBinding.getPresenter().onDestroy();
    }
}
