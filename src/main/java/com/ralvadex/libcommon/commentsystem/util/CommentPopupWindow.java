/*
 * Builds the long-press menu over a comment from a layout with copy and report items, and hides
 * report when isSelf is true. A tap on either item closes the window and then calls the
 * OnCommentActionListener. showUp measures the content and places the window above the anchor
 * view, centred on it.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvadex.component.R;

/**
 * The long-press menu over a comment: copy, and report (not offered on the user's own comment).
 */
public class CommentPopupWindow extends PopupWindow {

    public interface OnCommentActionListener {
        void onCopy();

        void onReport();
    }

    public CommentPopupWindow(Context context, boolean isSelf, final OnCommentActionListener listener, int theme) {
        super(LayoutInflater.from(context).inflate(R.layout.component_comment_popup, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        // Theme 1 picks one background colour and any other value picks the other.
        content.setBackgroundColor(theme == 1 ? Color.parseColor("#FF333333") : Color.parseColor("#FF222222"));
        // Once a background drawable is set, setOutsideTouchable lets a tap outside the window
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        TextView copy = (TextView) content.findViewById(R.id.tv_comment_copy);
        TextView report = (TextView) content.findViewById(R.id.tv_comment_report);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is dismissed first and the listener is called after; with a null
                // listener the tap only closes the menu.
                dismiss();
                if (listener != null) {
                    listener.onCopy();
                }
            }
        });
        report.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onReport();
                }
            }
        });
    }

    /** Shows the menu above the anchor, centred on it, lifted by yOffset. */
    public void showUp(View anchor, int xOffset, int yOffset) {
        View content = getContentView();
        // The window is not shown yet, so the content has no size until it is measured here with
        // UNSPECIFIED specs.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centres the menu on the anchor: anchor at x 100 with width 200 and menu width 120 gives
        // 100 + 40 + xOffset.
        int x = location[0] + (anchor.getWidth() - content.getMeasuredWidth()) / 2 + xOffset;
        // The menu's bottom sits yOffset pixels above the anchor's top: anchor top 500, menu
        // height 80 and yOffset 10 give y 410.
        int y = location[1] - content.getMeasuredHeight() - yOffset;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
