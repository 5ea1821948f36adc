/*
 * Shows settings for a one-to-one chat: the other user's avatar and name, and a toggle that blocks
 * or unblocks that user through a SingleChatSettingPresenter. onCreate binds the views, fills
 * targetId, userName and userAvatar from the intent, draws the user info, creates the presenter
 * and asks it for the current block state. setToggleChecked, part of the view interface, stores
 * the block state, and the toggle's click handler reads that stored state to choose between block
 * and unblock.
 */
package com.ralvadex.rongyun.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import presenter.SingleChatSettingContract;
import presenter.SingleChatSettingPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.widgets.navigation.BPNavigationView;
import com.ralvadex.rongyun.R;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import carmodel.presenter.ImageLoader;

@ActivityRouter(desc = "", path = "rong_a_singlechat_setting")
public class SingleChatSettingActivity extends RongImBaseActivity implements SingleChatSettingContract.SingleChatView {
    /**
     * These extra keys are used by start and loadIntentParams, and they match the keys in the
     * IntentParam annotations below.
     */
    public static final String TARGET_ID = "targetId";
    public static final String USER_NAME = "userName";
    public static final String USER_AVATAR = "userAvatar";
    @IntentParam(key = "targetId")
    String targetId;

    @IntentParam(key = "userName")
    String userName;

    @IntentParam(key = "userAvatar")
    String userAvatar;

    @BindView(com.ralvadex.rongyun.R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.txt_user_name)
    TextView mTxtUserName;
    @BindView(R.id.toggle)
    ToggleButton mToggle;
    @BindView(R.id.navigation)
    BPNavigationView navigation;

    /**
     * Holds the last state passed to setToggleChecked and stays false until then, so a tap before
     * that calls blockUser.
     */
    boolean toggleChecked;
    private SingleChatSettingPresenter presenter;

    public static void start(Context context, String targetId, String userName, String userAvatar) {
        Intent intent = new Intent(context, SingleChatSettingActivity.class);
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(USER_NAME, userName);
        intent.putExtra(USER_AVATAR, userAvatar);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.rong_activity_single_chat_setting);
        // Binding must come first because setupListeners and refreshUserInfo use the bound view
        // fields.
        ButterKnife.bind(this);
        loadIntentParams();
        setupListeners();
        refreshUserInfo();
        // The presenter is created after the views are filled but before queryBlockState, the
        // first call in onCreate that needs it.
        presenter = new SingleChatSettingPresenter(this);
        queryBlockState();
    }


    private void loadIntentParams() {
        if (getIntent() != null) {
            Intent intent = getIntent();
            // A non-empty extra overwrites the field, while a missing or empty one leaves the
            // value the field already holds.
            if (!TextUtils.isEmpty(intent.getStringExtra(TARGET_ID)))
                targetId = getIntent().getStringExtra(TARGET_ID);
            if (!TextUtils.isEmpty(intent.getStringExtra(USER_NAME)))
                userName = getIntent().getStringExtra(USER_NAME);
            if (!TextUtils.isEmpty(intent.getStringExtra(USER_AVATAR)))
                userAvatar = getIntent().getStringExtra(USER_AVATAR);
        }
    }

    private void setupListeners() {
        navigation.showBackButton();
        mToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice uses the stored toggleChecked rather than the button's own checked
                // state, so the action follows the last state given to setToggleChecked.
                if (toggleChecked) {
                    unblockUser();
                } else {
                    blockUser();
                }
            }
        });
    }


    public void refreshUserInfo() {
        ImageLoader.load(formatAvatarUrl(userAvatar)).circle(true).into(mAvatar);
        mTxtUserName.setText(userName);
    }

    public static String formatAvatarUrl(String originAurl) {
        if (!TextUtils.isEmpty(originAurl)) {
            String finalUrl = originAurl;
            if (finalUrl.startsWith("//"))
                finalUrl = "https:" + finalUrl;
            if (finalUrl.contains("{0}"))
                finalUrl = finalUrl.replace("{0}", 120 + "");
            return finalUrl;
        } else
            return originAurl;
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void onLoadStarted() {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Updates both the visible toggle and the cached state that the click handler reads.
     */
    @Override
    public void setToggleChecked(boolean checked) {
        mToggle.setChecked(checked);
        toggleChecked = checked;
    }

    public void blockUser() {
        presenter.block(targetId);
    }

    public void unblockUser() {
        presenter.unblock(targetId);
    }

    public void queryBlockState() {
        presenter.loadBlockState(targetId);
    }
}
