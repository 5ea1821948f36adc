/*
 * An EditText that forwards every selection or cursor change to one optional listener after the
 * platform has handled it. Setting a new listener replaces the old one, and null turns forwarding
 * off.
 */
package com.drarono.autoeasy.module.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SelectionEditText extends EditText {
    private OnSelectionChangeListener listener;

    public SelectionEditText(Context context) {
        super(context);
    }

    public SelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The check also covers calls made while the base constructor runs, before any listener
        // can be set.
        if (listener != null)
            listener.onSelectionChange(selStart, selEnd);
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSelectionChangeListener {
        void onSelectionChange(int selStart, int selEnd);
    }

}
