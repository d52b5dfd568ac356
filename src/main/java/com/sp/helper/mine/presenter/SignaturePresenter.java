/*
 * Drives a signature editing screen capped at 30 characters. It loads any existing signature from
 * the launching intent, keeps a remaining-count label in step with the text field, and cuts typed
 * or pasted text that would go past the cap. The latest text is held in the signature field, which
 * the done button hands to the view model. When the view model's live data emits, that text is
 * returned as the activity result and the screen closes.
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
import com.sp.helper.mine.databinding.ActivitySignatureBinding;
import com.sp.helper.mine.vm.vmac.SignatureViewModel;
import com.sp.provider.presenter.BasePresenter;

public class SignaturePresenter extends BasePresenter<SignatureViewModel, ActivitySignatureBinding> {
    /**
     * Maximum signature length in characters, and the base for the remaining count shown in
     * tvLimit.
     */
    private int limit = 30;
    private String signature;
    private Intent intent;
    /**
     * cursor and insert_count are written by onTextChanged and read by afterTextChanged to find
     * the characters just inserted.
     */
    private int cursor = 0;
    private int insert_count;

    public SignaturePresenter(AppCompatActivity mActivity, SignatureViewModel signatureViewModel, ActivitySignatureBinding activitySignatureBinding) {
        super(mActivity, signatureViewModel, activitySignatureBinding);
        this.mActivity = mActivity;
        // Runs inside the constructor, so the watcher, observer and done listener are attached as
        // soon as the presenter is built.
        initData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            mActivity.finish();
        } else {
            // Only the back button is handled here; any other view routed to this listener throws.
            throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    private void initData() {
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        signature = mActivity.getIntent().getStringExtra("signature");
        // The label is updated only for a non-empty incoming signature. The watcher is added
        // afterwards, so this setText does not run the truncation.
        if (!TextUtils.isEmpty(signature)) {
            mDataBinding.etSignatureWords.setText(signature);
            mDataBinding.etSignatureWords.setSelection(signature.length());
            mDataBinding.etSignatureWords.setFocusable(true);
            mDataBinding.etSignatureWords.setFocusableInTouchMode(true);
            mDataBinding.etSignatureWords.requestFocus();
            int residue = limit - signature.length();
            mDataBinding.tvLimit.setText(residue + "");
        }
        mDataBinding.etSignatureWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入前的监听

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入中的监听
                cursor = start;
                insert_count = count;
                signature = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入后的监听
                int length = s.length();
                //剩余可输入字符数
                int residue = limit - length;
                mDataBinding.tvLimit.setText(residue + "");
                if (length > limit) { //当输入字符个数超过限制的大小时，进行截断操作
                    int over_length = length - limit; //超出的字符个数
                    int all_length = insert_count; //总共添加的字符个数 = 此次添加的
                    int need_num = all_length - over_length; //保留的新增字符个数 = 总共添加的字符个数 - 超出的字符个数
                    // Worked example: 28 characters with the cursor at 28 and 5 pasted gives
                    // length 33, over 3, need 2, start 30, end 33. The last 3 pasted characters
                    // are removed and 30 remain.
                    int start = cursor + need_num; //删除字符的起始位置 = 光标位置 + 保留的新增字符个数
                    int end = cursor + all_length; //删除字符的终点位置 = 光标位置+上总共添加的字符个数
                    Editable edit = s.delete(start, end);//执行删除操作
                    // Both the delete and this setText fire the watcher again, but those passes
                    // see no more than 30 characters and skip this block.
                    mDataBinding.etSignatureWords.setText(edit.toString());
                    mDataBinding.etSignatureWords.setSelection(start); //重设光标位置
                }
                //获取数据改变后的数据
                if (!TextUtils.isEmpty(s.toString())) {
                    signature = s.toString();
                }
            }
        });
        mViewModel.getLiveData().observe(mActivity, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                //修改签名成功，返回结果
                intent = new Intent();
                intent.putExtra("signature", signature);
                // Constant.REQUEST_EDIT_SIGNATURE is used as the result code, and the extra
                // carries the text as last recorded by the watcher.
                mActivity.setResult(Constant.REQUEST_EDIT_SIGNATURE, intent);
                //关闭当前页
                mActivity.finish();
            }
        });
        mDataBinding.actionBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //完成
                if (TextUtils.isEmpty(signature) || StringUtils.isSpace(signature) || StringUtils.isTrimEmpty(signature)) {
                    ToastUtils.showShort(R.string.edt_please_input_signature);
                } else {
                    mViewModel.edieSignature(signature);
                }
            }
        });
    }

}
