/*
 * Fragment base that lets subclasses supply their view either as a data binding or as a layout id.
 * initDataBinding runs first in onCreateView and decides which path is taken. onPresenter runs
 * once the activity is created, and onFirstOnResume fires once per instance.
 */
package com.sp.helper.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.sp.helper.utils.L;

public abstract class BaseFragment<D extends ViewDataBinding, V extends ViewModel> extends BaseSupportFragment {

    protected View mContentView;
    protected D mDataBinding;
    protected LayoutInflater mInflater;
    protected ViewGroup mContainer;
    protected V mViewModel;

    private int resId = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        initDataBinding();
        // With a binding set, the subclass must also pass its root to setContentView(View),
        // because only mContentView is returned. With no binding, a non-zero resId is inflated
        // without attaching; otherwise Fragment's default view is used.
        if (mDataBinding == null) {
            if (resId != 0) {
                mContentView = inflater.inflate(resId, container, false);
                return mContentView;
            } else {
                return super.onCreateView(inflater, container, savedInstanceState);
            }
        } else {
            return mContentView;
        }
    }


    //设置布局
    protected void setContentView(int resId) {
        this.resId = resId;
    }

    protected void setContentView(View view) {
        mContentView = view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        onPresenter();
    }

    /**
     * The flag is per instance and not saved, so a fragment recreated after a restart runs
     * onFirstOnResume again.
     */
    private boolean first;

    @Override
    public void onResume() {
        // The hook runs before super.onResume.
        if (!first) {
            first = true;

            onFirstOnResume();
        }
        super.onResume();
    }

    @Override
    public void onFirstOnResume() {
        L.d("---");
    }

    /*** 引入界面布局 */
    protected abstract void initDataBinding();

    /*** 相关处理 */
    protected abstract void onPresenter();

}
