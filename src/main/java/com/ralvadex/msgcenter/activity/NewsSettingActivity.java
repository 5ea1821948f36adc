/*
 * Edits one do-not-disturb flag, chosen by the group type passed in `EXTRA_MSG_GROUP`. Types 2, 3
 * and 4 each map to their own preference key, and any other value, including the missing-extra
 * default -1, leaves the toggle neither loaded nor saved. The toggle writes straight to the stored
 * preference on every change. The title-bar back button and the system back button both finish
 * with `RESULT_OK`, so callers started through `startForResult` know to re-read the flag.
 */
package com.ralvadex.msgcenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.msgcenter.MsgCenterBundle;
import com.ralvadex.msgcenter.R;

public class NewsSettingActivity extends MsgBaseActivity {

    @Deprecated
    public static final String KEY_NOT_DISTURB_4 = "msg_group_not_disturb_4";
    @Deprecated
    public static final String KEY_NOT_DISTURB_3 = "msg_group_not_disturb_3";
    @Deprecated
    public static final String KEY_NOT_DISTURB_2 = "msg_group_not_disturb_2";
    public static final String EXTRA_MSG_GROUP = "msg_group";


    /**
     * Set from the Intent before the toggle is wired. Both the listener and the initial load
     * branch on it.
     */
    private int groupType;

    ToggleButton toggleButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_news_setting);
        titleStyle()
                .defaultStyle()
                .setTitle("消息设置")
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });

        toggleButton = findViewById(R.id.msg_toggle);

        // Must run before the toggle's listener and its initial state are set, or `groupType`
        // would still be 0 and no key would match.
        readIntentExtras();

        // The listener is attached before the stored value is applied. If the stored value is
        // true, `setChecked` fires it once and writes the same true back.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (groupType == 2) {
                    BundleStore.get(MsgCenterBundle.class).putBoolean(KEY_NOT_DISTURB_2, isChecked);
                } else if (groupType == 3) {
                    BundleStore.get(MsgCenterBundle.class).putBoolean(KEY_NOT_DISTURB_3, isChecked);
                } else if (groupType == 4) {
                    BundleStore.get(MsgCenterBundle.class).putBoolean(KEY_NOT_DISTURB_4, isChecked);
                }
            }
        });

        if (groupType == 2) {
            toggleButton.setChecked(BundleStore.get(MsgCenterBundle.class).getBoolean(KEY_NOT_DISTURB_2, false));
        } else if (groupType == 3) {
            toggleButton.setChecked(BundleStore.get(MsgCenterBundle.class).getBoolean(KEY_NOT_DISTURB_3, false));
        } else if (groupType == 4) {
            toggleButton.setChecked(BundleStore.get(MsgCenterBundle.class).getBoolean(KEY_NOT_DISTURB_4, false));
        }

    }


    private void readIntentExtras() {
        if (getIntent() != null) {
            // -1 when the extra is missing, which matches no key.
            groupType = getIntent().getIntExtra(EXTRA_MSG_GROUP, -1);
        }
    }

    /**
     * Opens the page without expecting a result, so the caller gets no signal when it closes.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, NewsSettingActivity.class);
        intent.putExtra(NewsSettingActivity.EXTRA_MSG_GROUP, type);
        context.startActivity(intent);
    }

    /**
     * Used by `InteractiveMessageActivity`, which re-reads the type 2 flag when this returns
     * `RESULT_OK`.
     */
    public static void startForResult(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, NewsSettingActivity.class);
        intent.putExtra(NewsSettingActivity.EXTRA_MSG_GROUP, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
