package videolist;

/** Loads a car series' short videos a page at a time. */
public interface VideoListPresenter {
    void loadFirstPage();

    void reload();

    void loadMore();

    /** The next page to load (1 before any). */
    int getCurrentPage();
}
