/*
 * Turns a view click into a call that carries a dialog. bind stores the dialog, replacing any
 * earlier one, and the final onClick(View) passes it to the abstract onClick(Dialog).
 */
package com.ralvadex.libcommon.widgets.dialog;

import android.app.Dialog;
import android.view.View;

public abstract class DialogClickListener implements android.view.View.OnClickListener {

    private Dialog dialog;

    public DialogClickListener bind(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }

    public abstract void onClick(Dialog dialog);

    @Override
    public final void onClick(View v) {
        onClick(dialog);
    }
}
