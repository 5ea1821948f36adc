package cn.mf.app.activity;

import android.view.View;

import com.drarono.autofast.R;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.personalcenter.view.MemberView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/**
 * The personal tab, opened by the home shell's start on it, hears the sign-in the app posts
 * (AppLoginEvent) and shows the signed-in user at once, without being chosen again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PersonalTabSignInTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        StartTest.startBackend();
    }

    @Test
    public void thePersonalTabShowsASignInAtOnce() throws Exception {
        MainActivity main = StartTest.home("personal");
        MemberView member = SharedTestSupport.await(() -> (MemberView) main.findViewById(R.id.view_member));
        assertEquals(View.GONE, member.mRlUserInfo.getVisibility());
        SharedTestSupport.signIn("chemi_wang", "car2024");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, member.mRlUserInfo.getVisibility());
        assertEquals("车迷小王", member.mTvName.getText().toString());
    }
}
