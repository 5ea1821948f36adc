/*
 * setAnswer parses the answer string as HTML into styled text and installs the link movement
 * method, so taps on its links are handled. A null or empty answer just clears the text.
 */
package com.ralvadex.personalcenter.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/** The answer of a frequently asked question: simple HTML, its links open when tapped. */
public class FeedBackAnswerView extends TextView {

    public FeedBackAnswerView(Context context) {
        super(context);
    }

    public FeedBackAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedBackAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnswer(String answer) {
        // The clearing branch leaves any movement method set by an earlier answer in place.
        if (TextUtils.isEmpty(answer)) {
            setText("");
            return;
        }
        setText(Html.fromHtml(answer));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
