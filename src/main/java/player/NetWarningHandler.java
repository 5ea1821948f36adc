package player;

/** The page's say on the mobile-network warning of the YC player. */
public interface NetWarningHandler {

    /** True when the page shows its own warning instead. */
    boolean isNetWarningIntercepted();

    void onNetWarningDismissed();
}
