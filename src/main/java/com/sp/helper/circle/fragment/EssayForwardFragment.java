/*
 * Lists the forwards of one item whose int id arrives under the "id" argument. onPresenter passes
 * the id to a FragmentEssayForwardPresenter kept in the data binding and then sets up its recycler
 * view. The initial load is gated by a resume counter, so it does not start before the second
 * resume.
 */
package com.sp.helper.circle.fragment;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.FragmentEssayforwardBinding;
import com.sp.helper.circle.presenter.FragmentEssayForwardPresenter;
import com.sp.helper.circle.vm.vmfg.EssayForwardViewModel;

/**
 * 转发列表
 */
public class EssayForwardFragment extends BaseFragment<FragmentEssayforwardBinding, EssayForwardViewModel> {
    private int id;
    /**
     * Counts onResume calls, and loading waits until it reaches 2.
     */
    private int two = 0;

    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_essayforward, mContainer, false);
        setContentView(mDataBinding.getRoot());
    }

    public static EssayForwardFragment newInstance(int forwardentrance) {
        EssayForwardFragment fragment = new EssayForwardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", forwardentrance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFirstOnResume() {
        // Example: while two is 1 the hook does nothing, and once two is 2 or more it loads.
        if (two >= 2) {
            mDataBinding.getPresenter().onFirstResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        two += 1;
        // The equality test loads only on the second resume; the third and later resumes skip it.
        if (two == 2) {
            mDataBinding.getPresenter().onFirstResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataBinding.getPresenter().onDestroy();
    }

    @Override
    protected void onPresenter() {
        // getArguments() must not be null, and a missing "id" yields 0.
        id = getArguments().getInt("id");
        mViewModel = new EssayForwardViewModel();
        mDataBinding.setPresenter(new FragmentEssayForwardPresenter(id, this, mViewModel, mDataBinding));
        mDataBinding.getPresenter().initRecyclerView();
    }

    public int getListSize() {
        return mDataBinding.getPresenter().getListSize();
    }
}
