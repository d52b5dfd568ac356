/*
 * An EditText that tracks inserted @-mentions and #-topics as FriendData entries in personMap,
 * keyed by id. It draws those entries as LDSpan chips, and draws emoji as ImageSpans taken from
 * FaceManager's bitmap cache. Typing @ or the full-width ＠ triggers the input filter, which
 * resyncs the map from the current spans and asks the OnJumpListener to open contact choice. The
 * insert methods write a token at the cursor and record its start and end. They then build a fresh
 * SpannableString from the plain text and reapply every chip and emoji. resetSpan rebuilds
 * personMap from the LDSpans still present in the text, so deleting a chip drops its entry, and
 * getServiceId joins the ids that remain.
 */
package com.sp.helper.circle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import com.sp.helper.constant.Constant;
import com.sp.provider.bean.AtBean;
import com.sp.provider.bean.FriendData;
import com.sp.provider.view.LDSpan;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AtEdittext extends AppCompatEditText {
    /**
     * LinkedHashMap keeps insertion order, which fixes the order of ids in getServiceId.
     * startIndex is the chip's first char and endIndex is its last char (inclusive).
     */
    private Map<String, FriendData> personMap = new LinkedHashMap<>();
    /**
     * Collects each LDSpan that showUsers creates.
     */
    List<DynamicDrawableSpan> spans = new ArrayList<>();
    private OnJumpListener onJumpListener;
    private int curAtLength = 0;//@人的字符长度
    private final int MAX_NUM = 10;

    public Map<String, FriendData> getPersonMap() {
        return personMap;
    }

    public AtEdittext(Context context) {
        this(context, null);
    }

    public AtEdittext(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * setFilters replaces the whole filter array, so after construction MyInputFilter is the
     * view's only filter.
     */
    public AtEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.i("spbox", "AtEdittext 111");
        this.setFilters(new InputFilter[]{new MyInputFilter()});
        requestFocus();

    }

    /**
     * Accepts all input unchanged; it only watches for a single @ or ＠ being typed. Pasted text
     * that merely contains @ does not match.
     */
    private class MyInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {
            if (source.toString().equalsIgnoreCase("@")
                    || source.toString().equalsIgnoreCase("＠")) {// 输入@或者＠时跳转选择联系人
                Log.i("spbox", "AtEdittext 111");
                try {
                    // Filters run before the text changes, so resetSpan sees the text without the
                    // new @ and captures chip positions as edited so far.
                    resetSpan(getText());
                    if (onJumpListener != null) {
                        Log.i("spbox", "AtEdittext 222");
                        // The listener receives Constant.CODE_FRIEND.
                        onJumpListener.goToChooseContact(Constant.CODE_FRIEND);
                    }
                } catch (Exception e) {

                }
            }
            return source;
        }

    }

    public int checkAtLength() {
        curAtLength = 0;
        for (FriendData data : personMap.values()) {
            curAtLength += data.getName().length();
        }
        Log.i("spbox", "LHD at人的字符长度 = " + curAtLength);
        return curAtLength;
    }

    /**
     * Replaces the whole text with s, puts the cursor at its end, then re-sets the text with emoji
     * images. No LDSpans are added and personMap is not touched.
     */
    public void setSpan(String s) {
        setText(s);
        setSelection(s.length());
        List<AtBean> atBeanList = getAtBeanList(getText().toString());
        if (atBeanList != null) {
            SpannableString spannableString = getClickAndEmojiSpannableString(new SpannableString(s), s, atBeanList);
            // setTextKeepState keeps the cursor at the end, where it was placed above.
            setTextKeepState(spannableString);
        }
    }

    //解析文本中的@和#内容，返回AtBean列表
    public List<AtBean> getAtBeanList(String data) {
        // A token is a marker followed by CJK ideographs, ASCII word chars or hyphens. All @
        // matches come first in text order, then all # matches, tagged type 1. For "hi @Tom #fun"
        // the list is @Tom (3,7) then #fun (8,12).
        List<AtBean> atBeanList = new ArrayList<AtBean>();
        Pattern patternAT = Pattern.compile("@[\\u4e00-\\u9fa5\\w\\-]+");
        Pattern patternTalk = Pattern.compile("#[\\u4e00-\\u9fa5\\w\\-]+");
        Matcher matcherAT = patternAT.matcher(data);
        Matcher matcherTalk = patternTalk.matcher(data);

        while (matcherAT.find()) {
            AtBean atBean = new AtBean(matcherAT.group(), matcherAT.start(), matcherAT.end());
            atBeanList.add(atBean);
            Log.i("Find AT String", atBean.toString());
        }
        while (matcherTalk.find()) {
            AtBean atBean = new AtBean(matcherTalk.group(), matcherTalk.start(), matcherTalk.end(), 1);
            atBeanList.add(atBean);
            Log.i("Find AT String", atBean.toString());
        }
        return atBeanList;
    }

    /**
     * 给SpannableString增加表情
     */
    private SpannableString getClickAndEmojiSpannableString(SpannableString spannableString,
                                                            String data, List<AtBean> atBeanList) {
        //表情
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        // Each bracketed token without whitespace is looked up whole, brackets included; tokens
        // with no cached bitmap stay plain text. The lazy +? stops at the first ], so "[a][b]"
        // yields two keys.
        Matcher matcher = pattern.matcher(data);
        while (matcher.find()) {
            String key = matcher.group();
            // 获取对应图片
            Bitmap bitmap = FaceManager.getDrawableCache().get(key);
            if (bitmap != null) {
                ImageSpan imageSpan = new ImageSpan(getContext(), bitmap);
                spannableString.setSpan(imageSpan, matcher.start(),
                        matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public void deleteMap(String s) {
        for (Map.Entry<String, FriendData> entry : personMap.entrySet()) {
            String key = entry.getKey();
            FriendData value = entry.getValue();
            if (value.equals(s)) {
                personMap.remove(key);
            }
            System.out.println(key + ":" + value);
        }
    }

    public void setImageSpan(String id, String content) {
        // Snapshot taken before the insert; showUsers only logs it.
        String checkContent = getText().toString();
        int start = getSelectionStart();
        int end = start + content.length();
        FriendData friendData = new FriendData();
        friendData.setId(id);
        friendData.setName("@" + content + " ");
        friendData.setStartIndex(start);
        friendData.setEndIndex(end);
        getText().insert(start, "@" + content + " ");
        // Runs after the insert, so chips after the cursor are read at their shifted positions. It
        // clears personMap, so the new entry must be put afterwards.
        resetSpan(getText());
        personMap.put(id, friendData);
        // A new SpannableString from plain text drops all old spans, so every chip and emoji is
        // reapplied below.
        SpannableString spannableString = new SpannableString(getText().toString());
        showUsers(spannableString, checkContent);
        showEmoji(spannableString);
        setTextKeepState(spannableString);
    }

    public void setImageSpanRespace(String content) {
        //去除光标前已输入的标记及内容

        getText().replace(Math.max(0, getSelectionStart() - content.length() - 1), getSelectionStart(), "");
        // The replace above removes content.length()+1 chars before the cursor, clamped at 0, and
        // "#content " is then inserted in their place. For "hi #fun" with the cursor at 7, 3..7 is
        // removed and the chip spans 3..7 again. The entry is keyed by content, and its name has
        // no #.
        String checkContent = getText().toString();
        int start = getSelectionStart();
        int end = start + content.length();
        FriendData friendData = new FriendData();
        friendData.setId(content);
        friendData.setName(content + " ");
        friendData.setStartIndex(start);
        friendData.setEndIndex(end);
        personMap.put(content, friendData);
        getText().insert(start, "#" + content + " ");

        SpannableString spannableString = new SpannableString(getText().toString());
        showUsers(spannableString, checkContent);
        showEmoji(spannableString);
        setTextKeepState(spannableString);
    }

    /**
     * Works like setImageSpan but inserts "#content " and skips resetSpan, so other entries are
     * drawn at their stored positions.
     */
    public void setTalkSpan(String id, String content) {
        String checkContent = getText().toString();
        int start = getSelectionStart();
        int end = start + content.length();
        FriendData friendData = new FriendData();
        friendData.setId(id);
        friendData.setName("#" + content + " ");
        friendData.setStartIndex(start);
        friendData.setEndIndex(end);
        personMap.put(id, friendData);
        getText().insert(start, "#" + content + " ");

        SpannableString spannableString = new SpannableString(getText().toString());
        showUsers(spannableString, checkContent);
        showEmoji(spannableString);
        setTextKeepState(spannableString);
    }

    /**
     * Matches against the editor's current text, so the passed string must hold that same text or
     * the emoji offsets will not line up.
     */
    private void showEmoji(SpannableString spannableString) {
        //表情
        Pattern pattern = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = pattern.matcher(getText().toString());
        while (matcher.find()) {
            String key = matcher.group();
            // 获取对应图片
            Bitmap bitmap = FaceManager.getDrawableCache().get(key);
            if (bitmap != null) {
                ImageSpan imageSpan = new ImageSpan(getContext(), bitmap);
                spannableString.setSpan(imageSpan, matcher.start(),
                        matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    //重新处理表情以及已选人员的显示
    public void handleEmojiText() {
        // Chips are rebuilt only when entries exist. resetSpan reads positions from the live text
        // before setTextKeepState replaces it, so chips follow earlier edits.
        SpannableString spannableString = new SpannableString(getText().toString());

        if (!personMap.isEmpty()) {
            resetSpan(getText());
            showUsers(spannableString, getText().toString());
        }
        showEmoji(spannableString);
        setTextKeepState(spannableString);

    }

    /**
     * Adds one new LDSpan per entry over startIndex..endIndex+1. Positions outside the string make
     * setSpan throw.
     */
    private void showUsers(SpannableString spannableString, String checkContent) {
        for (FriendData friend : personMap.values()) {
            Log.i("spbox", "==========每一个人的位置 start = " + friend.getStartIndex() +
                    "  end = " + friend.getEndIndex() + "  id = " + friend.getId() + "  name = " +
                    friend.getName() + "  edittext.tostring = " + checkContent);
            LDSpan userSpan = new LDSpan(getContext(), friend);
            spans.add(userSpan);
            spannableString.setSpan(userSpan, friend.getStartIndex(), friend.getEndIndex() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    }

    /**
     * 重置EditText中LDSpan的开始以及结束位置
     */
    public void resetSpan(Editable editable) {
        if (editable == null) {
            return;
        }
        // Clears and refills personMap from the spans actually present, writing each span's start
        // and end minus 1 back into its own FriendData. Chips whose text was deleted drop out; if
        // two spans share an id, the later one wins.
        LDSpan[] userSpans = editable.getSpans(0, getText().length(), LDSpan.class);
        personMap.clear();
        for (LDSpan span : userSpans) {
            Log.i("spbox resetSpan ", "  start = " + getText().getSpanStart(span)
                    + "  end = " + getText().getSpanEnd(span));
            FriendData friendData = span.getFriend();
            friendData.setStartIndex(editable.getSpanStart(span));
            friendData.setEndIndex(editable.getSpanEnd(span) - 1);
            personMap.put(span.getFriend().getId(), span.getFriend());

        }
        Log.i("spbox resetSpan ", "spans.length = " + userSpans.length + "  " + personMap.size());
    }

    /**
     * Invoked from the input filter when @ is typed.
     */
    public interface OnJumpListener {
        void goToChooseContact(int code);
    }

    public void setOnJumpListener(AtEdittext.OnJumpListener onJumpListener) {
        this.onJumpListener = onJumpListener;
    }

    /**
     * Resyncs from the spans, then joins the ids in map order, each followed by "|". Ids a and b
     * give "a|b|"; an empty map gives "".
     */
    public String getServiceId() {
        List<String> serviceId = new ArrayList<>();
        resetSpan(getText());
        String serviceIds = "";
        for (FriendData friend :
                personMap.values()) {
            serviceId.add(friend.getId());
            serviceIds = serviceIds + friend.getId() + "|";

        }

        Log.i("LHD", "要上传的Id集合 = " + serviceIds);
        return serviceIds;
    }
}
