/*
 * Shows text in which bracketed emoji codes become images and @mentions and #topics become colored
 * clickable spans. setContentText finds mention and topic ranges with regexes, builds a
 * SpannableString with image and click spans, and installs a custom movement method. That movement
 * method decides for each touch whether a span or the plain text was hit and stores the answer in
 * the shared isConsume flag. The view's own onClick reads that flag so a span tap does not also
 * fire the plain-text callback. Callers learn about taps through the clickListen interface.
 */
package com.sp.provider.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.sp.helper.utils.L;
import com.sp.provider.R;
import com.sp.provider.bean.AtBean;
import com.sp.provider.utils.BoxUtils;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiRichText extends AppCompatTextView implements View.OnClickListener {


    /**
     * Holds whether the latest touch event handled by the movement method landed on a clickable
     * span; onClick reads it to avoid a second callback for the same tap.
     */
    boolean isConsume = false;
    private EmojiRichText.clickListen clickListen;

    public void setClickListen(EmojiRichText.clickListen clickListen) {
        this.clickListen = clickListen;
    }

    public EmojiRichText(Context context) {
        this(context,null);
    }

    public EmojiRichText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EmojiRichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Routes String text through span building; the final setText in setContentText passes a
     * SpannableString, so it resolves to the CharSequence overload and does not loop back here.
     */
    public void setText(String text){
        setContentText(text);
    }

    /**
     * text must not be null, since toString is called on it; only the plain characters are kept,
     * so spans already on the input are dropped and rebuilt from the regex matches.
     */
    public void setContentText(CharSequence text){
            String content = text.toString();
            List<AtBean> allAtBeans =  getAtBeanList(content);
            SpannableString spannableString = getClickAndEmojiSpannableString(new SpannableString(content),content,allAtBeans);
            setTextKeepState(spannableString);
            // LinkMovementMethod-based handling is what routes touches to the click spans, and
            // this subclass also sets isConsume.
            setMovementMethod(new MyLinkedMovementMethod());
            setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        // Skips the plain-text callback when the last touch was consumed by a span.
        if (!isConsume && clickListen!=null){
            clickListen.onClick();
        }
    }

    private List<AtBean> getAtBeanList(String content) {
        List<AtBean> x=  new ArrayList<>();

        // A mention is @ followed by one or more CJK ideographs, word characters or hyphens,
        // ending at the first other character such as a space.
        String regex = "@[\\u4e00-\\u9fa5\\w\\-]+";
        // A topic is # followed by 1 to 20 characters from a wider set that also admits several
        // full-width punctuation marks; a longer run is cut after 20 characters.
        String regexWords = "#[a-zA-Z0-9\\，。？！、：；“”＆%~*\\u3130-\\u9fa5\\w\\-]{1,20}";
        Pattern pattern = Pattern.compile(regex);
        Pattern patternWords = Pattern.compile(regexWords);
        Matcher matcher = pattern.matcher(content);
        Matcher matcherWords = patternWords.matcher(content);
        while (matcher.find()) {
            AtBean atBean = new AtBean(matcher.group(), matcher.start(), matcher.end());
            x.add(atBean);
            Log.i("Find AT String",atBean.toString());
        }
        while (matcherWords.find()) {
            AtBean wordsBean = new AtBean(matcherWords.group(), matcherWords.start(), matcherWords.end() ,1);
            x.add(wordsBean);
            Log.i("Find AT String",wordsBean.toString());
        }
        return x;
    }

    private SpannableString getClickAndEmojiSpannableString(SpannableString ss, String content, List<AtBean> atBeanList) {
        //处理EMOJI表情
        Pattern pemoji = Pattern.compile("\\[(\\S+?)\\]");
        // The non-greedy pattern takes the shortest bracketed run without whitespace, so "[a][b]"
        // gives the two keys "[a]" and "[b]" while "[a b]" gives none; each key includes its
        // brackets.
        Matcher mmoji = pemoji.matcher(content);
        while (mmoji.find()) {
            String key = mmoji.group();
            Bitmap b = FaceManager.getDrawableCache().get(key);
            // Codes missing from the face cache stay as plain text.
            if (b != null) {
                ss.setSpan(new ImageSpan(getContext(), b), mmoji.start(), mmoji.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        //处理@或#格式
        for (AtBean ab :
                atBeanList) {
            // With a clickListen set, topics open the topic detail and then call onTalkClick, and
            // other beans call onAtClick. Without one, the topic or user detail opens only if the
            // view has no OnClickListener.
            ss.setSpan(new EmojiRichText.Clickable(getContext(), v -> {
                if (clickListen != null) {
                    if (ab.getType() == 1) {
                        BoxUtils.Companion.getInstance().start2TalkDetailForName(v.getContext(), ab.getName());
                        clickListen.onTalkClick(v, ab.getName());
                    } else {
                        clickListen.onAtClick(v, ab.getName());
                    }
                }else {
                    if (!hasOnClickListeners()){
                        if (ab.getType() == 1) {
                            BoxUtils.Companion.getInstance().start2TalkDetailForName(getContext(), ab.getName());
                        } else {
                            BoxUtils.Companion.getInstance().start2UserDetailForName(getContext(), ab.getName());
                        }
                    }
                }
                isConsume = false;
            }), ab.getStartPos(), ab.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        return ss;
    }


    /**
     * Paints its text in the app's blue without underline and forwards clicks to the lambda built
     * for one bean.
     */
    private class Clickable extends ClickableSpan implements OnClickListener {
        private Context context;
        private final OnClickListener mListener;
        private Clickable(Context context, OnClickListener listener) {
            this.context = context;
            mListener = listener;
        }
        @Override
        public void updateDrawState(TextPaint ds) {//设置超链接文字颜色及是否显示下划线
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
            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll, e.g. a tap at x 50 with 16 px left padding and no scroll maps to x 34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // The zero-length range query returns the spans covering the character under the
            // finger; only the first is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            try {
                if (link.length != 0) {
                    ClickableSpan span = link[0];
                    // The span fires only on ACTION_UP, but DOWN and MOVE over it also mark the
                    // touch as consumed, and that true value is set after the span handler's own
                    // reset.
                    if (action == MotionEvent.ACTION_UP && span != null) {
                        span.onClick(widget);
                    }
                    isConsume = true;
                } else {
                    // On a miss, ACTION_UP calls the plain-text callback directly, and the
                    // parent's click below also runs.
                    if (action == MotionEvent.ACTION_UP && clickListen != null){
                         clickListen.onClick();
                    }
                    isConsume = false;
                    Selection.removeSelection(buffer);
                }
                //把事件传递给父级view
                if (!isConsume && event.getAction() == MotionEvent.ACTION_UP) {
                    ViewParent parent = widget.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).performClick();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return isConsume;
        }

    }

    /**
     * Receives taps: onClick for text outside spans, onAtClick for mentions and onTalkClick for
     * topics after the topic page opens; onTalkClick only logs unless overridden.
     */
    public interface clickListen{
        default void onTalkClick(View view,String name){
            L.d("======talk debug");
        }
        void onClick();

        void onAtClick(View view, String name);
    }
}
