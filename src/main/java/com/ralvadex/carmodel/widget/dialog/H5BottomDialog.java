/*
 * Shows a bottom-anchored dialog hosting a WebView for one URL, with a close control and a Loading
 * overlay for error and retry. setUrl stores the address and every show() sizes the window and
 * then loads it, so setUrl is expected before show. Links stay in the same WebView, except those
 * with the app's own scheme prefix, which go to Router and close the dialog. A main-frame load
 * error hides the page and shows the Loading error state, whose reload callback shows the WebView
 * and loads the stored URL again.
 */
package com.ralvadex.carmodel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.drarono.router.Router;

public class H5BottomDialog extends Dialog {
    private String url;
    private WebView webView;
    private View contentView;
    private Loading loadingView;
    private Context context;
    OnItemChildClickListener itemClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int pos, Object item, View view, int childPos) {
        }
    };

    public H5BottomDialog(@NonNull Context context) {
        super(context, R.style.libadapter_bottom_dialog);
        // The context is kept for Loading.create in bindContent.
        this.context = context;
        initViews();
    }

    private void initViews() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.carmodel_summarize_pop__web_view, null,
                false);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        bindContent();
    }

    private void bindContent() {
        contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (webView == null) {
            webView = (WebView) contentView.findViewById(R.id.carmodel_web_view);
            configureWebView(webView);
        }
        ViewGroup container = (ViewGroup) contentView.findViewById(R.id.carmodel_web_view_container);
        loadingView = Loading.create(context, container);
        // Retry reads the url field, so it reloads whatever setUrl last stored.
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
            }
        });
    }

    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setAppCacheEnabled(true); //开启应用缓存
        settings.setDomStorageEnabled(true);
        settings.supportMultipleWindows();
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); //支持内容重新布局
        settings.setUseWideViewPort(true); //使用宽视口
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);//保存表单数据
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        settings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For ordinary links, true tells the WebView this method has handled the link,
                // having already loaded it in the same view.
                boolean result = false;
                view.setVisibility(View.VISIBLE);
                // Every navigation resets the overlay to its success state and shows the WebView,
                // clearing an earlier error display.
                loadingView.show(Loading.Status.SUCCESS);
                if (url.startsWith("ralvadex.yicheapp://")) {
                    //跳回app
                    Router.buildWithUri(url).go(getContext());
                    dismiss();
                } else {
                    view.loadUrl(url);
                    result = true;
                }
                return result;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Errors from sub-resources such as images or scripts are ignored; only a failed
                // main page swaps the WebView for the retry state. This overload is called only on
                // API 23 and above.
                if (!request.isForMainFrame()) {
                    return;
                }
                view.setVisibility(View.INVISIBLE);
                loadingView.show(Loading.Status.ERROR, "", "点击重试");
            }
        });

    }

    @Override
    public void show() {
        // The size is set before super.show() so it applies when the window is added; the URL
        // loads only if showing succeeded, and loads again on every show.
        setWindowSize();

        try {
            super.show();
            webView.loadUrl(url);
        } catch (Exception e) {
        }
    }

    private void setWindowSize() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width spans the screen, height comes from a dimension resource, and bottom gravity pins
        // the dialog to the lower edge.
        layoutParams.width = CommonUtils.getScreenWidth();
        layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.x434);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUrl(String url) {
        // Null or empty input is stored as an empty string, so url is never null after this call.
        if (!StringUtils.isEmpty(url)) {
            this.url = url;
        } else {
            this.url = "";
        }
    }
}
