/*
 * Shows a small message box with a fixed size of 160 by 110 dp, converted to pixels for the given
 * context, whose cancel callback is the listener passed at construction. setMessage writes into
 * the text view found in the inflated layout.
 */
package com.ralvadex.personalcenter.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ToolBox;
import com.ralvadex.personalcenter.R;

/**
 * Describe: 提示弹框
 */

public class CancelableDialog extends Dialog {
    TextView messageView;
    ImageButton closeButton;

    public CancelableDialog(Context context, DialogInterface.OnCancelListener cancelListener){
        super(context, R.style.personcenter_progress_dialog);
        // The one-argument constructor passes null here, so no cancel callback is attached.
        setOnCancelListener(cancelListener);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.personcenter_dialog_commmon, null);
        messageView = view.findViewById(R.id.text_desc);
        setContentView(view);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = ToolBox.dp2px(context, 160);
        p.height = ToolBox.dp2px(context, 110);
        getWindow().setAttributes(p);
    }

    public CancelableDialog(Context context) {
        this(context, null);
    }


    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * Hiding uses INVISIBLE, so the button keeps its space in the layout; the call does nothing
     * while closeButton is null.
     */
    public void setCloseVisible(boolean visible) {
        if(closeButton != null) {
            if(visible) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.INVISIBLE);
            }
        }

    }
}
