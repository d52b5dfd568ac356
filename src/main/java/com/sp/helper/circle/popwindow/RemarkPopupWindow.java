/*
 * Shows a full-screen comment input popup: a text field with send, @ and expression buttons, a
 * checkbox, and a panel that can host an emoji picker. Callers wire behaviour through the listener
 * setters; the window itself only manages focus, the keyboard and the emoji panel. Emoji taps and
 * deletes from the picker reach this window as RxBus events. The window registers with RxBus when
 * its binding is created and unregisters in dismiss(), so those events are handled only between
 * these two calls. Deleting next to a bracketed face code removes the whole code instead of one
 * character.
 */
package com.sp.helper.circle.popwindow;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.sp.helper.base.view.BasePopWindow;
import com.sp.helper.circle.R;
import com.sp.helper.circle.databinding.PopupwindowRemarkBinding;
import com.sp.helper.circle.presenter.ppw.RemarkPopupWindowPresenter;
import com.sp.helper.circle.vm.vmfg.RemarkViewModel;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

public class RemarkPopupWindow extends BasePopWindow<PopupwindowRemarkBinding, RemarkViewModel> {

    private boolean mIsChecked;
    /**
     * The fragment manager and face fragment are created on the first showFaceViewGroup() call and
     * reused, so reopening the panel swaps the same fragment instance back in.
     */
    private FragmentManager mFragmentManager;
    private Fragment mFaceFragment;


    public RemarkPopupWindow(Context context) {
        super(context);
        // BasePopWindow only inflates the binding, so the presenter is set here.
        onPresenter();
    }

    @Override
    protected void initDataBinding() {
        // Registration happens here, and dismiss() is the only place that undoes it.
        RxBus.get().register(this);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.popupwindow_remark, null, false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onPresenter() {
        mViewModel = new ViewModelProvider(mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(RemarkViewModel.class);
        mDataBinding.setPresenter(new RemarkPopupWindowPresenter(this, mActivity, mViewModel, mDataBinding));
    }

    public void setOnBtnSendListener(View.OnClickListener onClickListener) {
        // The send button is null-checked before use, unlike the other views.
        if (mDataBinding.btnSend != null) {
            mDataBinding.btnSend.setOnClickListener(onClickListener);
        }
    }

    public void setOnIvAtListener(View.OnClickListener onClickListener) {
        mDataBinding.ivAt.setOnClickListener(onClickListener);
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        mDataBinding.etRemark.addTextChangedListener(textWatcher);
    }

    public void setOnExpressionListener(View.OnClickListener onClickListener) {

        mDataBinding.ivExpression.setOnClickListener(onClickListener);

    }

    public void setOnCheckBoxListener(CompoundButton.OnCheckedChangeListener onCheckBoxListener) {

        mDataBinding.cbRemark.setOnCheckedChangeListener(onCheckBoxListener);

    }

    public void showSoft() {
        mDataBinding.etRemark.setFocusable(true);
        mDataBinding.etRemark.setFocusableInTouchMode(true);
        mDataBinding.etRemark.requestFocus();
        // Focus is requested first; showSoftInput is then posted with zero delay so it runs after
        // the current message, once focus has been applied. new Handler() uses the calling
        // thread's looper, so this must be called on a looper thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mDataBinding.etRemark.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mDataBinding.etRemark, 0);
            }
        }, 0);
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE, which callers can use to tell whether the emoji
     * panel is open.
     */
    public int getMoreGroupsVisibility() {
        return mDataBinding.moreGroups.getVisibility();
    }

    public void hideInputEmojiLayout() {
        mDataBinding.moreGroups.setVisibility(View.GONE);
        mDataBinding.etRemark.requestFocus();
    }

    /**
     * The keyboard is hidden before the panel is shown, so the two do not appear together; focus
     * stays on the text field so the cursor position is kept for emoji inserts.
     */
    public void showFaceViewGroup() {
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.getSupportFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = FaceFragment.Instance(1);
        }
        KeyboardUtils.hideSoftInput(mActivity);
        mDataBinding.moreGroups.setVisibility(View.VISIBLE);
        mDataBinding.etRemark.requestFocus();
        // replace() swaps out whatever the panel currently holds; commit() is asynchronous, so the
        // fragment attaches on a later frame.
        mFragmentManager.beginTransaction().replace(R.id.more_groups, mFaceFragment).commit();
    }


    private void onEmojiClick(Emoji emoji) {
        // Inserting at the selection start places the emoji before any selected text rather than
        // replacing it.
        int index = mDataBinding.etRemark.getSelectionStart();
        Editable editable = mDataBinding.etRemark.getText();
        editable.insert(index, emoji.getFilter());
        mDataBinding.etRemark.handleEmojiText();
    }

    private void onEmojiDelete() {
        int index = mDataBinding.etRemark.getSelectionStart();
        Editable editable = mDataBinding.etRemark.getText();
        // With the cursor at position 0 there is nothing before it to delete.
        if (index <= 0) {
            return;
        }
        //若为表情，删除一个
        if (!deleteEmoji(editable, index)) {
            // When no whole face code ends at the cursor, only the single preceding character is
            // removed.
            editable.delete(index - 1, index);
        }
    }


    //  监听删除表情
    private boolean deleteEmoji(Editable editable, int index) {
        // Example: text "hi[smile]" with the cursor at 9. The character before the cursor is ']',
        // the backward scan from 7 finds '[' at 2, and "[smile]" is checked with FaceManager. If
        // it is a known face, characters 2 to 9 are deleted and true is returned. With no '[' or
        // an unknown code it returns false, and the caller deletes only the ']'.
        if (editable.charAt(index - 1) != ']') {
            return false;
        }
        int i = index - 2;
        for (; i >= 0; i--) {
            if (editable.charAt(i) == '[') {
                break;
            }
        }
        if (i < 0) {
            return false;
        }
        String faceChar = editable.subSequence(i, index).toString();
        if (FaceManager.isFaceChar(faceChar)) {
            editable.delete(i, index);
            return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent event) {
        if (event.getMsg().equals("onEmojiDelete")) {
            onEmojiDelete();
        } else if (event.getMsg().equals("onEmojiClick")) {
            onEmojiClick((Emoji) event.getData());
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Unregistering after the base dismiss stops emoji events from reaching a closed window.
        RxBus.get().unRegister(this);
    }
}
