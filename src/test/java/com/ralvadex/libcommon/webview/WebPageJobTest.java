/*
 * Checks BPWebViewActivity as opened by the comm.webview route. open() routes from a plain host
 * with the page address as the url parameter, takes the recorded intent and builds the activity.
 * Each test waits for the WebView by searching the decor view, because the view may be added after
 * setup. ShadowWebView records the last loaded URL and exposes the clients the activity installed.
 * The tests call onReceivedTitle, onProgressChanged and shouldOverrideUrlLoading on those clients
 * directly and check the title, progress bar and routing they cause.
 */
package com.ralvadex.libcommon.webview;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.SharedTestSupport;
import com.ralvadex.libcommon.tools.RouterUtils;
import com.ralvadex.libzxing.QrCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web page job: the web page route opens the page with the app's cookies set and its title shown;
 * an app link in the page goes through the JS bridge (here the QR scanner).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class WebPageJobTest {

    private static final String PAGE = "https://m.example/activity/spring.html";

    @Before
    public void setUp() throws Exception {
        SharedTestSupport.startBackendAndLibrary();
        LibCommonInit.init(RuntimeEnvironment.getApplication(), false);
    }

    private BPWebViewActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page address is encoded so its ':' , '/' and '?' stay inside the route's url
        // parameter and do not split the route URI.
        RouterUtils.buildUriRouter("ralvadex.yicheapp://drarono.app/comm.webview?url=" + Uri.encode(PAGE)).go(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(BPWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void theRouteOpensThePageWithTheAppsCookiesAndItsTitle() throws Exception {
        BPWebViewActivity page = open();
        WebView webView = SharedTestSupport.await(() -> findWebView(page.getWindow().getDecorView()));
        ShadowWebView shadow = shadowOf(webView);

        assertEquals(PAGE, shadow.getLastLoadedUrl());
        // Reads the cookies that CookieManager holds for the page's address; the message argument
        // of assertTrue prints them if the app's entry is missing.
        String cookies = CookieManager.getInstance().getCookie(PAGE);
        assertNotNull(cookies);
        assertTrue(cookies, cookies.contains("RalvadexAppInfo"));

        // Calls the chrome client the activity installed, as a real WebView would once the page's
        // title loads.
        shadow.getWebChromeClient().onReceivedTitle(webView, "春季购车节");
        assertEquals("春季购车节", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theProgressLineFollowsThePagesLoading() throws Exception {
        BPWebViewActivity page = open();
        WebView webView = SharedTestSupport.await(() -> findWebView(page.getWindow().getDecorView()));

        // A progress value of 40 is expected to leave the bar visible and showing 40.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);

        ProgressBar line = page.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(40, line.getProgress());
    }

    @Test
    public void anAppLinkInThePageGoesThroughTheBridge() throws Exception {
        BPWebViewActivity page = open();
        WebView webView = SharedTestSupport.await(() -> findWebView(page.getWindow().getDecorView()));

        // true means the app link was handled by the app and not loaded into the WebView.
        boolean handled = shadowOf(webView).getWebViewClient()
                .shouldOverrideUrlLoading(webView, "ralvadex.yicheapp://drarono.app/user.qrcode");

        assertTrue(handled);
        // The scanner may be started later than the return of shouldOverrideUrlLoading, so the
        // started activity is polled for.
        Intent scan = SharedTestSupport.await(() -> shadowOf(page).getNextStartedActivity());
        assertEquals(QrCodeActivity.class.getName(), scan.getComponent().getClassName());
    }

    /**
     * Depth-first search in child order: it returns the first WebView found, or null when there is
     * none, which keeps await polling.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
