package com.ralvadex.personalcenter;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.ralvadex.personalcenter.activity.PersonalCenterActivity;
import com.ralvadex.personalcenter.activity.PhoneVerifyActivity;
import com.ralvadex.personalcenter.activity.RobCoinActivity;
import com.ralvadex.personalcenter.model.FansAndFollow;
import com.ralvadex.libcommon.net.model.HttpResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import relation.UserRelationModel;

import static com.ralvadex.personalcenter.PersonalTestSupport.await;
import static com.ralvadex.personalcenter.PersonalTestSupport.awaitShows;
import static com.ralvadex.personalcenter.PersonalTestSupport.open;
import static com.ralvadex.personalcenter.PersonalTestSupport.openRoute;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the personal centre's pages change on the stand-in backend, and what it refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PersonalFlowsTest {

    private Activity host;
    private String base;

    @Before
    public void setUp() throws Exception {
        base = PersonalTestSupport.start();
        host = PersonalTestSupport.host();
    }

    /** Signing in for the day earns the card's coins, which the coin details then list. */
    @Test
    public void dailySignInEarnsCoins() throws Exception {
        PersonalTestSupport.signIn("xiao_li", "li123456");
        RobCoinActivity page = openRoute(host, "ralvadex.yicheapp://draronoApp/user/carcoin");
        awaitShows(page, "完善个人资料");
        page.findViewById(R.id.btn_sign).performClick();
        PersonalTestSupport.awaitDialogShows("签到成功");
        com.ralvadex.personalcenter.activity.CarCoinActivity coins = openRoute(host, "ralvadex.yicheapp://user/coinsdetail");
        awaitShows(coins, "签到奖励", "+5车币");
    }

    /** Following from a homepage is stored: the followed user gains the visitor as a fan. */
    @Test
    public void followFromHomepage() throws Exception {
        PersonalTestSupport.signIn("xiao_li", "li123456");
        PersonalCenterActivity page = openRoute(host, "ralvadex.yicheapp://drarono.app/personalhomepage?id=1002");
        awaitShows(page, "老赵看车");
        page.findViewById(R.id.focus_add).performClick();
        await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        HttpResult<List<FansAndFollow>>[] fans = new HttpResult[1];
        new UserRelationModel().getFans(1002, 1).subscribe(r -> fans[0] = r, e -> { });
        await(() -> fans[0]);
        boolean found = false;
        for (FansAndFollow f : fans[0].data) {
            found |= f.userId == 1003;
        }
        assertTrue(found);
    }

    /** The old phone's code, then the new phone's: the account is bound to the new phone. */
    @Test
    public void phoneChangedBySmsCodes() throws Exception {
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        PhoneVerifyActivity page = open(host, () -> PhoneVerifyActivity.startChangeMobile(host, 1));
        awaitShows(page, "138****8000");
        page.findViewById(R.id.tv_code).performClick();
        String oldCode = await(() -> { try { return PersonalTestSupport.smsCode(base, "13800138000"); } catch (Exception e) { return null; } });
        ((EditText) page.findViewById(R.id.et_code)).setText(oldCode);
        page.findViewById(R.id.btn_sure).performClick();
        await(() -> "绑定".equals(((android.widget.TextView) page.findViewById(R.id.btn_sure)).getText().toString()));
        ((EditText) page.findViewById(R.id.tv_phone)).setText("13900139000");
        page.findViewById(R.id.tv_code).performClick();
        String newCode = await(() -> { try { return PersonalTestSupport.smsCode(base, "13900139000"); } catch (Exception e) { return null; } });
        ((EditText) page.findViewById(R.id.et_code)).setText(newCode);
        page.findViewById(R.id.btn_sure).performClick();
        await(() -> page.isFinishing());
        assertEquals("13900139000", carmodel.presenter.UserPrefs.getMobile());
    }

    /** A wrong code is refused by the server and the page stays on the first step. */
    @Test
    public void wrongSmsCodeRefused() throws Exception {
        PersonalTestSupport.signIn("chemi_wang", "car2024");
        PhoneVerifyActivity page = open(host, () -> PhoneVerifyActivity.startChangeMobile(host, 1));
        awaitShows(page, "138****8000");
        page.findViewById(R.id.tv_code).performClick();
        await(() -> { try { return PersonalTestSupport.smsCode(base, "13800138000"); } catch (Exception e) { return null; } });
        ((EditText) page.findViewById(R.id.et_code)).setText("000000x");
        page.findViewById(R.id.btn_sure).performClick();
        await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals("下一步", ((android.widget.TextView) page.findViewById(R.id.btn_sure)).getText().toString());
        assertTrue(!page.isFinishing());
    }
}
