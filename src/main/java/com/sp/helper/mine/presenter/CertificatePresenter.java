/*
 * Runs the real-name certification screen: a confirm tap reads the name and ID number, checks them
 * and asks CertificateViewModel to bind the card, and the view model's LiveData reports back. Any
 * value delivered there is handled as success. The "is_bind_id_card" preference is set, so the
 * next time the screen opens initData hides the form from the start and shows the completed state.
 */
package com.sp.helper.mine.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.mine.R;
import com.sp.helper.mine.databinding.ActivityCertificationBinding;
import com.sp.helper.mine.vm.vmac.CertificateViewModel;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.presenter.BasePresenter;

public class CertificatePresenter extends BasePresenter<CertificateViewModel, ActivityCertificationBinding> {
    private String idNo;
    private String name;
    private int id = 0;

    public CertificatePresenter(AppCompatActivity mActivity, CertificateViewModel mViewModel, ActivityCertificationBinding mDataBinding) {
        super(mActivity, mViewModel, mDataBinding);
        this.mActivity = mActivity;
        initData();
    }

    @Override
    public void onClick(View view) {

        // Both fields are trimmed first, so input made only of spaces counts as empty and gets the
        // matching prompt toast.
        if (view.getId() == R.id.btn_confirm) {
                name = mDataBinding.etName.getText().toString().trim();
                idNo = mDataBinding.etIdNo.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(R.string.edt_name);
                    return;
                }
                if (TextUtils.isEmpty(idNo)) {
                    ToastUtils.showShort(R.string.edt_id_no);
                    return;
                }

                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNo)) {

                    // Lengths other than 15 and 18 only show the error toast; lengths 15 and 18
                    // are checked below.
                    if (idNo.length() != 18 && idNo.length() != 15) {
                        ToastUtils.showShort(R.string.txt_please_enter_correct_id_no);
                    }
                    //验证15位身份证
                    if (idNo.length() == 15) {
                        if (RegexUtils.isIDCard15(idNo)) {
                            bindIdCard(idNo, name);
                        } else {
                            ToastUtils.showShort(R.string.txt_please_enter_correct_id_no);
                        }
                    }
                    //验证18位身份证
                    if (idNo.length() == 18) {
                        if (RegexUtils.isIDCard18Exact(idNo)) {
                            bindIdCard(idNo, name);
                        } else {
                            ToastUtils.showShort(R.string.txt_please_enter_correct_id_no);
                        }
                    }


                }
        }
    }

    private void bindIdCard(String idNo, String name) {

        mViewModel.bindIdCard(idNo, name);

    }

    private void initData() {
        // Making the name field focusable in touch mode lets requestFocus succeed on a touch
        // screen, so the cursor starts there.
        mDataBinding.etName.setFocusable(true);
        mDataBinding.etName.setFocusableInTouchMode(true);
        mDataBinding.etName.requestFocus();

        boolean is_bind_id_card = SPUtils.getInstance().getBoolean("is_bind_id_card");
        if (is_bind_id_card) {
            mDataBinding.llCertificate.setVisibility(View.GONE);
            mDataBinding.tvComplete.setVisibility(View.VISIBLE);

        }
        // The observer is tied to the activity's lifecycle; each emission, whatever its content,
        // stores the bound flag, shows the success toast, swaps the form for the completed view
        // and then toasts the message carried by the bean.
        mViewModel.getLiveData().observe(mActivity, bean -> {
            SPUtils.getInstance().put("is_bind_id_card",true);
            ToastUtils.showShort(R.string.txt_certification_success);

            mDataBinding.tvComplete.setVisibility(View.VISIBLE);
            mDataBinding.llCertificate.setVisibility(View.GONE);
            ToastUtils.showShort(bean.getMessage());
        });

    }


}
