/*
 * Shows the user's collection screen, which plays videos through the Jzvd player: the back key is
 * offered to the player first, all videos are released whenever the activity pauses, and the
 * presenter is told when the activity is destroyed.
 */
package com.sp.helper.mine.activity;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ActivityMyCollectionBinding;
import com.sp.helper.mine.presenter.MyCollectionPresenter;
import com.sp.helper.mine.vm.MyCollectionViewModel;

public class MyCollectionActivity extends BaseActivity<ActivityMyCollectionBinding, MyCollectionViewModel> {

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_collection);
        //可留白到状态栏
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(MyCollectionViewModel.class);
        mDataBinding.setMyCollectionPresenter(new MyCollectionPresenter(this, mViewModel, mDataBinding));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBinding.getMyCollectionPresenter().onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() 返回 true 时由播放器处理 Back 键，否则 super.onBackPressed() 正常生效
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback as soon as the screen leaves the foreground rather than
        // waiting for onDestroy.
        JzvdStd.releaseAllVideos();
    }
}
