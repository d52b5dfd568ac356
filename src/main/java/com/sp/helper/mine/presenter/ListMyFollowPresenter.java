/*
 * Presenter for one followed-user list item, joining ListMyFollowViewModel and ItemMyFollowBinding
 * through BasePresenter. Its only behaviour is a click handler for the follow button.
 */
package com.sp.helper.mine.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ItemMyFollowBinding;
import com.sp.helper.mine.vm.ListMyFollowViewModel;
import com.sp.provider.presenter.BasePresenter;

/**
 * <pre>
 *     desc   :我的关注
 * </pre>
 */
public class ListMyFollowPresenter extends BasePresenter<ListMyFollowViewModel, ItemMyFollowBinding> {

    public ListMyFollowPresenter(Fragment fragment, ListMyFollowViewModel viewModel, ItemMyFollowBinding databind) {
        super(fragment, viewModel, databind);
        this.mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only the follow button reacts, with a short toast; no request is sent and other ids are
        // ignored.
        if (v.getId() == R.id.btn_follow) {
            ToastUtils.showShort("关注按钮");
        }
    }

}
