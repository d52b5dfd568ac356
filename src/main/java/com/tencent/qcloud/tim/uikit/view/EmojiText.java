/*
 * Renders a string as styled text: bracketed emoji keys become images, #topics and URLs become
 * blue clickable spans that open routes through ARouter. setContentText drives the work, running
 * the emoji, topic and URL passes over one SpannableString and then installing
 * MyLinkedMovementMethod. That movement method maps each touch to a character offset and fires a
 * span's click, or otherwise calls the clickListen callback and the parent's performClick. It
 * records the outcome in the shared isConsume flag, which the view's own onClick reads to avoid a
 * second callback.
 */
package com.tencent.qcloud.tim.uikit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sp.helper.utils.AppUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiText extends AppCompatTextView implements View.OnClickListener {
    /**
     * True when the most recent touch event landed on a ClickableSpan; written by
     * MyLinkedMovementMethod and read by onClick.
     */
    boolean isConsume = false;

    public void setClickListen(clickListen clickListen) {
        this.clickListen = clickListen;
    }

    private EmojiText.clickListen clickListen;

    public interface clickListen {
        void onClick();

        void onAtClick(View view, String url);
    }



    public EmojiText(Context context) {
        this(context, null);
    }

    public EmojiText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The String overload sends text through span building; the final setText call in
     * setContentText passes a SpannableString, so it resolves to TextView's CharSequence version
     * and does not recurse here.
     */
    public void setText(String content) {
        setContentText(content);
    }

    /**
     * 获取特殊spannableString
     */
    private SpannableString getClickAndEmojiSpannableString(SpannableString spannableString,
                                                            String content) {

        // Each pass matches against the unmodified content string, so match offsets line up one to
        // one with indices in spannableString.
        setEmoji(spannableString, content);
        setTopic(spannableString, content);
        setUrl(spannableString, content);

        return spannableString;
    }

    /**
     * 设置网址链接
     */
    private void setUrl(SpannableString spannableString, String content) {
        String emojiRegex =
                "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";

        Pattern p = Pattern.compile(emojiRegex);
        Matcher m = p.matcher(content);
        while (m.find()) {
            String at = m.group();
            spannableString.setSpan(new Clickable(getContext(), v -> {
                        // Navigation happens only when AppUtils.isFastClick() returns true.
                        if (!AppUtils.isFastClick()) {
                            return;
                        }
                        ARouter.getInstance().build("/provider/WebActivity")
                                .withString("url", at).withString("title", "").navigation(getContext());

                    }), m.start(), m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 设置话题
     */
    private void setTopic(SpannableString spannableString, String content) {
        // A space or any character outside the class ends a topic, and at most 20 characters
        // follow '#', so "#旅行 today" yields the topic "#旅行".
        String emojiRegex = "#[a-zA-Z0-9\\，。？！、：；“”＆%~*\\u3130-\\u9fa5\\w\\-]{1,20}";
        Pattern p = Pattern.compile(emojiRegex);
        Matcher m = p.matcher(content);
        while (m.find()) {
            String topic = m.group();

            spannableString.setSpan(new Clickable(getContext(), v -> {
                        if (!AppUtils.isFastClick()) {
                            return;
                        }
                        // Every match begins with '#', so talkName is the topic with all '#'
                        // removed; for example "#abc" becomes "abc".
                        String talkName = "";
                        if (topic.contains("#")) {
                            talkName = topic.replace("#", "");
                        }
                        ARouter.getInstance().build("/circle/HotTalkActivity").withString("KEY_TALK_NAME", talkName)
                                .navigation(getContext());
                    }), m.start(), m.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * 设置emoji
     */
    private void setEmoji(SpannableString spannableString, String content) {
        // The lazy quantifier takes the shortest bracketed run without whitespace, so
        // "[smile][cry]" gives the two keys "[smile]" and "[cry]" rather than one match.
        String emojiRegex = "\\[(\\S+?)\\]";


        Pattern p = Pattern.compile(emojiRegex);
        Matcher m = p.matcher(content);
        while (m.find()) {
            String emojiKey = m.group();
            // The cache key includes the brackets; keys with no cached bitmap stay as plain text.
            Bitmap bitmap = (Bitmap) FaceManager.getDrawableCache().get(emojiKey);
            if (bitmap != null) {
                ImageSpan span = new ImageSpan(getContext(), bitmap);
                spannableString.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    public void setContentText(CharSequence text) {
        // A null argument throws here, because toString is called on it.
        String content = text.toString();
        SpannableString spannableString = new SpannableString(content);

        spannableString = getClickAndEmojiSpannableString(spannableString, content);
        setTextKeepState(spannableString);
        // A new movement method is installed on every call; without it the clickable spans would
        // never receive touches or update isConsume.
        this.setMovementMethod(new EmojiText.MyLinkedMovementMethod());
        this.setText(spannableString);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Forwards the click only when the last touch missed every span, so a tap on a link does
        // not also trigger clickListen.
        if (!isConsume) {
            if (clickListen != null) clickListen.onClick();
        }
    }

    /**
     * Wraps a lambda as a span click; updateDrawState draws the span text blue with no underline.
     */
    private class Clickable extends ClickableSpan implements View.OnClickListener {
        private OnClickListener mListener;
        private Context context;

        private Clickable(Context context, OnClickListener listener) {
            this.context = context;
            this.mListener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context,R.color.color_box_blue));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }

    public class MyLinkedMovementMethod extends LinkMovementMethod {

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the view-relative touch point to layout coordinates; for example, x=50 with
            // left padding 10 and scrollX 0 becomes 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Finds the spans covering the touched character; when spans overlap, only the first
            // one returned is used.
            Object[] objects = buffer.getSpans(off, off, ClickableSpan.class);
            try {
                if (objects.length != 0) {
                    ClickableSpan span = (ClickableSpan) objects[0];
                    // The span fires only on ACTION_UP, but isConsume is set for every action, so
                    // the down and move events of a span tap also count as consumed.
                    if (action == MotionEvent.ACTION_UP && span != null) {
                        span.onClick(widget);
                    }
                    isConsume = true;
                } else {
                    // A tap outside all spans calls clickListen on ACTION_UP and clears any text
                    // selection.
                    if (action == MotionEvent.ACTION_UP && clickListen != null) {
                        clickListen.onClick();
                    }
                    isConsume = false;
                    Selection.removeSelection(buffer);
                }
                // The same ACTION_UP outside spans also triggers the parent ViewGroup's
                // performClick, in addition to clickListen.
                if (!isConsume && event.getAction() == MotionEvent.ACTION_UP) {
                    ViewParent parent = widget.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).performClick();
                    }
                }
            } catch (Exception e) {
                // Errors are printed and swallowed, and the method then returns whatever isConsume
                // already holds.
                e.printStackTrace();
            }

            return isConsume;
        }
    }
}
