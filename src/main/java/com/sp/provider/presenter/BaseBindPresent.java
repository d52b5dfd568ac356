/*
 * Base class for presenters that handle clicks for a data binding but have no view model. It
 * stores whichever host its constructor received, activity or fragment, and builds a loading
 * dialog from that host's fragment manager. Its onClick closes the host activity when the iv_back
 * view is tapped. Subclasses can attach a StateView to a content view to get placeholder layouts.
 */
package com.sp.provider.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.github.nukc.stateview.StateView;
import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.kotlin.widget.LoadingDialog;
import com.sp.provider.R;

public abstract class BaseBindPresent<D extends ViewDataBinding> implements View.OnClickListener {
    protected AppCompatActivity mActivity;
    protected Fragment mFragment;
    protected D mDataBinding;
    private LoadingDialog loadingDialog;
    protected StateView mStateView;

    public BaseBindPresent(AppCompatActivity activity, D dataBinding) {
        this.mActivity = activity;
        this.mDataBinding = dataBinding;
        // The dialog uses the activity's support fragment manager.
        loadingDialog = LoadingDialog.Companion.create(activity.getSupportFragmentManager());
    }

    public BaseBindPresent(Fragment fragment, D dataBinding) {
        this.mFragment = fragment;
        this.mDataBinding = dataBinding;
        // Uses the fragment's parent manager, whereas BasePresenter's fragment constructor uses
        // the child manager.
        loadingDialog = LoadingDialog.Companion.create(fragment.getParentFragmentManager());
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is handled. The activity host is checked first. A fragment that is no
        // longer attached to an activity causes the click to be ignored.
        if (v.getId() == R.id.iv_back) {
            if (mActivity != null) {
                mActivity.finish();
            } else if (mFragment != null && mFragment.getActivity() != null) {
                mFragment.getActivity().finish();
            }
        }
    }

    /**
     * 初始化stateView，设置缺省布局
     */
    protected View injectStateView(View contentView) {
        // A null view leaves mStateView unchanged and is returned as it is.
        if (contentView != null) {
            mStateView = StateView.inject(contentView);
        }
        return contentView;
    }

    protected void setTitleText(String title) {
        BaseData data = new BaseData();
        data.setTitle(title);
    }

    public void showLoading() {
        // With neither host stored, nothing is shown.
        if (this.mActivity == null && this.mFragment == null){
            return;
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.hide();
        }
    }
}
