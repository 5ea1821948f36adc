/*
 * Shows a role badge as the view's background for a user, or hides the view when no role applies.
 * The checks run in a fixed order (yicheauthor, then organization, then yicheaccount), and the
 * first role whose state is 1 picks the drawable.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.UserInfo;

public class MarkupView extends AppCompatImageView {

    private boolean showMarkup;
    private Drawable markupDrawable;

    public MarkupView(Context context) {
        super(context);
    }

    public MarkupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUserMarkup(UserInfo userInfo) {
        // Made visible first so a reused view hidden by an earlier user can show again.
        setVisibility(VISIBLE);
        if (userInfo != null && userInfo.roles != null) {
            if (userInfo.roles.yicheauthor != null && userInfo.roles.yicheauthor.state == 1) {
                showMarkup = true;
                markupDrawable = ColorUtils.getDrawable(R.drawable.news_ico_markup_3);
            } else if (userInfo.roles.organization != null && userInfo.roles.organization.state == 1) {
                showMarkup = true;
                markupDrawable = ColorUtils.getDrawable(R.drawable.news_ico_markup_1);
            } else if (userInfo.roles.yicheaccount != null && userInfo.roles.yicheaccount.state == 1) {
                showMarkup = true;
                markupDrawable = ColorUtils.getDrawable(R.drawable.news_ico_markup_2);
            } else {
                showMarkup = false;
            }
            if (showMarkup) {
                setBackgroundDrawable(markupDrawable);
            } else {
                setVisibility(GONE);
            }
            invalidate();
        } else {
            showMarkup = false;
            setVisibility(GONE);
            invalidate();
        }
    }
}
