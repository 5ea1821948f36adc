package com.selnotec.framework.starbucks;

import android.app.Application;
import android.content.Intent;

import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.SharedTestSupport;
import com.selnotec.framework.starbucks.easysqlite.LiteSql;
import com.selnotec.framework.starbucks.model.LogItem;
import com.selnotec.framework.starbucks.services.BugReportService;
import com.selnotec.framework.starbucks.services.Engine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Crash reports job: the app's start sets up the crash handler; a crash is stored and handed to
 * the upload service; the report reaches the server, once, either from that service or from the
 * next start when the process died first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CrashReportJobTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        app = RuntimeEnvironment.getApplication();
        LibCommonInit.init(app, false);
        LiteSql.getInstance().deleteData(LogItem.class, null, null);
    }

    @Test
    public void aCrashLeftByTheLastRunIsUploadedOnceAtTheNextStart() throws Exception {
        crash(new IllegalStateException("boom at checkout"));
        assertEquals(1, LiteSql.getInstance().getCount(LogItem.class, null));

        // the process died before the upload service ran; the next start sends the report
        Starbucks.start(true);
        SharedTestSupport.await(() -> reportsWith("boom at checkout") == 1);
        SharedTestSupport.await(() -> LiteSql.getInstance().getCount(LogItem.class, null) == 0);

        assertEquals(0, Engine.getInstance().uploadStored());
        assertEquals(1, reportsWith("boom at checkout"));
    }

    @Test
    public void theUploadServiceSendsTheCrashAndDropsItsRecord() throws Exception {
        crash(new NullPointerException("no dealer list"));
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(BugReportService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("throwable").contains("no dealer list"));

        BugReportService service = new BugReportService();
        Method handle = BugReportService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, started);

        assertEquals(1, reportsWith("no dealer list"));
        assertEquals(0, LiteSql.getInstance().getCount(LogItem.class, null));
        String report = SharedTestSupport.get("/stub/crash-reports");
        assertTrue(report, report.contains("\"lgtp\":\"4\""));
        assertTrue(report, report.contains("\"channel\""));
    }

    /** What the JVM does with an uncaught exception: hand it to the default handler. */
    private static void crash(Throwable e) {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }

    private static int reportsWith(String text) throws Exception {
        String body = SharedTestSupport.get("/stub/crash-reports");
        int count = 0;
        for (int i = body.indexOf(text); i >= 0; i = body.indexOf(text, i + 1)) {
            count++;
        }
        return count;
    }
}
