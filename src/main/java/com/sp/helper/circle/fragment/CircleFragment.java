/*
 * Shows one circle's content, picked by a topic id, and delegates all work to a
 * FragmentCirclePresenter stored in the data binding. The id comes from the "circleId" argument
 * that newInstance puts in the bundle. Parent screens drive it through onRefreshData, onUpData and
 * updateView, each of which only forwards to the presenter. While resumed it takes focus and
 * consumes the Back key, turning a press into a bus event of type 173 instead of letting default
 * back handling run.
 */
package com.sp.helper.circle.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sp.helper.base.mvvm.BaseFragment;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.FragmentCircleBinding;
import com.sp.helper.circle.presenter.FragmentCirclePresenter;
import com.sp.helper.circle.vm.vmfg.CircleViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;

/**
 * 圈子界面
 */

public class CircleFragment extends BaseFragment<FragmentCircleBinding, CircleViewModel> {
    /**
     * Default id, kept only when the fragment has no arguments bundle.
     */
    private String topicId = "2e5f70232a870e45a8f9f3230a75037a";

    public CircleFragment() {

    }

    @Override
    protected void initDataBinding() {
        mDataBinding = DataBindingUtil.inflate(mInflater, R.layout.fragment_circle, mContainer, false);
        setContentView(mDataBinding.getRoot());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a bundle, the argument always replaces the default, so a bundle without "circleId"
        // leaves topicId null.
        if (getArguments() != null) {
            topicId = getArguments().getString("circleId");
        }
    }

    @Override
    protected void onPresenter() {
        mViewModel = new CircleViewModel();
        // The presenter receives topicId as it stands when this runs, and later circle changes
        // reach it through onRefreshData.
        mDataBinding.setPresenter(new FragmentCirclePresenter(topicId, this, mViewModel, mDataBinding));
    }

    @Override
    public void onFirstOnResume() {
        mDataBinding.getPresenter().firstOnResume();
    }

    public void onRefreshData(String topicId) {
        mDataBinding.getPresenter().onRefreshData(topicId);
    }

    public void onUpData(MsgEvent event) {
        mDataBinding.getPresenter().onUpData(event);
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.getPresenter().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.getPresenter().onResume();
        // Focus is requested on every resume so the root view receives key events and the listener
        // set below sees the Back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a Back key-down sends the event and returns true; every other key and
                // action returns false and passes through.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        RxBus.get().send(new MsgEvent(173));
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return false;
                }
            }
        });
    }

    public void updateView() {
        mDataBinding.getPresenter().updateView();
    }

    /**
     * Puts the id under "circleId", the key that onCreate reads back into topicId.
     */
    public static CircleFragment newInstance(String circleId) {
        CircleFragment fragment = new CircleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("circleId", circleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the screen calls the presenter's onDestroy, not an onStop.
        mDataBinding.getPresenter().onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
