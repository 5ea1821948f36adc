/*
 * Text input that colours mention tokens matched by registered regex patterns and keeps one Range
 * per coloured token. It also makes the caret and selection treat each token as a unit.
 * colorMentionString rebuilds both the spans and mRangeArrayList from the current text.
 * onSelectionChanged reads that list to snap a caret inside a token to its nearer edge, or to
 * widen a partial selection to the whole token. A TextWatcher reports when a single typed
 * character equals a pattern key, and getSendData rewrites registered "@name " text into
 * "[_Attention:name,uid]" tags.
 */
package com.ralvadex.emoji;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionEditText extends AppCompatEditText {

    public static final String DEFAULT_METION_TAG = "@";
    private static final String TAG = "MentionEditText";
    /**
     * Matches the tag, then one or more word characters, hyphens or characters in the given
     * Unicode range, then a required trailing space, so a mention counts only once a space follows
     * it.
     */
    public static final String DEFAULT_MENTION_PATTERN = "@[\\u4e00-\\u9fa5\\w-]+ ";

    private OnMentionInputListener mOnMentionInputListener;

    /**
     * Pattern key to compiled regex; a single-character key is also what the watcher compares each
     * typed character against.
     */
    private Map<String, Pattern> mPatternMap = new HashMap<>();
    /**
     * Start and end offsets of each coloured token in match order, filled only by
     * colorMentionString and searched by the selection helpers.
     */
    private List<Range> mRangeArrayList;

    private Runnable mAction;

    private int mMentionTextColor;

    private Range mLastSelectedRange;

    private boolean mIsSelected;

    private Map<String, String> mAttentionMap = new HashMap<>();

    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        Log.e(TAG, "setText =" + text);
        if (mAction == null) {
            mAction = new Runnable() {
                @Override
                public void run() {
                    if (getText() != null)
                        setSelection(getText().length());
                }
            };
        }
        post(mAction);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        // Each setSelection below re-enters this method; it settles because the new position lies
        // on a token edge, and isWrappedBy never counts an edge as inside.
        if (mLastSelectedRange == null || !mLastSelectedRange.isEqual(selStart, selEnd)) {
            Range rangeOfClosestMentionString = getRangeOfClosestMentionString(selStart, selEnd);
            // A selection ending exactly on a token's end clears the selected flag.
            if (rangeOfClosestMentionString != null && rangeOfClosestMentionString.to == selEnd) {
                mIsSelected = false;
            }
            Range rangeOfNearbyMentionString = getRangeOfNearbyMentionString(selStart, selEnd);
            if (rangeOfNearbyMentionString != null) {//选区落在着色文字内部
                // Caret snaps to the nearer edge: for a token from 5 to 10, a caret at 8 moves to
                // 10 and one at 7 moves to 5.
                if (selStart == selEnd) {//在着色文字当中放置光标
                    setSelection(rangeOfNearbyMentionString.getAnchorPosition(selStart));
                } else {//选中一部分着色文字时扩展为整段
                    // Whichever selection end falls inside the token is pushed out to that token's
                    // edge.
                    if (selEnd < rangeOfNearbyMentionString.to)
                        setSelection(selStart, rangeOfNearbyMentionString.to);
                    if (selStart > rangeOfNearbyMentionString.from)
                        setSelection(rangeOfNearbyMentionString.from, selEnd);
                }
            }
        }
    }

    public void setAttention(String showText, String uId) {
        mAttentionMap.clear();
        addAttention(showText, uId);
    }

    public void addAttention(String showText, String uId) {
        mAttentionMap.put(showText, uId);
    }

    /**
     * Drops every pattern, including the default "@" one from init, before adding this one.
     */
    public void setPattern(String key, String patternStr) {
        mPatternMap.clear();
        addPattern(key, patternStr);
    }

    /**
     * An invalid expression throws from Pattern.compile before the map changes; reusing a key
     * replaces its pattern.
     */
    public void addPattern(String key, String patternStr) {
        Pattern pattern = Pattern.compile(patternStr);
        mPatternMap.put(key, pattern);
    }

    public void setMentionTextColor(int color) {
        mMentionTextColor = color;
    }

    public List<String> getMentionList(boolean deleteSpecialCharsFromBeginning) {
        List<String> returnList = new ArrayList<>();
        if (!TextUtils.isEmpty(getText().toString())) {
            for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
                Pattern pattern = entry.getValue();
                Matcher matcher = pattern.matcher(getText().toString());
                while (matcher.find()) {
                    String mentionString = matcher.group();
                    if (deleteSpecialCharsFromBeginning) {
                        mentionString = mentionString.substring(1);
                    }
                    if (!returnList.contains(mentionString)) returnList.add(mentionString);
                }
            }
        }
        return returnList;
    }

    /**
     * An unknown key yields an empty list.
     */
    public List<String> getMentionList(String key, boolean deleteSpecialCharsFromBeginning) {
        List<String> returnList = new ArrayList<>();
        if (!TextUtils.isEmpty(getText().toString())) {
            for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
                if (!entry.getKey().equals(key)) continue;
                Pattern pattern = entry.getValue();
                Matcher matcher = pattern.matcher(getText().toString());
                while (matcher.find()) {
                    String mentionString = matcher.group();
                    if (deleteSpecialCharsFromBeginning) {
                        mentionString = mentionString.substring(1);
                    }
                    if (!returnList.contains(mentionString)) returnList.add(mentionString);
                }
                break;
            }
        }
        return returnList;
    }

    public void setOnMentionInputListener(OnMentionInputListener onMentionInputListener) {
        mOnMentionInputListener = onMentionInputListener;
    }

    private void init() {
        mRangeArrayList = new ArrayList<>(5);
        // The default pattern is keyed by "@", so typing "@" fires onMentionCharacterInput.
        setPattern(DEFAULT_METION_TAG, DEFAULT_MENTION_PATTERN);
        mMentionTextColor = Color.RED;
        addTextChangedListener(new MentionTextWatcher());
    }

    /**
     * Ranges are cleared first so empty text leaves none behind. Then every ForegroundColorSpan in
     * the text is stripped, not only ones added here, before each match is recoloured.
     */
    private void colorMentionString() {
        mIsSelected = false;
        if (mRangeArrayList != null) mRangeArrayList.clear();
        Editable editable = getText();
        if (editable == null || TextUtils.isEmpty(editable.toString())) return;
        ForegroundColorSpan[] colorSpans = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : colorSpans)
            editable.removeSpan(span);
        String string = editable.toString();
        for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
            Pattern pattern = entry.getValue();
            Matcher matcher = pattern.matcher(string);
            int lastIndex = -1;
            while (matcher.find()) {
                String mentionString = matcher.group();
                // Searching from the previous match's end gives repeated mentions their own
                // offsets: in "@a @a " the first starts at 0 and ends at 3, and the second is
                // found from 3, at 3.
                int start = lastIndex != -1 ? string.indexOf(mentionString, lastIndex) : string.indexOf(mentionString);
                int end = start + mentionString.length();
                // SPAN_EXCLUSIVE_EXCLUSIVE leaves text typed right at either edge of a token
                // uncoloured.
                editable.setSpan(new ForegroundColorSpan(mMentionTextColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mRangeArrayList.add(new Range(start, end));
                lastIndex = end;
            }
        }
    }

    private Range getRangeOfClosestMentionString(int selStart, int selEnd) {
        if (mRangeArrayList != null) {
            for (Range range : mRangeArrayList) {
                if (range.contains(selStart, selEnd)) {
                    return range;
                }
            }
        }
        return null;
    }

    /**
     * First range with either selection end strictly inside it, or null.
     */
    private Range getRangeOfNearbyMentionString(int selStart, int selEnd) {
        if (mRangeArrayList != null) {
            for (Range range : mRangeArrayList) {
                if (range.isWrappedBy(selStart, selEnd)) {
                    return range;
                }
            }
        }
        return null;
    }

    public String getSendData() {
        Log.e("sss", "getSendData");
        String string = getText().toString();
        Iterator iterator = mAttentionMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            if (string.indexOf(key) >= 0)
                string = string.replace("@" + key + " ", "[_Attention:" + (String) entry.getKey() + "," + (String) entry.getValue() + "]");
        }


        Log.e("sss", "getSendData");

        return string;
    }

    public interface OnMentionInputListener {
        void onMentionCharacterInput(String character);
    }

    private class Range {
        int from;
        int to;

        Range(int from, int to) {
            this.from = from;
            this.to = to;
        }

        boolean isWrappedBy(int start, int end) {
            return (start > from && start < to) || (end > from && end < to);
        }

        boolean contains(int start, int end) {
            return from <= start && to >= end;
        }

        boolean isEqual(int start, int end) {
            return (from == start && to == end) || (from == end && to == start);
        }

        int getAnchorPosition(int cursorPosition) {
            // Compares distance from the start with distance to the end; a tie goes to the end.
            if (cursorPosition - from - (to - cursorPosition) >= 0)
                return to;
            return from;
        }
    }

    private class MentionTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a change inserting exactly one character is checked, so pasted text and
            // multi-character keys never trigger the listener.
            if (count == 1 && !TextUtils.isEmpty(s)) {
                char chr = s.toString().charAt(start);
                for (Map.Entry<String, Pattern> entry : mPatternMap.entrySet()) {
                    if (entry.getKey().equals(String.valueOf(chr))) {
                        if (mOnMentionInputListener != null) {
                            mOnMentionInputListener.onMentionCharacterInput(entry.getKey());
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
