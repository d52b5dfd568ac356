/*
 * Opens a search screen from activity_chat_search. It wires a SearchPresenter to this activity,
 * the binding and a SearchViewModel from the circle package. The onCreate and onDestroy overrides
 * only call through to BaseActivity.
 */
package com.sp.helper.chat.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.helper.chat.R;
import com.sp.helper.chat.databinding.ActivityChatSearchBinding;
import com.sp.helper.chat.presenter.SearchPresenter;
import com.sp.helper.circle.vm.vmac.SearchViewModel;

public class ChatSearchActivity extends BaseActivity<ActivityChatSearchBinding, SearchViewModel> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initDataBinding() {
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_chat_search);
        // ViewModelProvider scopes the model to this activity, so the same instance survives
        // configuration changes.
        mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(SearchViewModel.class);
        // The presenter needs the binding and the model, so it is created only after both are
        // assigned.
        mDataBinding.setPresenter(new SearchPresenter(this,mViewModel,mDataBinding));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
