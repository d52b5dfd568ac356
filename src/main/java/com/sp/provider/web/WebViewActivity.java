/*
 * Shows the page named by the intent's "url" extra, with the "title" extra on the action bar.
 * initDataBinding builds the binding, the view model and the web view's settings. Back and destroy
 * then act on that same web view.
 */
package com.sp.provider.web;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.sp.helper.arouter.RouteMap;
import com.sp.helper.base.mvvm.BaseActivity;
import com.sp.provider.R;
import com.sp.provider.databinding.ActivityWebViewBinding;
import com.sp.provider.vm.WebViewModel;

/**
 * In-app web page: loads the "url" extra under a title bar showing the "title" extra. Links open
 * inside the page, and back steps back through the page's history before closing.
 */
@Route(path = RouteMap.WEB_ACTIVITY)
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding, WebViewModel> {

    @Override
    public void initDataBinding() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        // The AndroidViewModelFactory gives the view model the Application; the activity is handed
        // to it right after.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(WebViewModel.class);
        mViewModel.mActivity = this;
        mDataBinding.actionBar.setTitleText(getIntent().getStringExtra("title"));
        WebSettings settings = mDataBinding.webView.getSettings();
        // Scripts and DOM storage are switched on so pages that rely on them work.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of passing links to a
        // browser.
        mDataBinding.webView.setWebViewClient(new WebViewClient());
        mDataBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置页面白色状态栏
        BarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public void onBackPressed() {
        if (mDataBinding.webView.canGoBack()) {
            mDataBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the web view here releases its page and scripts; nothing may call it
        // afterwards.
        mDataBinding.webView.destroy();
        super.onDestroy();
    }
}
