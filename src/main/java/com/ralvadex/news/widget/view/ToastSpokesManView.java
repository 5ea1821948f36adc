/*
 * Inflates the news_view_toast_spokesman layout into this frame and keeps its tv_toast_spokesman
 * text view, so setText can put a message there.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.news.R;

public class ToastSpokesManView extends FrameLayout {
    private TextView textView;
    private ImageView icon;

    public ToastSpokesManView(@NonNull Context context) {
        this(context, null);
    }

    public ToastSpokesManView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ToastSpokesManView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_view_toast_spokesman, this);
        // The lookup must come after inflate, since the text view exists only once the layout has
        // been added to this frame.
        textView = (TextView) findViewById(R.id.tv_toast_spokesman);
    }

    public void setText(String content) {
        textView.setText(content);
    }
}
