/*
 * Drives the phone binding screen. The get-code button validates the typed number, requests a code
 * through BindingPhoneViewModel and remembers the number. The bind button then submits that
 * remembered number together with the code currently typed. If preferences report a phone already
 * bound, the form is hidden and a completion view shown instead.
 */
package com.sp.helper.login.ui.present;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.login.R;
import com.sp.helper.login.databinding.ActivityBindingPhoneBinding;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.presenter.BasePresenter;

public class BindingPhonePresenter extends BasePresenter<BindingPhoneViewModel, ActivityBindingPhoneBinding> {
    /**
     * Set only by the get-code listener, even when the number fails validation; binding uses this
     * value, not the current text field.
     */
    private String phone;
    private String code;

    private boolean mobileSimple;

    public BindingPhonePresenter(AppCompatActivity mActivity, BindingPhoneViewModel viewModel,
                                 ActivityBindingPhoneBinding mDataBinding) {
        super(mActivity, viewModel, mDataBinding);
        this.mActivity = mActivity;
        initData();
    }

    @Override
    public void onClick(View v) {
        // Read on every click, so the bind request always carries the latest typed code.
        code = mDataBinding.etCode.getText().toString().trim();
        int id = v.getId();
        if (id == R.id.btn_get_code) {
            // handled by the button's own listener
        } else if (id == R.id.btn_binding) {
            // Empty here means get-code was never tapped, or was tapped while the phone field was
            // empty.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort(R.string.edt_phone);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort(R.string.edt_code);
                return;
            }
            mViewModel.bindPhone(phone, code);
        }
    }

    private void initData() {
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        mDataBinding.etPhone.setFocusable(true);
        mDataBinding.etPhone.setFocusableInTouchMode(true);
        mDataBinding.etPhone.requestFocus();
        // When this flag is set, the screen shows only the completion view.
        boolean is_bind_phone = SPUtils.getInstance().getBoolean("is_bind_phone");
        if (is_bind_phone) {
            mDataBinding.tvComplete.setVisibility(View.VISIBLE);
            mDataBinding.llBindingPhone.setVisibility(View.GONE);
        }
        mDataBinding.btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone = mDataBinding.etPhone.getText().toString().trim();
                mobileSimple = RegexUtils.isMobileExact(phone);
                if (!TextUtils.isEmpty(phone) && mobileSimple) {
                    mViewModel.sendCode(phone);
                    // The sent toast appears as soon as the request is issued, before the server
                    // answers; request failures surface separately through the view model's shared
                    // data.
                    ToastUtils.showShort(R.string.txt_code_sent);
                    mDataBinding.btnGetCode.start();
                } else {
                    ToastUtils.showShort(R.string.txt_please_enter_correct_phone);
                }
            }
        });
    }
}
