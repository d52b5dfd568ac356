/*
 * Runs the nickname edit screen: the current nickname arrives as an intent extra, and a text
 * watcher keeps the nickname field and the delete icon in step with the input. The action bar's
 * right text submits it through EditNickNameViewModel. When the view model's LiveData emits, the
 * screen returns the nickname to its caller as the result and closes. The save check and the
 * result both read the nickname field, which the watcher keeps equal to the text box.
 */
package com.sp.helper.mine.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.base.mvvm.BaseData;
import com.sp.helper.constant.Constant;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ActivityEditNicknameBinding;
import com.sp.helper.mine.vm.vmac.EditNickNameViewModel;
import com.sp.provider.presenter.BasePresenter;

public class EditNickNamePresenter extends BasePresenter<EditNickNameViewModel, ActivityEditNicknameBinding> {
    private String nickname;
    private Intent intent;


    public EditNickNamePresenter(AppCompatActivity mActivity, EditNickNameViewModel mViewModel, ActivityEditNicknameBinding mDataBinding) {
        super(mActivity, mViewModel, mDataBinding);
        this.mActivity = mActivity;
        initData();

    }

    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        // Clearing the text fires the watcher below, which hides this icon and empties nickname.
        if (viewId == R.id.iv_delete_txt) {
            mDataBinding.etNickname.setText("");
        } else if (viewId == R.id.iv_back) {
            mActivity.finish();
        }
    }

    private void initData() {
        // Pushes the action bar down by the status bar height so it is not drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        nickname = mActivity.getIntent().getStringExtra("nickname");

        if (!TextUtils.isEmpty(nickname)) {
            mDataBinding.etNickname.setText(nickname);
            // Places the cursor after the last character, e.g. after the 4th for a 4-character
            // name.
            mDataBinding.etNickname.setSelection(nickname.length());
            mDataBinding.etNickname.setFocusable(true);
            mDataBinding.etNickname.setFocusableInTouchMode(true);
            mDataBinding.etNickname.requestFocus();
            mDataBinding.ivDeleteTxt.setVisibility(View.VISIBLE);
        }

        mDataBinding.etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int j, int k) {
                // The icon is visible only while the field holds text; the starting state is set
                // above only for a non-empty starting nickname.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    mDataBinding.ivDeleteTxt.setVisibility(View.GONE);
                } else {
                    mDataBinding.ivDeleteTxt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // nickname follows the field, so a cleared field is refused at save.
                nickname = editable.toString();
            }
        });

        mViewModel.getLiveData().observe(mActivity, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {

                // The result carries whatever the field holds when the emission arrives, and
                // Constant.REQUEST_EDIT_NICKNAME is passed as the result code.
                intent = new Intent();
                intent.putExtra("nickname", nickname);
                mActivity.setResult(Constant.REQUEST_EDIT_NICKNAME, intent);
                mActivity.finish();
            }
        });
        mDataBinding.actionBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty and whitespace-only names are refused with a toast, so e.g. "   " never
                // reaches the view model.
                if (TextUtils.isEmpty(nickname) || StringUtils.isSpace(nickname) || StringUtils.isTrimEmpty(nickname)) {
                    ToastUtils.showShort(R.string.edt_please_input_nickname);
                } else {
                    mViewModel.edieNickname(nickname);
                }
            }
        });


    }
}
