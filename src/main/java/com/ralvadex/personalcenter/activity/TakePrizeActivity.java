/*
 * Shows the prize-claiming screen, which hosts one of two fragments chosen by the type extra. The
 * router annotation maps the activity to the user/takeprize path behind the uri_login_interceptor,
 * while start() launches it directly with the same three extras plus an action flag. onCreate
 * decides which fragment to use, then inflates the layout and adds that fragment to fl_container.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.fragemnt.ItemPrizeFragment;
import com.ralvadex.personalcenter.fragemnt.VirtualPrizeFragment;
import com.ralvadex.personalcenter.model.ACTION_TYPE;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

@ActivityRouter(path = "takeprize",
        host = "user",
        desc = "",
        interceptor = "uri_login_interceptor")
public class TakePrizeActivity extends BasePersonalCenterActivity {
    @IntentParam(name = "id")
    int id;

    @IntentParam(name = "type")
    int type;

    @BindView(R2.id.fl_container)
    FrameLayout mFlContainer;

    @IntentParam(name = "source")
    int source;
    Fragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Only intents built by start() carry action=true. For those, the three values are read
        // directly, with 0 as the default for absent keys, and they replace whatever the fields
        // already held.
        if (intent != null && intent.getBooleanExtra("action", false)) {
            id = intent.getIntExtra("id", 0);
            type = intent.getIntExtra("type", 0);
            source = intent.getIntExtra("source", 0);
        }
        // type is matched against enum ordinals, so reordering the ACTION_TYPE constants changes
        // which number selects each fragment.
        if (type == ACTION_TYPE.TYPE_VIRTUAL_REWARD.ordinal()) {
            fragment = VirtualPrizeFragment.newInstance(id, source);
        } else if (type == ACTION_TYPE.TYPE_ITEM_REWARD.ordinal()) {
            fragment = ItemPrizeFragment.newInstance(id, source);
        } else {
            // Any other type leaves fragment null, but execution continues. showFragment then
            // returns early because isFinishing() is true, so no transaction is ever made with a
            // null fragment.
            finish();
        }
        setContentView(R.layout.personcenter_activity_take_prize);
        titleStyle().defaultStyle().setTitle("领取奖品");
        showFragment(R.id.fl_container, fragment);
    }

    protected void showFragment(int id, Fragment fragment) {
        if (isFinishing()) {
            return;
        }
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved. The cost is that this transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction().add(id, fragment).commitAllowingStateLoss();
    }

    /**
     * The parameters are ordered type before id, which differs from the order in which the extras
     * are written.
     */
    public static void start(Context mContext, int type, int id, int source) {
        Intent intent = new Intent(mContext, com.ralvadex.personalcenter.activity.TakePrizeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("source", source);
        intent.putExtra("action", true);
        mContext.startActivity(intent);
    }
}
