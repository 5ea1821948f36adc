/*
 * Builds the bottom bar once, from the fixed tab list. Each tab a module supplies gets the same
 * index in three parallel lists: tabs, containers and views. Tab clicks and the launch or new
 * intent all go through select, which shows the chosen fragment, hides the rest and moves the
 * highlight. current holds the shown position, and is -1 until the first selection.
 */
package cn.mf.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.drarono.autofast.R;
import com.drarono.autofast.widget.LottieTab;
import com.drarono.autofast.widget.TabAnim;
import com.drarono.router.IModuleService;
import com.drarono.router.service.ServiceCenter2;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.HomeTabContainer;
import com.ralvadex.libcommon.services.BusinessService;
import com.ralvadex.libcommon.tools.HomeTabIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: a bottom tab bar over the home tabs. Each tab comes from the module service
 * registered for its path (a BusinessService handing out its HomeTabContainer), so a tab shows once
 * its module is in. The "tab" extra (a HomeTabIndex tab, e.g. "carmodel" or "carchat") chooses the
 * tab to show.
 */
public class MainActivity extends BPBaseActivity {

    /**
     * The value must equal a HomeTabIndex tab() string. An unmatched value leaves the shown tab as
     * it is.
     */
    public static final String EXTRA_TAB = "tab";

    /**
     * This order is the bar order. A tab whose module is absent is skipped and the rest close up,
     * so list positions need not match this array.
     */
    private static final HomeTab[] HOME_TABS = {
            new HomeTab(HomeTabIndex.NEWS, "ralvadex://draronoApp/news.core", R.string.app_main_tab_news, "app_main_tab_news.json"),
            new HomeTab(HomeTabIndex.MESSAGE, "ralvadex://draronoApp/msgcenter.core", R.string.app_main_tab_message, "app_main_tab_message.json"),
            new HomeTab(HomeTabIndex.CARMODEL, "ralvadex://draronoApp/automodel.core", R.string.app_main_tab_carmodel, "app_main_tab_carmodel.json"),
            new HomeTab(HomeTabIndex.CARCOIN, "ralvadex://draronoApp/welfare.core", R.string.app_main_tab_welfare, "app_main_tab_welfare.json"),
            new HomeTab(HomeTabIndex.PERSONAL, "ralvadex://draronoApp/personal.core", R.string.app_main_tab_personal, "app_main_tab_personal.json"),
    };

    private final List<HomeTab> tabs = new ArrayList<>();
    private final List<HomeTabContainer> containers = new ArrayList<>();
    private final List<LottieTab> tabViews = new ArrayList<>();
    /**
     * While this is -1, selectFromIntent falls back to the first tab; after that it keeps the
     * shown one.
     */
    private int current = -1;

    public static void launch(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_main_activity);
        LinearLayout bar = (LinearLayout) findViewById(R.id.app_main_tab_bar);
        for (HomeTab tab : HOME_TABS) {
            IModuleService service = ServiceCenter2.getModuleService(tab.servicePath);
            // A missing service is null and fails instanceof, so it is skipped the same way.
            if (!(service instanceof BusinessService)) {
                continue;
            }
            HomeTabContainer container = ((BusinessService) service).getHomeTabContainer();
            if (container == null) {
                continue;
            }
            // Read before the adds, so it equals this tab's index in all three lists. For example,
            // with the message module absent, the car model tab gets position 1.
            final int position = tabs.size();
            tabs.add(tab);
            containers.add(container);
            LottieTab item = new LottieTab(this);
            TabAnim anim = new TabAnim(getString(tab.title), tab.lottieFile);
            item.setSelectedAnim(anim);
            item.setName(tab.index.tab());
            item.reset();
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click passes the tab's own index, while an intent may pass a different
                    // index with the same level1.
                    select(position, tabs.get(position).index);
                }
            });
            // Width 0 with weight 1 gives each present tab an equal share of the bar.
            bar.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabViews.add(item);
        }
        selectFromIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, later getIntent calls would still see the launch intent's extras.
        setIntent(intent);
        selectFromIntent(intent);
    }

    /**
     * The tab the intent names, else the one shown, else the first.
     */
    private void selectFromIntent(Intent intent) {
        String name = intent == null ? null : intent.getStringExtra(EXTRA_TAB);
        HomeTabIndex index = null;
        // The loop does not stop at a match, so the last value with that name wins. A null name
        // matches none, since equals(null) is false.
        for (HomeTabIndex value : HomeTabIndex.values()) {
            if (value.tab().equals(name)) {
                index = value;
            }
        }
        for (int i = 0; index != null && i < tabs.size(); i++) {
            // Matching is by level1. An index below a home tab therefore picks that home tab and
            // is then handed whole to its container.
            if (tabs.get(i).index.level1() == index.level1()) {
                select(i, index);
                return;
            }
        }
        // With no tabs at all, nothing is selected and current stays -1.
        if (current < 0 && !tabs.isEmpty()) {
            select(0, tabs.get(0).index);
        }
    }

    private void select(int position, HomeTabIndex index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            // Each tab's fragment is requested on every selection. The isAdded checks assume the
            // container hands back the same instance each time.
            Fragment fragment = containers.get(i).getTabFragment();
            if (i == position) {
                if (!fragment.isAdded()) {
                    // Added only when first shown, and tagged with the tab name.
                    transaction.add(R.id.app_main_container, fragment, tabs.get(i).index.tab());
                }
                transaction.show(fragment);
                tabViews.get(i).select();
                tabViews.get(i).finishAnim();
            } else {
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
                tabViews.get(i).reset();
            }
        }
        // commitNow applies the change before select returns. The state-loss variant lets it run
        // from onNewIntent after state was saved, but that change is then not restored.
        transaction.commitNowAllowingStateLoss();
        current = position;
        // The container is told after the commit, so its fragment is already visible.
        containers.get(position).onHomeTabSelected(index);
    }

    private static class HomeTab {
        final HomeTabIndex index;
        final String servicePath;
        final int title;
        final String lottieFile;

        HomeTab(HomeTabIndex index, String servicePath, int title, String lottieFile) {
            this.index = index;
            this.servicePath = servicePath;
            this.title = title;
            this.lottieFile = lottieFile;
        }
    }
}
