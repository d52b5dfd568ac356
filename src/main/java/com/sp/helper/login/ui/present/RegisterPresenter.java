/*
 * Runs the register screen. It strips the username input down to ASCII letters and digits, checks
 * the form when the register button is tapped, and calls LoginViewModel.register. When the
 * registration LiveData fires it shows a success toast, sends the LoginBean as RxBus event type 6,
 * which LoginPresenter's receive treats as a successful login, and closes the screen.
 */
package com.sp.helper.login.ui.present;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.login.R;
import com.sp.helper.login.databinding.ActivityRegisterBinding;
import com.sp.helper.login.ui.loginregis.vm.LoginViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.provider.presenter.BasePresenter;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterPresenter extends BasePresenter<LoginViewModel, ActivityRegisterBinding> implements View.OnClickListener {

    private String username;

    private String password;

    public RegisterPresenter(AppCompatActivity activity, LoginViewModel viewModel, ActivityRegisterBinding dataBinding) {
        super(activity, viewModel, dataBinding);
        mActivity = activity;
        initData();
    }

    private void initData() {
        BarUtils.addMarginTopEqualStatusBarHeight(Objects.requireNonNull(mDataBinding.actionBar));

        // Runs on the main thread once registration succeeds; the bean it gets is the one
        // forwarded over the bus.
        mViewModel.getRegisLiveData().observe(mActivity, loginBean -> {
            hideLoading();
            ToastUtils.showShort(R.string.txt_register_success);
            hideLoading();
            // Event type 6 with the LoginBean is what LoginPresenter.receive casts and passes to
            // onLoginSuccess.
            RxBus.get().send(new MsgEvent(6, loginBean));
            mActivity.finish();
        });

        mDataBinding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String result = mDataBinding.etUsername.getText().toString();
                // Every character outside a-z, A-Z and 0-9 is removed and the result trimmed:
                // "ab_1 c" becomes "ab1c".
                Pattern p = Pattern.compile("[^a-zA-Z0-9]");
                Matcher m = p.matcher(result);
                result = m.replaceAll("").trim();
                // setText runs this watcher again, so rewriting only when the text changed stops
                // the loop; the cursor is then moved to the end.
                if (!mDataBinding.etUsername.getText().toString().equals(result)) {
                    mDataBinding.etUsername.setText(result);
                    mDataBinding.etUsername.setSelection(result.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_account_register) {
            username = mDataBinding.etUsername.getText().toString().trim();
            password = mDataBinding.etPassword.getText().toString().trim();
            String passwords = mDataBinding.etPasswords.getText().toString().trim();
            // Checks run in order with the first failure showing its toast; there is no length
            // rule, only non-empty fields and a matching confirmation.
            if (TextUtils.isEmpty(username)) {
                ToastUtils.showShort(R.string.edt_username);
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort(R.string.edt_password);
                return;
            }
            // The confirmation must match exactly after trimming: "abc123" against "abc12" is
            // rejected.
            if (!password.equals(passwords)) {
                ToastUtils.showShort(R.string.edt_password_atypism);
                return;
            }
            showLoading();
            mViewModel.register(username, password, passwords);
        }
    }
}
