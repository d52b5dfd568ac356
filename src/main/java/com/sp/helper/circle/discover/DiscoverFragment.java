/*
 * Hosts the discovery screen and forwards its lifecycle to a FragmentDiscoverPresenter that is
 * kept in the data binding, not in a field. The layout is inflated first, then a fresh
 * DiscoverViewModel and the presenter are created and set on the binding. Every later callback
 * reads the presenter back through mDataBinding.getPresenter(). On resume, a persisted
 * "is_delete_feeds" flag makes the presenter drop its data before its own onResume runs. The
 * first-resume hook loads feed and recommendation data after a short delay.
 */
package com.sp.helper.circle.discover;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.FragmentDiscoverBinding;
import com.sp.helper.circle.presenter.FragmentDiscoverPresenter;
import com.sp.helper.circle.vm.vmfg.DiscoverViewModel;
import com.sp.helper.utils.L;
import com.sp.helper.utils.LocalUtils;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

/**
 * <p>描述：发现界面</p>
 */
public class DiscoverFragment extends BaseFragment<FragmentDiscoverBinding, DiscoverViewModel> {

    @Override
    protected void initDataBinding() {
        // attachToParent is false, so the inflated root is handed to the base class through
        // setContentView and is not added to mContainer here.
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_discover, mContainer, false);
        setContentView(mDataBinding.getRoot());
    }

    @Override
    protected void onPresenter() {
        mViewModel = new DiscoverViewModel();
        mDataBinding.setPresenter(new FragmentDiscoverPresenter(this, mViewModel, mDataBinding));
    }

    @Override
    public void onStart() {
        super.onStart();
        mDataBinding.getPresenter().onStart();
        L.d("DiscoverFragment---->DiscoverFragment---onstart");
    }

    @Override
    public void onResume() {
        super.onResume();
        L.d("DiscoverFragment---->DiscoverFragment---onRefreshAllData");

        // removeData runs before onResume, so the presenter's resume work sees the list already
        // cleared. This class only reads the flag and never writes it.
        if(LocalUtils.getBoolean("is_delete_feeds")) {
            mDataBinding.getPresenter().removeData();
        }
        mDataBinding.getPresenter().onResume();
    }

    @Override
    public void onFirstOnResume() {
        // Both the binding and its presenter may still be null when this hook runs, and in either
        // case nothing is loaded.
        if (mDataBinding != null) {
            FragmentDiscoverPresenter presenter = mDataBinding.getPresenter();
            if (null != presenter) {
                // One task posted 50 ms later makes both calls in this order, using the presenter
                // captured here.
                BackgroundTasks.getInstance().postDelayed(() -> {
                    presenter.getDiscoverFeedData();
                    presenter.getRecommendBlockData();
                }, 50);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.getPresenter().onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataBinding.getPresenter().onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
