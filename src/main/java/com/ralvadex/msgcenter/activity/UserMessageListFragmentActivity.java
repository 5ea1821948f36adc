/*
 * Shows one message group's list: the header text comes from title, the list itself is a
 * MessageFragment built for msgGroup, and groups 2, 3 and 4 also get a more icon and a
 * do-not-disturb indicator. The indicator's state is a stored per-group boolean, read in initView
 * and read again when the settings screen opened from the more icon returns RESULT_OK. msgGroup
 * and title must already be set when onCreate calls initView and initFragment, since both read
 * them.
 */
package com.ralvadex.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.msgcenter.MsgCenterBundle;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.fragment.MessageFragment;
import com.sudi.route.annotation.IntentParam;

public class UserMessageListFragmentActivity extends MsgBaseActivity implements View.OnClickListener {
    public static final String TAG = "UserMessageListFragmentActivity";

    /**
     * The extras go under the same keys the IntentParam fields name, so the injector can fill
     * msgGroup and title from them.
     */
    public static void start(Context context, int msgGroup, String title) {
        Intent intent = new Intent(context, UserMessageListFragmentActivity.class);
        intent.putExtra("msgGroup", msgGroup);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @IntentParam("msgGroup")
    int msgGroup;

    @IntentParam("title")
    String title;

    private ImageView disturbIcon;

    /**
     * Per-group do-not-disturb flags; only the one matching msgGroup is ever loaded from storage,
     * and the others stay false.
     */
    private boolean notDisturbGroup2;

    private boolean notDisturbGroup3;

    private boolean notDisturbGroup4;

    /**
     * Matched in onActivityResult to tell the settings screen's result apart from any other
     * result.
     */
    private static final int REQUEST_NEWS_SETTING = 1577;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_msg_list);
        ButterKnife.bind(this);
        initView();
        initFragment();
    }


    private void initView() {
        ((TextView) findViewById(R.id.msg_news_title_tv)).setText(title);
        // Only groups 2 to 4 can open the settings screen; for any other group the more icon keeps
        // the visibility set in its layout.
        if (msgGroup == 2 || msgGroup == 3 || msgGroup == 4) {
            ImageView moreIcon = (ImageView) findViewById(R.id.msg_ico_more_iv);
            moreIcon.setVisibility(View.VISIBLE);
            moreIcon.setOnClickListener(this);
        }
        findViewById(R.id.msg_back_iv).setOnClickListener(this);
        disturbIcon = (ImageView) findViewById(R.id.msg_news_disturb_iv);
        // The storage key carries the group number, e.g. group 3 reads msg_group_not_disturb_3; a
        // missing value counts as not muted and hides the icon.
        if (msgGroup == 2) {
            notDisturbGroup2 = BundleStore.of(MsgCenterBundle.class).getBoolean("msg_group_not_disturb_2", false);
            disturbIcon.setVisibility(notDisturbGroup2 ? View.VISIBLE : View.GONE);
        } else if (msgGroup == 3) {
            notDisturbGroup3 = BundleStore.of(MsgCenterBundle.class).getBoolean("msg_group_not_disturb_3", false);
            disturbIcon.setVisibility(notDisturbGroup3 ? View.VISIBLE : View.GONE);
        } else if (msgGroup == 4) {
            notDisturbGroup4 = BundleStore.of(MsgCenterBundle.class).getBoolean("msg_group_not_disturb_4", false);
            disturbIcon.setVisibility(notDisturbGroup4 ? View.VISIBLE : View.GONE);
        } else {
            disturbIcon.setVisibility(View.GONE);
        }
    }

    private void initFragment() {
        MessageFragment fragment = MessageFragment.newInstance(msgGroup);
        replaceFragment(R.id.fragment_container, fragment);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.msg_back_iv) {
            finish();
        } else if (id == R.id.msg_ico_more_iv) {
            NewsSettingActivity.startForResult(UserMessageListFragmentActivity.this, REQUEST_NEWS_SETTING, msgGroup);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // disturbIcon is null until initView has run; for groups other than 2 to 4 the indicator
        // is left unchanged.
        if (requestCode == REQUEST_NEWS_SETTING && resultCode == RESULT_OK && disturbIcon != null) {
            if (msgGroup == 2) {
                notDisturbGroup2 = BundleStore.of(MsgCenterBundle.class).getBoolean("msg_group_not_disturb_2", false);
                disturbIcon.setVisibility(notDisturbGroup2 ? View.VISIBLE : View.GONE);
            } else if (msgGroup == 3) {
                notDisturbGroup3 = BundleStore.of(MsgCenterBundle.class).getBoolean("msg_group_not_disturb_3", false);
                disturbIcon.setVisibility(notDisturbGroup3 ? View.VISIBLE : View.GONE);
            } else if (msgGroup == 4) {
                notDisturbGroup4 = BundleStore.of(MsgCenterBundle.class).getBoolean("msg_group_not_disturb_4", false);
                disturbIcon.setVisibility(notDisturbGroup4 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
