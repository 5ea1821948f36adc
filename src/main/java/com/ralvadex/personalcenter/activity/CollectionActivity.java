/*
 * Shows collected items in two pager tabs, car types first and articles second. It is reachable
 * through start or through the router's user/myfavorites path behind a login interceptor. The
 * "type" extra picks the tab shown first. onCreate sets the layout, then builds the pager, the
 * adapter and the tab strip in one pass.
 */
package com.ralvadex.personalcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.navigation.NavigationStyle;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.adapter.MyPagerAdapter;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.Arrays;

@ActivityRouter(desc = "", interceptor = "uri_login_interceptor", host = "user", path = "myfavorites")
public class CollectionActivity extends BasePersonalCenterActivity {
    @BindView(com.drarono.autofast.R.layout.carmodel_comm_line)
    FrameLayout mFlContainer;
    @IntentParam(key = "type")
    public int collectionType;
    /**
     * Titles are resolved once per instance, in the same order as the fragments given to the
     * adapter, so index 0 is car types and index 1 is articles.
     */
    String[] tabTitles = {ResourceUtils.getString(R.string.personcenter_car_type), ResourceUtils.getString(R.string.personcenter_article)};


    public static void start(Context context, int type) {
        Intent starter = new Intent(context, CollectionActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_collection);
        // With the window background cleared, only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);
        isTransactionIdle();
    }

    private void isTransactionIdle() {
        ViewPager pager = findViewById(R.id.view_pager);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(Arrays.asList(LoginHelper.getCollectionFragment(), LoginHelper.createCollectionArticlesFragment()));
        pager.setAdapter(adapter);
        NavigationStyle tabs = tabStyle().defaultStyle().setViewPager(pager).setTabs(tabTitles);
        // Picking a tab jumps the pager straight to that page, with no scroll animation.
        tabs.setTabSelectListener(position -> pager.setCurrentItem(position, false));
        // The pager and the tab strip are both moved to the same index so they start in step.
        pager.setCurrentItem(getTypeIndex(), false);
        tabs.selectTab(getTypeIndex());
    }

    /**
     * Type 0 maps to index 1, the articles tab. Any other value, such as 1, maps to index 0, the
     * car types tab.
     */
    private int getTypeIndex() {
        return collectionType == 0 ? 1 : 0;
    }

}
