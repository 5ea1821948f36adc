package mvp;

/** A page's presenter in the message centre: ends its work with the page. */
public interface BasePresenter {
    void onDestroy();
}
