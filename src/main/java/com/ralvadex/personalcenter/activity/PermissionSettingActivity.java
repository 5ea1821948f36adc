/*
 * Shows whether the app holds the location, camera, storage and microphone permission groups, lets
 * the user request each one, and holds a personalization on/off switch. onResume refreshes every
 * status label and the switch, so changes made while the screen was hidden, such as in system
 * settings, show on return. Each toggle is written to PersonalizeStore at once; onDestroy then
 * sends the final value to AccountManager and reports an event only when it differs from the value
 * read in the latest onResume.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import common.AccountManager;
import carmodel.presenter.PermissionGroups;

import butterknife.BindView;
import butterknife.OnClick;

import carmodel.presenter.PermissionCallback;
import com.ralvadex.libcommon.permission.PermissionHelper;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.tools.EventReporter;
import com.ralvadex.personalcenter.tools.PersonalizeStore;
import com.drarono.autofast.R;

import java.util.List;

public class PermissionSettingActivity extends BasePersonalCenterActivity {

    private static final String TAG = PermissionSettingActivity.class.getSimpleName();

    @BindView(R.layout.carmodel_view_param_choose_package)
    TextView tvLocationState;
    @BindView(R.layout.carmodel_view_compare_param_view)
    TextView tvCameraState;
    @BindView(R.layout.carmodel_view_car_new)
    TextView tvAlbumState;
    @BindView(R.layout.carmodel_view_car_style_detail_center_content)
    TextView tvAudioState;
    @BindView(R.layout.carmodel_summarize_height_84_blank_view)
    ToggleButton tbPersonalize;
    /**
     * Switch value read in the latest onResume; the baseline onDestroy compares against.
     */
    private boolean initialPersonalize;
    /**
     * Current switch value, updated by the listener on each toggle.
     */
    private boolean personalizeEnabled;
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PermissionSettingActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.personalcenter.R.layout.personcenter_activity_permission_setting);
        titleStyle()
                .defaultStyle()
                .setTitle("其他权限");

    }

    @Override
    protected void onResume() {
        super.onResume();
        String hintStr = ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_setting_permission_tips);
        String enableStr = ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_permission_granted);
        tvLocationState.setText(hasAllPermissions(PermissionGroups.Group.LOCATION) ? enableStr : hintStr);
        tvCameraState.setText(hasAllPermissions(PermissionGroups.Group.CAMERA) ? enableStr : hintStr);
        tvAlbumState.setText(hasAllPermissions(PermissionGroups.Group.STORAGE) ? enableStr : hintStr);
        tvAudioState.setText(hasAllPermissions(PermissionGroups.Group.MICROPHONE) ? enableStr : hintStr);
        // Both fields start from the stored value, so without a toggle they stay equal and
        // onDestroy reports nothing.
        personalizeEnabled= initialPersonalize=isTransactionIdle();
        tbPersonalize.setChecked(initialPersonalize);
        // Each toggle updates personalizeEnabled and saves the value under the same key
        // isTransactionIdle reads, so a later onResume shows it.
        tbPersonalize.setOnCheckedChangeListener((buttonView, isChecked) -> {
            personalizeEnabled=isChecked;
            PersonalizeStore.putBoolean("KEY_PERSONALIZE_SWITCH",isChecked);
        });
    }

    /**
     * Reads the stored switch, giving true when nothing has been stored yet, so personalization
     * starts on.
     */
    public static boolean isTransactionIdle() {
        return PersonalizeStore.getBoolean("KEY_PERSONALIZE_SWITCH",true);
    }

    @Override
    protected void onDestroy() {
        AccountManager.updatePersonalize(personalizeEnabled);
        if(personalizeEnabled!=initialPersonalize){
            Log.e(TAG, "onDestroy: Personalize changed" );
            EventReporter.report(13,"changePersonlizeSwitch");
        }
        super.onDestroy();
    }

    /**
     * True only if every permission in the group passes hasPermission; an empty array gives true.
     */
    private boolean hasAllPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(this, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasPermission(Context context, String permission) {
        // Any result other than PERMISSION_DENIED counts as held.
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_DENIED;
    }

    @OnClick({2131493547, 2131493540, 2131493534, 2131493537})
    public void onClick(View view) {
        // Maps each clickable row to its permission group and the label that shows that group's
        // status; other ids do nothing.
        int id = view.getId();
        if (id == com.ralvadex.personalcenter.R.id.view_location) {
            requestPermission(tvLocationState, PermissionGroups.Group.LOCATION);
        } else if (id == com.ralvadex.personalcenter.R.id.view_camera) {
            requestPermission(tvCameraState, PermissionGroups.Group.CAMERA);
        } else if (id == com.ralvadex.personalcenter.R.id.view_album) {
            requestPermission(tvAlbumState, PermissionGroups.Group.STORAGE);
        } else if (id == com.ralvadex.personalcenter.R.id.view_audio) {
            requestPermission(tvAudioState, PermissionGroups.Group.MICROPHONE);
        }
    }

    private void requestPermission(final TextView stateView, String[] permissionName) {
        PermissionHelper helper = PermissionHelper.with(this);
        // If the group is permanently denied or already fully held, the app details settings page
        // opens instead of a prompt, and onResume refreshes the label on return.
        if (helper.isPermanentlyDenied(permissionName) || hasAllPermissions(permissionName)) {
            openAppSettings();
            return;
        }
        // The callbacks set only this group's label, to the granted text or to the hint text.
        helper.request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions) {
                stateView.setText(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_permission_granted));
            }

            @Override
            public void onDenied(List<String> permissions) {
                stateView.setText(ResourceUtils.getString(com.ralvadex.personalcenter.R.string.personcenter_setting_permission_tips));
            }
        }, permissionName);
    }

    private void openAppSettings() {
        // Opens this app's entry in system settings, chosen by a package: URI built from its own
        // package name.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 1);
    }
}
