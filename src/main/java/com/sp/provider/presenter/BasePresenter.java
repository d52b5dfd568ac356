/*
 * Base class for presenters that pair a BaseViewModel with a data binding. Each constructor stores
 * the host, activity or fragment, creates a loading dialog on that host's fragment manager and
 * subscribes to the view model's shared data. Errors, messages, empty results and retry requests
 * from the view model then become hook calls, toasts, StateView changes and a hidden loading
 * dialog. Subclasses override onNetError, onEmpty and onClickBack, and may attach a StateView
 * through injectStateView so retry states can be shown.
 */
package com.sp.provider.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.github.nukc.stateview.StateView;
import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.base.mvvm.BaseViewModel;
import com.sp.helper.kotlin.bean.SharedData;
import com.sp.helper.kotlin.bean.SharedType;
import com.sp.helper.kotlin.widget.LoadingDialog;
import com.sp.provider.R;

public abstract class BasePresenter<V extends BaseViewModel, D extends ViewDataBinding>
        implements View.OnClickListener {
    public D mDataBinding;
    public V mViewModel;
    private LoadingDialog loadingDialog;
    public AppCompatActivity mActivity;
    protected Fragment mFragment;
    protected StateView mStateView;

    public BasePresenter(AppCompatActivity activity, V viewModel, D dataBinding) {
        this.mActivity = activity;
        this.mViewModel = viewModel;
        this.mDataBinding = dataBinding;
        loadingDialog = LoadingDialog.Companion.create(activity.getSupportFragmentManager());

        // The observer field is already assigned at this point, because field initialisers run
        // before the rest of the constructor body.
        viewModel.getSharedData().observe(activity, observer);
    }

    public BasePresenter(Fragment fragment, V viewModel, D dataBinding) {
        this.mFragment = fragment;
        this.mViewModel = viewModel;
        this.mDataBinding = dataBinding;
        // Uses the fragment's child manager and makes the fragment the observer's lifecycle owner.
        loadingDialog =  LoadingDialog.Companion.create(fragment.getChildFragmentManager());
        viewModel.getSharedData().observe(fragment,observer);
    }

    /**
     * An ERROR type or any non-empty message counts as a failure: onNetError runs, the dialog
     * hides, and a message, if present, is shown as a toast. For example, EMPTY with msg "No data"
     * calls onNetError, shows the toast, and then calls onEmpty as well.
     */
    Observer<SharedData> observer = it -> {
        if (it.getType() == SharedType.ERROR || !it.getMsg().isEmpty()) {
            onNetError();
            hideLoading();
            if (it.getMsg().isEmpty()) {
                // This return is reached only for ERROR with an empty message, so it skips the
                // later type checks, none of which can match.
                return;
            }
            ToastUtils.showShort( it.getMsg());
        }
        if (it.getType() == SharedType.EMPTY) {
            onEmpty();
        }
        if (it.getType() == SharedType.ERROR_RETRY) {
            if (mStateView != null) {
                mStateView.showRetry();
            }
        }
        // Every path through the observer ends with the loading dialog hidden.
        hideLoading();
    };

    public void showLoading() {
        if (this.mActivity == null && this.mFragment == null){
            return;
        }
        // The isAdded check keeps the dialog fragment from being shown again while it is already
        // attached.
        if (this.loadingDialog != null && !loadingDialog.isAdded()) {
            this.loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.hide();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // onClickBack runs before the host activity finishes, giving subclasses a last hook.
            onClickBack();
            if (mActivity != null) {
                mActivity.finish();
            } else if (mFragment != null && mFragment.getActivity() != null) {
                mFragment.getActivity().finish();
            }
        }
    }

    /**
     * 点击返回
     */
    protected void onClickBack() {
    }

    /**
     * 初始化stateView，设置缺省布局
     */
    protected View injectStateView(View contentView) {
        if (contentView != null) {
            mStateView = StateView.inject(contentView);
        }
        return contentView;
    }

    /**
     * 网络异常
     */
    protected void onNetError() {
    }

    /**
     * 空数据
     */
    protected void onEmpty() {
    }

    protected void setTitleText(String title) {
        BaseData data = new BaseData();
        data.setTitle(title);
        // Publishes the title through the view model's live data so the bound view can display it.
        // setValue must be called on the main thread.
        mViewModel.getLiveData().setValue(data);
    }



}
