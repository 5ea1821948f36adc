/*
 * Shows a share-to-chat screen for one piece of content. `start` packs the content fields into the
 * launching Intent, and `onCreate` reads them back into fields. It then builds a pager holding a
 * single recent-chats share fragment, which receives those fields. The tab indicator is kept on
 * the pager's selected page, and the back image closes the screen. `readIntentExtras` has to run
 * before `setupTabs`, because the pager's fragment is built from the fields it sets.
 */
package com.ralvadex.msgcenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.ralvadex.msgcenter.adapter.ChatSharePagerAdapter;
import com.ralvadex.msgcenter.fragment.MessageTabFragment;
import com.ralvadex.rongyun.model.ShareKey;
import com.drarono.autofast.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatShareActivity extends BPBaseActivity implements ViewPager.OnPageChangeListener, OnTabSelectedListener {

    /**
     * These views are assigned by `ChatShareActivity_ViewBinding`, which looks them up by view id.
     * They are null until that binding runs.
     */
    @BindView(R.layout.carmodel_view_item_line_params_bottom)
    ViewPager mViewPager;
    @BindView(R.layout.carmodel_view_car_brandlist_hot_brand)
    BpTabIndicator mTabs;
    @BindView(R.layout.carmodel_activity_transaction_price_all_cars)
    ImageView ivBack;

    private String contentId;
    private String contentTitle;
    private String contentType;
    private String contentSummary;
    private List<String> contentImageUrls;

    /**
     * Holds the same five extras under their `ShareKey` names. It is filled only when the Intent
     * carries extras.
     */
    private Map<String, Object> extrasMap = new HashMap<>();

    /**
     * Launches the screen with the content to share. The image list is cast to `ArrayList`, so
     * callers must pass an `ArrayList` or null, or the cast fails before anything is started.
     */
    public static void start(Activity activity, String contentId, String contentTitle, List<String> contentImageUrls, String contentType, String contentSummary) {
        Intent intent = new Intent(activity, ChatShareActivity.class);
        intent.putExtra(ShareKey.contentId, contentId);
        intent.putExtra(ShareKey.contentTitle, contentTitle);
        intent.putStringArrayListExtra(ShareKey.contentImageURLs, (ArrayList<String>) contentImageUrls);
        intent.putExtra(ShareKey.contentType, contentType);
        intent.putExtra(ShareKey.contentSummary, contentSummary);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.msgcenter.R.layout.msg_activity_chat_share_layout);

        // Must come before `setupTabs`, because `setupPager` passes these fields into the share
        // fragment. If it ran later, the fragment would get nulls.
        readIntentExtras();

        setupTabs();
        setupBackButton();
    }

    private void readIntentExtras() {
        Bundle intentExtras = getIntent().getExtras();
        // If the Intent has no extras, every content field and `extrasMap` stay empty, and the
        // fragment is built with null values.
        if (intentExtras != null) {
            contentId = intentExtras.getString(ShareKey.contentId);
            contentTitle = intentExtras.getString(ShareKey.contentTitle);
            contentImageUrls = intentExtras.getStringArrayList(ShareKey.contentImageURLs);
            contentType = intentExtras.getString(ShareKey.contentType);
            contentSummary = intentExtras.getString(ShareKey.contentSummary);

            extrasMap.put(ShareKey.contentId, contentId);
            extrasMap.put(ShareKey.contentTitle, contentTitle);
            extrasMap.put(ShareKey.contentImageURLs, contentImageUrls);
            extrasMap.put(ShareKey.contentType, contentType);
            extrasMap.put(ShareKey.contentSummary, contentSummary);
        }
    }

    private void setupBackButton() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Links the indicator to the pager, creates one tab, selects index 0, and then attaches the
     * adapter through `setupPager`.
     */
    private void setupTabs() {
        mTabs.setViewPager(mViewPager);
        mTabs.setTabs(new String[]{"最近聊天"});
        mTabs.setOnTabSelectedListener(this);
        mTabs.setSelection(0);
        setupPager();
    }

    private void setupPager() {
        mViewPager.setOnPageChangeListener(this);
        List<BPBaseFragment> fragments = new ArrayList<>();
        // The only page in the pager; `true` is passed as the first argument of `newShareInstance`
        // along with the content fields.
        fragments.add(MessageTabFragment.newShareInstance(true, contentId, contentTitle, contentImageUrls, contentType, contentSummary));
        ChatSharePagerAdapter adapter = new ChatSharePagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onTabSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Moves the indicator to whichever page the pager settles on. With one page this is always
     * index 0.
     */
    @Override
    public void onPageSelected(int position) {
        mTabs.setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
