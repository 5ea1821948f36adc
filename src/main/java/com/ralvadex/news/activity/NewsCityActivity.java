/*
 * Route-reachable screen that shows one city or car content column. It sets its title text from
 * the int field type through getColumnTitle, then adds a NewCloumnFragment built from type, title
 * and the constant TYPE_CITY_EXPLORE.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.fragment.NewCloumnFragment;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

@ActivityRouter(desc = "", host = "draronoApp", path = "news/areaContent")
public class NewsCityActivity extends NewsColumBaseActivity {

    @IntentParam(value = "type")
    int type;

    @IntentParam(value = "title")
    String title;

    /**
     * Types 1 to 4 map to their own string resources; any other value, including 0 when type was
     * never set, falls to the default branch and gets the city-explore text, e.g. type 7 shows the
     * same title as type 1.
     */
    private static final int TYPE_CITY_EXPLORE = 1;
    private static final int TYPE_CAR_EXPERIENCE = 2;
    private static final int TYPE_CAR_SELECT = 3;
    private static final int TYPE_CAR_TALK = 4;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCenterTxt is used after super.onCreate, which must have bound it, and type is read as
        // it stands at this point.
        mCenterTxt.setText(getColumnTitle(type));
        // The third argument is TYPE_CITY_EXPLORE, value 1, where NewsColumnActivity passes
        // MODE_NORMAL, value 0.
        addFragment(R.id.content, NewCloumnFragment.newInstance(type, title, TYPE_CITY_EXPLORE));
    }

    @Override
    protected String getColumnTitle(int type) {
        String title = "";
        switch (type) {
            case TYPE_CITY_EXPLORE:
                title = ResourceUtils.getString(R.string.news_item_city_explore);
                break;
            case TYPE_CAR_EXPERIENCE:
                title = ResourceUtils.getString(R.string.news_item_car_experience);
                break;
            case TYPE_CAR_SELECT:
                title = ResourceUtils.getString(R.string.news_item_car_select);
                break;
            case TYPE_CAR_TALK:
                title = ResourceUtils.getString(R.string.news_item_car_talk);
                break;
            default:
                title = ResourceUtils.getString(R.string.news_item_city_explore);
                break;
        }
        return title;
    }
}
