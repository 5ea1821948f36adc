/*
 * Static helpers for blocking UI feedback inside an activity. The showToast overloads and
 * hideLoading drive the activity's own progress indicator through BaseActivity.showProgress and
 * dismissProgress, so showToast raises no platform Toast. Both showDialog overloads funnel into
 * buildDialog, which inflates a custom layout, wires up to two buttons and shows the dialog at
 * once.
 */
package carmodel.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drarono.autoeasy.module.login.R;
import com.drarono.autoeasy.module.login.activity.BaseActivity;


public class DialogHelper {

    /**
     * Shows the progress indicator with an empty message.
     */
    public static void showToast(Context context) {
        showToast(context, "");
    }

    public static void showToast(Context context, String str) {
        // A context that is not a BaseActivity, including null, is ignored without error;
        // hideLoading follows the same rule.
        if (context instanceof BaseActivity) {
            showActivityToast((BaseActivity) context, str);
        }
    }

    private static void showActivityToast(BaseActivity context, String msg) {
        if (context != null) {
            context.showProgress(msg, true);
        }
    }

    public static void hideLoading(Context context) {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            activity.dismissProgress();
        }
    }

    public static void showDialog(Activity activity, String message) {
        // Labels the single button with the platform's localized OK string.
        showDialog(activity, message, activity.getString(android.R.string.ok));
    }

    public static void showDialog(Activity activity, String message, String positive) {
        // With no negative listener, buildDialog hides the cancel button and the divider, and this
        // dismissing listener is the only way to close the dialog.
        buildDialog(activity, message, positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, null, null);
    }

    public static Dialog buildDialog(Activity activity, String message, String positive, final DialogInterface.OnClickListener onPositiveListener,
                                     String negative, final DialogInterface.OnClickListener onNegativeListener) {
        final Dialog dialog = new Dialog(activity, R.style.LoginDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.view_login_dialog, null, false);
        TextView tvMessage = (TextView) contentView.findViewById(R.id.tv_message);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
        View line = contentView.findViewById(R.id.view_btn_line);

        tvMessage.setText(message);
        // A null listener hides its button, and either hidden button also hides the divider, so
        // the line shows only when both buttons are present.
        if (onPositiveListener != null) {
            tvOk.setText(positive);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener's which argument is the clicked view's id, not one of the
                    // DialogInterface BUTTON constants.
                    onPositiveListener.onClick(dialog, v.getId());
                }
            });
        } else {
            tvOk.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        if (onNegativeListener != null) {
            tvCancel.setText(negative);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNegativeListener.onClick(dialog, v.getId());
                }
            });
        } else {
            tvCancel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // Back presses and outside taps cannot close the dialog, so every listener passed in must
        // dismiss it itself.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(contentView);
        // The dialog is already showing when returned; callers keep it to dismiss it later.
        dialog.show();
        return dialog;
    }

}
