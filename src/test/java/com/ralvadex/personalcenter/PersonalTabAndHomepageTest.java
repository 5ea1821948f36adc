package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.drarono.router.Router;
import com.ralvadex.libcommon.services.BusinessService;
import com.ralvadex.libcommon.services.ModuleServiceManager;
import com.ralvadex.personalcenter.activity.PersonalCenterActivity;
import com.ralvadex.personalcenter.tools.LoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ralvadex.personalcenter.PersonalTestSupport.await;
import static com.ralvadex.personalcenter.PersonalTestSupport.shows;
import static org.junit.Assert.assertTrue;

/** The personal tab and a user's homepage, as the home shell and the homepage route open them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PersonalTabAndHomepageTest {

    private Activity host;

    private String base;

    @Before
    public void setUp() throws Exception {
        base = PersonalTestSupport.start();
        host = PersonalTestSupport.host();
    }

    /** personal.core gives the home shell the personal tab, which shows the server's service grid. */
    @Test
    public void personalTabShowsServiceGrid() throws Exception {
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        BusinessService service = (BusinessService) ModuleServiceManager.getPersonalService();
        FastPersonalTabFragment tab = (FastPersonalTabFragment) service.getHomeTabContainer();
        FragmentActivity shell = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shell.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(await(() -> shows(shell, "违章查询") && shows(shell, "意见反馈")));
        PersonalTestSupport.measure(shell);
        android.view.ViewGroup grid = (android.view.ViewGroup) shell.findViewById(R.id.recycler_collect_order);
        assertTrue(grid.getChildAt(0).getWidth() > 0 && grid.getChildAt(1).getLeft() >= grid.getChildAt(0).getRight());
    }

    /** The grid's last entry signs the user out; the entries before it open their pages. */
    @Test
    public void serviceGridsLastEntrySignsOut() throws Exception {
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        FastPersonalTabFragment tab = new FastPersonalTabFragment();
        FragmentActivity shell = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shell.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(await(() -> shows(shell, "退出登录")));
        assertTrue(PersonalTestSupport.clickText(shell.getWindow().getDecorView(), "意见反馈"));
        assertTrue(await(() -> org.robolectric.Shadows.shadowOf(shell).getNextStartedActivity() != null));
        assertTrue(LoginHelper.isLogin());
        assertTrue(PersonalTestSupport.clickText(shell.getWindow().getDecorView(), "退出登录"));
        assertTrue(await(() -> !LoginHelper.isLogin()));
    }

    /** The homepage route opens a user's homepage with the server's name and summary. */
    @Test
    public void homepageRouteShowsUser() throws Exception {
        PersonalCenterActivity page = PersonalTestSupport.openRoute(host,
                "ralvadex.yicheapp://drarono.app/personalhomepage?id=1002");
        assertTrue(await(() -> shows(page, "老赵看车") && shows(page, "专注新能源评测")));
        // the content tabs under the header, their pages below them
        assertTrue(await(() -> shows(page, "口碑") && shows(page, "问答")));
        assertTrue(page.findViewById(R.id.viewpager).getHeight() > 0);
    }

    /** The personal tab's card lists the series the user collected (as the stand-in keeps them). */
    @Test
    public void personalTabShowsCollectedCars() throws Exception {
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        java.net.HttpURLConnection add = (java.net.HttpURLConnection) new java.net.URL(base + "/usercar-svc/user/addfavouriteserials").openConnection();
        add.setDoOutput(true);
        add.setRequestMethod("POST");
        add.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (java.io.OutputStream out = add.getOutputStream()) {
            out.write("serialids=2002".getBytes("UTF-8"));
        }
        org.junit.Assert.assertEquals(200, add.getResponseCode());
        // a tab of its own (the service keeps one tab for the home shell)
        FastPersonalTabFragment tab = new FastPersonalTabFragment();
        FragmentActivity shell = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shell.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(await(() -> shows(shell, "我收藏的车") && shows(shell, "安驰X5")));
    }
}
