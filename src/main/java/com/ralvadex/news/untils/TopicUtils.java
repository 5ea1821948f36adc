/*
 * Turns text that holds inline tokens such as [_LinkTopic:name,id,type] into display text in which
 * each token becomes #name#. It records the offsets of each #name# and puts a clickable span with
 * no underline over it in a MarkReadTextView. applyTopics parses the text, then either spans it
 * whole or hands it to ellipsizeText, which waits for layout, trims the text to the line limit and
 * appends "..." before spanning. TopicMovementMethod maps touches to spans, highlights a span on
 * press and calls its onClick on a quick release; a quick tap on plain text is passed to the
 * parent ViewGroup.
 */
package com.ralvadex.news.untils;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.ralvadex.news.widget.view.MarkReadTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 话题的相关逻辑和方法
 */
public class TopicUtils {

    /**
     * The name part cannot contain commas or brackets, and the two numbers after it may be
     * negative, for example [_LinkTopic:abc,12,3].
     */
    private static final String TOPIC_REGEX = "\\[_LinkTopic:[\\u4e00-\\u9fa5\\w- —]+,(-)?\\d+,(-)?\\d+]";
    private static final String TOPIC_PREFIX = "[_LinkTopic:";
    private static final String TOPIC_SEPARATOR = "#";

    /**
     * 解析话题文本并展示
     *
     * @param showTv    展示话题的View
     * @param showText  要展示的字符串
     * @param maxLine   最大行数，-1表示不限制
     */
    public static AttentionShowBean applyTopics(MarkReadTextView showTv, String showText, final int maxLine,
                                                final String rawId, final int refer) {
        List<AttentionShowBean.PointAndId> pointAndIds = new ArrayList<>();
        // 匹配话题标签
        Pattern p = Pattern.compile(TOPIC_REGEX);
        Matcher m = p.matcher(showText);
        while (m.find()) {
            String tmpTerm = m.group();
            // The matcher keeps scanning the original string while showText is rewritten, so
            // indexOf gives the offset after earlier tokens were shortened. Example: "Hi
            // [_LinkTopic:abc,12,3] [_LinkTopic:de,5,1]" gives abc at 3..8, because "#abc#" has
            // length 5. The text becomes "Hi #abc# [_LinkTopic:de,5,1]", so de then spans 9..13.
            int start = showText.indexOf(tmpTerm);
            if (start != -1) {
                tmpTerm = tmpTerm.replace(TOPIC_PREFIX, "");
                tmpTerm = tmpTerm.replace("]", "");
                String[] array = tmpTerm.split(",");
                if (array.length == 3) {
                    int len = (TopicUtils.TOPIC_SEPARATOR + array[0] + TopicUtils.TOPIC_SEPARATOR).length();
                    AttentionShowBean.PointAndId pointAndId = new AttentionShowBean.PointAndId();
                    pointAndId.topicName = array[0];
                    pointAndId.topicId = array[1];
                    pointAndId.topicType = array[2];
                    pointAndId.start = start;
                    pointAndId.end = start + len;
                    // replaceFirst rewrites the first token still in the text, which is the one
                    // just matched because every earlier match was already replaced.
                    showText = showText.replaceFirst(TOPIC_REGEX, TOPIC_SEPARATOR + array[0] + TOPIC_SEPARATOR);
                    pointAndIds.add(pointAndId);
                }
            }
        }
        AttentionShowBean bean = new AttentionShowBean();
        bean.pointAndIds = pointAndIds;
        bean.showText = showText;
        // setMovementMethod makes a TextView focusable and clickable, so the two calls after it
        // undo that.
        showTv.setMovementMethod(TopicMovementMethod.getInstance());
        showTv.setFocusable(false);
        showTv.setClickable(false);
        // -1 shows every line; any other value is a line limit and goes through ellipsizeText with
        // an empty suffix.
        if (-1 == maxLine) {
            showSpannedText(showText, showTv, bean, rawId, refer);
        } else {
            ellipsizeText(maxLine, showText, showTv, bean, "", rawId, refer);
        }
        return bean;
    }

    /**
     * 解析话题文本
     * @param text 含话题标签的文本
     */
    public static AttentionShowBean parseTopics(String text) {
        List<AttentionShowBean.PointAndId> pointAndIds = new ArrayList<>();
        // 匹配话题标签
        Pattern p = Pattern.compile(TOPIC_REGEX);
        Matcher m = p.matcher(text);
        while (m.find()) {
            String tmpTerm = m.group();
            int start = text.indexOf(tmpTerm);
            if (start != -1) {
                tmpTerm = tmpTerm.replace(TOPIC_PREFIX, "");
                tmpTerm = tmpTerm.replace("]", "");
                String[] array = tmpTerm.split(",");
                if (array.length == 3) {
                    int len = (TopicUtils.TOPIC_SEPARATOR + array[0] + TopicUtils.TOPIC_SEPARATOR).length();
                    AttentionShowBean.PointAndId pointAndId = new AttentionShowBean.PointAndId();
                    pointAndId.topicName = array[0];
                    pointAndId.topicId = array[1];
                    pointAndId.topicType = array[2];
                    pointAndId.start = start;
                    pointAndId.end = start + len;
                    text = text.replaceFirst(TOPIC_REGEX, TOPIC_SEPARATOR + array[0] + TOPIC_SEPARATOR);
                    pointAndIds.add(pointAndId);
                }
            }
        }
        AttentionShowBean bean = new AttentionShowBean();
        bean.pointAndIds = pointAndIds;
        bean.showText = text;
        return bean;
    }

    /**
     * Returns 0 for null, non-numeric or out-of-range input. For example, "-5" gives -5, while
     * "abc" and "3000000000" both give 0.
     */
    public static int parseIntSafe(String text) {
        int result = 0;
        try {
            result = Integer.valueOf(text);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    private static void ellipsizeText(final int maxLines, final String text, final MarkReadTextView view, final AttentionShowBean bean,
                                      final String but, final String rawId, final int refer) {
        final String ellipsis = "..." + but;
        view.setText(text);
        // The plain text set just above must be laid out before line count and layout can be read,
        // so the work is posted. A null layout falls back to the full text.
        view.post(new Runnable() {
            @Override
            public void run() {
                if (view.getLineCount() <= maxLines) {
                    showSpannedText(text, view, bean, rawId, refer);
                    return;
                }

                Layout layout = view.getLayout();
                if (null == layout) {
                    showSpannedText(text, view, bean, rawId, refer);
                    return;
                }

                int end = layout.getLineEnd(maxLines - 1); // 最大行数内最后一行的结束位置
                if (end < 1) {
                    showSpannedText(text, view, bean, rawId, refer);
                    return;
                }

                int count = 1;
                String lastDisplayedText;
                float widthNeeded;

                final TextPaint textPaint = view.getPaint();
                float ellipsisWidth = textPaint.measureText(ellipsis);

                // 从该行末尾向前遍历，算出宽度刚好大于 ellipsis 宽度的位置
                while (end - count >= 0 && end <= text.length()) {
                    lastDisplayedText = text.substring(end - count, end);
                    widthNeeded = textPaint.measureText(lastDisplayedText);
                    if (widthNeeded > ellipsisWidth) {
                        break;
                    }
                    count++;
                }

                // If the walk left nothing before the cut, the full text is shown without
                // ellipsis.
                if ((end - count) < 1 || (end - count) > text.length()) {
                    showSpannedText(text, view, bean, rawId, refer);
                } else {
                    String editedText = text.substring(0, end - count) + ellipsis;
                    SpannableStringBuilder builder = new SpannableStringBuilder(editedText);
                    for (AttentionShowBean.PointAndId pointAndId : bean.pointAndIds) {
                        int start = pointAndId.start;
                        int spannedEnd = pointAndId.end;
                        // A topic keeps its span only if its end is below the edited length minus
                        // the suffix, that is the kept text plus the three dots. Topics further on
                        // appear without a span.
                        if (start >= 0 && spannedEnd < (editedText.length() - but.length())) {
                            TopicSpan span = new TopicSpan(pointAndId.topicName, pointAndId.topicId, TopicUtils.parseIntSafe(pointAndId.topicType), 1);
                            builder.setSpan(span, start, spannedEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    view.setFocusable(false);
                    view.setClickable(false);
                    view.setTextWithReadColor(builder, rawId, refer);
                }
            }
        });
    }

    /**
     * Offsets come from bean and must fall inside text; SpannableString.setSpan throws
     * IndexOutOfBoundsException for a range past the end. A malformed type becomes 0 through
     * parseIntSafe.
     */
    private static void showSpannedText(String text, MarkReadTextView view, AttentionShowBean bean, String rawId, int refer) {
        SpannableString spannableString = new SpannableString(text);
        for (AttentionShowBean.PointAndId pointAndId : bean.pointAndIds) {
            int start = pointAndId.start;
            int spannedEnd = pointAndId.end;
            TopicSpan span = new TopicSpan(pointAndId.topicName, pointAndId.topicId, TopicUtils.parseIntSafe(pointAndId.topicType), 1);
            spannableString.setSpan(span, start, spannedEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setFocusable(false);
        view.setClickable(false);
        view.setTextWithReadColor(spannableString, rawId, refer);
    }

    @Keep
    public static class AttentionShowBean {
        /**
         * 要展示的文案
         */
        public String showText;
        /**
         * 区间和topicId
         */
        public List<PointAndId> pointAndIds;

        public static class PointAndId {
            public String topicName;
            public String topicId;
            public String topicType;
            public int start;
            public int end;
        }
    }

    /**
     * 自定义点击事件
     */
    public static class TopicSpan extends ClickableSpan {

        private String topicName;
        private String topicId;
        private int topicType;
        private int flags;

        public TopicSpan(String topicName) {
            this.topicName = topicName;
        }

        public TopicSpan(String topicName, String topicId) {
            this.topicName = topicName;
            this.topicId = topicId;
        }

        public TopicSpan(String topicName, String topicId, int topicType) {
            this.topicName = topicName;
            this.topicId = topicId;
            this.topicType = topicType;
        }

        public TopicSpan(String topicName, String topicId, int topicType, int flags) {
            this.topicName = topicName;
            this.topicId = topicId;
            this.topicType = topicType;
            this.flags = flags;
        }

        @Override
        public void onClick(@NonNull View widget) {
        }

        /**
         * Because the superclass is not called, ClickableSpan's link colour is never applied and
         * the topic keeps the paint's current colour without an underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }

    public static class TopicMovementMethod extends BaseMovementMethod {

        /**
         * A single instance is shared by every view that uses getInstance, so lastTouchTime is
         * shared as well.
         */
        private static TopicMovementMethod instance;

        public static TopicMovementMethod getInstance() {
            if (null == instance) {
                instance = new TopicMovementMethod();
            }
            return instance;
        }

        /**
         * A release counts as a click only within this many milliseconds of the last recorded
         * press, so a long hold does not click.
         */
        private static final long CLICK_INTERVAL_MS = 500;
        private long lastTouchTime;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            boolean onTouchEvent = super.onTouchEvent(widget, buffer, event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Subtracting padding and adding scroll turns view coordinates into layout
                // coordinates, which then resolve to the character offset under the finger.
                int finalX = x - widget.getTotalPaddingLeft();
                int finalY = y - widget.getTotalPaddingTop();
                finalX = finalX + widget.getScrollX();
                finalY = finalY + widget.getScrollY();
                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(finalY);
                int off = layout.getOffsetForHorizontal(line, finalX);
                ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
                if (spans.length > 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        if (System.currentTimeMillis() - lastTouchTime < CLICK_INTERVAL_MS) {
                            spans[0].onClick(widget);
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // Highlights the span's range and stores the press time used by the click
                        // test on release.
                        Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]));
                        lastTouchTime = System.currentTimeMillis();
                    }
                    return true;
                } else if (System.currentTimeMillis() - lastTouchTime < CLICK_INTERVAL_MS) {
                    if (!onTouchEvent && event.getAction() == MotionEvent.ACTION_UP) {
                        ViewParent parent = widget.getParent();
                        if (parent instanceof ViewGroup) {
                            return ((ViewGroup) parent).performClick();
                        }
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastTouchTime = System.currentTimeMillis();
                }
                Selection.removeSelection(buffer);
            }
            // The superclass runs a second time here, and its result is what is returned for
            // touches not consumed above.
            return super.onTouchEvent(widget, buffer, event);
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            Selection.removeSelection(text);
        }
    }

}
