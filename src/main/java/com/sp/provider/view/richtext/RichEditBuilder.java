/*
 * Collects settings through chained setters that each return this, then builder() pushes them into
 * the edit text in one go. Lists and colours left unset are skipped, so the edit text keeps its
 * own defaults. The listener is always passed, so a null one clears any earlier listener.
 */
package com.sp.provider.view.richtext;

import android.graphics.Color;

import com.sp.provider.view.richtext.listener.OnEditTextUtilJumpListener;
import com.sp.provider.view.richtext.model.TopicModel;
import com.sp.provider.view.richtext.model.UserModel;

import java.util.List;

/**
 * Sets up a {@link RichEditText}: the lists that collect its topics and users, their colours and
 * the listener that "@" and "#" call. Nothing reaches the edit text before {@link #builder()}.
 */
public class RichEditBuilder {
    private RichEditText editText;
    private List<TopicModel> topicModels;
    private List<UserModel> userModels;
    private String colorAtUser;
    private String colorTopic;
    private OnEditTextUtilJumpListener jumpListener;

    public RichEditBuilder setEditText(RichEditText editText) {
        this.editText = editText;
        return this;
    }

    public RichEditBuilder setTopicModels(List<TopicModel> topicModels) {
        this.topicModels = topicModels;
        return this;
    }

    public RichEditBuilder setUserModels(List<UserModel> userModels) {
        this.userModels = userModels;
        return this;
    }

    public RichEditBuilder setColorAtUser(String colorAtUser) {
        this.colorAtUser = colorAtUser;
        return this;
    }

    public RichEditBuilder setColorTopic(String colorTopic) {
        this.colorTopic = colorTopic;
        return this;
    }

    public RichEditBuilder setEditTextAtUtilJumpListener(OnEditTextUtilJumpListener jumpListener) {
        this.jumpListener = jumpListener;
        return this;
    }

    /**
     * setEditText must have been called first, since every step below uses editText.
     */
    public void builder() {
        if (topicModels != null) {
            // The list is handed over as is, so topics the edit text adds later land in the
            // caller's list.
            editText.setTopicModels(topicModels);
        }
        if (userModels != null) {
            editText.setUserModels(userModels);
        }
        if (colorAtUser != null) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for a string it cannot read.
            editText.setColorAtUser(Color.parseColor(colorAtUser));
        }
        if (colorTopic != null) {
            editText.setColorTopic(Color.parseColor(colorTopic));
        }
        editText.setEditTextAtUtilJumpListener(jumpListener);
    }
}
