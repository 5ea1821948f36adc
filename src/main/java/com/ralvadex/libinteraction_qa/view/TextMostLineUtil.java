/*
 * Fits question and answer text into a TextView, mostly by cutting it to three lines with
 * TextUtils.ellipsize and adding icons, a colored suffix or bold styling through spans. Each width
 * budget is the TextView's current width minus its horizontal padding, times the allowed line
 * count, minus some text sizes held back for a trailing label and an optional drawable's width.
 * openFunOne is the main entry: it splits the text at newlines, lets moreLine decide how many
 * lines each paragraph may take, then builds the spans and sets the result. The other public
 * methods set styled text directly without measuring.
 */
package com.ralvadex.libinteraction_qa.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.adapter.InteractionAskAdapter;
import com.ralvadex.libinteraction_qa.adapter.InteractionRepleyAdapter;

public class TextMostLineUtil {
    /**
     * 计算TextView 的内容是否超出指定行数
     *
     * @param tv 目标TextView
     * @return 是否超出
     */
    public static boolean isOverFlowed(@NonNull TextView tv, String str, int line, @Nullable Drawable drawable) {
        // TextUtils.ellipsize returns the text unchanged when it fits the budget and a shorter
        // string ending in an ellipsis when it does not, so a shorter result means overflow; this
        // check uses the fixed reserve of eight text sizes.
        CharSequence ellipsize = getEllipsize(str, tv, line, drawable);
        int i = ellipsize.length();
        int length = str.length();
        return i < length;
    }

    @NonNull
    private static CharSequence getEllipsize(String st, @NonNull TextView tv, int line, @Nullable Drawable drawable) {
        return TextUtils.ellipsize(st, tv.getPaint(), getAvailableTextWidth(tv, line, drawable), TextUtils.TruncateAt.END);
    }

    @NonNull
    private static CharSequence getEllipsize(String st, @NonNull TextView tv, int line, @Nullable Drawable drawable, int rightCount) {
        return TextUtils.ellipsize(st, tv.getPaint(), getAvailableTextWidth(tv, line, drawable, rightCount), TextUtils.TruncateAt.END);
    }


    /**
     * Budget in pixels for the given lines, holding back count text sizes for a trailing label and
     * the drawable's intrinsic width for a leading icon. Example: width 500, padding 20, three
     * lines, text size 40, count 3 and no drawable give 480 * 3 - 120 = 1320.
     */
    private static float getAvailableTextWidth(TextView tv, int line, @Nullable Drawable drawable, int count) {
        float textSize = tv.getTextSize();
        int padding = tv.getPaddingLeft() + tv.getPaddingRight();
        // getWidth() is 0 before layout, which makes the budget negative, so the result is only
        // meaningful once the TextView has been measured.
        return (tv.getWidth() - padding) * line - textSize * count - (drawable == null ? 0 : drawable.getIntrinsicWidth());
    }

    private static float getAvailableTextWidth(TextView tv, int line, @Nullable Drawable drawable) {
        float textSize = tv.getTextSize();
        int padding = tv.getPaddingLeft() + tv.getPaddingRight();
        // Same formula with the reserve fixed at eight text sizes; the numbers above give 1440 -
        // 320 = 1120.
        return (tv.getWidth() - padding) * line - textSize * 8.0F - (drawable == null ? 0 : drawable.getIntrinsicWidth());
    }


    private static String[] splitString(String string) {
        // The limit of 4 keeps at most four pieces, so the fourth holds all text after the third
        // newline, newlines included. Null or empty input yields null, which openFunOne handles
        // like a single paragraph.
        return (string == null || string.length() <= 0) ? null : string.split("\\n", 4);
    }

    /**
     * 按换行拆分后的段落计算最多三行时展示的文案
     *
     * @param mTv          目标TextView
     * @param str          按换行拆分后的段落
     * @param str_length   原始文案
     * @param line         可展示的行数
     * @param drawable     文案前的图标
     * @param rightMaxSize 右侧预留的字符数
     * @return 截断后的文案
     */
    private static String moreLine(TextView mTv, String[] str, String str_length, int line, Drawable drawable, int
            rightMaxSize) {
        int padding = mTv.getPaddingLeft() + mTv.getPaddingRight();
        float textSize = mTv.getTextSize();
        // Width of one text line. Paragraph widths below are estimated as character count times
        // text size, as if every character were one em wide; with a 480-pixel line and text size
        // 40, a 12-character paragraph is estimated at exactly one line.
        float width_text_size1line = mTv.getWidth() - padding;
        float width_line_all = width_text_size1line * line;
        float width_line_2 = width_text_size1line * 2;
        float width_line_1 = width_text_size1line * 1;
        String str_text = "";
        //-----String.split()------2段就是2行
        if (str.length == 2) {
            float str_1_line = str[0].length() * textSize;//首段估算宽度
            // With the three lines openFunOne passes, a first paragraph estimated over two lines
            // is cut alone into the full three-line budget and the second is dropped; one to two
            // lines leaves one line for the second paragraph; under one line leaves it two.
            if (str_1_line >= width_line_all || str_1_line > width_line_2) {
                str_text = str_text + getEllipsize(str[0], mTv, 3, drawable, rightMaxSize);
            } else if (str_1_line >= width_line_1 || str_1_line == width_line_2) {
                //首段占满一行以上时第二段只留一行
                CharSequence second_line = getEllipsize(str[1], mTv, 1, drawable, rightMaxSize);
                str_text = str[0] + "\n" + second_line;
            } else {
                //处理 String.split()后的字符
                CharSequence line_2 = getEllipsize(str[1], mTv, 2, drawable, rightMaxSize);
                str_text = str[0] + "\n" + line_2;
            }
            //-----String.split()------3段以上 只有第三行的时候处理省略号
        } else if (str.length >= 3) {
            float str_1_line = str[0].length() * textSize;//首段估算宽度
            // Here an estimate of exactly two lines already counts as too wide; one to two lines
            // keeps the first paragraph plus one line of the second. In both cases every paragraph
            // after the second is dropped.
            if (str_1_line >= width_line_all || str_1_line >= width_line_2) {
                str_text = str_text + getEllipsize(str[0], mTv, 3, drawable, rightMaxSize);
            } else if (str_1_line >= width_line_1 || str_1_line == width_line_2) {
                //首段占满一行以上时第二段只留一行
                CharSequence line_1_2 = getEllipsize(str[1], mTv, 1, drawable, rightMaxSize);
                str_text = str[0] + "\n" + line_1_2;
            } else if (str_1_line < width_line_1) {
                //首段不足一行
                float str_2_line = str[1].length() * textSize;
                // First paragraph under one line: a second paragraph estimated over one line gets
                // two lines and the rest is dropped; otherwise both stay whole and the third
                // paragraph gets the last line.
                if (str_2_line >= width_line_2 || str_2_line > width_line_1) {
                    CharSequence line_2 = getEllipsize(str[1], mTv, 2, drawable, rightMaxSize);
                    str_text = str[0] + "\n" + line_2;
                } else {
                    // A fourth piece means more text follows the third paragraph.
                    if (str.length > 3) {
                        if (str[2].length() * textSize < width_line_1) {
                            String third_line = "" + getEllipsize(str[2], mTv, 1, drawable, rightMaxSize);
                            // A third paragraph estimated shorter than a line usually comes back
                            // unchanged, so an ellipsis is appended to show text was cut; the
                            // addLien check avoids adding a second one.
                            if (!addLien(third_line)) {
                                third_line += "\u2026";
                            }
                            str_text = str[0] + "\n" + str[1] + "\n" + third_line;
                        } else {
                            CharSequence third_line = getEllipsize(str[2], mTv, 1, drawable, rightMaxSize);
                            str_text = str[0] + "\n" + str[1] + "\n" + third_line;
                        }
                    } else {
                        // With exactly three pieces nothing follows the third paragraph, so it
                        // gets an ellipsis only if it overflows its own line.
                        CharSequence third_line = getEllipsize(str[2], mTv, 1, drawable, rightMaxSize);
                        str_text = str[0] + "\n" + str[1] + "\n" + third_line;
                    }
                }
            }
        }
        // Stays empty when str has fewer than two pieces.
        return str_text;
    }

    /**
     * 判断文案是否以省略号结尾
     *
     * @param string 目标文案
     * @return 是否以省略号结尾
     */
    public static boolean addLien(String string) {
        // Checks for the single U+2026 character that TextUtils.ellipsize appends, not three
        // periods.
        if (string.endsWith("\u2026")) {
            return true;
        }
        return false;
    }


    public static void openFunOne(boolean isExpanded, String txt, TextView mTv, Context context, boolean
            isHasDecoration, String name, String str, String date, int bestAnswer, InteractionRepleyAdapter
                                          .AnswerActionListener
                                          answerActionListener) {
        String showstr;
        Drawable drawable = null;
        // When isExpanded is false the text is cut to three lines and given a trailing suffix; the
        // other branch shows the name before the text instead.
        if (!isExpanded) {
            if (isHasDecoration) {
                // The two leading spaces make room for the tips icon: the first is later covered
                // by an ImageSpan and the second stays as a gap. The drawable is fetched only so
                // its width is subtracted from the budget.
                showstr = "  " + txt;
                drawable = ResourceUtils.getDrawable(R.drawable.interaction_qa_tips);
            } else {
                showstr = "" + txt;
            }
            int rightCount;
            String regEx = "  ";
            // A bestAnswer of -1 selects the suffix label with eight text sizes reserved for it;
            // any other value appends two spaces and reserves three.
            if (bestAnswer == -1) {
                regEx = " 继续完善>";
                rightCount = 8;
            } else {
                rightCount = 3;
            }
            String[] newTv = splitString(showstr);
            String ellipsize = "";
            // One paragraph, or no pieces at all, is cut against the full three-line budget;
            // several paragraphs go through moreLine, which is passed no drawable, so the icon
            // width is not reserved there.
            if (newTv != null && newTv.length == 1) {
                ellipsize = getEllipsize(showstr, mTv, 3, drawable, rightCount) + "";
            } else if (newTv != null && newTv.length > 1) {
                ellipsize = moreLine(mTv, newTv, showstr, 3, null, rightCount) + "";
            } else {
                ellipsize = getEllipsize(showstr, mTv, 3, drawable, rightCount) + "";
            }
            showstr = ellipsize + regEx;
            SpannableString spanableInfo = new SpannableString(showstr);
            // ss marks where the suffix starts, so the clickable span covers exactly the suffix.
            // Example: 20 ellipsized characters plus the 6-character label give ss = 20 and ssl =
            // 26.
            int ss = spanableInfo.length() - regEx.length();
            int ssl = spanableInfo.length();
            if (bestAnswer == -1) {
                if (isHasDecoration) {
                    // Covers the first leading space, characters 0 to 1, with the decoded tips
                    // bitmap.
                    ImageSpan span = new ImageSpan(mTv.getContext(), BitmapFactory.decodeResource(ResourceUtils
                            .getResources(), R.drawable.interaction_qa_tips));
                    spanableInfo.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Draws the suffix in the link color with no underline.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#3377FF"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {

                    }
                };
                spanableInfo.setSpan(clickableSpan, ss, ssl, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTv.setText(spanableInfo);
            } else {
                // Same icon handling, but the two trailing spaces get no span.
                if (isHasDecoration) {
                    ImageSpan span = new ImageSpan(mTv.getContext(), BitmapFactory.decodeResource(ResourceUtils
                            .getResources(), R.drawable.interaction_qa_tips));
                    spanableInfo.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                mTv.setText(spanableInfo);
            }
        } else {
            // Prefixes the name and a colon only when a non-empty name is given.
            if (name != null && name.length() > 0) {
                showstr = name + ":  " + txt;
            } else {
                showstr = txt;
            }
            // Overflow is tested with the eight-size reserve, but the cut itself reserves five
            // text sizes and no icon.
            if (isOverFlowed(mTv, showstr, 3, null)) {
                CharSequence ellipsize = getEllipsize(showstr, mTv, 3, null, 5);
                SpannableString spanableInfo = new SpannableString(ellipsize);
                if (name != null && name.length() > 0) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources()
                            .getColor(R.color
                                    .interaction_qa_222222));
                    // Colors only the name, indexes 0 to name.length(), leaving the colon and text
                    // in the default color.
                    spanableInfo.setSpan(foregroundColorSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                mTv.setText(spanableInfo);
            } else {
                SpannableString spanableInfo = new SpannableString(showstr);
                if (name != null && name.length() > 0) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources()
                            .getColor(R.color
                                    .interaction_qa_222222));
                    spanableInfo.setSpan(foregroundColorSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                mTv.setText(spanableInfo);
            }
        }
    }


    /**
     * 在文案前添加图标
     *
     * @param mContentTv 目标TextView
     * @param desc       文案
     */
    public static void addTopcikTitle(TextView mContentTv, String desc) {
        // Same two-space pattern as openFunOne: the first space becomes the interaction_qa_ic_jing
        // bitmap through an ImageSpan and the second separates it from the text. Nothing is
        // measured or truncated here.
        String s = "  " + desc;
        SpannableString spanableInfo = new SpannableString(s);
        ImageSpan span = new ImageSpan(mContentTv.getContext(), BitmapFactory.decodeResource(ResourceUtils
                .getResources(), R.drawable.interaction_qa_ic_jing));
        spanableInfo.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        };
        mContentTv.setText(spanableInfo);
    }

    /**
     * @param answer    问答正文内容
     * @param contentTv 问答正文TextView
     */
    public static void onReplayEnd(final String answer, Context cx, TextView contentTv, String
            isHasPay, final InteractionAskAdapter.AskItemListener askItemListener) {
        // A null answer returns without touching contentTv, so its previous text stays.
        if (answer == null) {
            return;
        }
        // The suffix is six characters, a space plus five, so length - 5 is the first character
        // after that space.
        String end = " 继续完善>";
        SpannableStringBuilder builder = new SpannableStringBuilder(answer + end);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#3377FF"));
                ds.setUnderlineText(false);
            }
        };
        // Example: answer "abc" gives a 9-character string; bold covers 0 to 4, the answer plus
        // the suffix's leading space, and the 16 dp size and clickable link color cover 4 to 9.
        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, (answer + end).length() - 5, SpannableStringBuilder
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // The single-argument AbsoluteSizeSpan takes pixels, hence the dp2px conversion.
        builder.setSpan(new android.text.style.AbsoluteSizeSpan(ResourceUtils.dp2px(16.0F)), (answer + end)
                .length() - 5, (answer + end).length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan, (answer + end).length() - 5, (answer + end).length(), SpannableStringBuilder
                .SPAN_INCLUSIVE_EXCLUSIVE);
        contentTv.setText(builder);
    }

    public static void onReplay(final String answer, Context cx, TextView contentTv) {
        // Unlike onReplayEnd, a null answer clears the view rather than keeping old text.
        if (answer == null) {
            contentTv.setText("");
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(answer);
        builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, answer.length(), SpannableStringBuilder
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(builder);
    }
}
