/*
 * Hosts a web page inside a lazily inflated layout, with an optional outer background, a
 * tap-to-retry error view and a clickable overlay that routes to a scheme. The constructors wire
 * the overlay click handler at once, which also inflates the layout. loadContent chooses the
 * background visibility from the type and loads the URL, and tapping the error view spins its icon
 * and reloads. The overlay handler takes its scheme and tracking id from the hosting
 * CarModelIntroduceActivity on first use and reuses the cached scheme after that. destroyWebView
 * detaches and destroys the web view.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.widget.ClickWebViewContent;
import com.ralvadex.carmodel.widget.ExtendedWebView;
import com.ralvadex.libcommon.tools.RouterUtils;

public class CarModelIntroduceWebViewContent extends FrameLayout implements View.OnClickListener {

    public CarModelIntroduceWebViewContent(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CarModelIntroduceWebViewContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CarModelIntroduceWebViewContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called from every constructor, so the layout is inflated and the overlay listener is set
     * before any other method runs.
     */
    private void initViews() {
        getClickWebViewContent();
    }

    private View mainRoot;
    private ExtendedWebView webView;
    private View loadErrorView;
    private String currentType = "";

    public View getMainView() {
        if (mainRoot == null) {
            mainRoot = inflate(getContext(), R.layout.carmodel_view_introduce_head_extend_webview, this);
        }
        return mainRoot;
    }

    /**
     * On first access the web view gets a transparent background and the default cache mode. Later
     * calls return the cached instance unchanged.
     */
    public ExtendedWebView getWebView() {
        if (webView == null) {
            webView = (ExtendedWebView) getMainView().findViewById(R.id.carmodel_extend_webview);
            webView.setBackgroundColor(ContextCompat.getColor(
                    getContext(), R.color.carmodel_transparent));
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        return webView;
    }

    /**
     * This view registers itself as the click listener here, so error clicks reach onClick only
     * after this getter has run once; loadContent and reloadContent both reach it through
     * hideLoadError.
     */
    public View getLoadErrorView() {
        if (loadErrorView == null) {
            loadErrorView = getMainView().findViewById(R.id.carmodel_load_error);
            loadErrorView.setOnClickListener(this);
        }
        return loadErrorView;
    }

    public ImageView getOutterBg() {
        if (outterBg == null) {
            outterBg = (ImageView) getMainView().findViewById(R.id.carmodel_outter_bg);
        }
        return outterBg;
    }

    private void showOutterBg() {
        getOutterBg().setVisibility(View.VISIBLE);
    }

    private void hideOutterBg() {
        getOutterBg().setVisibility(View.GONE);
    }

    public ImageView getErrorImage() {
        if (errorImage == null) {
            errorImage = (ImageView) getMainView().findViewById(R.id.iv_error);
        }
        return errorImage;
    }

    ClickWebViewContent clickContent;
    private ImageView errorImage;
    private ImageView outterBg;

    private String jumpUrl;

    /**
     * Filled from the activity's model id together with the scheme, and sent with the click
     * tracking event.
     */
    public String trackingId = "";

    public void getClickWebViewContent() {
        if (clickContent == null) {
            clickContent = (ClickWebViewContent) getMainView().findViewById(R.id.carmodel_fl_webview_content);
            clickContent.setOnClickWebViewContentListener(new ClickWebViewContent.OnClickWebViewContentListener() {
                @Override
                public void onClick() {
                    // On the first click with no scheme cached, the scheme is pulled from the
                    // hosting activity. A non-empty value stays in jumpUrl, so later clicks take
                    // the else branch without asking the activity again.
                    if (TextUtils.isEmpty(jumpUrl)) {
                        try {
                            if (getContext() instanceof CarModelIntroduceActivity) {
                                jumpUrl = ((CarModelIntroduceActivity) getContext()).vrSchema;
                                trackingId = ((CarModelIntroduceActivity) getContext()).modelId;
                            }

                            Log.e("vrscheme", "vrscheme= fromeactivity" + ((CarModelIntroduceActivity) getContext()).vrSchema);

                            // If the activity also has no scheme, the click neither tracks nor
                            // navigates.
                            if (!TextUtils.isEmpty(jumpUrl)) {
                                EventorUtils2.trackClickWithRegionRef("vrtupianquyu", "", trackingId);
                                RouterUtils.buildAliasRouter(jumpUrl).go(getContext());
                            }
                        } catch (Exception e) {
                            // Any failure while reading the activity or routing is printed, and
                            // the click is dropped.
                            e.printStackTrace();
                        }

                    } else {
                        Log.e("vrscheme", "vrscheme= " + jumpUrl);
                        EventorUtils2.trackClickWithRegionRef("vrtupianquyu", "", trackingId);
                        RouterUtils.buildAliasRouter(jumpUrl).go(getContext());
                    }

                }
            });

        }
    }

    public void setScheme(String vrSchema) {

    }

    /**
     * A type matching HEAD_TYPE_OUTER, ignoring case, shows the outer background, and every other
     * type hides it. With an empty or null URL nothing is loaded and the background is left as it
     * was, yet currentType is still updated and the error view hidden.
     */
    public void loadContent(String type, String url) {
        currentType = type;
        hideLoadError();

        if (!TextUtils.isEmpty(url)) {
            if (type.equalsIgnoreCase(IntroduceConstants.HEAD_TYPE_OUTER)) {
                showOutterBg();
            } else if (type.equalsIgnoreCase(IntroduceConstants.HEAD_TYPE_INNER)) {
                hideOutterBg();
            } else {
                hideOutterBg();
            }
            getWebView().loadUrl(url);
        }
    }

    /**
     * The web view reloads whatever it last loaded, and the error view is hidden first.
     */
    private void reloadContent() {
        hideLoadError();
        getWebView().reload();
    }

    private void hideLoadError() {
        getLoadErrorView().setVisibility(View.GONE);
    }

    private void showLoadError() {
        getLoadErrorView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.carmodel_load_error) {
            rotateView(getErrorImage());
            reloadContent();
        }
    }

    /**
     * Turns the view half a turn about its own center over 500 ms. Because the animation does not
     * keep its end state, the view returns to its original orientation afterward.
     */
    public void rotateView(View v) {
        Animation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500l);
        v.startAnimation(animation);
    }

    /**
     * The web view is removed from its parent before stopLoading and destroy, and JavaScript,
     * history and child views are cleared before destroy. Nulling the field makes a repeat call do
     * nothing.
     */
    public void destroyWebView() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();

            webView.destroy();
            webView = null;
        }
    }
}
