/*
 * Shows the scanner's alert dialogs, each built with the shared notification title and made
 * non-cancelable so that only its button closes it. The camera error dialog also finishes the
 * activity, the scan error dialog then runs an optional callback, and the message dialog hands its
 * button to a caller's listener. Every show and dismiss goes through showDialog and dismissDialog,
 * which act only while the activity is not finishing and catch and print any exception.
 */
package com.ralvadex.libzxing.decode;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.ralvadex.libzxing.R;

/******
 * 弹窗帮助类
 */

public class DialogHelper {

    public interface DismissCallback {
        void onDismissed();
    }

    /**
     * 使用系统相机弹窗
     *
     * @param activity
     */
    public void showCameraErrorDialog(final Activity activity) {
        // Back and touches outside cannot close it, so the button is the only way out, and that
        // button finishes the activity.
        final AlertDialog dialog =
                new AlertDialog.Builder(activity).setTitle(R.string.zxing_qr_code_notification)
                        .setMessage(R.string.zxing_qr_code_camera_not_open).setCancelable(false)
                        .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                activity.getString(R.string.zxing_qr_code_positive_button_know), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        // The dialog is dismissed before finish so its window is gone before the
                        // activity closes.
                        dismissDialog(activity, dialog);

                        // Skipping finish on an activity that is already finishing avoids a second
                        // finish call.
                        if (!activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                });
        showDialog(activity, dialog);
    }

    /**自定义的弹出框，可以指定确认按键的监听器*/
    public void showMessageDialog(Activity activity,String text,DialogInterface.OnClickListener listener) {
        // The listener runs on a click of the confirm button; a null listener leaves only the
        // closing of the dialog.
        final AlertDialog dialog =
                new AlertDialog.Builder(activity).setTitle(R.string.zxing_qr_code_notification)
                        .setMessage(text).setPositiveButton(R.string.zxing_qr_code_positive_button_confirm, listener)
                        .setCancelable(false)
                        .create();
        showDialog(activity, dialog);
    }

    /**
     * 在俺完成扫描的界面（扫描，相册）弹窗
     *
     * @param activity
     */
    public void showScanErrorDialog(final Activity activity, final DismissCallback dismissCallback) {
        // Shown after a failed scan from the camera or a picture; the callback, if any, runs after
        // the dialog is dismissed.
        final AlertDialog dialog =
                new AlertDialog.Builder(activity).setTitle(R.string.zxing_qr_code_notification)
                        .setMessage(R.string.zxing_qr_code_could_not_read_qr_code_from_scanner).setCancelable(false)
                        .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                activity.getString(R.string.zxing_qc_code_close), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        dismissDialog(activity, dialog);

                        if (dismissCallback != null) {
                            dismissCallback.onDismissed();
                        }
                    }
                });
        showDialog(activity, dialog);
    }

    /**
     * 二维码图片读取错误弹窗
     *
     * @param activity
     */
    public void showPictureErrorDialog(final Activity activity) {
        // The close button only dismisses the dialog; the activity stays open.
        final AlertDialog dialog =
                new AlertDialog.Builder(activity).setTitle(R.string.zxing_qr_code_notification)
                        .setMessage(R.string.zxing_qr_code_could_not_read_qr_code_from_picture).setCancelable(false)
                        .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE,
                activity.getString(R.string.zxing_qc_code_close), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        dismissDialog(activity, dialog);
                    }
                });
        showDialog(activity, dialog);
    }

    /**
     * dismiss dialog 退出弹框
     */
    public void dismissDialog(Activity activity, Dialog dialog) {
        try {
            // Dismissing needs a dialog that is showing and an activity that is not finishing; in
            // any other case the call does nothing.
            if (dialog != null && dialog.isShowing() && activity != null && !activity.isFinishing()) {
                dialog.dismiss();
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * show dialog 显示弹框
     */
    public void showDialog(Activity activity, Dialog dialog) {
        try {
            // Showing a dialog over a finishing activity can fail on its window token, so it is
            // skipped, as is showing one that is already visible; any other exception is printed
            // and not thrown.
            if (dialog != null && !dialog.isShowing() && activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

}
