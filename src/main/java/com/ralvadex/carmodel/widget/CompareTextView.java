/*
 * Shows a spec text and bolds each space-separated word of it that does not occur in a reference
 * string, so differences from the main car stand out.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

public class CompareTextView extends AppCompatTextView {

    public CompareTextView(Context context) {
        super(context);
    }

    public CompareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithDiff(String mainCar, String text) {
        SpannableStringBuilder spb = new SpannableStringBuilder();
        // Equal strings, including both null, are shown without any bold.
        if (TextUtils.equals(mainCar, text)) {
            setText(text);
        } else {
            String[] strings = text.split(" ");
            for (int i = 0; i < strings.length; i++) {
                String s = strings[i];
                // Empty pieces come from leading or repeated spaces and add nothing, so a run of
                // spaces collapses into the single space appended after each word.
                if (TextUtils.isEmpty(s)) {
                    spb.append(s);
                } else {
                    // This is a substring test, not a word match: with reference "2.0T AT", the
                    // word "AT" counts as present while "MT" is bolded.
                    if (!mainCar.contains(s)) {
                        spb.append(s + " ");
                        int length = spb.length();
                        // The bold span covers the word plus its trailing space and ends at the
                        // builder's new end.
                        spb.setSpan(new StyleSpan(Typeface.BOLD), length - (s + " ").length(), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else {
                        spb.append(s + " ");
                    }
                }
            }
            setText(spb);
        }
    }
}
