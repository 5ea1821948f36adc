/*
 * Collects a campaign notice's title, text and button label through a chained Builder, then builds
 * a dialog with DialogBuilder whose single button closes it. A null or empty label falls back to a
 * fixed default text.
 */
package com.ralvadex.libcommon.commentsystem.view;

import android.app.Activity;
import android.app.Dialog;

import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;

/** The notice of a comment campaign: its title, its text and one button that closes it. */
public class CommentActivityDialog {

    /**
     * Each setter returns the builder for chaining; fields left unset stay null and are passed to
     * DialogBuilder as they are.
     */
    public static class Builder {
        private String title;
        private String content;
        private String operation;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setOperation(String operation) {
            this.operation = operation;
            return this;
        }

        public Dialog build(Activity activity) {
            // Computed once and made final so the anonymous DialogItem can read it; for example,
            // operation "" gives the default label.
            final String button = operation == null || operation.isEmpty() ? "知道了" : operation;
            return DialogBuilder.create()
                    .title(title)
                    .message(content)
                    .buttons(new DialogItem() {
                        @Override
                        public String text() {
                            return button;
                        }

                        @Override
                        public DialogClickListener clickListener() {
                            return new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    // The button does nothing beyond dismissing the dialog it
                                    // belongs to.
                                    dialog.dismiss();
                                }
                            };
                        }
                    })
                    .build(activity);
        }
    }
}
