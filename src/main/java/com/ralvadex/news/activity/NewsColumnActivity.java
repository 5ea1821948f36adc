/*
 * Route-reachable screen for one news category column. It sets the title from columnId through
 * getColumnTitle and adds a NewCloumnFragment built from columnId, title and MODE_NORMAL.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.fragment.NewCloumnFragment;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

@ActivityRouter(desc = "", host = "news", path = "original.category")
public class NewsColumnActivity extends NewsColumBaseActivity {

    @IntentParam(value = "id")
    int columnId;

    @IntentParam(value = "title")
    String title;

    /**
     * Column ids 1 to 6 each select their own title string.
     */
    private static final int TYPE_NEW_CAR = 1;
    private static final int TYPE_REVIEW = 2;
    private static final int TYPE_GUIDE = 3;
    private static final int TYPE_TECHNOLOGY = 4;
    private static final int TYPE_CULTURE = 5;
    private static final int TYPE_ENERGY = 6;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // columnId is read after super.onCreate, which must have bound mCenterTxt.
        mCenterTxt.setText(getColumnTitle(columnId));
        addFragment(R.id.content, NewCloumnFragment.newInstance(columnId, title, MODE_NORMAL));
    }

    @Override
    protected String getColumnTitle(int columnId) {
        String title = "";
        // Unknown ids fall back to the new-car title, e.g. id 4 shows the technology title, while
        // id 0 (never set) or id 9 shows the same title as id 1.
        switch (columnId) {
            case TYPE_NEW_CAR:
                title = ResourceUtils.getString(R.string.news_item_newcar);
                break;
            case TYPE_REVIEW:
                title = ResourceUtils.getString(R.string.news_item_review);
                break;
            case TYPE_GUIDE:
                title = ResourceUtils.getString(R.string.news_item_guide);
                break;
            case TYPE_TECHNOLOGY:
                title = ResourceUtils.getString(R.string.news_item_technology);
                break;
            case TYPE_CULTURE:
                title = ResourceUtils.getString(R.string.news_item_culture);
                break;
            case TYPE_ENERGY:
                title = ResourceUtils.getString(R.string.news_item_energy);
                break;
            default:
                title = ResourceUtils.getString(R.string.news_item_newcar);
                break;
        }
        return title;
    }
}
