package carmodel.presenter;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The operations a host exposes to web code: loading and reloading pages, back navigation, the
 * title, the progress bar, the Activity and the WebView, an availability check and release.
 */
public interface WebViewHost {
    void loadUrl(String url);
    boolean canGoBack();
    void goBack();
    void setTitle(String title);
    void refresh();
    Activity getActivity();
    WebView getView();
    void setProgressBar(ProgressBar progressBar);
    boolean isHostAvailable();
    void release();
    void loadPage(String url);
}
