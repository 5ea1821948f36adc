/*
 * Asks the user for permission to draw floating windows and records the outcome in LiveManager,
 * with 1 for granted and -1 for refused. onCreate shows a non-cancelable dialog over a transparent
 * activity. Cancel records -1 and finishes; confirm calls requestOverlayPermission. On Android M
 * and later, confirm opens the system overlay settings, and the answer is judged in
 * onActivityResult. Before M, it checks the app-op directly, records the result and finishes at
 * once.
 */
package com.ralvadex.news.activity;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.news.R;
import com.ralvadex.news.untils.PermissionUtils;
import com.ralvadex.news.widget.live.manager.LiveManager;

import java.lang.reflect.Method;

public class FloatWindowPermissionActivity extends BPBaseActivity {
    /**
     * Request code that onActivityResult uses to recognise the return from the overlay settings
     * screen.
     */
    public static final int REQUEST_OVERLAY_PERMISSION = 1990;

    public static void start(Context context){
        Intent intent = new Intent(context, FloatWindowPermissionActivity.class);
        // NEW_TASK is required when starting an activity from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent, so that only the dialog is visible above the previous screen.
        setTransparent(true);
        Dialog dialog = DialogBuilder.create()
                .setMessage(ColorUtils.getString(R.string.news_live_float_window_permission_aleart))
                .setButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return ColorUtils.getString(R.string.news_video_start_remend_cancel);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Cancelling counts as refusal, and the activity closes along with
                                // the dialog.
                                LiveManager.getInstance().setFloatWindowPermission(-1);
                                ResourceUtils.dismissDialog(dialog);
                                FloatWindowPermissionActivity.this.finish();
                            }
                        };
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return ColorUtils.getString(R.string.news_video_start_remend_enter);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                try {
                                    // If the settings screen cannot be opened, the exception is
                                    // caught and counted as refusal.
                                    requestOverlayPermission();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LiveManager.getInstance().setFloatWindowPermission(-1);
                                    FloatWindowPermissionActivity.this.finish();
                                }
                                // The dialog is dismissed whether or not the request threw.
                                ResourceUtils.dismissDialog(dialog);
                            }
                        };
                    }
                }).build(this);
        // Back presses and outside taps cannot close the dialog, so the user has to pick one of
        // the two buttons.
        dialog.setCancelable(false);
        ResourceUtils.showDialog(dialog);
    }

    private void requestOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                // The package: URI opens the overlay setting for this app specifically.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
            }
        } else {
            // Before M there is no settings result to wait for, so the outcome is recorded and the
            // activity finishes right here.
            if (isOverlayOpAllowed(this, 24)) {
                LiveManager.getInstance().setFloatWindowPermission(1);
            } else {
                Toast.makeText(this,"进入设置页面失败,请手动开启悬浮窗权限",Toast.LENGTH_SHORT).show();
                LiveManager.getInstance().setFloatWindowPermission(-1);
            }
            finish();
        }
    }

    /**
     * Calls AppOpsManager.checkOp through reflection and treats a return of 0 (MODE_ALLOWED) as
     * permitted. Any reflection failure, and any version before KitKat, also counts as allowed.
     */
    private boolean isOverlayOpAllowed(Context context, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Class<?> c = AppOpsManager.class;
                Method m = c.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                // Outside a binder transaction, getCallingUid returns this process's own uid.
                Object obj = m.invoke(appOps, op, Binder.getCallingUid(), context.getPackageName());
                return ((Integer) obj).intValue() == 0;
            } catch (Exception e) {
                return true;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            // Counts as granted only if the permission check confirms it, since the settings
            // screen does not return RESULT_OK. Anything else records -1.
            if(PermissionUtils.hasFloatWindowPermission(this)){
                LiveManager.getInstance().setFloatWindowPermission(1);
            }else{//返回值不为RESULT_OK，或者未真正开启权限则视为关闭了权限
                LiveManager.getInstance().setFloatWindowPermission(-1);
            }
        }
        // Runs for every request code, not only the overlay request.
        finish();
    }
}
