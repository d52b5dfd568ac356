/*
 * Shows a full-screen popup for the more-menu layout and lets callers attach click handlers to its
 * video, album and shoot rows. The constructor runs the base setup and then onPresenter(), which
 * needs the inflated binding. The view model comes from the hosting activity, so the popup shares
 * one CircleMenuViewModel instance with other users in that activity.
 */
package com.sp.helper.circle.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.view.BasePopWindow;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.PopupwindowMoreMenuBinding;
import com.sp.helper.circle.popwindow.vm.CircleMenuViewModel;
import com.sp.helper.circle.presenter.CircleMoreMenuPresenter;

public class CircleMenuPopupWindow extends BasePopWindow<PopupwindowMoreMenuBinding, CircleMenuViewModel> {


    public CircleMenuPopupWindow(Context context) {
        super(context);
        // BasePopWindow only inflates the binding, so the presenter is set here.
        onPresenter();
    }

    @Override
    protected void initDataBinding() {
        // The layout is inflated without a parent, so its root layout params are not applied; the
        // width and height below make the window fill the screen instead.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.popupwindow_more_menu, null, false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onPresenter() {
        // The view model is scoped to the activity that shows the window.
        mViewModel = new ViewModelProvider(mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(CircleMenuViewModel.class);
        // The presenter gets this window, the activity, the view model and the binding, and is
        // stored as the layout's presenter variable for its click bindings.
        mDataBinding.setPresenter(new CircleMoreMenuPresenter(this, mActivity, mViewModel, mDataBinding));
    }


    /**
     * Each setter replaces any listener already on its row, including one set by the layout
     * binding; the binding must exist, which the constructor guarantees.
     */
    public void setOnItemVideoListener(View.OnClickListener onClickListener) {
        mDataBinding.rlItemVideo.setOnClickListener(onClickListener);
    }

    public void setOnItemAlbumListener(View.OnClickListener onClickListener) {
        mDataBinding.rlItemAlbum.setOnClickListener(onClickListener);
    }

    public void setOnItemShootListener(View.OnClickListener onClickListener) {
        mDataBinding.rlItemShoot.setOnClickListener(onClickListener);
    }
}
