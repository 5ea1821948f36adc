/*
 * Shows a web page in a fragment hosted by this activity, or, for lite-app scheme URLs, starts the
 * lite app instead and never opens the activity. onCreate fills the intent fields through
 * Router.injectParams and lays out either a title bar or a full-screen back button from
 * webviewType. It then creates the fragment and registers itself as the fragment's back listener.
 * The web view reports titles, history state and key=value strings through the WebEventListener
 * callbacks. Those callbacks update the title, show or hide the close button, and set up the
 * custom button. That button's tag decides what a tap does: open a page, load a command in the
 * fragment, or share.
 */
package com.ralvadex.libcommon.webview;

import carmodel.presenter.UrlSchemes;
import carmodel.presenter.WebEventListener;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.LiteAppLauncher;
import com.ralvadex.libshare.model.ShareRequest;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.library.ylog.YLog;
import com.drarono.router.Router;

import java.util.HashMap;

@ActivityRouter(path = "comm.webview", desc = "")
public class BPWebViewActivity extends BPBaseActivity implements WebEventListener, View.OnClickListener {
    /**
     * Filled from the intent extra with the same key by Router.injectParams in onCreate; the
     * fields stay at their defaults until then.
     */
    @IntentParam(value = "url")
    String pageUrl;
    /**
     * 0 shows the title bar and 1 is full screen with a floating back button; applyTitleBarMode
     * changes no views for any other value.
     */
    @IntentParam(value = "webviewType")
    int webviewType;
    /**
     * When true, onCreate builds the fragment with WebViewLauncher.createZoomFragment instead of
     * createFragment.
     */
    @IntentParam(value = "zoom")
    boolean zoomEnabled;
    private RelativeLayout titleBar;
    private ImageView backView;

    BpWebViewFragment webViewFragment;
    private FrameLayout container;

    private TextView titleView;
    private TextView goBackView;
    private TextView closeView;
    private TextView customButton;

    /**
     * Uses the runtime class, so a subclass logs under its own simple name.
     */
    private String logTag = getClass().getSimpleName();

    /**
     * Type 0 gives the title-bar layout without zoom.
     */
    public static void open(Activity activity, String url) {
        openWithType(activity, url, 0);
    }

    public static void openZoomed(Activity activity, String url) {
        openZoomedWithType(activity, url, 0);
    }

    /**
     * Lite-app URLs go to openLiteApp and start no activity; any other URL opens this activity
     * with the given type.
     */
    public static void openWithType(Activity activity, String url, int webviewType) {
        if (isLiteSchema(url)) {
            openLiteApp(url);
        } else {
            Intent intent = new Intent(activity, BPWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("webviewType", webviewType);
            activity.startActivity(intent);
        }
    }

    /**
     * Same as openWithType, but also sets the zoom extra so onCreate builds the zoom fragment.
     */
    public static void openZoomedWithType(Activity activity, String url, int webviewType) {
        if (isLiteSchema(url)) {
            openLiteApp(url);
        } else {
            Intent intent = new Intent(activity, BPWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("webviewType", webviewType);
            intent.putExtra("zoom", true);
            activity.startActivity(intent);
        }
    }

    /**
     * Skips the lite-app check and the zoom extra, and leaves starting the intent to the caller.
     */
    public static Intent createIntent(Activity activity, String url, int webviewType) {
        Intent intent = new Intent(activity, BPWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("webviewType", webviewType);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        YLog.info(logTag + "==onCreate");
        // Must run first, because the webviewType check below and pageUrl in applyTitleBarMode
        // read the injected fields.
        Router.injectParams(this);
        if (webviewType == 1) {
            //全屏模式：方向跟随用户设置，并且设置全屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            setFullScreen();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.component_activity_webview);
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_navigation);
        backView = (ImageView) findViewById(R.id.iv_back);
        container = (FrameLayout) findViewById(R.id.wv_container);
        titleView = (TextView) findViewById(R.id.tv_title);
        goBackView = (TextView) findViewById(R.id.tv_goback);
        closeView = (TextView) findViewById(R.id.tv_close);
        customButton = (TextView) findViewById(R.id.tv_custom_btn);
        // Must come before the fragment is created, because in full-screen mode it appends
        // btnCenterY to pageUrl.
        applyTitleBarMode();

        webViewFragment = (BpWebViewFragment) (zoomEnabled ?
                WebViewLauncher.createZoomFragment(pageUrl) : WebViewLauncher.createFragment(pageUrl));
        // commitAllowingStateLoss does not throw if the activity state is already saved; in that
        // case the transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.wv_container, webViewFragment).commitAllowingStateLoss();
        webViewFragment.setBackListener(this);

        goBackView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        customButton.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    /**
     * 判断，0：显示标题栏；1：全屏，只显示返回按钮
     */
    private void applyTitleBarMode() {
        if (webviewType == 0) {
            //显示标题栏，内容区下移标题栏高度
            backView.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) container.getLayoutParams()).topMargin = CommonUtils.dpToPx(44.0F);
        } else if (webviewType == 1) {
            //隐藏标题栏，只显示返回按钮
            titleBar.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
            ((FrameLayout.LayoutParams) backView.getLayoutParams()).topMargin = CommonUtils.getStatusBarHeight()
                    + CommonUtils.dpToPxCached(10.0F);
            if (!TextUtils.isEmpty(pageUrl)) {
                // Gives the back button's vertical centre in dp, e.g. a 24dp status bar gives 46;
                // a URL without '?' then gets "?btnCenterY=46" and one with a query gets
                // "&btnCenterY=46".
                int btnCenterY = CommonUtils.pxToDp(this, CommonUtils.getStatusBarHeight()) + 22;
                pageUrl += (pageUrl.contains("?") ? "&" : "?") + "btnCenterY=" + btnCenterY;//状态栏高度(dp) + 22
                YLog.info(logTag + "==url:" + pageUrl);
            }
        }
    }

    @Override
    public void onMessage(String title) {
        //设置Title
        if (title.startsWith("data:")) {
            try {
                String[] split = title.split(",");
                titleView.setText(split[1]);
            } catch (Exception e) {
                titleView.setText("");
            }
        } else {
            titleView.setText(title);
        }
    }

    @Override
    public void onStateChanged(boolean canGoBack) {
        // The close button appears only while the page has history to go back to.
        if (canGoBack) {
            //设置显示关闭按钮
            closeView.setVisibility(View.VISIBLE);
        } else {
            //不显示关闭
            closeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String errorInfo) {
        //根据参数决定自定义按钮是否显示
        HashMap<String, String> params = parseKeyValues(errorInfo);

        final String title = params.get("Title");
        final String url = CommonUtils.urlDecodeSafely(params.get("Url"));

        // Title plus Url gives a labelled button tagged with the whole map; handleCustomButton
        // later reads Type and the raw Url from it.
        if (!CommonUtils.isBlank(title) && !CommonUtils.isBlank(url)) {
            customButton.setText(title);
            customButton.setTag(params);
            customButton.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(params.get("ShowShare"), "1")) {
            customButton.setText("分享");
            customButton.setVisibility(View.VISIBLE);
            if (UrlSchemes.isShareUrl(url)) {
                customButton.setTag(url);
            } else {
                customButton.setTag(null);
            }
        } else {
            customButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReady() {
        // BpWebView calls this through refresh on every page start, so the button stays hidden
        // until a new onError shows it again.
        customButton.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        try {
            // Only the first back event goes to the fragment and is consumed, so the activity does
            // not finish itself; repeat events and other keys get default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                webViewFragment.handleBack();
                return true;
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // tv_goback steps back in web history, while tv_close and iv_back both finish the
        // activity.
        if (id == R.id.tv_goback) {
            webViewFragment.handleBack();
        } else if (id == R.id.tv_close) {
            finish();
        } else if (id == R.id.tv_custom_btn) {
            handleCustomButton(v);
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    private void handleCustomButton(View v) {
        final Object tag = v.getTag();
        // Map tags come from onError's Title/Url case, String tags from its share case, and null
        // falls through to sharing the current page.
        if (tag != null && tag instanceof HashMap) {

            HashMap<String, String> params = (HashMap<String, String>) tag;
            final String type = params.get("Type");
            final String url = params.get("Url");

            if (CommonUtils.isBlank(url)) return;

            // Type "2" opens the raw Url in a new web page, and type "1" decodes it and loads it
            // in the current fragment; any other Type does nothing.
            if (TextUtils.equals(type, "2")) {
                WebViewLauncher.open(this, url);
            } else if (TextUtils.equals(type, "1")) {
                dispatchToFragment(Uri.decode(url));
            }
        } else if (tag != null && tag instanceof String) {
            share((String) tag);
        } else {
            share("");
        }
    }

    private void share(String shareUrl) {
        // Fields not filled below stay empty, and the share is dropped unless both title and url
        // end up non-empty.
        String url = "";
        String text = "";
        String title = "";
        String imgUrl = "";
        if (TextUtils.isEmpty(shareUrl)) {
            // With no share URL, the current page's address and title are shared with no text or
            // image.
            if (webViewFragment != null) {
                url = webViewFragment.getUrl();
                title = webViewFragment.getTitle();
            }
        } else {
            try {
                Uri uri = Uri.parse(shareUrl);
                title = Uri.decode(uri.getQueryParameter("title"));
                text = Uri.decode(uri.getQueryParameter("text"));
                url = Uri.decode(uri.getQueryParameter("url"));
                imgUrl = Uri.decode(uri.getQueryParameter("imageurl"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
            return;
        }
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.title(title).content(text).link(url).imgUrl(imgUrl).excute(this);
    }

    private void dispatchToFragment(String commandUri) {
        // The fragment may not be attached yet, because it was added with a deferred commit.
        if (webViewFragment != null && webViewFragment.isAdded()) {
            webViewFragment.loadUrl(commandUri);
        }
    }

    /**
     * Splits on ';' and then '=', and rejoins any extra '=' pieces into the value, e.g.
     * "Title=Go;Url=a=b" gives Title→"Go" and Url→"a=b".
     */
    private HashMap<String, String> parseKeyValues(String params) {
        HashMap<String, String> result = new HashMap<>();
        if (!CommonUtils.isBlank(params)) {
            String[] pairs = params.split(";");
            StringBuilder sb = new StringBuilder();
            for (String pair : pairs) {
                // A pair without '=', or with an empty value such as "k=", splits into one element
                // and is skipped; for a repeated key the last value wins.
                String[] keyValue = pair.split("=");
                if (keyValue.length == 2) {
                    result.put(keyValue[0], keyValue[1]);
                } else if (keyValue.length > 2) {
                    sb.append(keyValue[1]);
                    for (int i = 2; i < keyValue.length; i++) {
                        sb.append("=").append(keyValue[i]);
                    }
                    result.put(keyValue[0], sb.toString());
                    // Clears the shared builder so the next long value does not carry over this
                    // one's text.
                    sb.delete(0, sb.length());
                }
            }
        }
        return result;
    }

    private static boolean isLiteSchema(String url) {
        return UrlSchemes.isLitePageUrl(UrlSchemes.getUrlPath(url));
    }

    /**
     * Uses the application context from LibCommonConfig, because the static openers pass no
     * context here.
     */
    private static void openLiteApp(final String url) {
        try {
            Uri uri = Uri.parse(url);
            String liteId = Uri.decode(uri.getQueryParameter("liteid"));
            String litePath = Uri.decode(uri.getQueryParameter("litepath"));
            // Both liteid and litepath must be present; otherwise it only logs, and parse
            // exceptions are printed.
            if (!TextUtils.isEmpty(liteId) && !TextUtils.isEmpty(litePath)) {
                LiteAppLauncher.launch(LibCommonConfig.getContext(), liteId, litePath);
            } else {
                YLog.debug("弹窗广告拉起小程序schema错误");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
