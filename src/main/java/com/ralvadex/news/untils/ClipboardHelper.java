/*
 * Copies whatever text the given view shows at that moment to the system clipboard as plain text,
 * then confirms with a toast.
 */
package com.ralvadex.news.untils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ToastUtils;

/** Copies the text a view shows to the clipboard. */
public class ClipboardHelper {
    private final Context context;
    private final TextView textView;

    public ClipboardHelper(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    public void copyText() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service or no view, nothing is copied and no toast is shown.
        if (clipboard != null && textView != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
            ToastUtils.show("已复制");
        }
    }
}
