/*
 * Builds AlertDialogs in two ways. A fluent instance collects a title, a rule list and an
 * activity, then builds a dialog of numbered rules. A static helper shows a message with confirm
 * and cancel buttons at once and resizes its text. For the instance, show() needs setActivity
 * first, while build can take any activity directly.
 */
package com.ralvadex.personalcenter.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.List;

/**
 * A dialog that shows rules (one numbered line each) under a title, or a notice with a confirm
 * button.
 */
public class RuleDialog {

    private String title;
    private List<String> rules;
    private Activity activity;

    public static RuleDialog newInstance() {
        return new RuleDialog();
    }

    public static RuleDialog getInstance() {
        return new RuleDialog();
    }

    public RuleDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public RuleDialog setRules(List<String> rules) {
        this.rules = rules;
        return this;
    }

    public RuleDialog setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Rules are numbered from 1 and joined by newlines, with no trailing newline: ["a", "b"] gives
     * "1. a\n2. b". A null list gives an empty message. The single button has no listener, so it
     * only closes the dialog.
     */
    public AlertDialog build(Activity activity) {
        StringBuilder text = new StringBuilder();
        if (rules != null) {
            for (int i = 0; i < rules.size(); i++) {
                if (i > 0) {
                    text.append('\n');
                }
                text.append(i + 1).append(". ").append(rules.get(i));
            }
        }
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text.toString())
                .setPositiveButton("我知道了", null)
                .create();
    }

    public void show() {
        // Nothing is shown when no activity was set or it is finishing, so no dialog is put over a
        // closing page.
        if (activity != null && !activity.isFinishing()) {
            build(activity).show();
        }
    }

    /** A notice with a confirm button (and a cancel button when cancelText is given). */
    public static AlertDialog show(Activity activity, String confirmText, String cancelText, String message, int textSizeSp,
                                   DialogInterface.OnClickListener onConfirm) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(confirmText, onConfirm)
                .setNegativeButton(cancelText == null ? "取消" : cancelText, null);
        // The message view exists only after the dialog is shown, so the size is set after show().
        // If the view is not found, the default size stays.
        AlertDialog dialog = builder.show();
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            // textSizeSp is read as scaled pixels, so it follows the user's font-size setting.
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
        return dialog;
    }
}
