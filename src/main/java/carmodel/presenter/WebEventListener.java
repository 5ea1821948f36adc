package carmodel.presenter;

/**
 * Callbacks for web page events: ready, a message string, a boolean state change, and an error
 * with the failing URL.
 */
public interface WebEventListener {

    void onReady();

    void onMessage(String content);

    void onStateChanged(boolean progress);

    void onError(String url);
}
