/*
 * Hosts the page for forwarding a post. It reads the original poster's UserBean as a Serializable
 * extra and the original post as a Parcelable extra. Both go, along with the view model and
 * binding, into a ForwardTrendsPresenter. Activity results and destruction are passed to that
 * presenter.
 */
package com.sp.helper.circle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.circle.databinding.ActivityForwardTrendsBinding;
import com.sp.helper.circle.presenter.ForwardTrendsPresenter;
import com.sp.helper.circle.vm.vmac.ForwardTrendsViewModel;
import com.sp.provider.bean.DisCoverFeedBean;

/**
 * 这里是转发页面
 */
public class ForwardtTrendsActivity extends BaseActivity<ActivityForwardTrendsBinding, ForwardTrendsViewModel> {
    /*原帖的用户bean*/
    private DisCoverFeedBean.ItemsBean.UserBean itemsBeanUser;
    /*原贴*/
    private DisCoverFeedBean.ItemsBean feedBean;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so the fields already hold their values by
        // the time the base setup runs. Moving these lines below that call would risk the
        // presenter being built with nulls.
        BarUtils.setStatusBarColor(this, Color.WHITE);
        // getSerializableExtra returns null when the key is absent. The presenter then gets a null
        // user.
        itemsBeanUser = (DisCoverFeedBean.ItemsBean.UserBean) getIntent().getSerializableExtra("itemsBeanUser");
        feedBean = getIntent().getParcelableExtra("itemsBean");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_forward_trends);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ForwardTrendsViewModel.class);
        mDataBinding.setPresenter(new ForwardTrendsPresenter(itemsBeanUser,feedBean, this, mViewModel, mDataBinding));

    }




    /**
     * Results from screens opened while forwarding are handled by the presenter, not here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mDataBinding.getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBinding.getPresenter().onDestroy();
    }
}
