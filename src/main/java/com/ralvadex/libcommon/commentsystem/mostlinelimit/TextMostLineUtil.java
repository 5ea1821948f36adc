/*
 * Shortens comment text in a TextView to a set number of lines and adds a clickable end marker. It
 * also marks each mention range from AttentionShowBean.pointAndIds with a NoLineClickSpan. The
 * first openFun estimates a width budget with getAvailableTextWidth and cuts the text with
 * TextUtils.ellipsize; clicking the marker calls openFun again with isOpen true to show the full
 * text. The second openFun sets the full text and waits for layout with post. It then cuts at the
 * end of the last allowed line, less enough characters to fit "..." plus the marker. setNormalText
 * renders the full text with its mention spans and is the fallback whenever no cut is needed or
 * possible.
 */
package com.ralvadex.libcommon.commentsystem.mostlinelimit;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.emoji.attention.AttentionShowBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;

import java.util.List;

public class TextMostLineUtil {

    /**
     * Calls getEllipsize and compares the length of the result with the source length; a shorter
     * result counts as overflow.
     */
    public static boolean isOverFlowed(TextView textView, CharSequence srcText, int mostLine, @Nullable Drawable endDrawable, @NonNull String endCharsequence, TextUtils.TruncateAt ellipsize) {
        CharSequence sequence = getEllipsize(srcText, textView, mostLine, endDrawable, endCharsequence, ellipsize);
        int ellipsizeCount = sequence.length();
        int srcTextSize = srcText.length();
        return ellipsizeCount < srcTextSize;
    }

    @NonNull
    public static CharSequence getEllipsize(CharSequence srcText, TextView textView, int mostLine, @Nullable Drawable endDrawable, @NonNull String endCharsequence, TextUtils.TruncateAt ellipsize) {
        // The width of mostLine lines is passed to ellipsize as one single width, so the cut point
        // is an estimate that ignores where lines actually wrap.
        float availableTextWidth = getAvailableTextWidth(textView, mostLine, endDrawable, endCharsequence);
        return TextUtils.ellipsize(srcText, textView.getPaint(), availableTextWidth, ellipsize, true, null);
    }

    /**
     * Subtracts room for the end marker and drawable from the content width of mostLine lines.
     * Example: width 500 with 20 padding on each side gives 460 per line, times 3 lines is 1380; a
     * 2-character marker at text size 40 takes (2+2)*40 = 160, and with no drawable the result is
     * 1220.
     */
    public static float getAvailableTextWidth(TextView textView, int mostLine, @Nullable Drawable endDrawable, @NonNull String endCharsequence) {
        int textPaddingLeft = textView.getPaddingLeft();
        int textPaddingRight = textView.getPaddingRight();
        float textSize = textView.getTextSize();
        return (textView.getWidth() - textPaddingLeft - textPaddingRight) * mostLine
                - (endCharsequence.length() + 2) * textSize
                - (endDrawable == null ? 0 : endDrawable.getIntrinsicWidth());
    }


    //动态设置爆料 和 回复的评论
    public static void openFun(final boolean isOpen, final int mostLine, final CharSequence srcText, final TextView tv,
                               final AttentionShowBean attentionShowBean, final Drawable endDrawable,
                               final String endCharsequence, final TextUtils.TruncateAt ellipsize) {
        // The collapsed form is used only when the text is not already expanded and it overflows
        // the budget.
        if (isOpen || !isOverFlowed(tv, srcText, mostLine, endDrawable, endCharsequence, ellipsize)) {
            //点击收起 或者  未超出显示行数范围
            SpannableString spannaleString = new SpannableString(srcText);
            // pointAndIds must be non-null, and every start/end must lie within srcText, because
            // these spans are set without a range check.
            List<AttentionShowBean.PointAndId> lAtCommentSpannaleList = attentionShowBean.pointAndIds;

            int badAtCommentSpannaleSize = lAtCommentSpannaleList.size();
            for (int i = 0; i < badAtCommentSpannaleSize; i++) {
                AttentionShowBean.PointAndId badAtTime = lAtCommentSpannaleList.get(i);
                int badAtCommentSpannaleStart = badAtTime.start;
                int badAtCommentSpannaleEnd = badAtTime.end;
                NoLineClickSpan noLineClickSpan = new NoLineClickSpan("1", badAtTime.uId);
                spannaleString.setSpan(noLineClickSpan, badAtCommentSpannaleStart, badAtCommentSpannaleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tv.setFocusable(false);
            tv.setClickable(false);
            tv.setText(spannaleString);
        } else {
            //显示点击展开....
            String s = getEllipsize(srcText, tv, mostLine, endDrawable, endCharsequence, ellipsize) + " " + endCharsequence;

            SpannableStringBuilder sb = new SpannableStringBuilder(s);
            Log.e("tsg", s.length() + " -");

            //@处理
            List<AttentionShowBean.PointAndId> lAtCommentSpannaleList = attentionShowBean.pointAndIds;
            int badAtCommentSpannaleSize = lAtCommentSpannaleList.size();
            for (int i = 0; i < badAtCommentSpannaleSize; i++) {
                AttentionShowBean.PointAndId badAtTime = lAtCommentSpannaleList.get(i);
                int badAtCommentSpannaleStart = badAtTime.start;
                int badAtCommentSpannaleEnd = badAtTime.end;
                // Skips mentions that reach the space or the marker. Example: a 50-character cut
                // plus " " plus a 2-character marker gives length 53 and a limit of 51, so a
                // mention ending at 50 is kept and one ending at 51 is dropped.
                if (badAtCommentSpannaleStart < 0 || badAtCommentSpannaleEnd >= s.length() - endCharsequence.length()) {
                    continue;
                }
                NoLineClickSpan noLineClickSpan = new NoLineClickSpan("1", badAtTime.uId);
                sb.setSpan(noLineClickSpan, badAtCommentSpannaleStart, badAtCommentSpannaleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //全文标记处理
            NoLineClickSpan clickSpan2 = new NoLineClickSpan("0") {

                @Override
                public void onClick(View widget) {
                    openFun(true, mostLine, srcText, tv, attentionShowBean, endDrawable, endCharsequence, ellipsize);
                }
            };

            sb.setSpan(clickSpan2, s.length() - endCharsequence.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setFocusable(false);
            tv.setClickable(false);
            tv.setText(sb);
        }
    }

    /**
     * Runs its measuring in tv.post so that getLineCount and getLayout reflect the text set just
     * before. mostLine must be at least 1, because line mostLine - 1 is read. Expanding also sets
     * the expanded flag on bean.
     */
    public static void openFun(final int mostLine, final String content, final TextView tv,
                                final AttentionShowBean attentionShowBean, final String endCharsequence, CommonCommentBean bean) {
        final CommonCommentBean commonCommentBean = bean;
        //先设置成正常的样式
        final String srcText = content;
        // The plain text is laid out first, and the line count and line ends are measured from it.
        tv.setText(content);
        tv.post(new Runnable() {
            @Override
            public void run() {
                int lineCount = tv.getLineCount();
                if (lineCount <= mostLine) {
                    setNormalText(srcText, tv, attentionShowBean);

                    return;
                }
                Layout layout = tv.getLayout();
                if (layout == null) {
                    setNormalText(srcText, tv, attentionShowBean);

                    return;
                }
                // Character offset just past the last allowed line; the cut is measured back from
                // here.
                int lineEnd = layout.getLineEnd(mostLine - 1);
                if (lineEnd < 1) {
                    setNormalText(srcText, tv, attentionShowBean);

                    return;
                }
                //先拼接，再通过paint measureText 计算减去的字符数量
                String endS = "..." + endCharsequence;
                TextPaint paint = tv.getPaint();
                float endWidth = paint.measureText(endS);
                int sub = 1;
                // Grows sub until the characters just before lineEnd are wider than "..." plus the
                // marker. Example: with an end width of 60 and 25-pixel characters, sub 1 gives
                // 25, sub 2 gives 50 and sub 3 gives 75 > 60, so 3 characters are removed.
                while (lineEnd - sub >= 0 && lineEnd <= srcText.length() && !(paint.measureText(srcText.substring(lineEnd - sub, lineEnd)) > endWidth)) {
                    sub++;
                }
                // If the cut would leave no text, or would reach past the source, the full text is
                // shown instead.
                if (lineEnd - sub < 1 || lineEnd - sub > srcText.length()) {
                    setNormalText(srcText, tv, attentionShowBean);

                    return;
                }
                String s = srcText.substring(0, lineEnd - sub) + endS;
                SpannableStringBuilder sb = new SpannableStringBuilder(s);

                //@处理
                List<AttentionShowBean.PointAndId> lAtCommentSpannaleList = attentionShowBean.pointAndIds;
                int badAtCommentSpannaleSize = lAtCommentSpannaleList.size();
                for (int i = 0; i < badAtCommentSpannaleSize; i++) {
                    AttentionShowBean.PointAndId badAtTime = lAtCommentSpannaleList.get(i);
                    int badAtCommentSpannaleStart = badAtTime.start;
                    int badAtCommentSpannaleEnd = badAtTime.end;
                    // Only mentions that end at or before the cut point lineEnd - sub are kept, so
                    // no span reaches into "...".
                    if (badAtCommentSpannaleStart < 0 || badAtCommentSpannaleEnd > lineEnd - sub) {
                        continue;
                    }
                    NoLineClickSpan noLineClickSpan = new NoLineClickSpan("1", badAtTime.uId);
                    sb.setSpan(noLineClickSpan, badAtCommentSpannaleStart, badAtCommentSpannaleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                //全文标记处理
                NoLineClickSpan clickSpan2 = new NoLineClickSpan("0") {
                    @Override
                    public void onClick(View widget) {
                        //设置成正常的样式
                        setNormalText(srcText, tv, attentionShowBean);
                        commonCommentBean.setExpend(true);
                        EventorUtils.pointClickCtitle("zhankai");

                    }
                };
                // Only the marker is clickable; the "..." before it is left out of the span.
                sb.setSpan(clickSpan2, s.length() - endCharsequence.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setFocusable(false);
                tv.setClickable(false);
                tv.setText(sb);
            }
        });

    }


    /**
     * Shows content unshortened, with a NoLineClickSpan over each mention range; each start/end
     * must lie within content.
     */
    public static void setNormalText(String content, TextView tv, AttentionShowBean attentionShowBean) {
        SpannableString spannaleString = new SpannableString(content);
        List<AttentionShowBean.PointAndId> lAtCommentSpannaleList = attentionShowBean.pointAndIds;

        int badAtCommentSpannaleSize = lAtCommentSpannaleList.size();
        for (int i = 0; i < badAtCommentSpannaleSize; i++) {
            AttentionShowBean.PointAndId badAtTime = lAtCommentSpannaleList.get(i);
            int badAtCommentSpannaleStart = badAtTime.start;
            int badAtCommentSpannaleEnd = badAtTime.end;
            NoLineClickSpan noLineClickSpan = new NoLineClickSpan("1", badAtTime.uId);
            spannaleString.setSpan(noLineClickSpan, badAtCommentSpannaleStart, badAtCommentSpannaleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv.setFocusable(false);
        tv.setClickable(false);
        tv.setText(spannaleString);
    }
}
