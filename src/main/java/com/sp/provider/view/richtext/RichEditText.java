package com.sp.provider.view.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sp.helper.utils.MMKVUtil;
import com.sp.helper.utils.SPUtils;
import com.sp.provider.view.richtext.listener.OnEditTextUtilJumpListener;
import com.sp.provider.view.richtext.model.TopicModel;
import com.sp.provider.view.richtext.model.UserModel;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Post editor with "@user" and "#topic" entries. Typing "@" or "#" asks the jump listener for a
 * user or a topic; the chosen one is put in at the cursor, coloured, and remembered in the lists
 * set up by {@link RichEditBuilder}. The topics of a sent post are kept per user as the "last used"
 * topics.
 */
public class RichEditText extends AppCompatEditText {
    private List<TopicModel> topicModels = new ArrayList<>();
    private List<UserModel> userModels = new ArrayList<>();
    private int colorAtUser = Color.BLUE;
    private int colorTopic = Color.BLUE;
    private OnEditTextUtilJumpListener jumpListener;

    public RichEditText(Context context) {
        this(context, null);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a single typed character triggers; text put in by the resolve methods does not.
                if (count != 1 || jumpListener == null) {
                    return;
                }
                char c = s.charAt(start);
                if (c == '@') {
                    jumpListener.notifyAt();
                } else if (c == '#') {
                    jumpListener.notifyTopic();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    void setTopicModels(List<TopicModel> topicModels) {
        this.topicModels = topicModels;
    }

    void setUserModels(List<UserModel> userModels) {
        this.userModels = userModels;
    }

    void setColorAtUser(int colorAtUser) {
        this.colorAtUser = colorAtUser;
    }

    void setColorTopic(int colorTopic) {
        this.colorTopic = colorTopic;
    }

    void setEditTextAtUtilJumpListener(OnEditTextUtilJumpListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    /**
     * Puts "#topic " in at the cursor.
     */
    public void resolveTopicResult(TopicModel topicModel) {
        if (topicModel == null) {
            return;
        }
        String name = topicModel.getTopicName();
        insertSpan(name.startsWith("#") ? name : "#" + name, colorTopic);
        if (!topicModels.contains(topicModel)) {
            topicModels.add(topicModel);
        }
    }

    /**
     * The topic picked after "#" was typed; the caller has already taken the "#" out.
     */
    public void resolveTopicResultByEnter(TopicModel topicModel) {
        resolveTopicResult(topicModel);
    }

    /**
     * Puts "@name " in at the cursor.
     */
    public void resolveAtResult(UserModel userModel) {
        if (userModel == null) {
            return;
        }
        insertSpan("@" + userModel.getUserName() + " ", colorAtUser);
        if (!userModels.contains(userModel)) {
            userModels.add(userModel);
        }
    }

    /**
     * The user picked after "@" was typed: the "@" before the cursor gives way to "@name ".
     */
    public void resolveAtResultByEnterAt(UserModel userModel) {
        Editable editable = getText();
        int cursor = getSelectionStart();
        if (editable != null && cursor > 0 && editable.charAt(cursor - 1) == '@') {
            editable.delete(cursor - 1, cursor);
        }
        resolveAtResult(userModel);
    }

    private void insertSpan(String text, int color) {
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int cursor = Math.max(getSelectionStart(), 0);
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, text.trim().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.insert(cursor, span);
        setSelection(Math.min(cursor + text.length(), editable.length()));
    }

    /**
     * Turns the emoji placeholders ("[name]") in the text into their pictures.
     */
    public void handleEmojiText() {
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        Matcher matcher = Pattern.compile("\\[(\\S+?)\\]").matcher(editable.toString());
        while (matcher.find()) {
            if (editable.getSpans(matcher.start(), matcher.end(), ImageSpan.class).length > 0) {
                continue;
            }
            Bitmap bitmap = FaceManager.getDrawableCache().get(matcher.group());
            if (bitmap != null) {
                editable.setSpan(new ImageSpan(getContext(), bitmap), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Keeps the topics still in the text as this user's last used ones (MMKV, key = user id), newest
     * first, ahead of those saved before.
     */
    public void saveLastUseTalk() {
        String text = getText() == null ? "" : getText().toString();
        List<TopicModel> used = new ArrayList<>();
        for (TopicModel topicModel : topicModels) {
            String name = topicModel.getTopicName().trim();
            if (text.contains(name.startsWith("#") ? name : "#" + name)) {
                used.add(0, new TopicModel(name, topicModel.getTopicId()));
            }
        }
        if (used.isEmpty()) {
            return;
        }
        String key = SPUtils.getInstance().getInt("userid") + "";
        String saved = MMKVUtil.INSTANCE.decodeString(key);
        if (!TextUtils.isEmpty(saved)) {
            for (TopicModel old : toList(saved, TopicModel.class)) {
                boolean known = false;
                for (TopicModel topicModel : used) {
                    known |= topicModel.getTopicName().equals(old.getTopicName());
                }
                if (!known) {
                    used.add(old);
                }
            }
        }
        MMKVUtil.INSTANCE.encode(key, new Gson().toJson(used));
    }

    /**
     * Reads a JSON array into a list of the given type.
     */
    public static <T> List<T> toList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        Gson gson = new Gson();
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
