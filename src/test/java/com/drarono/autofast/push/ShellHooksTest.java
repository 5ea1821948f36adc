/*
 * Exercises three shell entry points under Robolectric and checks where each one leads. A push
 * payload goes to MGTIntentService, a LinkedME properties extra goes to MiddleActivity, and a
 * WeChat ShowMessageFromWX request goes to WXEntryActivity. Each positive case must end with
 * LoginGuideActivity as the next started activity and with the receiving activity finishing. The
 * negative cases check that non-JSON push data posts no notification, and that a link without a
 * schema only closes.
 */
package com.drarono.autofast.push;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.drarono.autoeasy.module.login.LoginModule;
import com.drarono.autoeasy.module.login.activity.LoginGuideActivity;
import com.drarono.autoeasy.push.MGTIntentService;
import com.drarono.autofast.linkedme.MiddleActivity;
import com.igexin.sdk.message.GTTransmitMessage;
import com.microquation.linkedme.android.util.LinkProperties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.Charset;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app shell's SDK hooks: a pushed message becomes a notification whose tap opens the page the
 * message names, and a LinkedME link opens the page of its schema.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ShellHooksTest {

    /**
     * The route URI carried by every hook; each positive test expects it to resolve to
     * LoginGuideActivity.
     */
    private static final String LOGIN_PAGE = "ralvadex.yicheapp://drarono.app/user.login";

    @Before
    public void startTheRouter() {
        // Runs before every test so the router knows the login module before any hook routes
        // LOGIN_PAGE.
        LoginModule.init(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void aPushedMessageOpensItsPageWhenTapped() {
        Context context = RuntimeEnvironment.getApplication();
        // The title becomes the notification's content title, and extra.schemaurl carries the
        // route a tap opens; showtype and planid are sent but not asserted.
        String message = "{\"title\":\"降价提醒\",\"content\":\"关注的车系降价了\","
                + "\"extra\":{\"schemaurl\":\"" + LOGIN_PAGE + "\",\"showtype\":\"1\",\"planid\":\"p7\"}}";
        MGTIntentService service = Robolectric.buildService(MGTIntentService.class).create().get();
        // The payload is encoded as UTF-8 bytes so the non-ASCII title survives; "task1" and
        // "msg1" are the ids later read back from the delete intent.
        service.onReceiveMessageData(context, new GTTransmitMessage("task1", "msg1", message.getBytes(Charset.forName("UTF-8"))));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted for one message.
        assertEquals(1, shown.size());
        assertEquals("降价提醒", shadowOf(shown.get(0)).getContentTitle().toString());
        // The content intent is what a tap launches, and the delete intent is what a swipe-away
        // sends; only the delete intent is checked for the task and message ids.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Intent swipe = shadowOf(shown.get(0).deleteIntent).getSavedIntent();
        assertEquals("task1", swipe.getStringExtra("task_id"));
        assertEquals("msg1", swipe.getStringExtra("msg_id"));

        // Building PushClickReceiverActivity with the saved tap intent stands for the user tapping
        // the notification.
        PushClickReceiverActivity click = Robolectric.buildActivity(PushClickReceiverActivity.class, tap).setup().get();
        // Runs work posted to the main looper, so any start queued by the activity is recorded
        // before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(LoginGuideActivity.class.getName(), shadowOf(click).getNextStartedActivity().getComponent().getClassName());
        assertTrue(click.isFinishing());
    }

    @Test
    public void aMessageThatIsNotAPushShowsNothing() {
        Context context = RuntimeEnvironment.getApplication();
        MGTIntentService service = Robolectric.buildService(MGTIntentService.class).create().get();
        // A payload that is not JSON must post nothing, and the call must return without throwing,
        // or the test fails.
        service.onReceiveMessageData(context, new GTTransmitMessage("task2", "msg2", "not json".getBytes(Charset.forName("UTF-8"))));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aDeepLinkOpensThePageOfItsSchema() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiddleActivity.class)
                .putExtra("lmLinkProperties", new LinkProperties().addControlParameter("schema", LOGIN_PAGE));
        Activity middle = Robolectric.buildActivity(MiddleActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(LoginGuideActivity.class.getName(), shadowOf(middle).getNextStartedActivity().getComponent().getClassName());
        assertTrue(middle.isFinishing());
    }

    @Test
    public void aWeChatMessageOpensThePageItCarries() {
        com.drarono.autofast.wxapi.WXEntryActivity entry =
                Robolectric.buildActivity(com.drarono.autofast.wxapi.WXEntryActivity.class).setup().get();
        com.tencent.mm.opensdk.modelmsg.WXAppExtendObject object = new com.tencent.mm.opensdk.modelmsg.WXAppExtendObject();
        // The route travels in the WeChat object's extInfo field.
        object.extInfo = LOGIN_PAGE;
        com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX.Req req = new com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX.Req();
        req.message = new com.tencent.mm.opensdk.modelmsg.WXMediaMessage(object);
        // The request is handed straight to onReq, as WeChat would call it.
        entry.onReq(req);
        ShadowLooper.idleMainLooper();

        assertEquals(LoginGuideActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aDeepLinkWithoutSchemaOnlyCloses() {
        // LinkProperties with no control parameters, so there is no schema to route.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiddleActivity.class)
                .putExtra("lmLinkProperties", new LinkProperties());
        Activity middle = Robolectric.buildActivity(MiddleActivity.class, intent).setup().get();

        // Nothing is started, yet the activity still finishes.
        assertNull(shadowOf(middle).getNextStartedActivity());
        assertTrue(middle.isFinishing());
    }
}
