/*
 * Shows at most one "login invalid" prompt at a time on the activity that ActivityLifecycleHelper
 * currently tracks. show() captures that activity and posts the work to the main looper. There,
 * showIfNotShowing first clears a stale flag whose owner activity is gone, then builds the dialog
 * under a class lock. The dialog has a cancel button and a re-login button; either button, and the
 * dismiss listener, clear the shared flag so a later show() can open a new prompt. Tracking events
 * are recorded when the prompt is shown and on each button.
 */
package com.drarono.autoeasy.module.login.widget;

import carmodel.presenter.LoginEventTracker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import com.ralvadex.libcommon.ActivityLifecycleHelper;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.activity.LoginGuideActivity;

/**
 * Login invalid dialog.
 * <p>
 * 维护自身的显示状态，在显示时将它置为true，消失时置为false。
 *
 */
public class LoginInvalidDialog {

    /**
     * Static flag shared by all callers: set just before the dialog is built and cleared on any
     * dismissal, so repeated show() calls while the prompt is up do nothing.
     */
    private static boolean dialogShowing = false;
    /**
     * Held weakly so this static field does not keep the host activity alive; it is only used to
     * tell whether the flag still belongs to a live activity.
     */
    private static WeakReference<Activity> dialogOwner;

    /**
     * Callable from any thread; when no activity is currently tracked the request is dropped
     * without a prompt.
     */
    public static void show() {
        final Activity activity = getCurrentActivity();
        if (activity != null) {
            // The activity is captured at call time, so the dialog is attached to that activity
            // even if another one becomes current before the post runs.
            new Handler(Looper.getMainLooper()).post(() -> showIfNotShowing(activity));
        }
    }

    private static void showIfNotShowing(Activity activity) {
        // On the first call dialogOwner is null and the flag is already false; later, a collected,
        // finishing or destroyed owner means a true flag is stale and must not block new prompts.
        Activity owner = dialogOwner == null ? null : dialogOwner.get();
        if (owner == null || owner.isFinishing() || owner.isDestroyed()) {
            dialogShowing = false;
        }
        // The check is repeated inside the lock so two callers that both pass the outer test
        // cannot each build a dialog.
        if (!dialogShowing) {
            synchronized (LoginInvalidDialog.class) {
                if (!dialogShowing) {
                    showLoginInvalidDialog(activity);
                }
            }
        }
    }

    private static void showLoginInvalidDialog(Activity activity) {
        // Flag and owner are set before the dialog is built, so a nested call during construction
        // already sees it as showing.
        dialogShowing = true;
        dialogOwner = new WeakReference<>(activity);
        LoginEventTracker.trackReloginContent();
        // Buttons are passed in display order: cancel first, then re-login.
        Dialog dialog = DialogFactory.newSelectDialogBuilder()
                .setMessage(CommonUtils.getStringSafely(R.string.login_invalid_tips))
                .setButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return CommonUtils.getStringSafely(R.string.login_cancel);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                LoginEventTracker.trackReloginCancel();
                                dialog.dismiss();
                                dialogShowing = false;
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return CommonUtils.getStringSafely(R.string.login_relogin_txt);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                LoginEventTracker.trackReloginButton();
                                dialog.dismiss();
                                // The login guide is started from whichever activity is current at
                                // click time, which may not be the dialog's owner.
                                getCurrentActivity().startActivity(LoginGuideActivity.createIntent(getCurrentActivity()));
                                dialogShowing = false;
                            }
                        };
                    }
                })
                .create(activity);
        // Clears the flag for any dismissal that does not go through the two buttons.
        dialog.setOnDismissListener(d -> dialogShowing = false);
        dialog.show();
    }

    /**
     * Reads the helper's currentActivity field directly; the result may be null when no activity
     * is tracked.
     */
    private static Activity getCurrentActivity() {
        return ActivityLifecycleHelper.getInstance().currentActivity;
    }
}
