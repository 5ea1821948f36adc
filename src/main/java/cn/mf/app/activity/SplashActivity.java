/*
 * Launch screen that asks for a fixed set of runtime permissions through RxPermissions and then
 * moves on to MainActivity. The subscriber's callbacks decide the path. Granted or never-ask-again
 * go straight on. A denial shows a dialog: its confirm button runs the whole request again, and
 * its cancel button goes on anyway. Each way out ends in goToMain, which also finishes this
 * activity.
 */
package cn.mf.app.activity;

import carmodel.presenter.PermissionGroups;
import carmodel.presenter.PermissionSubscriber;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SplashActivity extends AppCompatActivity {

    private RxPermissions permissions;
    /**
     * Holds this activity for the dialog builder, because inside the anonymous subscriber this
     * means the subscriber.
     */
    private SplashActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        permissions = new RxPermissions(this);
        requestPermissions();
    }

    private void goToMain() {
        MainActivity.launch(this);
        // Finishing removes the splash from the back stack, so Back from the main screen does not
        // return to it.
        finish();
    }

    private void requestPermissions() {
        permissions.requestEach(collectPermissions())
                .subscribe(new PermissionSubscriber() {
                    @Override
                    public void onGranted() {
                        goToMain();
                    }

                    @Override
                    public void onDenied(String msg) {
                        // The dialog cannot be cancelled, so the user must pick a button. Confirm
                        // asks for the full list again, which can bring this dialog back each time
                        // the user denies.
                        new AlertDialog.Builder(activity)
                                .setCancelable(false)
                                .setTitle("权限说明")
                                .setMessage("为确保示例App正常使用请授予相关的权限")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissions();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        goToMain();
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onNeverAskAgain() {
                        goToMain();
                    }
                });
    }

    private String[] collectPermissions() {
        // Joins nine permission groups, in this order, into one array; entries are copied as they
        // are, and repeats are not removed.
        List<String> permissions = new ArrayList<String>();

        permissions.addAll(Arrays.asList(PermissionGroups.Group.CALENDAR));
        permissions.addAll(Arrays.asList(PermissionGroups.Group.CAMERA));
        permissions.addAll(Arrays.asList(PermissionGroups.Group.CONTACTS));
        permissions.addAll(Arrays.asList(PermissionGroups.Group.LOCATION));
        permissions.addAll(Arrays.asList(PermissionGroups.Group.PHONE));
        permissions.addAll(Arrays.asList(PermissionGroups.Group.STORAGE));
        permissions.addAll(Arrays.asList(PermissionGroups.Group.SENSORS));
        permissions.addAll(Arrays.asList(PermissionGroups.Group.SMS));
        permissions.addAll(Arrays.asList(PermissionGroups.Group.MICROPHONE));

        String[] data = new String[permissions.size()];
        permissions.toArray(data);
        return data;
    }
}
