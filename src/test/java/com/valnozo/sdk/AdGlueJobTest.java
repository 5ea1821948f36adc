package com.valnozo.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralvadex.libcommon.SharedTestSupport;
import com.valnozo.sdk.i.BytesTransformer;
import com.valnozo.sdk.receiver.QtsADReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shared.NotificationHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ad SDK glue job: a jump link the SDK hands to its activity opens in the app; a message handed to
 * its keep-alive service becomes the ad notification, whose tap opens the link; each step is
 * reported to the statistics service, and a handled message is not shown again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AdGlueJobTest {

    /**
     * The link every test expects to be opened: it is encoded into the jump parameter, or set as
     * the message's url field.
     */
    private static final String APP_LINK = "ralvadex.yicheapp://drarono.app/main";

    private Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so each test starts with the backend and library running;
        // events() reads what the SDK reported to that backend.
        SharedTestSupport.startBackendAndLibrary();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aJumpHandedToTheActivityOpensTheAppLink() throws Exception {
        // The jump parameter carries the link as BytesTransformer.ENCODE turns it out, so the
        // assertions below only pass if the activity decodes it back to APP_LINK.
        String jump = new String(BytesTransformer.transform(APP_LINK.getBytes(), BytesTransformer.ENCODE));
        Intent intent = new Intent(app, QtsBaseActivity.class).setData(Uri.parse("guard://open?jump=" + jump));
        // setup() runs the activity's lifecycle, during which it is expected to start the view
        // intent and finish itself.
        Activity page = Robolectric.buildActivity(QtsBaseActivity.class, intent).setup().get();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(APP_LINK, opened.getDataString());
        assertTrue(page.isFinishing());
        // Polled rather than asserted once, as the statistics report may arrive after setup()
        // returns.
        SharedTestSupport.await(() -> events().contains("\"code\":\"10040\"") && events().contains(APP_LINK));
    }

    @Test
    public void aMessageBecomesTheNotificationWhoseTapOpensTheLinkOnce() throws Exception {
        // A unique md5msg keys this message's record in NotificationHelper, so no other message
        // with the same key can suppress it.
        String md5 = "m-" + System.nanoTime();
        String msg = "{\"title\":\"新车到店\",\"content\":\"点击查看本周优惠\",\"url\":\"" + APP_LINK
                + "\",\"extra\":\"ad-77\",\"md5msg\":\"" + md5 + "\"}";
        Intent toService = new Intent(app, QtsBaseService.class).putExtra("msg", msg);
        // Start id 1 for the first delivery; the repeat below uses start id 2 with the same
        // intent.
        Robolectric.buildService(QtsBaseService.class, toService).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up by the single NOTIFICATION_ID the helper posts under.
        Notification shown = shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID);
        assertNotNull(shown);
        assertEquals("新车到店", shadowOf(shown).getContentTitle().toString());

        // the user taps it: its broadcast reaches the receiver
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // The receiver is called directly with the saved intent, standing for the broadcast the
        // tap would send.
        new QtsADReceiver().onReceive(app, tap);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(APP_LINK, opened.getDataString());
        // The tap must cancel the notification and mark the message's record as clicked.
        assertNull(shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID));
        assertEquals(NotificationHelper.STATE_CLICKED, NotificationHelper.getRecord(app, md5));
        SharedTestSupport.await(() -> events().contains("\"code\":\"90005\"")
                && events().contains("\"code\":\"10010\"") && events().contains("ad-77"));

        // the same message again is not shown
        Robolectric.buildService(QtsBaseService.class, toService).create().startCommand(0, 2);
        // The notification was cancelled above, so null here means the repeat delivery posted
        // nothing, which is what the clicked record should cause.
        assertNull(shadowOf(manager).getNotification(NotificationHelper.NOTIFICATION_ID));
    }

    private static String events() throws Exception {
        // Returns the backend's guard_ad event log as one string; callers search it with contains
        // for codes and values.
        return SharedTestSupport.get("/stub/events?type=guard_ad");
    }
}
