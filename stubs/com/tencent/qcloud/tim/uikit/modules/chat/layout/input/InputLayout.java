// Stand-in for TUIKit's InputLayout: the chat's input bar, with a text box, a face panel and a
// send button. It offers text and faces only (no file, photo or video actions).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.face.FacePanel;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputLayout extends LinearLayout {
    private static final Pattern FACE = Pattern.compile("\\[(\\S+?)\\]");

    /** Receives each message the user sends. */
    public interface MessageHandler {
        void sendMessage(MessageInfo messageInfo);
    }

    private final EditText input;
    private final FacePanel facePanel;
    private MessageHandler messageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.tuikit_title_bar_bg);
        LayoutInflater.from(context).inflate(R.layout.tuikit_input_layout, this, true);
        input = findViewById(R.id.tuikit_chat_message_input);
        facePanel = findViewById(R.id.tuikit_face_panel);
        findViewById(R.id.tuikit_send_btn).setOnClickListener(v -> send());
        findViewById(R.id.tuikit_face_btn).setOnClickListener(v -> toggleFaces());
        facePanel.setOnFaceClickListener(new FacePanel.OnFaceClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                input.getText().insert(Math.max(0, input.getSelectionStart()), emoji.getFilter());
                showFaces(input.getText());
            }

            @Override
            public void onEmojiDelete() {
                deleteBeforeCursor();
            }
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    /** The stand-in input has no file action, so there is nothing to switch off. */
    public void disableSendFileAction(boolean disable) {
    }

    /** The stand-in input has no video action, so there is nothing to switch off. */
    public void disableVideoRecordAction(boolean disable) {
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || messageHandler == null) {
            return;
        }
        messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        input.setText("");
    }

    private void toggleFaces() {
        if (facePanel.getVisibility() == View.VISIBLE) {
            facePanel.setVisibility(View.GONE);
            return;
        }
        CustomFaceConfig config = TUIKit.getConfigs().getCustomFaceConfig();
        if (config != null && !config.getFaceGroups().isEmpty()) {
            // Only the first custom face group is shown here, and nothing on the panel switches to
            // another group, unlike TUIKit's face panel, which lets the user pick among its
            // groups. With no config or no groups, showGroup is not called, so the panel keeps
            // whatever it showed before.
            facePanel.showGroup(config.getFaceGroups().get(0).getFaceGroupId());
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        facePanel.setVisibility(View.VISIBLE);
    }

    /** Draws every known "[name]" face of the text as its image. */
    private void showFaces(Editable text) {
        Matcher m = FACE.matcher(text);
        while (m.find()) {
            Bitmap bitmap = FaceManager.getDrawableCache().get(m.group());
            if (bitmap != null && text.getSpans(m.start(), m.end(), ImageSpan.class).length == 0) {
                text.setSpan(new ImageSpan(getContext(), bitmap), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Deletes the face or the character before the cursor. */
    private void deleteBeforeCursor() {
        Editable text = input.getText();
        int end = input.getSelectionStart();
        if (end <= 0) {
            return;
        }
        if (text.charAt(end - 1) == ']') {
            int start = text.toString().lastIndexOf('[', end - 1);
            if (start >= 0 && FaceManager.isFaceChar(text.subSequence(start, end).toString())) {
                text.delete(start, end);
                return;
            }
        }
        text.delete(end - 1, end);
    }
}
