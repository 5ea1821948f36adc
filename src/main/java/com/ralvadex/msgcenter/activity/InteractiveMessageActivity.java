/*
 * Shows interactive messages in two non-swipeable pages, all and unanswered, switched only by two
 * radio buttons. Each page is built with group type 2. The settings page opened from the more icon
 * is also given type 2, so it edits the same do-not-disturb key that this screen reads. That flag
 * is read at start and again when settings returns `RESULT_OK`, and it only shows or hides an
 * icon. The unanswered page reports its count back through a listener that relabels its radio
 * button.
 */
package com.ralvadex.msgcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.ralvadex.libcommon.tools.BundleStore;
import com.ralvadex.msgcenter.MsgCenterBundle;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.adapter.MsgTabAdapter;
import com.ralvadex.msgcenter.adapter.MsgViewPager;
import com.ralvadex.msgcenter.fragment.MessageFragment;
import com.ralvadex.msgcenter.fragment.MessageUnreadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动消息
 */
public class InteractiveMessageActivity extends MsgBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Identifies the settings request, so `onActivityResult` reacts only to the result of that
     * page.
     */
    private static final int REQUEST_CODE = 0x629;
    public static final String TAG = "InteractiveMessageActivity";

    private MsgViewPager viewPager;
    private MsgTabAdapter tabAdapter;

    private RadioButton allRadio;
    private RadioButton unreadRadio;
    private ImageView disturbIcon;

    private boolean notDisturb;
    /**
     * Group type passed to both pages and to the settings page. It matches `KEY_NOT_DISTURB_2`,
     * which `NewsSettingActivity` writes when its group type is 2.
     */
    private static final int TOTAL_TYPE = 2;

    public static void start(Context context) {
        Intent intent = new Intent(context, InteractiveMessageActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_activity_interactive_news);
        initViews();
    }

    private void initViews() {
        disturbIcon = findViewById(R.id.msg_news_disturb_iv);

        notDisturb = BundleStore.get(MsgCenterBundle.class).getBoolean(NewsSettingActivity.KEY_NOT_DISTURB_2, false);
        disturbIcon.setVisibility(notDisturb ? View.VISIBLE : View.GONE);

        viewPager = findViewById(R.id.msg_vp);
        // Swiping is turned off, so page changes come only from `onCheckedChanged`.
        viewPager.setCanScroll(false);
        tabAdapter = new MsgTabAdapter(getSupportFragmentManager(), createFragments());
        viewPager.setAdapter(tabAdapter);

        findViewById(R.id.msg_back_iv).setOnClickListener(this);
        findViewById(R.id.msg_ico_more_iv).setOnClickListener(this);

        allRadio = findViewById(R.id.msg_rb_all);
        // The initial check happens before the listener is attached, so opening the screen does
        // not trigger a scroll-and-refresh of page 0.
        allRadio.setChecked(true);
        allRadio.setOnCheckedChangeListener(this);

        unreadRadio = findViewById(R.id.msg_rb_unread);
        unreadRadio.setText("未回复");
        unreadRadio.setOnCheckedChangeListener(this);
    }

    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MessageFragment.newInstance(TOTAL_TYPE));
        MessageUnreadFragment unReadFragment = MessageUnreadFragment.newInstance(TOTAL_TYPE);
        // A count of 0 restores the plain label. Any other count, for example 3, is formatted into
        // `msg_interactive_unread` as the label.
        unReadFragment.setCountListener((int count) -> {
            unreadRadio.setText(count == 0 ? "未回复"
                    : getString(R.string.msg_interactive_unread, count));
        });

        fragments.add(unReadFragment);
        return fragments;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.msg_back_iv) {
            finish();

        } else if (i == R.id.msg_ico_more_iv) {
            NewsSettingActivity.startForResult(this, REQUEST_CODE, TOTAL_TYPE);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // NewsSettingActivity always returns RESULT_OK when closed through its back paths. The
        // preference is read again because that page may have changed it.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && null != disturbIcon) {
            // 当从设置页面返回的时候, 进行是否免打扰状态的更新显示
            notDisturb = BundleStore.get(MsgCenterBundle.class).getBoolean(NewsSettingActivity.KEY_NOT_DISTURB_2, false);
            disturbIcon.setVisibility(notDisturb ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both buttons raise this callback. The one being unchecked arrives with `isChecked` false
        // and is ignored, so each switch causes exactly one page change and one refresh.
        if (buttonView == allRadio && isChecked) {
            viewPager.setCurrentItem(0, false);
            // The `instanceof` check guards against the adapter returning something other than the
            // expected fragment type, in which case only the page switch happens.
            Fragment fragment = tabAdapter.getItem(0);
            if (fragment instanceof MessageFragment) {
                MessageFragment messageFragment = (MessageFragment) fragment;
                messageFragment.scrollToTopAndRefresh();
            }

        } else if (buttonView == unreadRadio && isChecked) {
            // Index 1 is the unanswered page, in the order `createFragments` added them.
            viewPager.setCurrentItem(1, false);
            Fragment fragment = tabAdapter.getItem(1);
            if (fragment instanceof MessageUnreadFragment) {
                MessageUnreadFragment unreadFragment = (MessageUnreadFragment) fragment;
                unreadFragment.scrollToTopAndRefresh();
            }

        }

    }
}
