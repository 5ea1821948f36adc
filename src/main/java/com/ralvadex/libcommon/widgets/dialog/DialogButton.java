/*
 * Describes one dialog button: a required label and an optional listener, null unless overridden.
 */
package com.ralvadex.libcommon.widgets.dialog;

public abstract class DialogButton {

    public abstract String text();

    public DialogClickListener clickListener() {
        return null;
    }
}
