package mvp;

import carmodel.presenter.WebEventListener;

/**
 * A page showing a web view: hears its title, loading state and page start/finish. It is the web
 * view's page listener (BpWebView.setPageListener), whose events lead here.
 */
public interface ActivityView extends WebEventListener {

    void onTitleReceived(String title);

    void onLoadingChanged(boolean isLoading);

    void onPageStarted(String url);

    void onPageFinished();

    @Override
    default void onReady() {
        onPageStarted(null);
    }

    @Override
    default void onMessage(String content) {
        onTitleReceived(content);
    }

    @Override
    default void onStateChanged(boolean progress) {
        onLoadingChanged(progress);
    }

    @Override
    default void onError(String url) {
    }
}
