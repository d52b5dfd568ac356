/*
 * Shows the detail page of a post or a forwarded post, in one of two modes chosen by the "id"
 * extra. With id 0 the page is built from the ItemsBean passed in the intent. With a nonzero id
 * the presenter gets only the id, and onCreate calls its onStart. The activity owns the binding
 * and view model and forwards destroy and activity results to the presenter. It saves and restores
 * both the bean and the id across recreation, and stops video playback on pause and on back
 * presses the player handles.
 */
package com.sp.helper.circle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.circle.databinding.ActivityFeedDetailsBinding;
import com.sp.helper.circle.presenter.FeedDetailsPresenter;
import com.sp.helper.circle.vm.vmac.FeedDetailsViewModel;
import com.sp.helper.utils.ImageLoader;
import com.sp.helper.utils.L;
import com.sp.provider.bean.DisCoverFeedBean;
import com.sp.provider.bean.ResourcesBean;

import java.util.List;

/**
 * 帖子详情和转发详情页
 */
public class FeedDetailsActivity extends BaseActivity<ActivityFeedDetailsBinding, FeedDetailsViewModel> {

    @Autowired
    public DisCoverFeedBean.ItemsBean itemsBean;
    /**
     * 0 means the full bean came with the intent; any other value selects the id-only presenter.
     * Bundle.getInt yields 0 when the extra is missing.
     */
    private int itemId;//动态列表进来的帖子id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        // Recreation path: the bean and id written in onSaveInstanceState are read back here.
        if (savedInstanceState != null) {
            itemsBean = savedInstanceState.getParcelable("itemsBean");
            itemId = savedInstanceState.getInt("itemId");
        }
        // mDataBinding must already hold a presenter at this point. With itemId 0 nothing is
        // started here, since that presenter was built from the bean.
        if(itemId!=0){
            mDataBinding.getPresenter().onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, for example by leaving full screen,
        // the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops every video player so playback does not go on after the page leaves the
        // foreground.
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        L.d("被重建");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("itemsBean", itemsBean);
        outState.putInt("itemId",itemId);
    }

    @Override
    public void initDataBinding() {
        //通过动态列表过来的帖子id
        Bundle bundle = getIntent().getExtras();
        // Here the bean is read as a Serializable, and the id is read under the key "id". A
        // missing id gives 0, which picks the bean-based branch below.
        itemsBean = (DisCoverFeedBean.ItemsBean) bundle.getSerializable("itemsBean");
        itemId = bundle.getInt("id");
        L.d("spbox-id", "feedItemId===activity" + itemId);
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_feed_details);
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.getRoot());
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(FeedDetailsViewModel.class);
        //如果itemId是0，就从feedItemsBean里面取数据。 否则就是itemId不用为空
        if (itemId == 0) {
            // A null user turns into an empty URL, so ImageLoader gets ic_default_user_icon as the
            // placeholder.
            ImageLoader.load(this, itemsBean.getUser() != null ? itemsBean.getUser().getAvatar() : "", R.drawable.ic_default_user_icon, mDataBinding.civAvatar);
            List<ResourcesBean> resources = itemsBean.getResources();
            // A forwarded post may carry no resources of its own, so the original post's resources
            // are used. If the original is null too, the presenter receives null resources.
            if (resources == null) {
                DisCoverFeedBean.ItemsBean.OriginalBean original = itemsBean.getOriginal();
                if (original != null) {
                    resources = original.getResources();
                }
            }
            mDataBinding.setPresenter(new FeedDetailsPresenter(itemsBean.getUser(), resources, itemsBean, this, mViewModel, mDataBinding));
        } else {
            mDataBinding.setPresenter(new FeedDetailsPresenter(itemId,this, mViewModel, mDataBinding));
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's cleanup runs after the base activity's own teardown.
        mDataBinding.getPresenter().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mDataBinding.getPresenter().onActivityResult(requestCode, resultCode, data);
    }
}
