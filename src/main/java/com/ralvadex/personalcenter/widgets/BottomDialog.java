/*
 * Builds a bottom-anchored sheet of text options above a cancel row, set up through chained calls.
 * The private constructor, reached through create, inflates the layout and stretches the window to
 * the screen width at the bottom. addOption then appends option rows to the container, and
 * setCancelAction sets the cancel label and listener. A click on an option goes straight to the
 * listener passed with that option, while a click on the cancel row goes through onClick to the
 * stored cancel listener.
 */
package com.ralvadex.personalcenter.widgets;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.TextTools;
import com.ralvadex.libcommon.tools.ToolBox;
import com.ralvadex.personalcenter.R;

public class BottomDialog extends Dialog implements View.OnClickListener {
    public final static String cancelText = ToolBox.getString(R.string.personcenter_cancel);
    private LinearLayout buttonContainer;
    private TextView cancelButton;
    /**
     * Number of options added so far, used as the insert index; each new option therefore lands
     * after the earlier ones but before any children the layout already places in the container.
     */
    private int optionCount;
    private View.OnClickListener cancelListener;

    public static BottomDialog create(Context context) {
        return new BottomDialog(context);
    }

    private BottomDialog(@NonNull Context context) {
        super(context, R.style.personcenter_ShareDialog);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.personcenter_choose_btn_dialog);
        buttonContainer = findViewById(R.id.ll_choose);
        cancelButton = findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ToolBox.getScreenWidth();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Appends one 56dp-high option row; a null listener leaves the row with no click handler. It
     * returns this so calls can chain: create(ctx).addOption(a, l1).addOption(b, l2) puts a at
     * index 0 and b at index 1.
     */
    public BottomDialog addOption(String text, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolBox.dp2px(56));
        params.gravity = Gravity.CENTER;
        button.setTextSize(16);
        button.setTextColor(ToolBox.getColor(R.color.personcenter_color_22));
        button.setText(text);
        if (listener != null) {
            button.setOnClickListener(listener);
        }
        buttonContainer.addView(button, optionCount, params);
        optionCount++;
        return this;
    }


    @Override
    public void onClick(View v) {
        // Only the cancel row is registered with this listener, and its click does nothing here
        // while no cancel listener is set.
        if (v == cancelButton && cancelListener != null) {
            cancelListener.onClick(v);
        }
    }

    /**
     * An empty text keeps the layout's current label, while the listener always replaces any
     * earlier one, null included.
     */
    public BottomDialog setCancelAction(String text, View.OnClickListener cancelListener) {
        if (!TextTools.isEmpty(text)) {
            cancelButton.setText(text);
        }
        this.cancelListener = cancelListener;
        return this;
    }
}
