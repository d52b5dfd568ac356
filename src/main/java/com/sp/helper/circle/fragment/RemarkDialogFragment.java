/*
 * Shows a bottom-anchored dialog for writing a comment or reply on a feed item, with an emoji
 * panel and an @-mention picker. The factory methods put ids into the arguments, and onCreate
 * copies them into fields. onViewCreated wires the input listeners and observes a
 * FeedDetailsViewModel scoped to the host activity. Send hands the text to the callback and posts
 * it through that view model; when the view model emits, an RxBus success event goes out and the
 * callback is told. RxBus events from the face panel and the contact picker edit the text, and a
 * picked contact is routed through handleResult, the same path an activity result takes.
 */
package com.sp.helper.circle.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.sp.helper.circle.R;
import com.sp.helper.circle.view.AtEdittext;
import com.sp.helper.circle.vm.vmac.FeedDetailsViewModel;
import com.sp.helper.constant.Constant;
import com.sp.helper.utils.AppUtils;
import com.sp.helper.utils.bus.MsgEvent;
import com.sp.helper.utils.bus.RxBus;
import com.sp.helper.utils.bus.Subscribe;
import com.sp.helper.utils.bus.ThreadMode;
import com.sp.provider.bean.MyFollowBean;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

public class RemarkDialogFragment extends DialogFragment {

    private Dialog dialog;
    private Callback callback;

    private int feedItemId;
    private int commentId;
    private int replieCommentId;
    private int commentRepliesUserId;

    private String remarkStr;
    private Button btnSend;
    private ImageView ivExpression, ivAt;
    private AtEdittext etRemark;
    private RelativeLayout moreGroups;
    private Fragment mFaceFragment;
    private FragmentManager mFragmentManager;
    private FeedDetailsViewModel feedDetailsViewModel;
    private Activity mActivity;
    private View rootView;

    public RemarkDialogFragment(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The no-argument constructor lets the framework re-create the fragment; the ids come back
     * from the saved arguments, not from constructor parameters.
     */
    public RemarkDialogFragment() {

    }

    /**
     * Top-level comment: the comment id and the replied comment id are not stored, so onCreate
     * reads 0 for both.
     */
    public static RemarkDialogFragment newInstance(int feed_item_id, int reply_user_id) {

        RemarkDialogFragment fragment = new RemarkDialogFragment();

        Bundle args = new Bundle();
        args.putInt("key_feed_id", feed_item_id);
        args.putInt("key_comment_replies_user_id", reply_user_id);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The parameter order differs from the key order: replieCommentId is stored under
     * key_reply_comment_id and commentId under commentid.
     */
    public static RemarkDialogFragment newInstance(int feed_item_id, int reply_user_id, int replieCommentId, int commentId) {

        RemarkDialogFragment fragment = new RemarkDialogFragment();

        Bundle args = new Bundle();
        args.putInt("key_feed_id", feed_item_id);
        args.putInt("commentid", commentId);
        args.putInt("key_reply_comment_id", replieCommentId);
        args.putInt("key_comment_replies_user_id", reply_user_id);
        fragment.setArguments(args);

        return fragment;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets emoji and mention events arrive while the fragment exists; the
        // matching unRegister is in onDestroy.
        RxBus.get().register(this);
        Bundle args = getArguments();
        if (args != null) {
            // These keys must match the ones newInstance writes; any missing key leaves its field
            // at 0.
            feedItemId = args.getInt("key_feed_id", 0);
            commentId = args.getInt("commentid", 0);
            replieCommentId = args.getInt("key_reply_comment_id", 0);
            commentRepliesUserId = args.getInt("key_comment_replies_user_id", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_remark, container, false);
        btnSend = (Button) rootView.findViewById(R.id.btn_send);
        moreGroups = rootView.findViewById(R.id.more_groups);
        ivExpression = rootView.findViewById(R.id.iv_expression);
        ivAt = rootView.findViewById(R.id.iv_at);
        etRemark = rootView.findViewById(R.id.et_remark);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        etRemark.requestFocus();
        if (etRemark != null) {
            etRemark.setFocusable(true);
            etRemark.setFocusableInTouchMode(true);
            etRemark.requestFocus();
        }
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                remarkStr = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Touching the text field closes the emoji panel. Returning false lets the touch still
        // reach the field, so the cursor moves as usual.
        etRemark.setOnTouchListener((view1, motionEvent) -> {
            hideInputEmojiLayout();
            return false;
        });

        btnSend.setOnClickListener((view1) -> {

            String content = etRemark.getText().toString();

            // Text of 255 or more characters is rejected with a toast and the dialog stays open;
            // 254 characters pass.
            if (content.length() >= 255) {
                ToastUtils.showShort(R.string.txt_comments_255);
                return;
            }
            // The send goes ahead only when AppUtils.isFastClick() returns true. Empty text shows
            // a prompt instead.
            if (AppUtils.isFastClick()) {
                if (!TextUtils.isEmpty(content)) {

                    // The comment is posted only when a callback is set. The callback sees the
                    // text before the view model posts it.
                    if (callback != null) {

                        callback.onSendClick(content, commentId, commentRepliesUserId);

                        feedDetailsViewModel.postComment(feedItemId, content, commentRepliesUserId, replieCommentId, commentId);

                        dismiss();
                    }
                } else {
                    ToastUtils.showShort(R.string.edt_please_input_remark);
                }
            }
            // Every click that passes the length check dismisses the dialog, including ones with
            // empty text or where isFastClick() returned false.
            dismiss();
        });

        ivExpression.setOnClickListener((view1) -> {
            if (moreGroups.getVisibility() == View.VISIBLE) {
                hideInputEmojiLayout();
            } else {
                showFaceViewGroup();
            }

        });

        // The "@" is inserted at the cursor before the contact list opens. handleResult later
        // removes the character just before the cursor and puts the mention span in its place.
        ivAt.setOnClickListener((view1) -> {
            int index = etRemark.getSelectionStart();
            etRemark.getText().insert(index, "@");
            ARouter.getInstance().build("/chat/MaillistActivity").withInt("msgat", 7).navigation(getActivity(), Constant.CODE_FRIEND);
        });
        // The view model is taken from the activity's store, so the instance is shared with the
        // activity. It is created here, after the send listener is set, and the send click uses
        // it.
        feedDetailsViewModel = new ViewModelProvider(getActivity(), new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(FeedDetailsViewModel.class);
        feedDetailsViewModel.getSindleLiveData().observe(getActivity(), trend ->
        {
            // A result whose id is 0 is reported as a new comment; any other id is reported as a
            // reply.
            if (trend.getId() == 0)
                RxBus.get().send(new MsgEvent(Constant.MSG_COMMENT_SUCCESS));
            else
                RxBus.get().send(new MsgEvent(Constant.MSG_REPLY_SUCCESS));

            if (callback != null) {
                callback.onCommentSuccess();
                // Clearing the callback means a later emission still sends the RxBus event but no
                // longer calls onCommentSuccess or dismiss.
                callback = null;
                dismiss();
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window has a transparent background, full width, wrap-content height and bottom
        // gravity. ADJUST_RESIZE lets the input bar sit above the soft keyboard.
        dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setAttributes(layoutParams);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 隐藏表情面板
     */
    public void hideInputEmojiLayout() {
        moreGroups.setVisibility(View.GONE);
        etRemark.requestFocus();
    }

    public void showFaceViewGroup() {

        // The child fragment manager and the face fragment are created on first use and reused
        // each time the panel opens.
        if (mFragmentManager == null) {
            mFragmentManager = getChildFragmentManager();
        }
        if (mFaceFragment == null) {
            mFaceFragment = FaceFragment.Instance(1);
        }

        // The keyboard is hidden before the panel is shown, so the two do not take screen space at
        // once.
        hideSoftInput();
        moreGroups.setVisibility(View.VISIBLE);
        mFragmentManager.beginTransaction().replace(R.id.more_groups, mFaceFragment).commit();
    }

    /**
     * 隐藏软件盘
     */
    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(etRemark.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示(获取焦点)软件盘
     */
    protected void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!imm.isActive()) {
            imm.showSoftInput(etRemark, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The emoji's filter text is inserted at the cursor, and handleEmojiText then renders the text
     * in the field.
     */
    private void onEmojiClick(Emoji emoji) {
        int index = etRemark.getSelectionStart();
        Editable editable = etRemark.getText();
        editable.insert(index, emoji.getFilter());
        etRemark.handleEmojiText();
    }

    /**
     * Deletes a whole "[...]" face token when the cursor sits right after one that FaceManager
     * recognises; otherwise it deletes one character. Example: with "ab[xx]" and the cursor at 6,
     * char 5 is ']' and the scan finds '[' at 2. If "[xx]" is a face, 2..6 is deleted and "ab" is
     * left; if not, only ']' is deleted.
     */
    private void onEmojiDelete() {
        int index = etRemark.getSelectionStart();
        Editable editable = etRemark.getText();

        // With the cursor at the start there is nothing before it to delete.
        if (index <= 0) {
            return;
        }

        // 获取光标前面的字符串 ]
        if (editable.charAt(index - 1) == ']') {

            // 往前 获取 [ 位置
            int i = index - 2;
            for (; i >= 0; i--) {
                if (editable.charAt(i) == '[') {
                    break;
                }
            }

            // 如果存在[
            if (i >= 0) {
                String faceChar = editable.subSequence(i, index).toString();
                if (FaceManager.isFaceChar(faceChar)) {
                    editable.delete(i, index);
                    return;
                }
            }
        }

        editable.delete(index - 1, index);
    }

    /**
     * Runs on the thread that sent the event. The face panel sends the delete and click events,
     * and the contact picker sends msg_at_user.
     */
    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void receive(MsgEvent msgEvent) {
        //进入表情控件后的删除与点击事件
        if (msgEvent.getMsg().equals("onEmojiDelete")) {
            onEmojiDelete();
        } else if (msgEvent.getMsg().equals("onEmojiClick")) {
            onEmojiClick((Emoji) msgEvent.getData());
        }
        //返回@的人
        if (msgEvent.getMsg().equals("msg_at_user")) {

            MyFollowBean.UsersBean usersBean = (MyFollowBean.UsersBean) msgEvent.getData();
            String nickname = usersBean.getNickname();
            int userId = usersBean.getId();
            // The picked user is wrapped in an Intent with CODE_FRIEND and RESULT_OK, so it takes
            // the same path as a contact list result. The id is turned into a string to match the
            // key_id extra.
            handleResult(Constant.CODE_FRIEND, Activity.RESULT_OK, new Intent().putExtra("key_id", userId + "").putExtra("key_name", nickname));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleResult(requestCode, resultCode, data);
    }

    /**
     * Acts only on a CODE_FRIEND result with RESULT_OK, and only when both the id and the name are
     * non-empty.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        //直接启动activity的返回
        if (requestCode == Constant.CODE_FRIEND && resultCode == Activity.RESULT_OK) {
            String keyId = data.getStringExtra("key_id");
            String keyId2 = data.getExtras().getString("key_id");
            String nameStr = data.getStringExtra("key_name");
            Bundle bundleExtra = data.getBundleExtra("");
            Log.i("spbox", "keyId = " + keyId + " keyId2 = " + keyId2 + "   nameStr = " + nameStr);
            if (TextUtils.isEmpty(keyId) || TextUtils.isEmpty(nameStr))
                return;

            int index = etRemark.getSelectionStart();

            // This removes the "@" that the ivAt click inserted before the cursor. When the cursor
            // is at 0, nothing is removed.
            if (index >= 1)
                etRemark.getText().replace(index - 1, index, "");

            // A user already in the person map is not added again, but the "@" has already been
            // removed.
            if (etRemark.getPersonMap().containsKey(keyId)) {
                return;
            }
            // The name gets a trailing space, so text typed next starts after the mention.
            etRemark.setImageSpan(keyId, nameStr + " ");
        }
    }


    /**
     * onSendClick runs just before the post. onCommentSuccess runs at most once, when the view
     * model reports the result.
     */
    public interface Callback {

        void onCommentSuccess();

        void onSendClick(String remark, int commentId, int commentRepliesUIserId);
    }
}
