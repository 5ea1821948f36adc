package com.drarono.autoeasy.module.login.widget;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The login pages' progress indicator: a spinner with a message.
 */
public class LoginProgressDialog extends ProgressDialog {

    public LoginProgressDialog(Activity activity) {
        super(activity);
        setIndeterminate(true);
    }

    public void show(String message, boolean cancelable) {
        setMessage(message);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        show();
    }
}
