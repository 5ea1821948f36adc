package display;

/**
 * Watches a list for the rows that come into view: preload tells newly shown rows, report tells
 * every visible row, releaseAll lets go of what rows hold.
 */
public interface DisplayManager<T> {

    void register(T list);

    void preload(int state);

    void report(int state);

    void releaseAll();

    /** Whether the watched list is on screen. */
    boolean isActive();
}
