package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CommonUtils;

/**
 * Each setter returns a new SpannableString with one span over the half-open range [start, end).
 * It returns null, not the plain text, when str is empty or the range is invalid.
 */
public class SpanUtils {
    private SpanUtils() {
    }

    /**
     * 设置文字大小
     *
     * @param str   文本
     * @param start 开始
     * @param end   结束
     * @param size  文字绝对大小
     */
    public static SpannableString setAbsoluteSize(String str, int start, int end, int size) {
        SpannableString ss = null;
        // Size is in pixels, as AbsoluteSizeSpan(int) takes it, and must be positive; otherwise
        // null is returned.
        if (!TextUtils.isEmpty(str) && size > 0 && start < end && start >= 0 && end <= str.length()) {
            ss = new SpannableString(str);
            ss.setSpan(new AbsoluteSizeSpan(size), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 设置下标
     *
     * @param str   文本
     * @param start 开始
     * @param end   结束
     */
    public static SpannableString setSubscript(String str, int start, int end) {
        SpannableString ss = null;
        if (!TextUtils.isEmpty(str) && start >= 0 && end <= str.length() && start < end) {
            ss = new SpannableString(str);
            ss.setSpan(new SubscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 设置上标
     *
     * @param str   文本
     * @param start 开始
     * @param end   结束
     */
    public static SpannableString setSuperscript(String str, int start, int end) {
        SpannableString ss = null;
        if (!TextUtils.isEmpty(str) && start >= 0 && end <= str.length() && start < end) {
            ss = new SpannableString(str);
            ss.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 设置删除线
     *
     * @param str   文本
     * @param start 开始
     * @param end   结束
     */
    public static SpannableString setStrikethrough(String str, int start, int end) {
        SpannableString ss = null;
        if (!TextUtils.isEmpty(str) && start >= 0 && end <= str.length() && start < end) {
            ss = new SpannableString(str);
            ss.setSpan(new StrikethroughSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 设置下划线
     *
     * @param str   文本
     * @param start 开始
     * @param end   结束
     */
    public static SpannableString setUnderline(String str, int start, int end) {
        SpannableString ss = null;
        if (!TextUtils.isEmpty(str) && start >= 0 && end <= str.length() && start < end) {
            ss = new SpannableString(str);
            ss.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 设置加粗
     *
     * @param str   文本
     * @param start 开始
     * @param end   结束
     */
    public static SpannableString setBold(String str, int start, int end) {
        SpannableString ss = null;
        if (!TextUtils.isEmpty(str) && start >= 0 && end <= str.length() && start < end) {
            ss = new SpannableString(str);
            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 设置倾斜
     *
     * @param str   文本
     * @param start 开始
     * @param end   结束
     */
    public static SpannableString setItalic(String str, int start, int end) {
        SpannableString ss = null;
        if (!TextUtils.isEmpty(str) && start >= 0 && end <= str.length() && start < end) {
            ss = new SpannableString(str);
            ss.setSpan(new StyleSpan(android.graphics.Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 设置粗体倾斜
     *
     * @param str   文本
     * @param start 开始
     * @param end   结束
     */
    public static SpannableString setBoldItalic(String str, int start, int end) {
        SpannableString ss = null;
        if (!TextUtils.isEmpty(str) && start >= 0 && end <= str.length() && start < end) {
            ss = new SpannableString(str);
            ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 设置前景色
     *
     * @param str   文本
     * @param start 开始
     * @param end   结束
     * @param color 文字颜色
     */
    public static SpannableString setForegroundColor(CharSequence str, int start, int end, int color) {
        SpannableString ss = null;
        if (!TextUtils.isEmpty(str) && start >= 0 && end <= str.length() && start < end) {
            ss = new SpannableString(str);
            ss.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 设置背景色
     *
     * @param str   文本
     * @param start 开始
     * @param end   结束
     * @param color 颜色
     */
    public static SpannableString setBackgroundColor(String str, int start, int end, int color) {
        SpannableString ss = null;
        if (!TextUtils.isEmpty(str) && start >= 0 && end <= str.length() && start < end) {
            ss = new SpannableString(str);
            ss.setSpan(new BackgroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 设置可点击超链接
     *
     * @param str   文本
     * @param start 开始
     * @param end   结束
     * @param url   超链接
     */
    public static SpannableString setUrl(String str, int start, int end, String url) {
        SpannableString ss = null;
        if (!TextUtils.isEmpty(str) && start >= 0 && end <= str.length() && start < end) {
            ss = new SpannableString(str);
            ss.setSpan(new URLSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 设置图片
     *
     * @param str      文本
     * @param start    开始
     * @param end      结束
     * @param drawable 图片Drawable
     */
    public static SpannableString setImage(String str, int start, int end, Drawable drawable) {
        SpannableString ss = null;
        if (!TextUtils.isEmpty(str) && start >= 0 && end <= str.length() && start < end) {
            ss = new SpannableString(str);
            ss.setSpan(new ImageSpan(drawable), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /*
     * 在textView已存在的文本中，补充一个图片
     *
     * @param mContext
     * @param textView
     * @param drawableResId
     * @param mSpanStart
     * @param mSpanEnd
     */
    public static void insertDrawableResource(Context mContext, TextView textView, int drawableResId, int mSpanStart, int mSpanEnd) {
        String str = textView.getText().toString();
        Spannable sp = new SpannableString(str);
        Bitmap bitmap = BitmapFactory.decodeResource(CommonUtils.getResources(), drawableResId);
        ImageSpan span = new ImageSpan(textView.getContext(), bitmap);
        sp.setSpan(span, mSpanStart, mSpanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(sp);
    }
}
