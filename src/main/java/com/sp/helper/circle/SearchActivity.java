package com.sp.helper.circle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.circle.databinding.ActivitySearchBinding;
import com.sp.helper.circle.presenter.SearchPresenter;
import com.sp.helper.circle.vm.vmac.SearchViewModel;

/**
 * 搜索用户和动态. The hint comes from the extra KEY_SEARCH_TIPS, which the presenter reads.
 */
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(SearchViewModel.class);
        mDataBinding.setPresenter(new SearchPresenter(this, mViewModel, mDataBinding));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bus registration the presenter makes when it is built.
        mDataBinding.getPresenter().onDestroy();
    }
}
