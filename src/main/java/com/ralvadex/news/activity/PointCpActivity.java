/*
 * Hosts PointCpFragment as a full page and starts it at the video passed in. start puts the video
 * id and collection id into the intent, and onCreate reads them back under the same keys. The
 * screen is kept on only while the activity is resumed.
 */
package com.ralvadex.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.fragment.PointCpFragment;

/**
 * A video collection played in a vertical list (svc:news.core openPointCpActivity): the page of
 * PointCpFragment, starting at the video it was opened with.
 */
public class PointCpActivity extends BPBaseActivity {
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_COLLECTION_ID = "collectionId";

    /** id: the video to start at; collectionId: its collection (empty: a plain video and what follows it). */
    public static void start(Context context, String id, String collectionId) {
        Intent intent = new Intent(context, PointCpActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_COLLECTION_ID, collectionId);
        if (!(context instanceof Activity)) {
            // Android requires a new task to start an activity from a non-activity context such as
            // the Application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container is built in code, so it needs this id for the fragment transaction below
        // to find it.
        container.setId(R.id.rl_container);
        setContentView(container);
        setTitleBack(ColorUtils.getColor(R.color.news_comm_color_222222), false);
        // On recreation the fragment manager restores the fragment by itself, and adding it again
        // here would stack a second one.
        if (savedInstanceState == null) {
            String id = getIntent().getStringExtra(EXTRA_ID);
            String collectionId = getIntent().getStringExtra(EXTRA_COLLECTION_ID);
            PointCpFragment fragment = PointCpFragment.newInstance(id, id, collectionId, false);
            // Marks the fragment as shown to the user as soon as it is added.
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rl_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause so the screen may sleep while the page is in the background.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
