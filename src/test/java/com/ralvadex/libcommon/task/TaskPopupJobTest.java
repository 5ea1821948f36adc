/*
 * Checks that a server answer carrying a completed task shows the reward popup over the page in
 * front. The test posts a comment form through HttpClientManager's shared OkHttp client, so the
 * answer passes through whatever that client does with responses. It then waits for the popup's
 * message view to appear in the page's window and checks the task's text, coin count and claim
 * key. Tapping the key is expected to end in a claim toast. This is the only job here run with
 * BPBaseApplication as the application.
 */
package com.ralvadex.libcommon.task;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.BPBaseApplication;
import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.SharedTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import carmodel.presenter.HttpClientManager;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Task popup job: a server answer that carries a completed task (posting a comment completes the
 * comment task) shows the reward popup over the page in front, and its button claims the coins.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = BPBaseApplication.class)
public class TaskPopupJobTest {

    private AppCompatActivity page;

    @Before
    public void setUp() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void aCompletedTaskInAnAnswerShowsItsPopupAndTheButtonClaimsTheCoins() throws Exception {
        // execute() is synchronous, so the response is complete before the body is read; the popup
        // itself may appear later.
        Response response = HttpClientManager.getClient().newCall(new Request.Builder()
                .url("https://newsapi.example/comment/app/syncsava")
                .post(new FormBody.Builder().add("productId", "20").add("objectId", "1001")
                        .add("parentId", "0").add("userId", "7001").add("UserName", "任务测试用户")
                        .add("content", "任务测试的评论").build())
                .build()).execute();
        // string() consumes the body, so it can be read only once here.
        assertTrue(response.body().string().contains("\"tasks\""));

        // Polls the decor view until the message view exists, because the popup is added after the
        // response returns.
        final TextView message = SharedTestSupport.await(() ->
                (TextView) page.getWindow().getDecorView().findViewById(R.id.common_task_content_msg));
        // The message's parent is taken as the popup root, and its siblings are looked up from
        // there.
        View popup = (View) message.getParent();
        assertEquals("首次发表评论", message.getText().toString());
        assertEquals("+10", ((TextView) popup.findViewById(R.id.common_task_content_count)).getText().toString());
        TextView button = (TextView) popup.findViewById(R.id.common_task_oper);
        assertEquals("领取", button.getText().toString());

        button.performClick();
        // Claiming goes to the server, so the toast text is polled instead of checked once.
        SharedTestSupport.await(() -> "已领取10车币".equals(ShadowToast.getTextOfLatestToast()));
    }
}
