/*
 * Edits a remark for a user, capped at limit characters, with a counter showing how many
 * characters remain. The starting remark and user id come from the launching intent; a TextWatcher
 * keeps remarks current and cuts back any insertion that would pass the limit. Tapping the action
 * bar's right text saves: a non-blank remark is returned as the activity result, sent to the view
 * model together with the user id, and the screen closes.
 */
package com.sp.helper.mine.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.constant.Constant;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ActivityRemarksBinding;
import com.sp.helper.mine.vm.vmac.RemarksViewModel;
import com.sp.provider.presenter.BasePresenter;

public class RemarksPresenter extends BasePresenter<RemarksViewModel, ActivityRemarksBinding> {

    /**
     * Maximum remark length in characters; the counter and the truncation in afterTextChanged both
     * use it.
     */
    private int limit = 15;
    /**
     * cursor and insert_count record where the last edit started and how many characters it
     * inserted; onTextChanged sets them for afterTextChanged to use.
     */
    private int cursor = 0, insert_count;
    private String remarks;
    private Integer uid;
    private Intent intent;

    /**
     * @desc 构造器，绑定布局和ViewModel
     */
    public RemarksPresenter(AppCompatActivity activity, RemarksViewModel viewModel, ActivityRemarksBinding dataBinding) {
        super(activity, viewModel, dataBinding);
        mActivity = activity;
        initData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            mActivity.finish();
        }
    }

    private void initData() {
        BarUtils.addMarginTopEqualStatusBarHeight(mDataBinding.actionBar);
        remarks = mActivity.getIntent().getStringExtra("remarks");
        // A missing uId extra falls back to 0.
        uid = mActivity.getIntent().getIntExtra("uId", 0);
        if (!TextUtils.isEmpty(remarks)) {
            mDataBinding.etRemarksWords.setText(remarks);
            mDataBinding.etRemarksWords.setSelection(remarks.length());
            mDataBinding.etRemarksWords.setFocusable(true);
            mDataBinding.etRemarksWords.setFocusableInTouchMode(true);
            mDataBinding.etRemarksWords.requestFocus();
            // The counter is set here only when a remark was passed in; otherwise it keeps the
            // layout's text until the first edit.
            int limitNumber = limit - remarks.length();
            mDataBinding.tvLimit.setText("" + limitNumber);
        }
        mDataBinding.etRemarksWords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cursor = start;
                insert_count = count;
                remarks = s.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int text_length = editable.length();
                int limitNumber = limit - text_length;
                mDataBinding.tvLimit.setText("" + limitNumber);
                // Worked case: with 14 characters, pasting 3 at position 5 gives cursor 5,
                // insert_count 3 and length 17, so sub_length is 2, deleteInt 1, deleteStart 6,
                // and delete(6, 8) drops the last two pasted characters, leaving 15 with the caret
                // at 6.
                if (text_length > limit) {
                    int sub_length = text_length - limit;    //计算超出限制部分的字数
                    int overNumber = insert_count;  //计算一次输入或删除的字数
                    int deleteInt = overNumber - sub_length;
                    int deleteStart = cursor + deleteInt;
                    Editable editable_new = editable.delete(deleteStart, cursor + overNumber);
                    // setText runs this watcher again with the shortened text, which rewrites the
                    // counter, in the example to 0.
                    mDataBinding.etRemarksWords.setText(editable_new.toString());
                    mDataBinding.etRemarksWords.setSelection(deleteStart);
                }
                // onTextChanged has already copied the text into remarks, so clearing the field
                // leaves remarks empty even though this branch is skipped.
                if (!TextUtils.isEmpty(editable.toString())) {
                    remarks = editable.toString();
                }
            }
        });

        mDataBinding.actionBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(remarks)) {
                    // A remark made only of whitespace is rejected with the same prompt as an
                    // empty one.
                    if (StringUtils.isSpace(remarks) || StringUtils.isTrimEmpty(remarks)) {
                        ToastUtils.showShort(R.string.edt_please_input_remarks);
                    } else {
                        intent = new Intent();
                        intent.putExtra("remarks", remarks);
                        // The edited remark goes back to the caller under the same remarks key
                        // that was read at start, with Constant.REQUEST_EDIT_REMARKS as the result
                        // code.
                        mActivity.setResult(Constant.REQUEST_EDIT_REMARKS, intent);
                        mViewModel.settingRemarks(uid, remarks);
                        mActivity.finish();
                    }
                } else {
                    ToastUtils.showShort(R.string.edt_please_input_remarks);
                }
            }
        });
    }
}
