/*
 * Binds one comment list item to its activity and ListCommentViewModel through BasePresenter,
 * which receives the activity, view model and generated item binding at construction and keeps
 * them for the click handler.
 */
package com.sp.helper.circle.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sp.helper.circle.databinding.ItemCircleCommentBinding;
import com.sp.helper.circle.vm.ListCommentViewModel;
import com.sp.provider.presenter.BasePresenter;

public class ListCommentPresenter extends BasePresenter<ListCommentViewModel, ItemCircleCommentBinding> {

    public ListCommentPresenter(AppCompatActivity mActivity, ListCommentViewModel mViewModel, ItemCircleCommentBinding mDataBinding) {
        super(mActivity, mViewModel, mDataBinding);
        this.mActivity = mActivity;
    }


    @Override
    public void onClick(View v) {
        v.getId();
    }
}
