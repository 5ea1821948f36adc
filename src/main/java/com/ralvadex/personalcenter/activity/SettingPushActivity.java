/*
 * Shows the push notification settings: a row that turns message push on or off, and a toggle for
 * personalized recommendations. Push state is stored in BundleStore under KEY_NEW_MSG, default
 * true, and mirrored in pushEnabled. Clicking the row either asks for confirmation before turning
 * push off and stopping PushService, or turns push on and starts the service right away. The
 * personalize toggle writes to PersonalizeStore on every change and is re-read in onResume. On
 * every onStop the stored push and night-undisturb flags are sent to the server with the device
 * id, and finish sets RESULT_OK only while push is enabled.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import presenter.HttpRequestExecutor;
import presenter.PushSettingRequest;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.personalcenter.base.ActiveCheck;
import com.ralvadex.personalcenter.base.ApiCallback;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.tools.PersonalizeStore;
import com.drarono.autoeasy.push.PushService;
import com.drarono.autofast.R;

import io.reactivex.Observable;

/**
 * 消息推送
 *
 */
public class SettingPushActivity extends BasePersonalCenterActivity implements CompoundButton.OnCheckedChangeListener,ActiveCheck {

    /**
     * Filled in by SettingPushActivity_ViewBinding, which also routes this row's clicks to
     * onClick.
     */
    @BindView(R.id.rl_push)
    RelativeLayout mRlPush;
    @BindView(R.id.tv_push_status)
    TextView tvPushStatus;
    @BindView(R.id.tb_personalize)
    ToggleButton tbPersonalize;//个性化推荐

    /**
     * Mirrors KEY_NEW_MSG; written by initPushSettings and updatePushState, and read by onClick
     * and finish.
     */
    private boolean pushEnabled;

    /**
     * Holds the toggle's latest value, while personalizeInitial keeps the value read at the last
     * onResume.
     */
    private  boolean personalizeState;
    private  boolean personalizeInitial;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingPushActivity.class);
        context.startActivity(starter);
    }

    /**
     * For callers that start this screen for a result; the result is set in finish.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, SettingPushActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_push);
        initPushSettings();
        initTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a change saved elsewhere appears here. On the first resume
        // setChecked runs before any listener exists, so restoring the value does not write it
        // back.
        personalizeState = personalizeInitial = isPersonalizeEnabled();
        tbPersonalize.setChecked(personalizeInitial);
        tbPersonalize.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    Log.d("查看生效了吗", "" + personalizeState);
                    personalizeState = isChecked;
                    // Each flip is saved at once, so leaving the screen needs no separate save.
                    PersonalizeStore.putBoolean("KEY_PERSONALIZE_SWITCH", isChecked);
                }
        );
    }

    /**
     * Static so other classes can read the switch; it is treated as on when it has never been set.
     */
    public static boolean isPersonalizeEnabled() {
        return PersonalizeStore.getBoolean("KEY_PERSONALIZE_SWITCH", true);
    }

    private void initPushSettings() {
        boolean groupChat = BundleStore.getInstance().getBoolean("KEY_GROUP_CHAT", false);
        boolean night = BundleStore.getInstance().getBoolean("KEY_NIGHT_UNDISTURB", true);
        // Defaults to true, so a store with no entry shows push as opened.
        pushEnabled = BundleStore.getInstance().getBoolean("KEY_NEW_MSG", true);
        tvPushStatus.setText(pushEnabled ? R.string.personcenter_push_opened : R.string.personcenter_push_closed);
        if (!pushEnabled) {
            setPushVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public boolean isAlive() {
        return !isFinishing();
    }

    private void initTitle() {
        titleStyle().builder()
                .setTitle(ResourceUtils.getString(R.string.personcenter_xiao_xi_tui_song))
                .setBackVisible(false);
    }


    @OnClick({R.id.rl_push})
    public void onClick(View v) {
        if (v.getId() == R.id.rl_push) {
            // When push is on, turning it off goes through a confirmation dialog; when it is off,
            // it is turned on at once and the service is started.
            if (pushEnabled) {
                showCloseDialog();
            } else {
                updatePushState(View.VISIBLE, true);
                startPushService();
            }
        }
    }

    @Override
    public void finish() {
        // Example: a caller using createIntent gets RESULT_OK only if push is on at exit; with
        // push off no result is set and the caller sees the platform default, RESULT_CANCELED.
        if (pushEnabled) {
            setResult(Activity.RESULT_OK, new Intent());
        }
        super.finish();
    }

    private void showCloseDialog() {
        DialogBuilder.create()
                .setTitle(getString(R.string.personcenter_xiao_xi_tui_song))
                .setContent(getString(R.string.personcenter_push_close_txt))
                .setButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return getString(R.string.personcenter_push_close_cancel_txt);
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return getString(R.string.personcenter_push_close_enter_txt);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Dismisses first, then saves the off state and stops the service.
                                dialog.dismiss();
                                updatePushState(View.GONE, false);
                                stopPushService();
                            }
                        };
                    }
                })
                .attachTo(this).show();
    }

    /**
     * 更新推送状态，并保存群聊和夜间免打扰的原状态
     */
    private void updatePushState(int visibility, boolean enabled) {
        setPushVisibility(visibility);
        tvPushStatus.setText(enabled ? R.string.personcenter_push_opened : R.string.personcenter_push_closed);
        // Before push changes, the current group-chat and night-undisturb flags are copied into
        // the BEFORE_STATUS keys, so the values as they stood at this switch are kept.
        boolean groupChat = BundleStore.getInstance().getBoolean("KEY_GROUP_CHAT", false);
        boolean night = BundleStore.getInstance().getBoolean("KEY_NIGHT_UNDISTURB", true);
        BundleStore.getInstance().putBoolean("KEY_GROUP_CHAT_BEFORE_STATUS", groupChat);
        BundleStore.getInstance().putBoolean("KEY_NIGHT_UNDISTURB_BEFORE_STATUS", night);
        // The field and the stored KEY_NEW_MSG change together, keeping finish and onStop in
        // agreement.
        pushEnabled = enabled;
        BundleStore.getInstance().putBoolean("KEY_NEW_MSG", enabled);
        BundleStore.getInstance().commit();
    }

    private void setPushVisibility(int visibility) {
    }

    private void stopPushService() {
        PushService.stopService(this);
    }

    private void startPushService() {
        // Starts with the application context, while stopPushService passes the activity.
        PushService.startService(getApplication());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reads the committed values back from the store rather than using pushEnabled. This runs
        // on every onStop, including when the screen only moves to the background.
        boolean nightUndisturb = BundleStore.getInstance().getBoolean("KEY_NIGHT_UNDISTURB", true);
        boolean pushSwitch = BundleStore.getInstance().getBoolean("KEY_NEW_MSG", true);
        Observable<HttpResult<String>> request = new PushSettingRequest().createRequest(DeviceInfo.getInstance().getDeviceIdSafe(), pushSwitch, nightUndisturb);
        // A successful response needs no handling here.
        new HttpRequestExecutor(new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
            }
        }).execute("", request);
    }
}
